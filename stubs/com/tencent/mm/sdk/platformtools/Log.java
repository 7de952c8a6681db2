// Stand-in for the old WeChat SDK's platformtools.Log: a plain replacement written from this app's
// calls. It hands on to android.util.Log.
package com.tencent.mm.sdk.platformtools;

public class Log {

	public static void v(String tag, String msg) {
		android.util.Log.v(tag, msg);
	}
}
