// Stand-in for the Baidu map SDK's MyLocationConfigeration (the SDK's spelling): a plain
// replacement written from this app's calls. The stand-in draws no my-location layer.
package com.baidu.mapapi.map;

public class MyLocationConfigeration {

	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	public MyLocationConfigeration(LocationMode mode, boolean enableDirection,
			BitmapDescriptor customMarker) {
	}
}
