/*
 * Shows the activity_daijiaxieyi layout on top of the base activity's setup and adds no behaviour
 * of its own.
 */
package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

/**
 * 代驾协议页面
 */
public class DaiJiaXieYiActivity extends DorrariaBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daijiaxieyi);
	}
}
