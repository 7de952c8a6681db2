// Stand-in for the old WeChat SDK's IWXAPI: a plain replacement written from this app's calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** The WeChat API level; 0 means WeChat is not installed. */
	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);
}
