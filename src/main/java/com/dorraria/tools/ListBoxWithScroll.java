/*
 * Wraps the dandelion ListBox, passing false as the third constructor argument, and changes only
 * how its height is measured.
 */
package com.dorraria.tools;

import android.content.Context;
import android.util.AttributeSet;

import com.dandelion.controls.ListBox;

/**
 * ListBox for use inside a ScrollView: it has no scrolling of its own and is as tall as all its
 * rows, so the outer ScrollView scrolls them with the rest of the page.
 */
public class ListBoxWithScroll extends ListBox {

	public ListBoxWithScroll(Context context, AttributeSet attrs) {
		super(context, attrs, false);
	}

	/**
	 * The size is Integer.MAX_VALUE shifted right by two because a MeasureSpec keeps its mode in
	 * the top two bits, so the size must fit in the lower 30.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A large AT_MOST height lets every row take its full height, whatever the parent offers.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
