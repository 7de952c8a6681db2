// Stand-in for the Baidu location SDK's BDLocation: a plain replacement written from this app's
// calls. One fix of Android's LocationManager.
package com.baidu.location;

import android.location.Location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;

	/**
	 * The raw Android coordinates are kept; Baidu's SDK reports its configured coordinate type
	 * instead.
	 */
	BDLocation(Location fix) {
		latitude = fix.getLatitude();
		longitude = fix.getLongitude();
		radius = fix.getAccuracy();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** The fix's accuracy in metres. */
	public float getRadius() {
		return radius;
	}
}
