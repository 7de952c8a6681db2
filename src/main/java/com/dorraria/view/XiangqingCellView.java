/*
 * Renders one rating row for an IView-based list. bind casts the model to XiangqingCellViewVM and
 * writes the score text, the time text, a satisfaction label and five star images from the score.
 * data() hands back the model from the last bind. Every field is set from a fresh model on each
 * bind, except where a score falls outside the handled cases, in which case the old images or
 * label stay.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.viewmodel.XiangqingCellViewVM;

public class XiangqingCellView extends FrameLayout implements IView {
	private TextView xiangqing_mangyidu_textview;
	private TextView xiangqing_fenshu_textview;
	private TextView xiangqing_pingjiashijian_textview;

	private LinearLayout xiangqing_xingxingshu_linearlayout;
	private XiangqingCellViewVM xiangqingCellViewVM;

	private ImageView xingxing1ImageView;
	private ImageView xingxing2ImageView;
	private ImageView xingxing3ImageView;
	private ImageView xingxing4ImageView;
	private ImageView xingxing5ImageView;

	public XiangqingCellView(Context context) {
		super(context);
		initview();
	}

	/**
	 * Inflates cell_view_xiangqing into this FrameLayout and caches its child views so bind avoids
	 * repeated lookups.
	 */
	private void initview() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.cell_view_xiangqing, this);
		xiangqing_mangyidu_textview = (TextView) findViewById(R.id.xiangqing_mangyidu_textview);
		xiangqing_fenshu_textview = (TextView) findViewById(R.id.xiangqing_fenshu_textview);
		xiangqing_pingjiashijian_textview = (TextView) findViewById(R.id.xiangqing_pingjiashijian_textview);
		xiangqing_xingxingshu_linearlayout = (LinearLayout) findViewById(R.id.xiangqing_xingxingshu_linearlayout);
		
		
		xingxing1ImageView = (ImageView) findViewById(R.id.pj_xingxing1ImageView);
		xingxing2ImageView = (ImageView) findViewById(R.id.pj_xingxing2ImageView);
		xingxing3ImageView = (ImageView) findViewById(R.id.pj_xingxing3ImageView);
		xingxing4ImageView = (ImageView) findViewById(R.id.pj_xingxing4ImageView);
		xingxing5ImageView = (ImageView) findViewById(R.id.pj_xingxing5ImageView);
		
		

	}

	@Override
	public void bind(Object model) {
		// Throws ClassCastException if the model is not a XiangqingCellViewVM.
		xiangqingCellViewVM = (XiangqingCellViewVM) model;
		// Appends the literal ".0", so a whole-number score of 4 is shown as "4.0".
		xiangqing_fenshu_textview.setText(xiangqingCellViewVM.fenshu + ".0");
		xiangqing_pingjiashijian_textview
				.setText(xiangqingCellViewVM.shijian + "");
		
		// Scores of 2 or below, including 0 and negative values, get 不满意, and 3 or above get 满意.
		if(xiangqingCellViewVM.fenshu<=2){
			xiangqing_mangyidu_textview.setText("不满意");
		} else if (xiangqingCellViewVM.fenshu>=3) {
			xiangqing_mangyidu_textview.setText("满意");
		}

		// A score of n fills the first n stars with pingjia_daxingxing and the rest with
		// pingjia_daxingxing_kong, so 3 gives three full and two empty stars. A score outside 1 to
		// 5 matches no branch and leaves the stars as a previous bind set them.
		if(xiangqingCellViewVM.fenshu==1){
			xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
		}else if (xiangqingCellViewVM.fenshu==2) {
			xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);						
		}else if (xiangqingCellViewVM.fenshu==3) {
			xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);	
		}else if (xiangqingCellViewVM.fenshu==4) {
			xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);	
		}else if (xiangqingCellViewVM.fenshu==5) {
			xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);	
		}
		
	}

	/**
	 * Returns the model from the most recent bind, or null if bind has not been called.
	 */
	public Object data() {
		return xiangqingCellViewVM;
	}

}
