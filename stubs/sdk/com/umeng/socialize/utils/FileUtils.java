/*
 * Stand-in for the Umeng share SDK's file helpers: a shared image is copied under the system temp
 * folder before its local path is shared.
 */
package com.umeng.socialize.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
	public static boolean isFileExist(String path) {
		return path != null && new File(path).isFile();
	}

	public static String getTempPath(String path) {
		return new File(System.getProperty("java.io.tmpdir"), "umeng_" + new File(path).getName()).getAbsolutePath();
	}

	public static void copyToTemp(String path) {
		try {
			Files.copy(new File(path).toPath(), new File(getTempPath(path)).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			LogUtils.d("FileUtils", "copy failed: " + e);
		}
	}
}
