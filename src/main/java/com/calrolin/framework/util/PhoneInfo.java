/*
 * Reads the device identifier from the telephony service. Exceptions are printed, and getDeviceId
 * then returns an empty string instead of throwing.
 */
package com.calrolin.framework.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {
	private TelephonyManager tm;
	
	public PhoneInfo(Context context){
		try {
			this.tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public String getDeviceId(){
		String deviceId = "";
		try {
			deviceId = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return deviceId;
	}
}
