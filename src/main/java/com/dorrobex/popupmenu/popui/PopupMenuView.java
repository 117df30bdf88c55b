/*
 * Shows an OptionMenuView in a PopupWindow beside an anchor view. show measures the menu and tries
 * each side in mSites against the anchor's visible window frame. It uses the first screen position
 * that holds the whole menu, or else the first side clamped into the frame. A listener set through
 * setOnMenuClickListener closes the window when it returns true.
 */
package com.dorrobex.popupmenu.popui;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A popup window of option menus, placed on one side of an anchor view.
 */
public class PopupMenuView {

	/** Sides of the anchor: the menu above, left of, right of or below it. */
	public static final int SITE_TOP = 0;
	public static final int SITE_LEFT = 1;
	public static final int SITE_RIGHT = 2;
	public static final int SITE_BOTTOM = 3;

	private final OptionMenuView mOptionMenuView;
	private final PopupWindow mPopupWindow;
	/**
	 * Default order of tries: below, above, right, left.
	 */
	private int[] mSites = {SITE_BOTTOM, SITE_TOP, SITE_RIGHT, SITE_LEFT};

	public PopupMenuView(Context context) {
		mOptionMenuView = new OptionMenuView(context);
		mPopupWindow = new PopupWindow(mOptionMenuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** The sides to try, in order: the menu goes on the first where it fits whole. */
	public void setSites(int... sites) {
		// The array is kept as given, not copied; an empty one makes show throw on mSites[0].
		mSites = sites;
	}

	public void setOrientation(int orientation) {
		mOptionMenuView.setOrientation(orientation);
	}

	public void setMenuItems(List<OptionMenu> menus) {
		mOptionMenuView.setOptionMenus(menus);
	}

	public void setOnMenuClickListener(final OptionMenuView.OnOptionMenuClickListener listener) {
		mOptionMenuView.setOnOptionMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
			@Override
			public boolean onOptionMenuClick(int position, OptionMenu menu) {
				boolean close = listener.onOptionMenuClick(position, menu);
				if (close) {
					dismiss();
				}
				return close;
			}
		});
	}

	public void setWidth(int width) {
		mPopupWindow.setWidth(width);
	}

	public void setHeight(int height) {
		mPopupWindow.setHeight(height);
	}

	public void show(View anchor) {
		mOptionMenuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The window was made with WRAP_CONTENT, a negative value, so the measured size is used
		// until setWidth or setHeight gives a positive one.
		int width = mPopupWindow.getWidth() > 0 ? mPopupWindow.getWidth() : mOptionMenuView.getMeasuredWidth();
		int height = mPopupWindow.getHeight() > 0 ? mPopupWindow.getHeight() : mOptionMenuView.getMeasuredHeight();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		Rect frame = new Rect();
		anchor.getWindowVisibleDisplayFrame(frame);

		int[] place = null;
		for (int site : mSites) {
			int[] at = placeAt(site, location[0], location[1], anchor, width, height);
			if (frame.contains(new Rect(at[0], at[1], at[0] + width, at[1] + height))) {
				place = at;
				break;
			}
		}
		if (place == null) {
			// It fits on no side: the first side, moved as far into the window as it goes.
			place = placeAt(mSites[0], location[0], location[1], anchor, width, height);
			// Clamps into the frame; a menu wider than the frame ends at frame.left, since max is
			// applied last.
			place[0] = Math.max(frame.left, Math.min(place[0], frame.right - width));
			place[1] = Math.max(frame.top, Math.min(place[1], frame.bottom - height));
		}
		// showAtLocation does nothing while the window is showing, so a second show must dismiss
		// first to move it.
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
		mPopupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, place[0], place[1]);
	}

	private static int[] placeAt(int site, int x, int y, View anchor, int width, int height) {
		// Example: anchor at (100, 200), 80 by 40, menu 120 by 60: centerX is 80 and centerY is
		// 190, so top gives (80, 140), left (-20, 190), right (180, 190) and bottom (80, 240).
		int centerX = x + (anchor.getWidth() - width) / 2;
		int centerY = y + (anchor.getHeight() - height) / 2;
		switch (site) {
			case SITE_TOP:
				return new int[] {centerX, y - height};
			case SITE_LEFT:
				return new int[] {x - width, centerY};
			case SITE_RIGHT:
				return new int[] {x + anchor.getWidth(), centerY};
			// Any other number, SITE_BOTTOM included, places the menu below.
			default:
				return new int[] {centerX, y + anchor.getHeight()};
		}
	}

	public void dismiss() {
		mPopupWindow.dismiss();
	}
}
