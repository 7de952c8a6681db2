/*
 * Drives the driver-details screen under Robolectric. A home location fix puts driver markers on
 * the map, and the first marker opens the details screen. Choosing the driver opens a waiting
 * dialog whose countdown moves forward only when the main looper is idled. A driver with no open
 * order accepts and the order-success screen opens. Once he holds an accepted order, a later
 * choice runs the countdown out to the dispatch-failed dialog, and a retry runs it out to the
 * no-contact dialog with the hotline. Each test moves the same dialog through these states, so the
 * order of choose, seconds and the text checks matters.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.DangqiandingdanActivity;
import com.dorraria.activity.DingdanchenggongActivity;
import com.dorraria.activity.XiangqingActivity;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A driver's details, choosing him, and a dispatch that fails. */
public class DriverOrderTest extends AppTestBase {
	/**
	 * Titles of the waiting, dispatch-failed and no-contact dialogs; the tests tell which dialog
	 * is up by looking for these texts.
	 */
	private static final String WAITING = "正在为您联系司机", FAILED = "派发订单失败", NO_CONTACT = "联络司机失败";

	/** Home at the test's place; its first marker is the nearest driver, 李卫东 (driver 2). */
	private Activity nearestDriver() {
		Activity home = launch(WXEntryActivity.class);
		fix(LAT, LNG);
		// Markers appear only after the fix has been answered, so the map is polled until at least
		// one exists.
		waitFor(() -> !markers(home).isEmpty());
		tap(markers(home).get(0));
		return next(XiangqingActivity.class);
	}

	/**
	 * Collects the map view's ImageView children in child order and skips its other children, so
	 * index 0 is the first marker.
	 */
	private static List<View> markers(Activity a) {
		ViewGroup map = a.findViewById(R.id.bmapView);
		List<View> out = new ArrayList<>();
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i) instanceof ImageView) {
				out.add(map.getChildAt(i));
			}
		}
		return out;
	}

	/** Taps "choose this driver" and waits for the waiting dialog. */
	private static void choose(Activity details) {
		tap(text(details, "选择该司机"));
		waitFor(() -> texts(details).contains(WAITING));
	}

	/** Lets the dialog's countdown run for n seconds. */
	private static void seconds(int n) {
		// Advances the paused main looper's clock, so countdown ticks posted to it run at once
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
	}

	/** A first order for the driver, accepted at once: from then on he is busy. */
	private void acceptedOrder(Activity details) {
		choose(details);
		seconds(1);
		// One second of countdown lets the first poll go out, but the answer comes back
		// asynchronously, so the started activity is polled for.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		// The details screen stays open, and the busy-driver tests choose the same driver on it
		// again.
		assertEquals(DingdanchenggongActivity.class.getName(), started().getComponent().getClassName());
	}

	private static int star(Activity a, int id) {
		// Gives the resource id the slot's background was created from, which tells a filled icon
		// from an empty one.
		return shadowOf(((ImageView) a.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void detailsUnboundLeadToTheBindScreen() {
		Activity details = nearestDriver();
		assertTrue(texts(details).toString(), texts(details).containsAll(List.of("李卫东", "8年", "河北保定", "0次", "0.7公里")));
		// A driver with no ratings shows the empty crown in the first slot.
		assertEquals(R.drawable.huangguan_weixuanzhong, star(details, R.id.xq_xingxing1ImageView));
		// Without a bound phone the button has a different label and leads to the binding screen
		// instead of placing an order.
		tap(text(details, "选择该司机（请先绑定手机）"));
		assertEquals(BangdingShoujiActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void boundChoiceIsAcceptedAndOpensOrderSuccess() throws Exception {
		bindPhone("13800000001");
		Activity details = nearestDriver();
		choose(details);
		String time = ((TextView) details.findViewById(R.id.fasong_xiadanshijian)).getText().toString();
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The countdown starts at 59 seconds and drops by one for each idled second, so one second
		// later it shows 58.
		assertTrue(texts(details).containsAll(List.of("59秒", ADDRESS)));
		seconds(1);
		assertTrue(texts(details).contains("58秒"));
		Activity success = next(DingdanchenggongActivity.class);
		// The waiting dialog is closed once order success opens, and the success screen must show
		// the same order time.
		assertFalse(texts(details).contains(WAITING));
		assertEquals(time, ((TextView) success.findViewById(R.id.dingdanchenggong_jiedanshijian)).getText().toString());
		// A single accepted driver gives exactly one marker on the success map.
		assertEquals(1, markers(success).size());
		tap(row(success, "李卫东"));
		dialed("13911110002");
	}

	@Test
	public void answersThatArriveTogetherOpenOrderSuccessOnce() throws Exception {
		bindPhone("13800000001");
		Activity details = nearestDriver();
		choose(details);
		seconds(3); // three polls are out before the first answer comes back
		next(DingdanchenggongActivity.class);
		// The real sleep gives answers that arrive later time to land; none of them may start a
		// second success screen.
		Thread.sleep(500);
		assertNull(started());
	}

	@Test
	public void ratedOrderShowsInTheDetails() throws Exception {
		bindPhone("13800000001");
		acceptedOrder(nearestDriver());
		Activity orders = launch(DangqiandingdanActivity.class);
		waitFor(() -> texts(orders).contains("李卫东"));
		tap(text(orders, "评价"));
		tap(orders.findViewById(R.id.xingxingkong5));
		tap(text(orders, "确定"));
		waitFor(() -> "评价成功!!!".equals(ShadowToast.getTextOfLatestToast()));
		Activity details = nearestDriver();
		// After one five-star rating, the details show the new order count, the score and its
		// label, and the fifth slot shows a filled crown.
		assertTrue(texts(details).toString(), texts(details).containsAll(List.of("1次", "5.0", "满意")));
		assertEquals(R.drawable.huangguan, star(details, R.id.xq_xingxing5ImageView));
	}

	@Test
	public void busyDriverFailsTwiceThenTheHotlineIsDialled() throws Exception {
		bindPhone("13800000001");
		Activity details = nearestDriver();
		acceptedOrder(details);
		choose(details);
		// After 59 seconds the count reads 0, the dialog is still waiting and nothing has started;
		// the next second replaces it with the dispatch-failed dialog.
		seconds(59);
		assertTrue(texts(details).contains("0秒"));
		assertNull(started());
		seconds(1);
		assertFalse(texts(details).contains(WAITING));
		assertTrue(texts(details).containsAll(List.of(FAILED, ADDRESS)));
		tap(text(details, "重试"));
		waitFor(() -> texts(details).contains(WAITING));
		assertFalse(texts(details).contains(FAILED));
		seconds(60);
		// After the retry's full countdown, the no-contact title is the only text ending in the
		// failure word, so the dispatch-failed dialog is gone.
		assertEquals(List.of(NO_CONTACT), texts(details).stream().filter(s -> s.endsWith("失败")).toList());
		assertTrue(texts(details).contains("您可以拨打服务热线400-000-0000寻求帮助"));
		tap(text(details, "拨打热线"));
		// Dialling the hotline also closes the no-contact dialog.
		assertFalse(texts(details).contains(NO_CONTACT));
		dialed("400-000-0000");
	}

	@Test
	public void cancelClosesTheFailureDialogsAndTheCountStartsAgain() throws Exception {
		bindPhone("13800000001");
		Activity details = nearestDriver();
		acceptedOrder(details);
		choose(details);
		// Every full 60 seconds for a busy driver ends in failure. Cancel closes either failure
		// dialog, and a new choice starts the count from the beginning.
		seconds(60);
		tap(text(details, "取消"));
		assertFalse(texts(details).contains(FAILED));
		choose(details);
		seconds(60);
		tap(text(details, "重试"));
		waitFor(() -> texts(details).contains(WAITING));
		seconds(60);
		tap(text(details, "取消"));
		assertFalse(texts(details).contains(NO_CONTACT));
		choose(details);
		seconds(60);
		assertTrue(texts(details).contains(FAILED));
		// A retry with no stored user asks to register.
		app.getSharedPreferences("yonghuID", 0).edit().remove("yonghuID").commit();
		tap(text(details, "重试"));
		toasted("暂无账户，请您先注册！");
	}
}
