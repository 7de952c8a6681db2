// Stand-in for the dandelion app framework's drawer control: a small working replacement written from this app's calls.
package com.dandelion.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view whose last child is a right drawer and whose other children are the main content. The
 * content fills the view; the drawer sits at the right edge, as wide as its layout width asks (any
 * kind of LayoutParams) and as high as the view. The drawer starts collapsed (hidden);
 * expandRightDrawer shows it and slides the content left by the drawer's width, so the content's
 * right end stays in sight beside it; collapse hides it and puts the content back.
 */
public class DrawerView extends ViewGroup {

	private boolean rightDrawerExpanded;

	public DrawerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View drawer = getRightDrawer();
		if (drawer != null) {
			drawer.setVisibility(View.GONE);
		}
	}

	public boolean isRightDrawerExpanded() {
		return rightDrawerExpanded;
	}

	public void expandRightDrawer() {
		setRightDrawerExpanded(true);
	}

	public void collapse() {
		setRightDrawerExpanded(false);
	}

	private void setRightDrawerExpanded(boolean expanded) {
		rightDrawerExpanded = expanded;
		View drawer = getRightDrawer();
		if (drawer != null) {
			drawer.setVisibility(expanded ? View.VISIBLE : View.GONE);
		}
		requestLayout();
	}

	private View getRightDrawer() {
		return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		int fullHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		View drawer = getRightDrawer();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			if (child == drawer) {
				int wanted = child.getLayoutParams().width;
				if (wanted >= 0) {
					childWidth = MeasureSpec.makeMeasureSpec(Math.min(wanted, width), MeasureSpec.EXACTLY);
				} else if (wanted == ViewGroup.LayoutParams.WRAP_CONTENT) {
					childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
				}
			}
			child.measure(childWidth, fullHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		View drawer = getRightDrawer();
		int shift = rightDrawerExpanded && drawer != null && drawer.getVisibility() != View.GONE
				? drawer.getMeasuredWidth() : 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			if (child == drawer) {
				child.layout(width - child.getMeasuredWidth(), 0, width, height);
			} else {
				child.layout(-shift, 0, width - shift, height);
			}
		}
	}
}
