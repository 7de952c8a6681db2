/*
 * Shows a contact-choice screen inside this frame: the constructor inflates ui_xuanzelianxiren,
 * styles the title bar, fills the name and phone rows from AppStore's static fields, and registers
 * this view as click listener for the back arrow and both rows. Back pops the screen. A tap on the
 * phone row sets AppStore.panduan, copies the shown phone text into AppStore.lianxidianhua and
 * only then pops, so the shared state is written before the previous screen is shown.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.state.AppStore;
import com.dorraria.view.TitlebarView;

public class XuanzeLianxirenUI extends FrameLayout  implements View.OnClickListener{

	private ImageView left_btn;
	private TitlebarView titlebarView;
	private TextView mingzi;
	private TextView dianhua;
	private LinearLayout mingzi_layout;
	private LinearLayout dianhua_layout;

	public XuanzeLianxirenUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's children here, which the
		// findViewById calls below depend on.
		inflater.inflate(R.layout.ui_xuanzelianxiren, this);

		//左面箭头 返回
		this.titlebarView = (TitlebarView) findViewById(R.id.titlebar_xuanzelianxiren);
		this.titlebarView.setRightTextViewInvisibility();
		this.titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		this.titlebarView.setLeftButtonText("       所有联系人");
		this.titlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
		this.titlebarView.setLeftButtonTextSize(18);
		this.titlebarView.setMidButtonInvisibility();

		this.left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
		this.left_btn.setOnClickListener(this);
		//名字
		this.mingzi = (TextView) findViewById(R.id.xuanzelianxiren_mingzi);
		// Name and phone are read from AppStore once, at construction, so later changes to those
		// fields do not refresh these rows.
		this.mingzi.setText(AppStore.lianxiren);
		//电话
		this.dianhua = (TextView) findViewById(R.id.xuanzelianxiren_dianhua);
		this.dianhua.setText(AppStore.lianxidianhua);

		//名字选择
		this.mingzi_layout = (LinearLayout) findViewById(R.id.mingzi_layout);
		this.mingzi_layout.setOnClickListener(this);
		//电话选择
		this.dianhua_layout = (LinearLayout) findViewById(R.id.dianhua_layout);
		this.dianhua_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.imageViewzuomian:
				UI.pop();
				break;
			case R.id.dianhua_layout:
				AppStore.panduan = true;
				AppStore.lianxidianhua = this.dianhua.getText().toString();
				UI.pop();
				break;
		}
	}
}
