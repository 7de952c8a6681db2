/*
 * Shows the service agreement text fetched from the server. The constructor runs initView before
 * initData because the ServiceShell.info callback writes into xieyineirong_TextView, which
 * initView assigns; in the other order, the callback could find the field null. The back image
 * calls UI.pop and then UI.push with GuanyuActivity.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.GuanyuActivity;
import com.dorraria.servicemodel.CompanyInfoSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.view.TitlebarView;

/**
 * 代驾协议ui层
 */
public class DaiJiaXieYiUI extends FrameLayout {
	private ImageView left_btn;
	private TitlebarView titlebarView;
private TextView xieyineirong_TextView;
	public DaiJiaXieYiUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		initData();
	}

	private void initData() {
		ServiceShell.info(new DataCallback<CompanyInfoSM>() {
			
			@Override
			public void run(ServiceContext context, CompanyInfoSM data) {
				// A null reply leaves whatever text the layout gives the view, and no error is
				// shown.
				if(data!=null){
					xieyineirong_TextView.setText(data.agreement);
					
				}
			}
		});
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_daijiaxieyi, this);

		titlebarView = (TitlebarView) findViewById(R.id.titlebar_daijiaxieyi);
		titlebarView.setRightTextViewInvisibility();
		titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		titlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonText("委托代驾服务协议");
		titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonTextSize(20);

		left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
		// Back is handled by an inline listener, since this class does not implement
		// OnClickListener itself.
		left_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UI.pop();
				UI.push(GuanyuActivity.class);
			}
		});
		xieyineirong_TextView = (TextView)findViewById(R.id.xieyineirong_textView);
	}

}
