/*
 * Collects a phone number for binding and hands off to the next screen. The constructor inflates
 * the layout and wires the back image and the next-step text to the shared onClick. A tap on
 * next-step trims the input into the static shoujihao. It then checks that the value is non-empty
 * and exactly 11 characters before calling UI.pop and then UI.push with YanzhengmaActivity.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.activity.YanzhengmaActivity;
import com.dorraria.view.TitlebarView;

/**
 * 绑定手机ui层
 */
public class BangdingShoujiUI extends FrameLayout implements OnClickListener {
	private TitlebarView titlebarView;
	private EditText shuru_shoujihao;
	private TextView xiayibu;
	private ImageView left_btn;
	/**
	 * Static, so the value outlives this view. It is assigned before validation, so an empty or
	 * wrong-length entry still replaces the earlier value.
	 */
	public static String shoujihao;

	public BangdingShoujiUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_bangdingshouji, this);

		titlebarView = (TitlebarView) findViewById(R.id.titlebar_bangding);
		titlebarView.setRightTextViewInvisibility();
		titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		titlebarView.setMidButtonText("绑定手机");
		titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonTextSize(20);

		left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
		left_btn.setOnClickListener(this);

		xiayibu = (TextView) findViewById(R.id.bangding_xiayibu);
		xiayibu.setOnClickListener(this);

		shuru_shoujihao = (EditText) findViewById(R.id.bangding_shuru);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewzuomian:
			UI.pop();
			break;
		case R.id.bangding_xiayibu:
			
			shoujihao = shuru_shoujihao.getText().toString().trim();
			if (TextUtils.isEmpty(shoujihao)) {
				UI.showToast("亲，请您输入手机号！！！");
			} else if (shoujihao.length() != 11) {
				UI.showToast("亲，您输入的手机号不正确！");
			} else {
				UI.pop();
				UI.push(YanzhengmaActivity.class);
			}
			break;
		default:
			break;
		}
	}

}
