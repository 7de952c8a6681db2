/*
 * Inflates view_zuixinbanben into itself and makes the queding text call L.dialog.closeDialog()
 * when tapped.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dorraria.R;

public class YishiZuixinBanben extends FrameLayout {
	
	private TextView queding;

	public YishiZuixinBanben(Context context) {
		super(context);
		initView();
	}
	private void initView() {
		LayoutInflater lay=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lay.inflate(R.layout.view_zuixinbanben, this);
		queding = (TextView) findViewById(R.id.zuixinbanben_queding);
		// queding is the only element given a click listener here.
		queding.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				L.dialog.closeDialog();
			}
		});
	}


}
