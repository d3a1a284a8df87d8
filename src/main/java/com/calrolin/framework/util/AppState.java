/*
 * Process-wide mutable state and helpers: the session token and device type read by ApiClient,
 * broadcast action names built from the package name, image and banner design sizes, temp file
 * locations, photo selection and location flags. The helpers scale a size laid out for a 720 px
 * wide design to the screen, build a crop Intent that writes to a fixed file, and name images by
 * timestamp. getDeviceHash takes the MD5 of the device id joined with the Wi-Fi MAC address.
 */
package com.calrolin.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;

import com.calrolin.storage.App;
import com.calrolin.storage.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// 全局变量和方法
public class AppState {
	public static double buildNumber = 20150217;
	public static ArrayList cachedItems = new ArrayList();
	/**
	 * Each action is the package name with a fixed suffix, so names differ per app package.
	 */
	public static final String HAVE_DATA_ACTION = (new StringBuilder())
			.append(App.packageName).append("HAVEDATA").toString();
	public static final String NO_DATA_ACTION = (new StringBuilder())
			.append(App.packageName).append("NOHAVEDATA").toString();
	
	public static int retryCount = 3;
	public static String deviceType = "";
	/**
	 * Empty means no session; ApiClient appends token and device to URLs only while this is
	 * non-empty.
	 */
	public static String token = ""; 
	public static String lastText = "";
	public static String lastAddress = "";
	public static int imageMaxWidth = 700;
	public static int imageMaxHeight = 250;
	/** The design size of the supplier shop's banner; its height is scaled to the screen width. */
	public static int bannerWidth = 640;
	public static int bannerHeight = 320;
	public static final File cacheDir = new File((new StringBuilder())
			.append(StoragePaths.tempPicDir).append("/cqsq").toString());
	public static final File cropImageFile = new File((new StringBuilder())
			.append(StoragePaths.tempPicDir).append("/icon_crop.jpg").toString());
	public static File tempFile = new File("");
	public static long lastTime = 0;
	public static int durationMs = 180;
	public static int counter = 0;
	public static Vibrator vibrator = null;
	public static Location location = null;
	public static boolean isLocating = false;
	/** Photos taken with the camera for an upload go here. */
	public static final File photoDir = new File(StoragePaths.tempPicDir);
	/** The photos chosen for an upload (album picker, camera, and the strip that shows them). */
	public static ArrayList selectedPaths = new ArrayList();
	/** How many photos one upload takes. */
	public static int maxSelect = 3;
	
	/**
	 * 根据UI比例换算实际尺寸
	 */
	public static int scaleToScreen(int size, Context context) {
		int screenWidth = ScreenUtil.getScreenWidth(context);
		// Multiplies before dividing; for example, size 360 on a 1080 px screen gives 360 × 1080 /
		// 720 = 540, whereas dividing first would truncate 1080 / 720 to 1 and give 360.
		return size * screenWidth / 720;// 系数表示在720分辨率的点
	}

	public static Intent createCropIntent(Uri uri, int aspectX,
			int aspectY, int outputX, int outputY) {
		// Makes sure the temp directory exists and recreates an empty crop file, so that the crop
		// activity writes a fresh image into it.
		File file = new File(StoragePaths.tempPicDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		if (cropImageFile.exists()) {
			cropImageFile.delete();
		}

		try {
			cropImageFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The extras give the crop activity its aspect ratio, output size in pixels and the file
		// URI to save to, in JPEG format.
		Intent intent = new Intent("com.android.camera.action.CROP", null);
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("nofacedetection",
				true);// 人脸识别功能，true去掉，false使用
		intent.putExtra("output", Uri.fromFile(cropImageFile));
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());

		return intent;
	}

	public static String createImageFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Timestamps resolve only to the second, so two names made within the same second are
		// equal.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String imageName = sdf.format(date) + ".jpg";

		return imageName;
	}

	@SuppressLint("DefaultLocale")
	public static String getDeviceHash(Context context) {
		Md5Encryptor encryptor = Md5Encryptor.getInstance();
		PhoneInfo pInfo = new PhoneInfo(context);
		// A null id or MAC becomes the text "null" in this concatenation.
		String string = pInfo.getDeviceId() + getMacAddress(context);
		// The result is a 32-character lowercase hex MD5.
		string = encryptor.encrypt(string).toLowerCase();

		return string;
	}

	private static String getMacAddress(Context context) {
		String macAddress = "";

		// An exception, such as a missing Wi-Fi service, leaves the empty string; the address the
		// system returns may itself be null.
		try {
			WifiManager wm = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm.getConnectionInfo();
			macAddress = info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return macAddress;
	}

}
