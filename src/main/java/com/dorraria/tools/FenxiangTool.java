/*
 * Shares a fixed web page to WeChat. The shared IWXAPI is created on first use, registered with
 * the app ID, and asked which API level the installed WeChat supports. A WXMediaMessage with
 * title, description and an icon thumbnail is then sent, going to the timeline when that level
 * reaches TIMELINE_SUPPORTED_VERSION and to a chat session otherwise.
 */
package com.dorraria.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorraria.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

public class FenxiangTool {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	// IWXAPI 是第三方app和微信通信的openApi接口
	public static IWXAPI api;

	public static void getIWXAPI(Context context) {		
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(context, APP_ID, true);	
	}
	/**
	 * 微信分享网页，支持朋友圈时分享到朋友圈，否则分享给好友
	 */
	public static void doweixinfenxiang(Context context) {

		
		// The api field is created only when still null and is then reused, so later calls skip
		// creation.
		if(api==null){
		getIWXAPI(context);
		}
		api.registerApp(APP_ID);

		int wxSdkVersion=api.getWXAppSupportAPI();
		// 初始化一个WXWebpageObject对象
		WXWebpageObject webpageObject = new WXWebpageObject();
		// 填写网页的url
		webpageObject.webpageUrl = "http://share.example/index.html";

		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpageObject);
		// 填写网页标题、描述、位图
		msg.title ="http://share.example/index";
		msg.description = "36度代驾";
		Bitmap thumbmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.daijiaicon);

		msg.thumbData = Util.bmpToByteArray(thumbmap, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = wxSdkVersion >= TIMELINE_SUPPORTED_VERSION ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);

	}
	private static String buildTransaction(final String type) {
		// Appends the current time in milliseconds to the type, so "webpage" at time 1700 gives
		// "webpage1700", while a null type yields only the digits.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	// 支持分享到朋友圈的最低微信版本
	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
}
