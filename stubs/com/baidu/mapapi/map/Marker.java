// Stand-in for the Baidu map SDK's Marker: a plain replacement written from this app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {

	private final LatLng position;

	Marker(LatLng position) {
		this.position = position;
	}

	/** The LatLng the marker was added at. */
	public LatLng getPosition() {
		return position;
	}
}
