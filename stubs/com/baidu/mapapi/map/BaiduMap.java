// Stand-in for the Baidu map SDK's BaiduMap: a plain replacement written from this app's calls.
// Markers and the info window become child views of the MapView; a tap on a marker reaches the
// OnMarkerClickListener. The my-location layer is not drawn.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private final ArrayList<View> overlayViews = new ArrayList<View>();
	private View infoWindowView;
	private OnMarkerClickListener markerClickListener;
	private LatLng centre;
	private float zoom = 12;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public void setMyLocationConfigeration(MyLocationConfigeration configeration) {
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			centre = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		mapView.requestLayout();
	}

	/** As setMapStatus: there is no animation. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	/** Adds a marker (the only kind of overlay here) as a child view showing its icon. */
	public Marker addOverlay(OverlayOptions options) {
		// Any OverlayOptions other than MarkerOptions fails this cast here, while the SDK also
		// draws other overlay kinds such as polylines.
		MarkerOptions markerOptions = (MarkerOptions) options;
		final Marker marker = new Marker(markerOptions.position);
		ImageView view = new ImageView(mapView.getContext());
		view.setImageBitmap(markerOptions.icon.getBitmap());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick(marker);
				}
			}
		});
		overlayViews.add(view);
		mapView.addPointView(view, markerOptions.position);
		return marker;
	}

	/** Removes the markers and the info window. */
	public void clear() {
		for (View view : overlayViews) {
			mapView.removeView(view);
		}
		overlayViews.clear();
		if (infoWindowView != null) {
			mapView.removeView(infoWindowView);
			infoWindowView = null;
		}
	}

	/** Shows the window's view at its place, in place of an earlier one. */
	public void showInfoWindow(InfoWindow window) {
		if (infoWindowView != null) {
			mapView.removeView(infoWindowView);
		}
		infoWindowView = window.view;
		mapView.addPointView(infoWindowView, window.position);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	LatLng centre() {
		if (centre == null && !overlayViews.isEmpty()) {
			return ((MapView.PointParams) overlayViews.get(0).getLayoutParams()).position;
		}
		return centre;
	}

	float zoom() {
		return zoom;
	}
}
