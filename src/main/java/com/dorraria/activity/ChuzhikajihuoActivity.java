/*
 * Shows the activity_chuzhikajihuo layout on top of the base activity's setup and adds no
 * behaviour of its own.
 */
package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

/**
 * 储值卡激活页面
 */
public class ChuzhikajihuoActivity extends DorrariaBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chuzhikajihuo);
	}
}
