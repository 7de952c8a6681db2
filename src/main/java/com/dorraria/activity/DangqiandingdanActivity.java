/*
 * Shows the activity_dangqiandingdan layout on top of the base activity's setup; the drawer's
 * dangqiandingdan_layout row opens it.
 */
package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

/**
 * 当前订单页面
 */
public class DangqiandingdanActivity extends DorrariaBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dangqiandingdan);
	}
}
