// Stand-in for the old WeChat SDK's WXAPIFactory: a plain replacement written from this app's calls.
// The IWXAPI it makes answers as if WeChat were not installed and logs what it is asked, with the
// tag "WXAPI".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {

	static final String TAG = "WXAPI";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			/** Logs "registerApp <appId>"; false, as WeChat is not installed. */
			@Override
			public boolean registerApp(String appId) {
				Log.i(TAG, "registerApp " + appId);
				return false;
			}

			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			/** Logs "sendReq " and the request's fields; false, as WeChat is not installed. */
			@Override
			public boolean sendReq(BaseReq req) {
				// Only logs and returns false; the WeChat SDK's sendReq passes the request to the
				// WeChat app.
				Log.i(TAG, "sendReq " + req.describe());
				return false;
			}
		};
	}
}
