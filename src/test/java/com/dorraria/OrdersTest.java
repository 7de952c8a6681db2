/*
 * Follows two orders from home's map through the current-orders screen to the history. The current
 * list shows each order's price, taken from the price slot of its time. Rating one row finishes
 * the screen, and the history then holds only the rated order, with its star count. Home stays
 * open throughout and is used to open both list screens.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorraria.activity.DangqiandingdanActivity;
import com.dorraria.activity.LishidingdanActivity;
import com.dorraria.activity.XiangqingActivity;
import com.dorraria.view.DangqiandingdanCellView;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Current orders with their prices, a row's rating moves its own order to the history. */
public class OrdersTest extends AppTestBase {

	@Test
	public void acceptedOrderShowsItsPriceAndItsRowsRatingMovesItToTheHistory() throws Exception {
		bindPhone("13800000031");
		// Home at the test's place: the first marker is the nearest driver, 李卫东, who is free.
		Activity home = launch(WXEntryActivity.class);
		fix(LAT, LNG);
		ViewGroup map = home.findViewById(R.id.bmapView);
		// More than two children means the markers have arrived; children 2 and 3 are the two
		// nearest drivers.
		waitFor(() -> map.getChildCount() > 2);
		tap(map.getChildAt(2));
		Activity details = next(XiangqingActivity.class);
		tap(text(details, "选择该司机"));
		waitFor(() -> texts(details).contains("正在为您联系司机"));
		// A second current order, listed after the first.
		tap(map.getChildAt(3));
		Activity other = next(XiangqingActivity.class);
		String otherName = shown(other, R.id.xingming_textView);
		tap(text(other, "选择该司机"));
		waitFor(() -> texts(other).contains("正在为您联系司机"));

		DrawerTest.moreTab(home);
		tap(home.findViewById(R.id.dangqiandingdan_layout));
		Activity orders = next(DangqiandingdanActivity.class);
		waitFor(() -> texts(orders).contains(otherName) && texts(orders).contains("李卫东"));
		String time = ((TextView) orders.findViewById(R.id.shijian_textView)).getText().toString();
		// Characters 11 to 13 of the order time hold the hour in a "yyyy-MM-dd HH:mm:ss" string.
		int hour = Integer.parseInt(time.substring(11, 13));
		// The price list's slot of the order's time (stubs/stubserver.json).
		String price = (hour < 7 ? 99 : hour < 22 ? 39 : hour == 22 ? 59 : 79) + "元";
		assertTrue(texts(orders).toString(), texts(orders).contains(price));

		// 李卫东's row, not the last, is rated; star 5 then star 3 shows and sends three stars.
		View row = text(orders, "李卫东");
		// Climbs from the name's text view to its enclosing row, so the rate button of that row
		// and not another is tapped.
		while (!(row instanceof DangqiandingdanCellView)) {
			row = (View) row.getParent();
		}
		tap(row.findViewById(R.id.dangqiandingdan_pingjia_tv));
		tap(orders.findViewById(R.id.xingxingkong5));
		tap(orders.findViewById(R.id.xingxing3));
		tap(text(orders, "确定"));
		// The screen finishes once the rating succeeds.
		waitFor(orders::isFinishing);
		assertEquals("评价成功!!!", ShadowToast.getTextOfLatestToast());

		tap(home.findViewById(R.id.lishidingdan_layout));
		Activity history = next(LishidingdanActivity.class);
		waitFor(() -> texts(history).contains("李卫东"));
		assertTrue(texts(history).contains(price));
		// The unrated order stays current and is absent from the history; the rated one shows
		// three star views.
		assertFalse(texts(history).contains(otherName));
		assertEquals(3, ((ViewGroup) history.findViewById(R.id.lishidingdan_xingxing_LinearLayout)).getChildCount());
	}
}
