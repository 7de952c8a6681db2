// Stand-in for the Baidu search SDK's OnGetGeoCoderResultListener: a plain replacement written from
// this app's calls.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
