/*
 * Checks the share tab. Its two toggles swap the QR image, the toggle backgrounds and the toggle
 * text colours. The WeChat share is checked through ShadowLog lines tagged WXAPI: sharing first
 * registers the app and then sends one webpage request. The refresh broadcast on its own only
 * registers the app.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The share tab and the WeChat register broadcast. */
public class ShareTest extends AppTestBase {

	@Test
	public void shareTabSwapsImagesAndSharesThePage() {
		Activity home = launch(WXEntryActivity.class);
		tap(row(home, "分享好友"));
		View qr = home.findViewById(R.id.erweima_imageView);
		// This local hides the inherited app field within this test.
		TextView app = home.findViewById(R.id.xiazaiTextView);
		TextView wx = home.findViewById(R.id.weixingongzhongzhanghaoTextView);
		assertEquals(R.drawable.app_erweima, image(qr));

		tap(home.findViewById(R.id.weixingongzhongzhanghao_linearLayout));
		assertEquals(R.drawable.gongzhongzhanghao_erweima, image(qr));
		assertEquals(R.drawable.weixingongzhongzhanghao_xuanzhong,
				image(home.findViewById(R.id.weixingongzhongzhanghao_linearLayout)));
		assertEquals(R.drawable.appxiazaibeijing, image(home.findViewById(R.id.appxiazai_linearLayout)));
		// The selected toggle's text turns white and the other toggle's text turns 0xff4ac3f1
		// (ARGB).
		assertEquals(0xffffffff, wx.getCurrentTextColor());
		assertEquals(0xff4ac3f1, app.getCurrentTextColor());

		tap(home.findViewById(R.id.appxiazai_linearLayout));
		assertEquals(R.drawable.app_erweima, image(qr));
		assertEquals(R.drawable.weixingongzhongzhanghao,
				image(home.findViewById(R.id.weixingongzhongzhanghao_linearLayout)));
		assertEquals(0xffffffff, app.getCurrentTextColor());
		assertEquals(0xff4ac3f1, wx.getCurrentTextColor());

		tap(text(home, "分享给微信好友"));
		List<String> log = wechatLog();
		assertEquals("registerApp YOUR_WECHAT_APP_ID", log.get(0));
		// Matched by pattern, so any numeric transaction suffix and any non-zero thumbnail byte
		// count pass.
		assertTrue(log.get(1), log.get(1).matches("sendReq transaction=webpage\\d+ scene=0"
				+ " title=http://share.example/index description=36度代驾"
				+ " webpageUrl=http://share.example/index.html thumbData=[1-9]\\d* bytes"));
	}

	@Test
	public void registerBroadcastRegistersTheApp() {
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// Lets the broadcast be delivered before the log is read.
		idle();
		assertEquals(List.of("registerApp YOUR_WECHAT_APP_ID"), wechatLog());
	}

	private static int image(View v) {
		// Gives the resource id the view's background drawable was created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static List<String> wechatLog() {
		return ShadowLog.getLogsForTag("WXAPI").stream().map(l -> l.msg).collect(Collectors.toList());
	}
}
