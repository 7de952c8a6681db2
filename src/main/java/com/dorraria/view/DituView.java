/*
 * Inflates view_ditu from its only constructor and attaches it as this FrameLayout's child. It
 * keeps no references and has no other behaviour.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorraria.R;

/**
 * 地图view：view_ditu 中的 MapView（bmapView）和定位模式按钮（dingwei），调用者用 findViewById 取得。
 */
public class DituView extends FrameLayout {

	public DituView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater li = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_ditu, this);
	}

}
