/*
 * List cell for one driver in the chauffeur list. It inflates cell_listbox_liebiao, caches its
 * image views, text views and five rating slots, and bind copies a LieBiaoListBoxCellVM into them.
 * Along the way bind maps the service state to a label, adds units to years and order counts,
 * converts distance from meters to kilometers with one decimal, and paints the rating slots as
 * crowns or stars. data returns the last bound view model.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.controls.ImageBox;
import com.dandelion.controls.ListBox;
import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.LieBiaoListBoxCellVM;
import com.dorraria.servicemodel.Fuwuzhuangtai;
import com.dorraria.tools.StringTools;

import java.math.BigDecimal;

/**
 * 代驾列表.
 */
public class LieBiaoListBoxCell extends FrameLayout implements IView {

	/**
	 * Every view is looked up once here, after inflating into this cell, so bind only has to set
	 * content.
	 */
	public LieBiaoListBoxCell(Context context)
	{
		super(context);
		LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader.inflate(R.layout.cell_listbox_liebiao, this);

		IB_zhaopian = (ImageBox) findViewById(R.id.liebiao_sijitouxiang);
		IB_jinru = (ImageBox) findViewById(R.id.liebiao_jinrusijixingqing);
		TV_daijiacishu = (TextView) findViewById(R.id.liebiao_daijiacishu);
		TV_jialing = (TextView) findViewById(R.id.liebiao_jialing);
		TV_jiguan = (TextView) findViewById(R.id.liebiao_jiguan);
		TV_juli = (TextView) findViewById(R.id.liebiao_cell_juli);
		TV_kongxian = (TextView) findViewById(R.id.liebiao_kongxian);
		TV_xingming = (TextView) findViewById(R.id.liebiao_xingming);
		LL_xingxinggeshu = (LinearLayout) findViewById(R.id.liebiao_xingxinggeshu);
		fengexian=(ImageView) findViewById(R.id.xuanzesiji_fengexian);
		xingxing1ImageView=(ImageView) findViewById(R.id.xingxing1ImageView);
		xingxing2ImageView=(ImageView) findViewById(R.id.xingxing2ImageView);
		xingxing3ImageView=(ImageView) findViewById(R.id.xingxing3ImageView);
		xingxing4ImageView=(ImageView) findViewById(R.id.xingxing4ImageView);
		xingxing5ImageView=(ImageView) findViewById(R.id.xingxing5ImageView);
	}

	/**
	 * The last view model passed to bind. It is null until the first bind, and data returns it.
	 */
	private LieBiaoListBoxCellVM	model;
	private ImageBox				IB_zhaopian;
	private ImageBox				IB_jinru;
	private TextView				TV_daijiacishu;
	private TextView				TV_jialing;
	private TextView				TV_jiguan;
	private TextView				TV_juli;
	private TextView				TV_kongxian;
	private TextView				TV_xingming;

	private LinearLayout			LL_xingxinggeshu;
	private ImageView fengexian;
	/**
	 * The five rating slots are filled left to right. The first N slots get the filled image,
	 * where N is the model's count.
	 */
	private ImageView 	xingxing1ImageView;
	private ImageView	xingxing2ImageView;
	private ImageView	xingxing3ImageView;
	private ImageView	xingxing4ImageView;
	private ImageView	xingxing5ImageView;

	private ListBox	listBox;

	public Object data()
	{
		return model;
	}

	@Override
	public void bind(Object data)
	{
		model = (LieBiaoListBoxCellVM) data;

		// The photo path is appended to a fixed host prefix. The image source is given a limit of
		// 1024 × 300 = 307200 before loading.
		String url = "http://jiaxiao.example" + model.liebiaosijizhaopianUrl;
		IB_zhaopian.getSource().setLimitSize(1024 * 300);
		IB_zhaopian.getSource().setImageUrl(url, StringTools.jpgorpng(url));
		TV_xingming.setText(model.liebiaosiji_xingming);
		// The raw state value is written first as a fallback. The three known Fuwuzhuangtai states
		// below replace it with a Chinese label, and any other value stays shown as its own
		// string.
		TV_kongxian.setText(model.liebiaosiji_kongxian + "");
		
		if(model.liebiaosiji_kongxian==Fuwuzhuangtai.Fuwuzhong ){
			TV_kongxian.setText("服务中");		 
		}else if(model.liebiaosiji_kongxian==Fuwuzhuangtai.Kongxian)
		{ 
			TV_kongxian.setText("空闲");		
		} else if(model.liebiaosiji_kongxian==Fuwuzhuangtai.Yuyuezhong){
			TV_kongxian.setText("预约中");	
		}
		// Driving years and order count get unit suffixes, so 8 becomes 8年 and 120 becomes 120次.
		TV_jialing.setText(model.liebiaosiji_jialing + "年");
		TV_daijiacishu.setText(model.liebiaosiji_daijiacishu + "次");
		TV_jiguan.setText(model.liebiaosiji_jiguan);
		// 米换算成公里，保留一位小数
		juli = model.liebiaosiji_juli;
		// Dividing by 1000 turns meters into kilometers. String.valueOf makes the BigDecimal start
		// from the float's short decimal text, not its exact binary value. For 1250 m this gives
		// 1.25, which HALF_UP rounds to 1.3, so the text reads 1.3公里. For 1234 m it reads 1.2公里.
		BigDecimal b = new BigDecimal(String.valueOf(juli / 1000));
		juli = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		TV_juli.setText(juli + "公里");


		//根据服务端的评价类型判断，如果是0，显示星星，如果是1，显示皇冠。
		if(model.pingjiaType==1){
			// Crown mode: the number of filled crowns equals liebiaosiji_xingxinggeshu. A count of
			// 3 fills slots 1 to 3 with huangguan and leaves slots 4 and 5 as
			// huangguan_weixuanzhong. A count outside 0 to 5 matches no branch, so the slots keep
			// the backgrounds they already had.
			if (model.liebiaosiji_xingxinggeshu == 0) {
				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
			}
			else if (model.liebiaosiji_xingxinggeshu == 1) {

				// One filled crown, then four empty ones. Each branch sets all five slots, so
				// nothing from an earlier bind shows through.
				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
			} else if (model.liebiaosiji_xingxinggeshu == 2) {

				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
			}
			
			else if (model.liebiaosiji_xingxinggeshu == 3) {

				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
			}
			else if (model.liebiaosiji_xingxinggeshu == 4) {
				// Four filled crowns and one empty one at the end.
				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
			}
			else if (model.liebiaosiji_xingxinggeshu == 5) {

				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan);
			}
			
			
		}else if(model.pingjiaType==0){
			// Star mode mirrors the crown branch, with pingjia_daxingxing for filled slots and
			// pingjia_daxingxing_kong for empty ones. A pingjiaType other than 0 or 1 skips both
			// branches and changes no slot.
			if (model.liebiaosiji_xingxinggeshu == 0) {

				xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			}
			else if (model.liebiaosiji_xingxinggeshu == 1) {

				// A count of 1 fills only the first star; the other four stay empty.
				xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			} else if (model.liebiaosiji_xingxinggeshu == 2) {

				xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			}

			else if (model.liebiaosiji_xingxinggeshu == 3) {

				
				xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
				xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			}
			else if (model.liebiaosiji_xingxinggeshu == 4) {

			
				xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
			}
			else if (model.liebiaosiji_xingxinggeshu == 5) {

				
				// Full marks: all five stars are filled.
				xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
				xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
			}
		}
		
	}

	/**
	 * Distance in kilometers as bind last computed it. Only bind reads and writes it.
	 */
	private float	juli;

}
