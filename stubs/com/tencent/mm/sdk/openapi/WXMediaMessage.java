// Stand-in for the old WeChat SDK's WXMediaMessage: a plain replacement written from this app's
// calls (a web page is the only kind of shared object here).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	/**
	 * The constructor and the mediaObject field accept only a WXWebpageObject here, whereas the
	 * SDK's WXMediaMessage takes any IMediaObject.
	 */
	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
