/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package com.sydeza.magicsewa.logger;

import android.util.Log;

public class Logger {

	public static final String TAG = "MagicSewa";

	public static void d(String message) {
		Log.d(TAG, message);
	}
}
