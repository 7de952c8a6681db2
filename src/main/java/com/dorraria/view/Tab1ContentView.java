/*
 * Inflates a tab container and routes added child views into its inner RelativeLayout.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorraria.R;

public class Tab1ContentView  extends FrameLayout{
	
	private RelativeLayout tab1contentRelativeLayout;

	public Tab1ContentView(Context context) {
		super(context);
		initView();
	}
	
	private void initView() {
		LayoutInflater li = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_tab1content, this);
		tab1contentRelativeLayout=(RelativeLayout) findViewById(R.id.view_tab1content);				
	}
		
	
	/**
	 * Overrides FrameLayout.addView(View), so single-argument adds go into
	 * tab1contentRelativeLayout instead of this frame. A null view is ignored.
	 */
	public void addView(View contentview){
		if (contentview!=null) {	
			tab1contentRelativeLayout.addView(contentview);
		}
		
	}
	
	

}
