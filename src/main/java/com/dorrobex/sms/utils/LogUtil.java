/*
 * Wraps Android logging under one tag, taken from smsModule's class name, with every level gated
 * by a constant flag. It also measures whole seconds between successive logTimeCamp calls through
 * a shared static timestamp. writeToFile appends timestamped lines to info.log under a ".timer/"
 * folder in external storage.
 */
package com.dorrobex.sms.utils;

import android.util.Log;

import com.dorrobex.sms.smsModule;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
	private static final String TAG = smsModule.class.getName();
	private static final boolean DEBUG = true;
	
	/**
	 * Shared by all callers and set at class load, so the first logTimeCamp measures from then.
	 */
	static long sLastTimeCamp = System.currentTimeMillis();

	private static DateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH-mm-ss", Locale.getDefault());

	public static void log(String TAG, String msg) {
		if (DEBUG) {
			Log.i(TAG, msg + "");
		}
	}

	public static void logi(String msg) {
		if (DEBUG) {
			Log.i(TAG, msg + "");
		}
	}

	public static void logd(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg + "");
		}
	}

	public static void logw(String msg) {
		if (DEBUG) {
			Log.w(TAG, msg + "");
		}
	}

	public static void loge(String msg) {
		if (DEBUG) {
			Log.e(TAG, msg + "");
		}
	}

	public static void logv(String msg) {
		if (DEBUG) {
			Log.v(TAG, msg + "");
		}
	}

	public static void logTimeCamp(String msg) {
		if (DEBUG) {
			long now = System.currentTimeMillis();
			// Integer division truncates, so 2500 ms elapsed prints "2s".
			int camp = (int) ((now - sLastTimeCamp)/1000);
			sLastTimeCamp = now;
			Log.v(TAG, (camp) + "s, " + msg);
		}
	}

	
	private static String nowTimeFormatStr() {
		return formatter.format(new Date());
	}
	
	/**
	 * setDebug switches only file writing; the logv call inside writeToFile still depends on
	 * DEBUG.
	 */
	private static boolean IN_DEBUG = true;
	public static void setDebug(boolean bEabled) {
		IN_DEBUG = bEabled;
	}
	public final static void writeToFile(String msg) {
		if (!IN_DEBUG)
			return;

		LogUtil.logv(msg);

		try {
			String root = UZUtility.getExternaStoragePath() + ".timer/";
			File f = new File(root, "info.log");
			if (!f.getParentFile().exists())
				f.getParentFile().mkdirs();

			// Append mode keeps earlier entries, and the stream is closed even if the write fails.
			try (FileOutputStream outStream = new FileOutputStream(f, true)) {
				outStream.write((nowTimeFormatStr() + ":" + msg + "\n").getBytes());
				outStream.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	


}
