package com.dorrobex.popupmenu;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrobex.sms.MouleUtil;
import com.dorrobex.popupmenu.popui.OptionMenu;
import com.dorrobex.popupmenu.popui.OptionMenuView;
import com.dorrobex.popupmenu.popui.PopupMenuView;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Script-callable module that shows a popup menu anchored to an invisible 1x1 view placed in the
 * current window. jsmethod_open parses a ParamConfig into the static config, then puts a fresh
 * anchor at rect x,y. It sets the shared PopupMenuView's size, placement order, orientation and
 * items, registers a click callback, and posts show to run later. jsmethod_close dismisses the
 * popup and removes the anchor; jsmethod_test shows a fixed four-item menu at 50,50 and ignores
 * its parameters. The anchor is held in a static field: each open or test removes the previous
 * anchor first, and close reports "noOpen" when none is held.
 */
public class PopupMenuModule extends UZModule {

	/**
	 * One popup per module instance, reconfigured on every open or test call rather than rebuilt.
	 */
	private PopupMenuView mPopupMenuView = new PopupMenuView(context());

	public PopupMenuModule(UZWebView webView) {
		super(webView);
	}
	/**
	 * Replaced on each open call; static, so other classes can read the latest settings.
	 */
	public static ParamConfig config;
	/**
	 * Non-null only between an open or test call and the next close; close depends on this to
	 * detect that nothing is shown.
	 */
	private static View mView; 
	public void jsmethod_test(final UZModuleContext uzModuleContext){
		
		
		// Drops the anchor from an earlier call so only the newest one stays in the window.
		if(mView != null){
			removeViewFromCurWindow(mView);
			mView = null;
		}
		
		mView = new View(context());
		// A 1x1 size makes the anchor practically invisible; only its margins matter, as the point
		// the popup is shown against.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1, 1);
		layoutParams.leftMargin = 50;
		layoutParams.topMargin = 50;
		insertViewToCurWindow(mView, layoutParams);
		// Same placement order as the "right" branch of jsmethod_open.
		mPopupMenuView.setSites(PopupMenuView.SITE_LEFT, PopupMenuView.SITE_TOP, PopupMenuView.SITE_RIGHT, PopupMenuView.SITE_BOTTOM);
		mPopupMenuView.setOrientation(LinearLayout.HORIZONTAL);//设置展示排列方式

		List<OptionMenu> groupList = new ArrayList<OptionMenu>();//设置显示的数据
		OptionMenu itemCopy = new OptionMenu("复制");//复制
		itemCopy.setDrawableLeft(context().getResources().getDrawable(R.drawable.ic_heart));
		OptionMenu itemPaste = new OptionMenu("粘贴");//粘贴
		itemPaste.setDrawableLeft(context().getResources().getDrawable(R.drawable.ic_location));
		OptionMenu itemCut = new OptionMenu("剪切");//剪切
		itemCut.setDrawableLeft(context().getResources().getDrawable(R.drawable.ic_more));
		OptionMenu itemShare = new OptionMenu("到朋友圈");//分享到
		itemShare.setDrawableLeft(context().getResources().getDrawable(R.drawable.ic_heart));
		groupList.add(itemCopy);
		groupList.add(itemPaste);
		groupList.add(itemCut);
		groupList.add(itemShare);
		mPopupMenuView.setMenuItems(groupList);

		// Posting queues show on the anchor's message queue, so it runs after the insert above has
		// been handled rather than during this call.
		mView.post(new Runnable() {
            public void run() {
            	 mPopupMenuView.show(mView);//展示弹框
            }
       });



	}

	public void jsmethod_open(final UZModuleContext uzModuleContext){

		// Parsed first, because every step below reads from config.
		config = new ParamConfig(uzModuleContext);


		if(mView != null){
			removeViewFromCurWindow(mView);
			mView = null;
		}
		mView = new View(context());        //这里是用个view，作为参照物展示弹框
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1, 1);        //宽高设为1即可
		Log.i("PopupMenu","x -- " +config.getX());
		Log.i("PopupMenu","y -- " +config.getY());
		// rect x,y only place the anchor; rect w,h set the popup's size, not the anchor's.
		layoutParams.leftMargin = config.getX();
		layoutParams.topMargin = config.getY();
		mPopupMenuView.setWidth(config.getW());
		mPopupMenuView.setHeight(config.getH());
		insertViewToCurWindow(mView, layoutParams);
		// Maps the direction to a placement order: "right" starts with SITE_LEFT, "up" with
		// SITE_BOTTOM, "down" with SITE_TOP; any other value, null included, starts with
		// SITE_RIGHT.
		if(TextUtils.equals("right",config.getTriangleDirection())){
			mPopupMenuView.setSites(PopupMenuView.SITE_LEFT, PopupMenuView.SITE_TOP, PopupMenuView.SITE_RIGHT, PopupMenuView.SITE_BOTTOM);
		}else if (TextUtils.equals("up",config.getTriangleDirection())){
			mPopupMenuView.setSites(PopupMenuView.SITE_BOTTOM, PopupMenuView.SITE_LEFT, PopupMenuView.SITE_TOP, PopupMenuView.SITE_RIGHT);
		}else if (TextUtils.equals("down",config.getTriangleDirection())){
			mPopupMenuView.setSites(PopupMenuView.SITE_TOP, PopupMenuView.SITE_RIGHT, PopupMenuView.SITE_BOTTOM, PopupMenuView.SITE_LEFT);
		}else {
			mPopupMenuView.setSites(PopupMenuView.SITE_RIGHT, PopupMenuView.SITE_BOTTOM, PopupMenuView.SITE_LEFT, PopupMenuView.SITE_TOP);
		}
		
		
		//设置排列方式
		if(TextUtils.equals("vertical",config.getVerticalOrHorizontal())){
			mPopupMenuView.setOrientation(LinearLayout.VERTICAL);
		}else{
			mPopupMenuView.setOrientation(LinearLayout.HORIZONTAL);
		}


		List<OptionMenu> groupList = new ArrayList<OptionMenu>();//设置显示的数据
		// One OptionMenu per Btn, in list order, so click positions follow the parsed btnArr.
		for (int i=0;i<config.getBtnArr().size();i++){
			ParamConfig.Btn btn = config.getBtnArr().get(i);
			Log.i("PopupMenu","btnIcon - " + i+btn.getIconImg());
			OptionMenu menuItem = new OptionMenu(btn.getBtnTitle());
			// An icon is attached only when isImg is true and the path, resolved by makeRealPath,
			// loads as an image; otherwise the item shows only its title.
			if(UZUtility.getLocalImage(makeRealPath(btn.getIconImg()))!=null&&btn.isImg()){
				BitmapDrawable iconDrawable = new BitmapDrawable(UZUtility.getLocalImage(makeRealPath(btn.getIconImg())));
				Log.i("PopupMenu","IconDrawable - " + i+iconDrawable);
				// bounds are left, top, right, bottom
				iconDrawable.setBounds(btn.getImageX(),btn.getImageY(),btn.getImageX()+btn.getImageW(),btn.getImageY()+btn.getImageH());
				// "right", "top" and "bottom" pick that side; any other imgLocation puts the icon
				// on the left.
				if(TextUtils.equals(btn.getImgLocation(),"right")){
					menuItem.setDrawableRight(iconDrawable);
				}else if (TextUtils.equals(btn.getImgLocation(),"top")){
					menuItem.setDrawableTop(iconDrawable);
				}else if (TextUtils.equals(btn.getImgLocation(),"bottom")){
					menuItem.setDrawableBottom(iconDrawable);
				}else{
					menuItem.setDrawableLeft(iconDrawable);
				}
			}

			groupList.add(menuItem);
		}
		mPopupMenuView.setMenuItems(groupList);



		// Each click reports the item's position and title back to the script that called open.
		mPopupMenuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {

			@Override
			public boolean onOptionMenuClick(int position, OptionMenu menu) {
				HashMap<String,Object> resultMap = new HashMap<String,Object>();
				resultMap.put("index",position);
				resultMap.put("btnTitle",menu.getTitle());
				MouleUtil.succes(uzModuleContext,resultMap,false);
				return false;
			}

		});


		mView.post(new Runnable() {
			public void run() {
				mPopupMenuView.show(mView);
			}
		});
	
	}
	
	/**
	 * Calling close twice in a row gives success, then "noOpen", because mView is cleared here.
	 */
	public void jsmethod_close(final UZModuleContext uzModuleContext){
		if(mView == null){
			MouleUtil.error(uzModuleContext,"noOpen");
			return;
		}
		mPopupMenuView.dismiss();
		removeViewFromCurWindow(mView);
		mView = null;
		MouleUtil.succes(uzModuleContext);
	}
}
