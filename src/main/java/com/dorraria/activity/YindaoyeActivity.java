package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

/**
 * Activity that only sets the activity_yindao layout and keeps no state of its own.
 */
public class YindaoyeActivity extends DorrariaBaseActivity
{
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yindao);
	}

}
