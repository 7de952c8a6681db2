// Stand-in for the old WeChat SDK's WXWebpageObject: a plain replacement written from this app's
// calls.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

	public String webpageUrl;
}
