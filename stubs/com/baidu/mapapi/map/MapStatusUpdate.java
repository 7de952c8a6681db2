// Stand-in for the Baidu map SDK's MapStatusUpdate: a plain replacement written from this app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	/** The new centre, or null to keep it. */
	final LatLng target;
	/** The new zoom level, or null to keep it. */
	final Float zoom;

	MapStatusUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
