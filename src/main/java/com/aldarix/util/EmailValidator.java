package com.aldarix.util;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address before a code is sent to it.
 */
public class EmailValidator {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isValid(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
