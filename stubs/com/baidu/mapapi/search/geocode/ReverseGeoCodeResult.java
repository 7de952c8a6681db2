// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: a plain replacement written from this
// app's calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	private final LatLng location;
	private final String address;

	ReverseGeoCodeResult(ERRORNO error, LatLng location, String address) {
		this.error = error;
		this.location = location;
		this.address = address;
	}

	/** The place that was asked about. */
	public LatLng getLocation() {
		return location;
	}

	/** The address found, or null when error is not NO_ERROR. */
	public String getAddress() {
		return address;
	}
}
