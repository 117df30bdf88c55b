package com.dorrobex.popupmenu.popui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The items of a popup menu, one view each, in a row or a column.
 */
public class OptionMenuView extends LinearLayout {

	public interface OnOptionMenuClickListener {
		/**
		 * Called when item position is clicked. Returning true closes the menu; false keeps it
		 * shown, so that further clicks are reported too.
		 */
		boolean onOptionMenuClick(int position, OptionMenu menu);
	}

	private OnOptionMenuClickListener mListener;

	public OptionMenuView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
		mListener = listener;
	}

	public void setOptionMenus(List<OptionMenu> menus) {
		// Replaces the items rather than appending, so a second call leaves only the new list.
		removeAllViews();
		for (int i = 0; i < menus.size(); i++) {
			// Captured per item so each click reports its own index in menus.
			final int position = i;
			final OptionMenu menu = menus.get(i);
			TextView item = new TextView(getContext());
			item.setText(menu.getTitle());
			item.setTextColor(Color.WHITE);
			item.setGravity(Gravity.CENTER);
			// These paddings are raw pixels, not scaled by screen density.
			item.setPadding(16, 12, 16, 12);
			item.setCompoundDrawablePadding(8);
			Drawable[] drawables = menu.getDrawables();
			for (Drawable drawable : drawables) {
				// A drawable whose caller set no bounds shows at its own size.
				if (drawable != null && drawable.getBounds().isEmpty()) {
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}
			}
			// This uses each drawable's bounds as they are, so the loop above must run first.
			item.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read at click time, so a listener set after setOptionMenus still gets the
					// clicks. With none set, a click does nothing.
					if (mListener != null) {
						// The returned value is dropped here; only PopupMenuView's wrapper closes
						// the menu on true.
						mListener.onOptionMenuClick(position, menu);
					}
				}
			});
			addView(item);
		}
	}
}
