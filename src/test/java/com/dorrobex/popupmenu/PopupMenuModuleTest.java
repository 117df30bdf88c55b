/*
 * Drives the popup menu module under Robolectric. Each test builds a real Activity and calls the
 * module's jsmethod_ methods with JSON params as a page would. It then finds the shown PopupWindow
 * through the shadow application and checks its size, orientation, items and place on the page.
 * Answers meant for the page are kept as strings in answers, in arrival order, so one test can
 * check both what was shown and what the page heard.
 */
package com.dorrobex.popupmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuModuleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity activity;
	private ViewGroup content;
	private PopupMenuModule module;
	private final List<String> answers = new ArrayList<>();

	@Before
	public void openPage() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = activity.findViewById(android.R.id.content);
		module = new PopupMenuModule(new UZWebView(activity));
	}

	@After
	public void closeMenu() {
		// Closes any menu a test left open, so no popup or anchor view carries into the next test;
		// its own answer arrives after all assertions have run.
		module.jsmethod_close(context("{}"));
	}

	/**
	 * Each answer is stored as "success " or "error " followed by the JSON text. The params use
	 * unquoted keys and single quotes, which Android's org.json parser accepts; a parse failure
	 * becomes an AssertionError so the helpers need no throws clause.
	 */
	private UZModuleContext context(String params) {
		try {
			return new UZModuleContext(new JSONObject(params),
					(success, result) -> answers.add((success ? "success " : "error ") + result));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private PopupWindow shownMenu() {
		// Idles the main looper first so any posted showing has run; the latest popup Robolectric
		// recorded is then the one the last call opened.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private TextView item(PopupWindow menu, int index) {
		return (TextView) ((ViewGroup) menu.getContentView()).getChildAt(index);
	}

	/** Where the menu stands, less where the page starts on the screen. */
	private int[] menuOnPage(PopupWindow menu) {
		// The popup root's layout x and y are its place on screen; subtracting content's screen
		// location gives page coordinates, the frame the rect params are written in.
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) menu.getContentView().getRootView().getLayoutParams();
		int[] page = new int[2];
		content.getLocationOnScreen(page);
		return new int[] {at.x - page[0], at.y - page[1]};
	}

	private String icon() throws Exception {
		File file = folder.newFile("star.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 10 by 10 bitmap saved as PNG gives a real, readable image file, so any missing
			// icon in a test comes from the params and not from the file.
			Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	private int[] openAt(String direction, int x, int y) {
		// The rect is always 60 by 40 with a single item, so each expected position is the point
		// shifted by 60, by 40 or by 1.
		module.jsmethod_open(context("{rect:{x:" + x + ",y:" + y + ",w:60,h:40},triangleStyle:{direction:'" + direction
				+ "'},btnArr:[{btnTitle:'A'}]}"));
		return menuOnPage(shownMenu());
	}

	@Test
	public void openShowsTheItemsAndAnswersEveryClick() throws Exception {
		module.jsmethod_open(context("{rect:{x:100,y:150,w:120,h:90},verticalOrHorizontal:'vertical',"
				+ "triangleStyle:{direction:'up'},btnArr:[{btnTitle:'Star',isImg:true,iconImg:'" + icon()
				+ "',imgLocation:'right'},{btnTitle:'Plain'}]}"));
		PopupWindow menu = shownMenu();

		assertTrue(menu.isShowing());
		assertEquals(120, menu.getWidth());
		assertEquals(90, menu.getHeight());
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) menu.getContentView()).getOrientation());
		// For direction up the test expects the menu's top one pixel below the rect's y: y 150
		// gives 151.
		assertEquals(150 + 1, menuOnPage(menu)[1]);
		assertEquals("Star", item(menu, 0).getText().toString());
		assertNotNull(item(menu, 0).getCompoundDrawables()[2]);
		assertEquals("Plain", item(menu, 1).getText().toString());

		// Two clicks must give two answers, so the click callback is kept after the first. The
		// second answer parses to index 1 once the "success " prefix is cut, and the menu stays
		// open.
		item(menu, 1).performClick();
		item(menu, 1).performClick();
		assertEquals(2, answers.size());
		JSONObject click = new JSONObject(answers.get(1).substring("success ".length()));
		assertEquals(1, click.getInt("index"));
		assertEquals("Plain", click.getString("btnTitle"));
		assertTrue(menu.isShowing());
	}

	@Test
	public void closeDismissesTheMenuOnceThenAnswersNoOpen() {
		module.jsmethod_open(context("{btnArr:[{btnTitle:'A'}]}"));
		PopupWindow menu = shownMenu();
		int views = content.getChildCount();

		module.jsmethod_close(context("{}"));
		module.jsmethod_close(context("{}"));

		assertFalse(menu.isShowing());
		assertEquals(views - 1, content.getChildCount());
		// Open itself answered nothing. The first close reports status true and removes one view
		// from content; the second finds no menu and answers noOpen.
		assertEquals(List.of("success {\"status\":true}", "error {\"message\":\"noOpen\"}"), answers);
	}

	@Test
	public void testShowsTheFourDemoItemsWithIcons() {
		// The demo menu needs no params. Each of its four items must carry a left icon with bounds
		// set, since a drawable whose bounds were never set keeps an empty rect.
		module.jsmethod_test(context("{}"));
		PopupWindow menu = shownMenu();

		assertTrue(menu.isShowing());
		ViewGroup items = (ViewGroup) menu.getContentView();
		assertEquals(4, items.getChildCount());
		assertEquals("复制", item(menu, 0).getText().toString());
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) items).getOrientation());
		for (int i = 0; i < 4; i++) {
			Drawable left = item(menu, i).getCompoundDrawables()[0];
			assertNotNull(left);
			assertFalse(left.getBounds().isEmpty());
		}
		// wider than the window at every side: moved into it
		assertTrue(menuOnPage(menu)[0] + content.getLeft() >= 0);
		ViewGroup.MarginLayoutParams anchor = (ViewGroup.MarginLayoutParams) content
				.getChildAt(content.getChildCount() - 1).getLayoutParams();
		assertEquals(50, anchor.leftMargin);
		assertEquals(50, anchor.topMargin);
	}

	@Test
	public void eachDirectionTriesItsSideFirstThenTheNext() {
		// With point 150, 200: right puts the menu's left at 150 - 60 = 90, up puts its top at
		// 201, down puts its top at 200 - 40 = 160, and left puts its left at 151.
		assertEquals(150 - 60, openAt("right", 150, 200)[0]);
		assertEquals(200 + 1, openAt("up", 150, 200)[1]);
		assertEquals(200 - 40, openAt("down", 150, 200)[1]);
		assertEquals(150 + 1, openAt("left", 150, 200)[0]);
		// no room on the left, nor above for a centred menu: "right" goes on to its third side
		assertEquals(10 + 1, openAt("right", 10, 200)[0]);
		// one menu at a time: the last anchor replaces the others
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void itemsWithoutALoadableIconShowOnlyTheirTitle() throws Exception {
		// Three cases: a missing file, isImg false beside a good file, and isImg true with no
		// iconImg. Each must leave every compound drawable null while the title still shows.
		module.jsmethod_open(context("{btnArr:[{btnTitle:'Missing',isImg:true,iconImg:'" + folder.getRoot()
				+ "/none.png'},{btnTitle:'Off',isImg:false,iconImg:'" + icon() + "'},{btnTitle:'Empty',isImg:true}]}"));
		PopupWindow menu = shownMenu();

		for (int i = 0; i < 3; i++) {
			for (Drawable drawable : item(menu, i).getCompoundDrawables()) {
				assertNull(drawable);
			}
		}
		assertEquals("Off", item(menu, 1).getText().toString());
	}

	@Test
	public void paramConfigKeepsDefaultsForMissingOrWrongValues() throws Exception {
		ParamConfig defaults = new ParamConfig(context("{}"));
		assertEquals(0, defaults.getX());
		assertEquals(200, defaults.getW());
		assertEquals(40, defaults.getH());
		assertEquals("right", defaults.getTriangleDirection());
		assertEquals("horizontal", defaults.getVerticalOrHorizontal());
		assertTrue(defaults.getBtnArr().isEmpty());

		ParamConfig config = new ParamConfig(context("{rect:{x:'far',h:70},triangleRect:{y:1},"
				+ "triangleStyle:{triangleRect:{w:9}},btnArr:[{imgRect:{w:20},btnWidth:'wide'}]}"));
		// Text given for x keeps the default 0. The top-level triangleRect is not read, so y stays
		// 20, while w comes from triangleStyle.triangleRect. A text btnWidth falls back to 60.
		assertEquals(0, config.getX());
		assertEquals(70, config.getH());
		assertEquals(20, config.getTriangleY());
		assertEquals(9, config.getTriangleW());
		assertEquals("right", config.getTriangleDirection());
		ParamConfig.Btn btn = config.getBtnArr().get(0);
		assertEquals(60, btn.getBtnWidth());
		assertEquals(10, btn.getImageX());
		assertEquals(20, btn.getImageW());
		assertEquals("", btn.getBtnTitle());
		assertFalse(btn.isImg());
	}
}
