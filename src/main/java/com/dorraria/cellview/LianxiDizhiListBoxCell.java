/*
 * List cell for one address entry. bind takes a LianxiDizhiListBoxCellVM and either shows its
 * address text or hides the whole row. A second bind overload writes a plain string straight into
 * the text view.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dandelion.controls.ImageBox;
import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.LianxiDizhiListBoxCellVM;

/**
 * 联系地址Cell
 */
public class LianxiDizhiListBoxCell extends FrameLayout implements IView {

	public LianxiDizhiListBoxCell(Context context)
	{
		super(context);
		LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader.inflate(R.layout.cell_listbox_lianxidizhi, this);

		LishiDizhi_xinxi = (TextView) findViewById(R.id.lishidizhi_xinxi);
		LishiDizhi_tiaozhuan = (ImageBox) findViewById(R.id.lishidizhi_tiaozhuan);
		lishidizhiRelativeLayout = (RelativeLayout) findViewById(R.id.lishidizhiRelativeLayout);
	}

	private LianxiDizhiListBoxCellVM	model;
	private TextView					LishiDizhi_xinxi;
	private ImageBox					LishiDizhi_tiaozhuan;
	private RelativeLayout lishidizhiRelativeLayout;

	public Object data()
	{
		return model;
	}

	@Override
	public void bind(Object data)
	{

		model = (LianxiDizhiListBoxCellVM) data;
		
		// 纯数字的地址不显示
		if (!TextUtils.isDigitsOnly(model.lishidizhi_xinxi)) {
			// Reached only when the address holds at least one non-digit character, such as a
			// street name. An address like 12345, or an empty one, counts as digits only and takes
			// the else branch, where GONE hides the row so that it takes no space.
			LishiDizhi_xinxi.setText(model.lishidizhi_xinxi);
			lishidizhiRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			lishidizhiRelativeLayout.setVisibility(View.GONE);
		}
	}
	

	/**
	 * Sets the text only. The model, data() and the row's visibility stay as the last bind(Object)
	 * left them.
	 */
	public void bind(String data)
	{
		LishiDizhi_xinxi.setText(data);
	}

}
