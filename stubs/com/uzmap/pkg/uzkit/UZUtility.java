/*
 * Stand-in for the APICloud engine's utility class (the engine is a host program, not rebuilt
 * here).
 */
package com.uzmap.pkg.uzkit;

import android.os.Environment;

public class UZUtility {

	/** The external storage root, ending in "/". */
	public static String getExternaStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}
}
