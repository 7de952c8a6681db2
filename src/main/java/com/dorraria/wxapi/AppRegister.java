/*
 * Registers the app with the WeChat SDK each time this receiver gets a broadcast, using an API
 * object built from the receiving context.
 */
package com.dorraria.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The API is created without an app ID, which is supplied in the registerApp call below.
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
	
	    api.registerApp("YOUR_WECHAT_APP_ID");
	}

}
