// Stand-in for the Baidu location SDK's LocationClient: a plain replacement written from this app's
// calls. Fixes come from Android's LocationManager (GPS provider, one each scan span) and reach the
// registered listeners on the main thread; the last known fix, if any, is delivered on start too.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {

	private final LocationManager locationManager;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final LocationListener fixListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location fix) {
			deliver(fix);
		}
	};

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		// The scan span goes straight to the GPS provider as its minimum time, so 0 keeps
		// updating; Baidu's client locates only once for spans under 1000 ms.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0,
				fixListener, Looper.getMainLooper());
		final Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					deliver(last);
				}
			});
		}
	}

	public void stop() {
		started = false;
		locationManager.removeUpdates(fixListener);
	}

	private void deliver(Location fix) {
		if (!started) {
			return;
		}
		BDLocation location = new BDLocation(fix);
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
	}
}
