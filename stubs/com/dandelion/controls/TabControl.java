// Stand-in for the dandelion app framework's tab control: a small working replacement written from this app's calls.
package com.dandelion.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs: the content area on top, a row of header views below it. A tap on header i selects i:
 * content i is shown (the others are hidden) and the listener gets i. A header with no content of
 * its index keeps the content shown before and still reaches the listener. Content 0 is shown at
 * first.
 */
public class TabControl extends LinearLayout {

	private final FrameLayout contentArea;
	private final LinearLayout headerBar;
	private final List<View> contents = new ArrayList<View>();
	private int shownContent;
	private TabControlOnItemSelectedListener itemSelectedListener;

	public TabControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		contentArea = new FrameLayout(context);
		addView(contentArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		headerBar = new LinearLayout(context);
		headerBar.setOrientation(HORIZONTAL);
		addView(headerBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Headers keep layout params of their own; one without gets an equal share of the width. */
	public void setHeaders(List<? extends View> headers) {
		headerBar.removeAllViews();
		for (int i = 0; i < headers.size(); i++) {
			View header = headers.get(i);
			final int index = i;
			header.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index);
				}
			});
			if (header.getLayoutParams() == null) {
				headerBar.addView(header, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			} else {
				headerBar.addView(header);
			}
		}
	}

	public void setContents(List<View> contents) {
		this.contents.clear();
		this.contents.addAll(contents);
		contentArea.removeAllViews();
		if (shownContent >= contents.size()) {
			shownContent = 0;
		}
		for (int i = 0; i < contents.size(); i++) {
			View content = contents.get(i);
			content.setVisibility(i == shownContent ? View.VISIBLE : View.GONE);
			contentArea.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * Contents change by header taps only; this control has no swiping between them, which is
	 * what turning dragging off asks for.
	 */
	public void setIsDraggingEnabled(boolean enabled) {
	}

	public void setOnItemSelectedListener(TabControlOnItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	private void select(int index) {
		if (index < contents.size()) {
			contents.get(shownContent).setVisibility(View.GONE);
			contents.get(index).setVisibility(View.VISIBLE);
			shownContent = index;
		}
		if (itemSelectedListener != null) {
			itemSelectedListener.onItemSelect(index);
		}
	}
}
