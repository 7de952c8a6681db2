// Stand-in for the Baidu map SDK's BitmapDescriptor: a plain replacement written from this app's
// calls. It holds the bitmap that a marker shows.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

	private final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	Bitmap getBitmap() {
		return bitmap;
	}

	public void recycle() {
		bitmap.recycle();
	}
}
