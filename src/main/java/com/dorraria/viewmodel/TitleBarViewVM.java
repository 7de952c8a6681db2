/*
 * Settings for TitlebarView, with no constructor of its own.
 */
package com.dorraria.viewmodel;

import android.widget.FrameLayout;

import com.dandelion.model.IViewModel;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.view.TitlebarView;

public class TitleBarViewVM implements IViewModel {
	public FrameLayout.LayoutParams params;
	/**
	 * The texts default to "" and the image and background ids to 0.
	 */
	public String zuomiantext="";
	public String zhongjiantext="";
	public String youmiantext="";
	public int zuomiantupianid=0;
	public int zhongjiantupianid=0;
	public int youmiantupianid=0;
	public int titlebarbackgroundid=0;
	/**
	 * Like params, stays null until a caller assigns it.
	 */
	public TitleBarListener titleBarListener;
	
	@Override
	public Class<?> getViewClass() {
		return TitlebarView.class;
	}

}
