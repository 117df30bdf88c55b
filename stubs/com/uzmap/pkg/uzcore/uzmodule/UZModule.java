/*
 * Stand-in for the APICloud engine's module base class (the engine is a host program, not rebuilt
 * here). The engine calls a module's jsmethod_NAME(UZModuleContext) when a page calls
 * module.NAME(params, callback).
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

	public void startActivity(Intent intent) {
		context().startActivity(intent);
	}

	/** Adds the view over the page, at the layout params' margins. */
	public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params) {
		((Activity) context()).addContentView(view, params);
	}

	public void removeViewFromCurWindow(View view) {
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
	}

	/** Turns a page's path into a file path: a "file://" URL loses its scheme, others stay. */
	public String makeRealPath(String path) {
		return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
	}
}
