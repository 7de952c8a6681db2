/*
 * Base for the app's screens: hides the window title and registers the activity with UI on create
 * and again on every resume.
 */
package com.dorraria.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.dandelion.lib.UI;

public class DorrariaBaseActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which the subclasses call after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉activity的title  
		UI.enter(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UI.enter(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
