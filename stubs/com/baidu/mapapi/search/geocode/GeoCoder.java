// Stand-in for the Baidu search SDK's GeoCoder: a plain replacement written from this app's calls.
// reverseGeoCode asks Android's Geocoder (with the context given to SDKInitializer.initialize) for
// one address and hands the result to the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** Drops the listener, so a result still on its way reaches nobody. */
	public void destroy() {
		listener = null;
	}

	/**
	 * Looks the place up at once; the result (the address lines joined by spaces, or
	 * RESULT_NOT_FOUND / NETWORK_ERROR) reaches the listener through the main thread's queue.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		LatLng place = option.location;
		ReverseGeoCodeResult result;
		try {
			// This blocks the calling thread for Android's network lookup, while the SDK's
			// GeoCoder returns at once and searches in the background.
			List<Address> found = new Geocoder(SDKInitializer.getContext())
					.getFromLocation(place.latitude, place.longitude, 1);
			if (found == null || found.isEmpty()) {
				result = new ReverseGeoCodeResult(ERRORNO.RESULT_NOT_FOUND, place, null);
			} else {
				Address address = found.get(0);
				StringBuilder text = new StringBuilder();
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					if (i > 0) {
						text.append(' ');
					}
					text.append(address.getAddressLine(i));
				}
				result = new ReverseGeoCodeResult(ERRORNO.NO_ERROR, place, text.toString());
			}
		} catch (IOException e) {
			result = new ReverseGeoCodeResult(ERRORNO.NETWORK_ERROR, place, null);
		}
		final ReverseGeoCodeResult delivered = result;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(delivered);
				}
			}
		});
		return true;
	}
}
