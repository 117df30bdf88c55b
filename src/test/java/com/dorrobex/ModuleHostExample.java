/*
 * Drives one module from the command line under Robolectric. It builds an Activity and creates the
 * module named by -Dmodule, then calls its jsmethod_ method with -Dparams, printing every callback
 * and any shown menu. After that it answers a picker the module started, clicks menu items and
 * calls a second method, in that order. Calls and picker answers idle the main looper so posted
 * work has run before output is read.
 */
package com.dorrobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the engine for one module call, and the user after it.
 *
 * mvn test -Dtest=ModuleHostExample -Dmodule=CLASS -Dmethod=NAME -Dparams='JSON'
 *   [-Dclick=N[,N...]] clicks item N of the shown menu, [-Dthen=NAME] calls a second method,
 *   [-Dpick=FILE[,FILE...]] answers a document picker that the module opened (none: a cancel).
 * content://picked.files/PATH is the file at PATH, as the system's document provider gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleHostExample {

	@Test
	public void run() throws Exception {
		PickedFilesProvider.register();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The module class needs a public constructor taking a UZWebView.
		UZModule module = (UZModule) Class.forName(System.getProperty("module"))
				.getConstructor(UZWebView.class).newInstance(new UZWebView(activity));

		call(module, System.getProperty("method"), System.getProperty("params", "{}"));
		// Only the first Activity the call started is taken; it is built from the same Intent so
		// it sees the module's extras.
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			answerPicker(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup().get());
		}
		String clicks = System.getProperty("click");
		if (clicks != null) {
			// Clicks go by child index into the newest popup, which must exist; each click goes to
			// the same view even if an earlier one closed the window.
			PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			for (String item : clicks.split(",")) {
				System.out.println("click item " + item);
				((ViewGroup) menu.getContentView()).getChildAt(Integer.parseInt(item.trim())).performClick();
			}
		}
		if (System.getProperty("then") != null) {
			// The second method always gets empty params.
			call(module, System.getProperty("then"), "{}");
		}
	}

	/** Answers the Activity's document-picker request with the files of -Dpick, or a cancel. */
	private static void answerPicker(Activity activity) {
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A picker with several types lists them in EXTRA_MIME_TYPES; otherwise the intent's type
		// is printed.
		String[] types = request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES);
		System.out.println("picker for " + (types != null ? String.join(" ", types) : request.getType())
				+ (request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? ", several files" : ""));
		String pick = System.getProperty("pick", "");
		Intent answer = new Intent();
		for (String path : pick.split(",")) {
			// Splitting an empty -Dpick gives one empty string, skipped here, so no ClipData is
			// set.
			if (path.isEmpty()) {
				continue;
			}
			ClipData.Item item = new ClipData.Item(PickedFilesProvider.uriOf(new File(path)));
			// The first file creates the ClipData; later ones are added to it.
			if (answer.getClipData() == null) {
				answer.setClipData(new ClipData("picked", new String[] {"*/*"}, item));
			} else {
				answer.getClipData().addItem(item);
			}
		}
		System.out.println(pick.isEmpty() ? "cancel" : "pick " + pick);
		// An empty -Dpick answers RESULT_CANCELED, anything else RESULT_OK.
		shadowOf(activity).receiveResult(request, pick.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void call(UZModule module, String method, String params) throws Exception {
		System.out.println("call " + method + " " + params);
		UZModuleContext context = new UZModuleContext(new JSONObject(params),
				(success, result) -> System.out.println((success ? "success " : "error ") + result));
		// A JS name such as open maps to a public jsmethod_open(UZModuleContext).
		module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (menu != null && menu.isShowing()) {
			// Where showAtLocation put the window shows up in its root view's window layout
			// params.
			WindowManager.LayoutParams at = (WindowManager.LayoutParams) menu.getContentView().getRootView().getLayoutParams();
			LinearLayout items = (LinearLayout) menu.getContentView();
			StringBuilder shown = new StringBuilder("menu shown at (" + at.x + ", " + at.y + "), "
					+ (items.getOrientation() == LinearLayout.VERTICAL ? "vertical" : "horizontal") + ":");
			for (int i = 0; i < items.getChildCount(); i++) {
				TextView item = (TextView) items.getChildAt(i);
				shown.append(" [").append(item.getText());
				// In the order getCompoundDrawables returns them.
				String[] sides = {"left", "top", "right", "bottom"};
				for (int side = 0; side < 4; side++) {
					if (item.getCompoundDrawables()[side] != null) {
						shown.append(", icon ").append(sides[side]);
					}
				}
				shown.append("]");
			}
			System.out.println(shown);
		} else if (menu != null) {
			System.out.println("menu closed");
		}
	}
}
