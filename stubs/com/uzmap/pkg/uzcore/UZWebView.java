/*
 * Stand-in for the APICloud engine's page view (the engine is a host program, not rebuilt here).
 * A module is made over one of these; its context is the Activity that shows the page.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

public class UZWebView extends WebView {

	public UZWebView(Context context) {
		super(context);
	}
}
