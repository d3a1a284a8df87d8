/*
 * Checks the server for a newer app version, downloads an APK into the cache directory on a
 * background thread, and opens the system installer for it. checkUpdate sends the installed
 * versionName, and CheckUpdateCallback notifies the model when the reply is not empty. downloadApk
 * starts a DownloadTask, which calls downloadFile and posts the outcome and file path to the
 * handler given to the constructor. installApk needs the context to be an Activity, because it
 * casts the context and finishes that Activity.
 */
package com.aldarix.activity.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import com.calrolin.framework.model.BaseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppUpdateModel extends BaseModel {
	
	private Context context;
	/**
	 * DownloadTask sends its result messages here from the download thread.
	 */
	Handler handler;
	/**
	 * 构造函数
	 * @param context
	 * @param hand
	 */
	public AppUpdateModel(Context context, Handler hand) {

		super(context);
		this.context = context;
		this.handler = hand;
	}
	
	/**
	 * 修改文件权限
	 * @param permission
	 * @param path
	 */
	public static void chmod(String permission, String path) {  
		try {  
			String command = "chmod " + permission + " " + path;  
			Runtime runtime = Runtime.getRuntime();  
			runtime.exec(command);  
		} catch (IOException e) {  
			e.printStackTrace();  
		}  
	} 
      
	/**
	 * 发送网络请求获取APK 版本信息.
	 */
	public void checkUpdate() {
		Map<String, String> args = new HashMap<String, String>();
		args.put("app_type", "andriod");
		args.put("latest", getVersionName());
		CheckUpdateCallback cb = new CheckUpdateCallback(this);
		query.request("System/Versionup/updateapp/alt/json/app_type/andriod/latest/" + getVersionName(), JSONObject.class, args, cb);
		query.send(cb);
	}
	
	/**
	 * 下载APK
	 * @param url 下载apk的路径
	 */
	public void downloadApk(String url) {
		File cacheDir = context.getCacheDir();
		// Because the file name is fixed, each download overwrites the previous one:
		// FileOutputStream truncates an existing file.
		String filePath = cacheDir.getAbsolutePath()+"/childfand.apk";
		new Thread(new DownloadTask(this, url, filePath)).start();
	}
	
	/**
	 * 从服务器下载文件
	 *@param downloadUrl 下载地址
	 *@param filePath 文件存放路径
	 */
	public boolean downloadFile(String downloadUrl, String filePath) {
		HttpURLConnection connection = null;
		//移动网络下使用系统默认代理
		ConnectivityManager cm =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		Proxy proxy = null;
		// On a mobile connection that has a system default proxy host, the download goes through
		// that HTTP proxy; on any other network, with no network, or with no host, it connects
		// directly.
		if (info != null && info.isAvailable()) {
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				String host = android.net.Proxy.getDefaultHost();
				int port = android.net.Proxy.getDefaultPort();
				if (host != null) {
					InetSocketAddress sa = new InetSocketAddress(host , port);
					proxy = new Proxy(java.net.Proxy.Type.HTTP, sa);
				}
			}
		}
		try {
			URL url = new URL(downloadUrl);
			if (proxy != null) {
				connection = (HttpURLConnection)url.openConnection( proxy);
			} else {
				connection = (HttpURLConnection)url.openConnection();
			}
		
			// Both the connect and the read time out after 30 seconds (30 * 1000 ms); a timeout is
			// an IOException, so the method returns false.
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			
			File file = new File(filePath);
			file.createNewFile();
			FileOutputStream outputStream = new FileOutputStream(file);
			byte[] bytes = new byte[1024];
			int c;
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
			while ((c = inputStream.read(bytes)) > 0) {
				outputStream.write(bytes, 0, c);
			}
		
			outputStream.close();
			inputStream.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 安装下载好的apk
	 */
	public void installApk(String filePath) {
		//设置apk文件的权限
		chmod("644",filePath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK：作为新任务启动安装界面
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + filePath),
		"application/vnd.android.package-archive");
		((Activity) context).getApplication().startActivity(intent);
		((Activity) context).finish();
	}
	
	/**
	 * 获取程序当前版本
	 */
	public String getVersionName() {
		// Stays empty if the package lookup fails.
		String version = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}
