package com.dorrobex.sms;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;

/**
 * The sms module; its class name is the tag of LogUtil's log lines.
 */
public class smsModule extends UZModule {

	/**
	 * Keep this constructor: ModuleHostExample builds modules through a UZWebView constructor.
	 */
	public smsModule(UZWebView webView) {
		super(webView);
	}
}
