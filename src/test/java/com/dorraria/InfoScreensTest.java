/*
 * Walks the informational screens: the price list loaded from the server and its city link to the
 * picker, the phone overlays reached from home's drawer and from the about screen, and the about
 * screen's agreement and version rows. phoneOverlayCancelsOrDials serves both phone rows. It opens
 * the overlay twice, once to cancel and once to dial, so it must start with the overlay closed.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorraria.activity.DaiJiaXieYiActivity;
import com.dorraria.activity.GuanyuActivity;
import com.dorraria.activity.JiagebiaoActivity;
import com.dorraria.activity.XuanzechengshiActivity;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The price list, the city picker, the complaint overlay and the about screen with its rows. */
public class InfoScreensTest extends AppTestBase {

	private static final String PHONE = "4006008866";

	/** Each time slot beside its price, the notes; the city opens the picker. */
	@Test
	public void priceListShowsTheServersPricesAndTheCityOpensThePicker() {
		Activity prices = launch(JiagebiaoActivity.class);
		waitFor(() -> texts(prices).contains("99元"));
		List<String> shown = texts(prices);
		// The slots are found by the first slot's text, so texts above them don't matter; the next
		// eight texts must alternate slot and price.
		int first = shown.indexOf("07:00-22:00");
		assertEquals(Arrays.asList("07:00-22:00", "39元", "22:00-23:00", "59元", "23:00-24:00", "79元",
				"00:00-07:00", "99元"), shown.subList(first, first + 8));
		assertTrue(((TextView) prices.findViewById(R.id.jiageshuoming_textView)).getText().toString()
				.startsWith("1. 以上价格含10公里代驾里程"));

		tap(text(prices, "北京"));
		Activity cities = next(XuanzechengshiActivity.class);
		// Only these five entries are required; the picker may list more.
		assertTrue(texts(cities).containsAll(Arrays.asList("北京0", "北京1", "北京2", "北京3", "北京4")));
	}

	/** The home drawer's complaint row shows the company's phone; cancel closes, call dials it. */
	@Test
	public void complaintShowsTheCompanyPhoneAndDialsIt() {
		Activity home = launch(WXEntryActivity.class);
		DrawerTest.moreTab(home);
		phoneOverlayCancelsOrDials(home, R.id.tousu_layout, "联系客服");
	}

	/** The row's overlay shows the company phone; 取消 closes it, the call button dials it. */
	private void phoneOverlayCancelsOrDials(Activity a, int row, String call) {
		tap(a.findViewById(row));
		waitFor(() -> texts(a).contains(PHONE));
		tap(text(a, "取消"));
		assertFalse(texts(a).contains(PHONE));
		// Cancel must not start any activity, as a dial would.
		assertEquals(null, started());

		tap(a.findViewById(row));
		waitFor(() -> texts(a).contains(PHONE));
		tap(text(a, call));
		dialed(PHONE);
		// The second opening dials the number, and the overlay is closed afterwards.
		assertFalse(texts(a).contains(PHONE));
	}

	/** The agreement row opens the company's agreement; its back arrow returns to about. */
	@Test
	public void agreementShowsTheCompanysText() {
		Activity about = launch(GuanyuActivity.class);
		tap(about.findViewById(R.id.relativeLayout_xieyi));
		Activity agreement = next(DaiJiaXieYiActivity.class);
		TextView body = agreement.findViewById(R.id.xieyineirong_textView);
		waitFor(() -> body.getText().toString().startsWith("代驾服务协议"));
		assertTrue(body.getText().toString().contains("北京多拉代驾服务有限公司"));

		tap(agreement.findViewById(R.id.imageViewzuomian));
		// The back arrow finishes the agreement screen, and about is expected as the next
		// activity.
		assertTrue(agreement.isFinishing());
		next(GuanyuActivity.class);
	}

	/** The version overlay closes on confirm; the hotline shows the phone, cancels or dials. */
	@Test
	public void versionAndHotlineOverlays() {
		Activity about = launch(GuanyuActivity.class);
		tap(about.findViewById(R.id.relativeLayout_banben));
		tap(text(about, "确定"));
		// After confirm, the version overlay's message is gone.
		assertFalse(texts(about).contains("已是最新版本"));

		phoneOverlayCancelsOrDials(about, R.id.relativeLayout_rexian, "呼叫");
	}

}
