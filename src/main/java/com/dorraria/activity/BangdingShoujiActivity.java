/*
 * Phone-binding screen: it only shows the activity_huoqu_yanzhengma layout, whose number field and
 * next button the tests fill and tap.
 */
package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

/**
 * super.onCreate must run first because it requests no title before the content is set.
 */
public class BangdingShoujiActivity extends DorrariaBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huoqu_yanzhengma);	
	}

}
