/*
 * Exercises the one-click order form on home. With a bound phone and a location fix, the form
 * shows the phone and address, and confirming opens a waiting dialog. That dialog's countdown is
 * advanced a second at a time, and each second's poll is awaited by counting log lines. Without
 * binding, confirm leads to phone binding. Once bound, the form checks party size, then phone,
 * then address.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.DingdanchenggongActivity;
import com.dorraria.state.AppStore;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The one-click order form on home's second tab. */
public class OneClickOrderTest extends AppTestBase {
	private static final String TELE = "13800138000";

	@Test
	public void ordersWaitOutTheCountdownThenShowOneDriverEach() throws Exception {
		bindPhone(TELE);
		Activity home = launch(WXEntryActivity.class);
		fix(LAT, LNG);
		// The test waits until the app has stored the fix's place before it opens the form that
		// shows the address.
		waitFor(() -> AppStore.yonghudangqianweizhi != null);
		orderTab(home);
		assertEquals(TELE, shown(home, R.id.xiadan_lianxidianhua));
		assertEquals(ADDRESS, shown(home, R.id.xiadan_yuyuedizhi));
		tap(home.findViewById(R.id.yuyuerenshu2));
		tap(home.findViewById(R.id.xiadan_querendingdan));
		waitFor(() -> AppStore.dialog);

		// Both orders are taken at once, yet the waiting dialog runs on to 0.
		countdown(58);
		// From 59, the 58 idled seconds leave the dialog at 1 second with nothing started; the
		// last second opens the success screen.
		text(home, "1秒");
		assertNull(started());
		countdown(1);
		Activity success = next(DingdanchenggongActivity.class);
		// The two free drivers nearest the place, each in a row and as a marker.
		assertEquals(Arrays.asList("李卫东", "拨打电话", "张建国", "拨打电话"), texts(success.findViewById(R.id.jiedansijixinxi_ListBox)));
		ViewGroup map = success.findViewById(R.id.bmapView);
		assertEquals(2, map.getChildCount() - 2); // background and placeholder, then the markers
	}

	@Test
	public void unboundGoesToBindingThenSizePhoneAndAddressAreCheckedInThatOrder() throws Exception {
		Activity home = launch(WXEntryActivity.class);
		orderTab(home);
		tap(home.findViewById(R.id.xiadan_querendingdan));
		assertEquals(BangdingShoujiActivity.class.getName(), started().getComponent().getClassName());

		bindPhone(TELE); // the form still shows no phone, and there was no fix, so no address
		tap(home.findViewById(R.id.xiadan_querendingdan));
		assertEquals("预约人数不能为空！", ShadowToast.getTextOfLatestToast());
		tap(home.findViewById(R.id.yuyuerenshu1));
		tap(home.findViewById(R.id.xiadan_querendingdan));
		assertEquals("联系电话不能为空！", ShadowToast.getTextOfLatestToast());
		// Reopening the tab fills the phone from the binding, so only the address check is left to
		// fail.
		orderTab(home);
		assertEquals(TELE, shown(home, R.id.xiadan_lianxidianhua));
		tap(home.findViewById(R.id.xiadan_querendingdan));
		assertEquals("联系地址不能为空！", ShadowToast.getTextOfLatestToast());
	}

	/** Lets the countdown run for some seconds, each second's poll for the orders answered. */
	private static void countdown(int seconds) {
		// Counts the answered polls before idling. Their answers arrive off the main thread, so
		// the count must rise by one per second. For example, 10 answered and 58 seconds means
		// waiting for 68.
		int answered = answers();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		waitFor(() -> answers() >= answered + seconds);
	}

	/** The polls answered with taken orders (XuanZeGaiSiJiView logs each one). */
	private static int answers() {
		// Counts the log lines with this tag and message. The count only grows, so callers compare
		// differences rather than totals.
		return (int) ShadowLog.getLogsForTag("============").stream()
				.filter(l -> l.msg.equals("aaaaaaaaaaaaaa")).count();
	}
}
