/*
 * Stand-in for the APICloud engine's utility class (the engine is a host program, not rebuilt
 * here).
 */
package com.uzmap.pkg.uzkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

public class UZUtility {

	/** The external storage root, ending in "/". */
	public static String getExternaStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/** The image in the file at path; null when there is none. */
	public static Bitmap getLocalImage(String path) {
		return path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
	}
}
