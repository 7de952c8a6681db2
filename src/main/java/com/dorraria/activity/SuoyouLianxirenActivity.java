package com.dorraria.activity;

import android.os.Bundle;
import android.util.Log;

import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.state.AppStore;

/**
 * Shows a layout and, when resumed while AppStore.panduan is set, pops itself and clears the flag,
 * so one setting causes one pop.
 */
public class SuoyouLianxirenActivity extends DorrariaBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoyoulianxiren);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (AppStore.panduan) {
			Log.e("-----","直接pop");
			UI.pop();
			AppStore.panduan = false;
		}
	}
}
