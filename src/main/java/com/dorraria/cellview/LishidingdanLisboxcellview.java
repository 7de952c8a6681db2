/*
 * List cell for one past order. bind fills the date, driver name, amount in whole yuan, and start
 * and end addresses from a LishidingdanListboxCellVM. It then rebuilds the star row by adding one
 * ImageView per rating point. data returns the last bound model.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.LishidingdanListboxCellVM;

/**
 * 历史订单页面
 */
public class LishidingdanLisboxcellview extends FrameLayout implements IView {

	public LishidingdanLisboxcellview(Context context)
	{
		super(context);
		LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader.inflate(R.layout.cell_listbox_lishidingdan, this);

		lishidingdan_riqi_textView = (TextView) findViewById(R.id.lishidingdan_riqi_textView);
		lishidingdan_sijiname_textView = (TextView) findViewById(R.id.lishidingdan_sijiname_textView);
		lishidingdang_money_textView = (TextView) findViewById(R.id.lishidingdang_money_textView);
		lishidingdan_xingxing_layout = (LinearLayout) findViewById(R.id.lishidingdan_xingxing_LinearLayout);
		shijian_Layout = (LinearLayout) findViewById(R.id.shijian_LinearLayout);

		lishidingdanqishiweizhi_textView = (TextView) findViewById(R.id.lishidingdanqishiweizhi_textView);
		lishidingdanjieshuweizhi_textView = (TextView) findViewById(R.id.lishidingdanjieshuweizhi_textView);

	}

	private LishidingdanListboxCellVM		model;
	private TextView						lishidingdan_riqi_textView;
	private TextView						lishidingdan_sijiname_textView;
	private TextView						lishidingdang_money_textView;
	private LinearLayout					lishidingdan_xingxing_layout;
	@SuppressWarnings("unused")
	private LinearLayout					shijian_Layout;
	private TextView						lishidingdanqishiweizhi_textView;
	private TextView						lishidingdanjieshuweizhi_textView;

	@Override
	public void bind(Object data)
	{
		model = (LishidingdanListboxCellVM) data;
		// Appending an empty string turns the date value into text whatever its type is.
		lishidingdan_riqi_textView.setText(model.lishidingdan_riqi + "");
		lishidingdan_sijiname_textView.setText(model.lishidingdan_sijiname);
		// The cast to int drops the fraction instead of rounding, so 25.8 shows as 25元.
		int lishidingdanhuaxiao = (int) model.lishidingdang_money;
		lishidingdang_money_textView.setText(lishidingdanhuaxiao + "元");
		lishidingdanqishiweizhi_textView.setText(model.address);
		lishidingdanjieshuweizhi_textView.setText(model.endAddress);
		
		Log.v("dandelion", model.lishidingdan_xingxing + ">>>>>>>>>>>");
		// Clearing first matters because bind can run again on the same cell. Without it, stars
		// from the previous order would remain ahead of the new ones.
		lishidingdan_xingxing_layout.removeAllViews();
		// Adds one filled star per rating point, so 4 adds four ImageViews. A value of 0 or less
		// adds none and leaves the row empty.
		for (int i = 0; i < model.lishidingdan_xingxing; i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			lishidingdan_xingxing_layout.addView(imageView);
		}
	}

	public Object data()
	{
		return model;
	}
}
