/*
 * Reads the popup menu's settings from a module call's parameters into fields that start at
 * built-in defaults, so only keys present in the call change anything. Nested objects ("rect",
 * "triangleStyle" with its "triangleRect", and "line") are each read only when present, and
 * "btnArr" becomes a list of Btn objects. Each Btn reads one JSON object the same way, with its
 * own defaults. PopupMenuModule.jsmethod_open builds one instance per call and reads it through
 * the getters to size, place and fill the menu.
 */
package com.dorrobex.popupmenu;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamConfig {

	/**
	 * Position and size of the menu; each value keeps its default when "rect" or its key is
	 * missing, or when the key's value can't be read as a number, since optInt is given the
	 * current field as fallback.
	 */
	private int x = 0;
	private int y = 0;
	private int w = 200;
	private int h = 40;
	private String bg = "#000000";
	private int corner = 5;
	
	/**
	 * Triangle geometry read from triangleStyle.triangleRect; defaults stay when that nested
	 * object is absent.
	 */
	private int triangleX = 0;
	private int triangleY = 20;
	private int triangleW = 5;
	private int triangleH = 10;
	/**
	 * Compared by the module against "right", "up" and "down"; any other value, "left" included,
	 * takes the module's last placement branch.
	 */
	private String triangleDirection = "right";
	
	/**
	 * Only the exact, case-sensitive value "vertical" gives a vertical layout in the module;
	 * anything else is horizontal.
	 */
	private String verticalOrHorizontal = "horizontal";
	private String lineColor = "#7FFF00";
	private int lineWidth = 1;
	/**
	 * Starts empty, so a call without "btnArr", or with an empty array, yields a menu with no
	 * items.
	 */
	private List<Btn> btnArr = new ArrayList<Btn>();
	
	/**
	 * Every opt call passes the field's current value as its default, so partial input merges with
	 * the defaults; for example rect {"x":10} gives x=10, y=0, w=200, h=40.
	 */
	public ParamConfig(UZModuleContext uzModuleContext) {
		JSONObject rect = uzModuleContext.optJSONObject("rect");
		if (null != rect) {
			x = rect.optInt("x", x);
			y = rect.optInt("y", y);
			w = rect.optInt("w", w);
			h = rect.optInt("h", h);
		}
		// bg and corner are top-level keys, not members of "rect".
		bg = uzModuleContext.optString("bg", bg);
		corner = uzModuleContext.optInt("corner", corner);
		JSONObject triangleStyle = uzModuleContext.optJSONObject("triangleStyle");
		if (null != triangleStyle) {
			// Only a triangleRect nested inside triangleStyle is read; "direction" is still read
			// when triangleRect is missing.
			JSONObject triangleRect = triangleStyle.optJSONObject("triangleRect");
			if (null != triangleRect) {
				triangleX = triangleRect.optInt("x", triangleX);
				triangleY = triangleRect.optInt("y", triangleY);
				triangleW = triangleRect.optInt("w", triangleW);
				triangleH = triangleRect.optInt("h", triangleH);
			}
			triangleDirection = triangleStyle.optString("direction", triangleDirection);
		}
		verticalOrHorizontal = uzModuleContext.optString("verticalOrHorizontal", verticalOrHorizontal);
		JSONObject line = uzModuleContext.optJSONObject("line");
		if (null != line) {
			// Keys here are "lineColor" and "lineWidth" inside the "line" object, not top-level
			// ones.
			lineColor = line.optString("lineColor", lineColor);
			lineWidth = line.optInt("lineWidth", lineWidth);
		}
		JSONArray btnArray = uzModuleContext.optJSONArray("btnArr");
		if (null != btnArray) {
			btnArr.clear();
			for (int i = 0; i < btnArray.length(); i++) {
				try {
					// An entry that is not a JSON object, JSONObject.NULL included, throws
					// JSONException here and is skipped.
					Btn btn = new Btn(btnArray.getJSONObject(i));
					btnArr.add(btn);
				} catch (JSONException e) {
					// The failing entry is only logged and the loop goes on, so later buttons move
					// up; for example [{...}, null, {...}] gives two Btns, and the third JS entry
					// becomes index 1 in the list.
					e.printStackTrace();
				}
			}
		}
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public String getBg() {
		return bg;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}

	public int getCorner() {
		return corner;
	}

	public void setCorner(int corner) {
		this.corner = corner;
	}

	public int getTriangleX() {
		return triangleX;
	}

	public void setTriangleX(int triangleX) {
		this.triangleX = triangleX;
	}

	public int getTriangleY() {
		return triangleY;
	}

	public void setTriangleY(int triangleY) {
		this.triangleY = triangleY;
	}

	public int getTriangleW() {
		return triangleW;
	}

	public void setTriangleW(int triangleW) {
		this.triangleW = triangleW;
	}

	public int getTriangleH() {
		return triangleH;
	}

	public void setTriangleH(int triangleH) {
		this.triangleH = triangleH;
	}

	public String getTriangleDirection() {
		return triangleDirection;
	}

	public void setTriangleDirection(String triangleDirection) {
		this.triangleDirection = triangleDirection;
	}

	public String getVerticalOrHorizontal() {
		return verticalOrHorizontal;
	}

	public void setVerticalOrHorizontal(String verticalOrHorizontal) {
		this.verticalOrHorizontal = verticalOrHorizontal;
	}

	public String getLineColor() {
		return lineColor;
	}

	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public List<Btn> getBtnArr() {
		return btnArr;
	}

	public void setBtnArr(List<Btn> btnArr) {
		this.btnArr = btnArr;
	}

	/**
	 * Look of one menu entry: size, title, colours, text placement and an optional icon with its
	 * own rectangle.
	 */
	public static class Btn{
		private int btnWidth = 60;
		private int btnHeight = 40;
		private String btnTitle = "";
		private String bgColor ="#8470FF";
		private String textColor ="#DAA520";
		private String textHightColor ="#008B45";//按钮文字点击高亮颜色
		private int textFont = 15;//文字大小
		private String textLocation = "left";
		private int textMargin = 5;
		private boolean isImg = false;//表示是否使用图片
		private String imgLocation = "left";
		private String iconImg = "";
		private int imageX = 10;
		private int imageY = 5;
		private int imageW = 30;
		private int imageH = 30;
		private String textHightBg = "#eeeeee";//按钮文字点击高亮区域
		public Btn(JSONObject btnObj){
			// With null input every field keeps its default; through ParamConfig this never
			// happens, because getJSONObject throws instead of returning null.
			if (null == btnObj) {
				return;
			}
			btnWidth = btnObj.optInt("btnWidth", btnWidth);
			btnHeight = btnObj.optInt("btnHeight", btnHeight);
			// No default is passed here, so a missing title becomes the empty string that org.json
			// returns for absent keys, whatever the field held before.
			btnTitle = btnObj.optString("btnTitle");
			bgColor = btnObj.optString("bgColor", bgColor);
			textColor = btnObj.optString("textColor", textColor);
			textHightColor = btnObj.optString("textHightColor", textHightColor);
			textFont = btnObj.optInt("textFont", textFont);
			textLocation = btnObj.optString("textLocation", textLocation);
			textMargin = btnObj.optInt("textMargin", textMargin);
			// isImg must be true for the module to attach an icon, even when iconImg names a
			// loadable image.
			isImg = btnObj.optBoolean("isImg", isImg);
			imgLocation = btnObj.optString("imgLocation", imgLocation);
			// Like btnTitle, read without a fallback, so an absent key yields an empty path.
			iconImg = btnObj.optString("iconImg");
			textHightBg = btnObj.optString("textHightBg", textHightBg);
			// imgRect uses the short keys x, y, w and h, mapped onto imageX, imageY, imageW and
			// imageH; the module turns them into the icon's drawing bounds.
			JSONObject imgRect = btnObj.optJSONObject("imgRect");
			if (null != imgRect) {
				imageX = imgRect.optInt("x", imageX);
				imageY = imgRect.optInt("y", imageY);
				imageH = imgRect.optInt("h", imageH);
				imageW = imgRect.optInt("w", imageW);
			}
		}
		
		public String getTextHightBg() {
			return textHightBg;
		}

		public void setTextHightBg(String textHightBg) {
			this.textHightBg = textHightBg;
		}

		public int getBtnWidth() {
			return btnWidth;
		}

		public void setBtnWidth(int btnWidth) {
			this.btnWidth = btnWidth;
		}

		public int getBtnHeight() {
			return btnHeight;
		}

		public void setBtnHeight(int btnHeight) {
			this.btnHeight = btnHeight;
		}

		public String getBtnTitle() {
			return btnTitle;
		}

		public void setBtnTitle(String btnTitle) {
			this.btnTitle = btnTitle;
		}

		public String getBgColor() {
			return bgColor;
		}

		public void setBgColor(String bgColor) {
			this.bgColor = bgColor;
		}

		public String getTextColor() {
			return textColor;
		}

		public void setTextColor(String textColor) {
			this.textColor = textColor;
		}

		public String getTextHightColor() {
			return textHightColor;
		}

		public void setTextHightColor(String textHightColor) {
			this.textHightColor = textHightColor;
		}

		public int getTextFont() {
			return textFont;
		}

		public void setTextFont(int textFont) {
			this.textFont = textFont;
		}

		public String getTextLocation() {
			return textLocation;
		}

		public void setTextLocation(String textLocation) {
			this.textLocation = textLocation;
		}

		public int getTextMargin() {
			return textMargin;
		}

		public void setTextMargin(int textMargin) {
			this.textMargin = textMargin;
		}

		public boolean isImg() {
			return isImg;
		}

		public void setImg(boolean isImg) {
			this.isImg = isImg;
		}

		public String getImgLocation() {
			return imgLocation;
		}

		public void setImgLocation(String imgLocation) {
			this.imgLocation = imgLocation;
		}

		public String getIconImg() {
			return iconImg;
		}

		public void setIconImg(String iconImg) {
			this.iconImg = iconImg;
		}

		public int getImageX() {
			return imageX;
		}

		public void setImageX(int imageX) {
			this.imageX = imageX;
		}

		public int getImageY() {
			return imageY;
		}

		public void setImageY(int imageY) {
			this.imageY = imageY;
		}

		public int getImageW() {
			return imageW;
		}

		public void setImageW(int imageW) {
			this.imageW = imageW;
		}

		public int getImageH() {
			return imageH;
		}

		public void setImageH(int imageH) {
			this.imageH = imageH;
		}

	}
}
