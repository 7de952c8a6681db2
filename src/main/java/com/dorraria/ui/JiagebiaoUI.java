/*
 * Shows a four-row price table with an explanatory note, filled from the server. initUI inflates
 * the layout, sets the title bar with a fixed "北京" on the right, and routes the back image and the
 * right-hand text to onClick. It also looks up four price views, four time views and the note
 * view. initdata then calls ServiceShell.getCityPrice with no city argument. On a non-null reply
 * it converts the data through PriceListLM into JiagebiaoVM and copies price1 to price4,
 * priceTime1 to priceTime4, and content into the views. Tapping the city calls UI.push with
 * XuanzechengshiActivity; back calls UI.pop.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.XuanzechengshiActivity;
import com.dorraria.logicmodel.PriceListLM;
import com.dorraria.servicemodel.PriceListSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.uimodel.JiagebiaoVM;
import com.dorraria.view.TitlebarView;

/**
 * 价格表ui层
 */
public class JiagebiaoUI extends FrameLayout implements OnClickListener {
	private TitlebarView jiagebiao_titlebarView;// 顶部标题栏
	private TextView textViewyoumian;// 右面的textview
	private ImageView imageViewzuomian;// 左面的显示图片
	private TextView jiage_textView1;
	private TextView jiage_textView2;
	private TextView jiage_textView3;
	private TextView jiage_textView4;
	private TextView shijian_textView1;
	private TextView shijian_textView2;
	private TextView shijian_textView3;
	private TextView shijian_textView4;
	private TextView jiageshuoming_textView;

	public JiagebiaoUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initUI must come first, since the price callback writes to the text views that initUI
		// assigns.
		initUI();
		initdata();
	}

	private void initdata() {
		ServiceShell.getCityPrice(new DataCallback<PriceListSM>() {

			@Override
			public void run(ServiceContext ctx, PriceListSM data) {
				// A null reply leaves the layout's own text in all nine views and shows no
				// message.
				if (data != null) {
					PriceListLM priceListLM = new PriceListLM(data);
					JiagebiaoVM jiagebiaoVM = new JiagebiaoVM(priceListLM);
					// When price1 carries a fraction, the (int) cast drops it toward zero: 39.9
					// shows as "39元" and 0.5 as "0元". The same holds for the other three rows.
					jiage_textView1.setText((int) jiagebiaoVM.price1 + "元");
					shijian_textView1.setText(jiagebiaoVM.priceTime1);
					jiage_textView2.setText((int) jiagebiaoVM.price2 + "元");
					shijian_textView2.setText(jiagebiaoVM.priceTime2);
					jiage_textView3.setText((int) jiagebiaoVM.price3 + "元");
					shijian_textView3.setText(jiagebiaoVM.priceTime3);
					jiage_textView4.setText((int) jiagebiaoVM.price4 + "元");
					shijian_textView4.setText(jiagebiaoVM.priceTime4);

					jiageshuoming_textView.setText(jiagebiaoVM.content);
				}

			}
		});
	}

	private void initUI() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_jiagebiao, this);
		jiagebiao_titlebarView = (TitlebarView) findViewById(R.id.jiagebiao_titlebar);
		// The city label is a constant here, and the request in initdata takes no city, so this
		// text and the prices are set independently of each other.
		jiagebiao_titlebarView.setRightTextViewText("北京");
		jiagebiao_titlebarView.setRightTextViewTextSize(15);
		jiagebiao_titlebarView.setRightTextViewTextColor(Color
				.parseColor("#4ac3f1"));

		jiagebiao_titlebarView
				.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
		jiagebiao_titlebarView.setMidButtonText("价格表");
		jiagebiao_titlebarView.setMidButtonTextSize(20);
		jiagebiao_titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
		
		textViewyoumian = (TextView) findViewById(R.id.textViewyoumian);
		// textViewyoumian (the city) gets this listener in place of the title bar's own, so a tap
		// on it opens the city picker.
		textViewyoumian.setOnClickListener(this);
		imageViewzuomian = (ImageView) findViewById(R.id.imageViewzuomian);
		imageViewzuomian.setOnClickListener(this);
		// The price and time views pair by number: jiage_textViewN and shijian_textViewN receive
		// priceN and priceTimeN.
		jiage_textView1 = (TextView) findViewById(R.id.jiage_textView1);
		jiage_textView2 = (TextView) findViewById(R.id.jiage_textView2);
		jiage_textView3 = (TextView) findViewById(R.id.jiage_textView3);
		jiage_textView4 = (TextView) findViewById(R.id.jiage_textView4);
		shijian_textView1 = (TextView) findViewById(R.id.shijian_textView1);
		shijian_textView2 = (TextView) findViewById(R.id.shijian_textView2);
		shijian_textView3 = (TextView) findViewById(R.id.shijian_textView3);
		shijian_textView4 = (TextView) findViewById(R.id.shijian_textView4);
		jiageshuoming_textView = (TextView) findViewById(R.id.jiageshuoming_textView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewzuomian:
			UI.pop();
			break;
		case R.id.textViewyoumian:
			UI.push(XuanzechengshiActivity.class);
			break;
		default:
			break;
		}
	}
}
