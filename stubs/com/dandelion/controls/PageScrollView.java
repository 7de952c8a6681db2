// Stand-in for the dandelion app framework's paging control: a small working replacement written from this app's calls.
package com.dandelion.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Horizontal pages: each child is one page as large as this view, side by side. A swipe left
 * turns to the next page and a swipe right to the previous one; the page follows the finger and
 * settles on the nearest page when let go (a quarter of the width turns the page).
 */
public class PageScrollView extends ViewGroup {

	private final int touchSlop;
	private int currentPage;
	private boolean canScrollBack = true;
	private float downX;

	public PageScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Whether a swipe may turn back to earlier pages (it may at first). */
	public void setCanScrollBack(boolean canScrollBack) {
		this.canScrollBack = canScrollBack;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, height);
		}
		scrollTo(currentPage * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			return false;
		}
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int width = getWidth();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollTo(clamp(currentPage * width + (int) (downX - event.getX())), 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int moved = getScrollX() - currentPage * width;
			if (moved > width / 4 && currentPage < getChildCount() - 1) {
				currentPage++;
			} else if (moved < -width / 4 && currentPage > 0 && canScrollBack) {
				currentPage--;
			}
			scrollTo(currentPage * width, 0);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private int clamp(int x) {
		int least = canScrollBack ? 0 : currentPage * getWidth();
		int most = Math.max(0, getChildCount() - 1) * getWidth();
		return Math.max(least, Math.min(most, x));
	}
}
