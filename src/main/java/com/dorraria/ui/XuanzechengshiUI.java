/*
 * Shows a city-picker screen: inflates ui_xuanzechengshi, sets up the title bar, and fills a
 * ListBox with view models drawn by XuanzechengshiListBoxCell. The list is built once in the
 * constructor from five generated entries. The only click handled is the back arrow, which pops
 * the screen.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dandelion.controls.ListBox;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.cellview.XuanzechengshiListBoxCell;
import com.dorraria.cellviewmodel.XuanzechengshiListboxCellVM;
import com.dorraria.view.TitlebarView;

import java.util.ArrayList;

public class XuanzechengshiUI extends FrameLayout implements View.OnClickListener{

	private TitlebarView xuanzechengshi_titlebar;
	private ImageView imageViewzuomian;
	private ListBox listBox;
	/**
	 * Holds the view models handed to the ListBox; initUI fills it once and nothing in this class
	 * changes it afterwards.
	 */
	ArrayList<XuanzechengshiListboxCellVM> chengshiList;

	public XuanzechengshiUI(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.initUI();
	}

	private void initUI() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_xuanzechengshi,this);

		this.xuanzechengshi_titlebar = (TitlebarView) findViewById(R.id.xuanzechengshi_titlebar);
		this.xuanzechengshi_titlebar.setRightTextViewInvisibility();
		this.xuanzechengshi_titlebar.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
		this.xuanzechengshi_titlebar.setMidButtonText("选择城市");
		this.xuanzechengshi_titlebar.setMidButtonTextSize(20);
		this.xuanzechengshi_titlebar.setMidButtonColor(Color.parseColor("#4ac3f1"));

		this.imageViewzuomian = (ImageView) findViewById(R.id.imageViewzuomian);
		this.imageViewzuomian.setOnClickListener(this);

		this.listBox = (ListBox) findViewById(R.id.chengshi_ListBox);
		// Sets the cell type used to draw each item before the items are handed over in setItems.
		this.listBox.setCellViewTypes(XuanzechengshiListBoxCell.class);
		chengshiList = new ArrayList<>();
		// Builds five entries, i from 0 to 4, each named "北京" followed by its index, so the list
		// runs from "北京0" to "北京4".
		for (int i = 0; i < 5 ;i ++){
			XuanzechengshiListboxCellVM vm = new XuanzechengshiListboxCellVM();
			vm.chengshiname = "北京" + i;
			chengshiList.add(vm);
		}
		this.listBox.setItems(chengshiList);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.imageViewzuomian:
				UI.pop();
				break;
		}
	}
}
