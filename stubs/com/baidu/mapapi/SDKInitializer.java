// Stand-in for the Baidu map SDK's SDKInitializer: a plain replacement written from this app's calls.
// It keeps the application context for the parts of the stand-in that have no Context argument.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	public static void initialize(Context c) {
		context = c.getApplicationContext();
	}

	/** The application given to initialize (used by GeoCoder and BitmapDescriptorFactory). */
	public static Context getContext() {
		return context;
	}
}
