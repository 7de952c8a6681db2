/*
 * Shows a prompt that offers to bind a phone number or to look around first. A tap on either
 * choice closes the dialog. Only the bind choice then opens BangdingShoujiActivity, so the other
 * choice simply dismisses the prompt.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.activity.BangdingShoujiActivity;

public class ShouyebangdingshoujiView  extends FrameLayout implements android.view.View.OnClickListener{
	private TextView shouyebangdingshouji_textView;
	private TextView shouyekankanzaishuo_textView;

	public ShouyebangdingshoujiView(Context context) {
		super(context);
		initview();
		
	}

	private void initview() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_shouyebangdingshouji, this);
		//绑定手机号
		shouyebangdingshouji_textView=(TextView) findViewById(R.id.shouyebangdingshouji_textView);
		shouyebangdingshouji_textView.setOnClickListener(this);
		//看看在说
		shouyekankanzaishuo_textView=(TextView) findViewById(R.id.shouyekankanzaishuo_textView);
		shouyekankanzaishuo_textView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Closing happens before the switch, so it applies to both choices and to any other
		// clicked id.
		L.dialog.closeDialog();
		switch (v.getId()) {
		//绑定手机号
		case R.id.shouyebangdingshouji_textView:
			UI.push(BangdingShoujiActivity.class);
			break;

		default:
			break;
		}
	}

}
