/*
 * Hands the tag and message straight to Android's Log.e.
 */
package io.rong.push.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
