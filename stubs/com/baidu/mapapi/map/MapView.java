// Stand-in for the Baidu map SDK's MapView: a plain replacement written from this app's calls. It
// draws no map. Its first children are a plain background, a placeholder and (child 2) a
// ZoomControls, as the app expects; each marker or info window of its BaiduMap is a further child,
// placed around the map centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

	private BaiduMap map;

	public MapView(Context context) {
		super(context);
		init();
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		View background = new View(getContext());
		background.setBackgroundColor(Color.rgb(0xee, 0xeb, 0xe4));
		addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(new View(getContext()), new LayoutParams(0, 0));
		addView(new ZoomControls(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * These lifecycle methods are empty in this stub, while the SDK's MapView needs them forwarded
	 * from the activity to pause, resume and release its map.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	/** Adds a view whose bottom centre stands at the given place. */
	void addPointView(View view, LatLng position) {
		PointParams params = new PointParams();
		params.position = position;
		addView(view, params);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LatLng centre = map.centre();
		double pixelsPerDegree = 256 * Math.pow(2, map.zoom()) / 360;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (!(child.getLayoutParams() instanceof PointParams) || centre == null) {
				continue;
			}
			LatLng p = ((PointParams) child.getLayoutParams()).position;
			int x = getWidth() / 2
					+ (int) Math.round((p.longitude - centre.longitude) * pixelsPerDegree);
			int y = getHeight() / 2
					- (int) Math.round((p.latitude - centre.latitude) * pixelsPerDegree);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			child.layout(x - w / 2, y - h, x - w / 2 + w, y);
		}
	}

	static class PointParams extends LayoutParams {
		LatLng position;

		PointParams() {
			super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
