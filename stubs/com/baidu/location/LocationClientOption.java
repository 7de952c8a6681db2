// Stand-in for the Baidu location SDK's LocationClientOption: a plain replacement written from this
// app's calls. Fixes always come from the GPS provider, in its own coordinates.
package com.baidu.location;

public class LocationClientOption {

	int scanSpan;

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	/** Milliseconds between fixes. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
