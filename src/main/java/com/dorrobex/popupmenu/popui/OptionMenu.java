package com.dorrobex.popupmenu.popui;

import android.graphics.drawable.Drawable;

/**
 * One item of a popup menu: its title and an optional drawable on each side of it.
 */
public class OptionMenu {

	/**
	 * Every drawable may stay null. A null side shows no drawable.
	 */
	private final String title;
	private Drawable drawableLeft;
	private Drawable drawableTop;
	private Drawable drawableRight;
	private Drawable drawableBottom;

	public OptionMenu(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setDrawableLeft(Drawable drawableLeft) {
		this.drawableLeft = drawableLeft;
	}

	public void setDrawableTop(Drawable drawableTop) {
		this.drawableTop = drawableTop;
	}

	public void setDrawableRight(Drawable drawableRight) {
		this.drawableRight = drawableRight;
	}

	public void setDrawableBottom(Drawable drawableBottom) {
		this.drawableBottom = drawableBottom;
	}

	/** Left, top, right and bottom, in the order TextView takes them. */
	Drawable[] getDrawables() {
		// The array is new on each call, but it holds the Drawables set here. Bounds that
		// OptionMenuView sets on them stay on them.
		return new Drawable[] {drawableLeft, drawableTop, drawableRight, drawableBottom};
	}
}
