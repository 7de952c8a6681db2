// Stand-in for the old WeChat SDK's SendMessageToWX: a plain replacement written from this app's
// calls.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req extends BaseReq {

		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;

		@Override
		String describe() {
			return "transaction=" + transaction + " scene=" + scene + " title=" + message.title
					+ " description=" + message.description + " webpageUrl="
					+ message.mediaObject.webpageUrl + " thumbData="
					+ (message.thumbData == null ? "null" : message.thumbData.length + " bytes");
		}
	}
}
