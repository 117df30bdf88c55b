/*
 * Stand-in for the APICloud engine's module base class (the engine is a host program, not rebuilt
 * here). The engine calls a module's jsmethod_NAME(UZModuleContext) when a page calls
 * module.NAME(params, callback).
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

	private final UZWebView mWebView;

	public UZModule(UZWebView webView) {
		mWebView = webView;
	}

	/** The Activity that shows the module's page. */
	public Context context() {
		return mWebView.getContext();
	}
}
