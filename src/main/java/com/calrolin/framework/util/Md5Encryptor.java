/*
 * Lazily created singleton that hashes a string's bytes, in the platform default charset, with MD5
 * and returns lowercase hex. toHex builds uppercase text, and encrypt lowercases it again.
 */
package com.calrolin.framework.util;

import java.security.MessageDigest;

public class Md5Encryptor {
	private static Md5Encryptor instance = null;
	
	public static Md5Encryptor getInstance(){  
		if (instance == null) {  
			synchronized (Md5Encryptor.class) {  
				if (instance == null) {  
					instance = new Md5Encryptor();  
				}  
			}  
		}   
		return instance;  
	}
	
	private Md5Encryptor(){}
	
	private static String md5(byte[] b) {
		String hs = null;
		
        try {  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            hs = toHex(md.digest(b));

        } catch (Exception e) {  
        	e.printStackTrace();
        } 
        
        return hs;
    } 
	
	private static String toHex(byte b[]) {
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			int plainText = b[i];
			// Maps a signed byte to 0..255 and pads values under 16 with a leading zero, so each
			// byte becomes two digits; for example, -1 becomes ff.
			if (plainText < 0)
				plainText = plainText + 256;
			if (plainText < 16)
				hexString.append("0");
			hexString.append(Integer.toHexString(plainText));
		}
		
		return hexString.toString().toUpperCase();
	}
	
	public String encrypt(String text){
		return md5(text.getBytes()).toLowerCase();
	}
}
