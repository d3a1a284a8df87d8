/*
 * Holds static state for the package: a first-run flag, a public debug flag, identity strings that
 * start null, a key string built once in the static initializer, and an empty HashMap cache.
 * registerLifecycle attaches a new LifecycleListener to an Application's activity callbacks.
 */
package cn.jpush.android.notification;

import android.app.Application;

import java.util.HashMap;

public final class LifecycleRegistrar
{
	static boolean firstRun = true;
	public static boolean debug = false;
	static String key;
	static HashMap cache;
	static String userId = null;
	static String deviceId = null;
	static String authToken = null;

	public static void registerLifecycle(final Application application)
	{
		final LifecycleListener listener = new LifecycleListener();
		application.unregisterActivityLifecycleCallbacks(listener);
		application.registerActivityLifecycleCallbacks(listener);
	}

	/**
	 * Ignores its argument, clears firstRun, and always returns false.
	 */
	static boolean clearFirstRun(final boolean value)
	{
		firstRun = false;
		return false;
	}

	// Decodes the obfuscated key string.
	static
	{
		int pos = 0;
		final char[] chars = "".toCharArray();
		final int length = chars.length;
		if (length <= 1 || length > pos)
		{
			do
			{
				int keyIndex = pos;
				char[] buffer = chars;
				while (true)
				{
					final char ch = buffer[pos];
					int mask;
					switch (keyIndex % 5)
					{
						case 0:
							mask = 51;
							break;
						case 1:
							mask = 88;
							break;
						case 2:
							mask = 92;
							break;
						case 3:
							mask = 51;
							break;
						default:
							mask = 52;
							break;
					}
					// Each character is XORed in place with a mask chosen by its position modulo
					// 5, so the five masks repeat along the string.
					buffer[pos] = (char) (mask ^ ch);
					pos = keyIndex + 1;
					if (length != 0)
					{
						break;
					}
					buffer = chars;
					keyIndex = pos;
					pos = length;
				}
			} while (length > pos);
		}
		// Interning makes equal strings share one instance; the cache map is created here and
		// starts empty.
		key = new String(chars).intern();
		cache = new HashMap();
	}

}
