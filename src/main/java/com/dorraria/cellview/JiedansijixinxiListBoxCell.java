/*
 * List cell for one driver who took the order. It inflates cell_listbox_jiedansijixinxi into
 * itself and keeps its portrait image and name text. bind fills them from a
 * JiedansijixinxiListBoxCellVM, and data returns that same view model.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.controls.ImageBox;
import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.JiedansijixinxiListBoxCellVM;
import com.dorraria.tools.StringTools;

/**
 * 接单司机信息Cell.
 */
public class JiedansijixinxiListBoxCell extends FrameLayout implements IView {

	public JiedansijixinxiListBoxCell(Context context)
	{
		super(context);

		// Inflating with this cell as the root attaches the layout's views to the cell, so the
		// findViewById calls below can reach them.
		LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader.inflate(R.layout.cell_listbox_jiedansijixinxi, this);

		touxiang = (ImageBox) findViewById(R.id.dingdanchenggong_touxiang_ImageBox);
		bodadianhua = (LinearLayout) findViewById(R.id.dingdanchenggong_bodadianhua_LinearLayout);
		sijimingzi = (TextView) findViewById(R.id.dingdanchenggong_sijimingzi);
		
	}

	private JiedansijixinxiListBoxCellVM	model;
	private ImageBox						touxiang;
	@SuppressWarnings("unused")
	private LinearLayout					bodadianhua;
	private TextView						sijimingzi;

	public Object data()
	{
		return model;
	}

	@Override
	public void bind(Object data)
	{	
		// The cast throws ClassCastException if the list passes in any other type.
		model = (JiedansijixinxiListBoxCellVM) data;
		
		// The portrait path from the model is appended to a fixed host prefix to form the full
		// image URL.
		String url = "http://jiaxiao.example" + model.pictureURL;

		// The image source gets a limit of 1024 × 300 = 307200 before the URL is set.
		touxiang.getSource().setLimitSize(1024 * 300);
		touxiang.getSource().setImageUrl(url, StringTools.jpgorpng(url));

		sijimingzi.setText(model.driverName);
	}

}
