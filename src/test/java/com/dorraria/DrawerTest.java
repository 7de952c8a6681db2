/*
 * Tests the drawer that home's fourth tab opens: it appears and disappears, the content slides
 * aside, a touch on the content closes it, a balance shows once the phone is bound, and each row
 * opens a screen. touch sends real MotionEvents at screen positions, so it checks what the finger
 * lands on, where tap only fires a click listener.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.DangqiandingdanActivity;
import com.dorraria.activity.GuanyuActivity;
import com.dorraria.activity.JiagebiaoActivity;
import com.dorraria.activity.LishidingdanActivity;
import com.dorraria.activity.WodezhanghaoActivity;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;

/** The "more" drawer on home's fourth tab, beside the content. */
public class DrawerTest extends AppTestBase {

	/** Home's fourth tab, "查看更多" (the title shows the same words while it is selected). */
	private static View more(Activity home) {
		// row climbs from the tab's text to the clickable view that holds it.
		return row(home.findViewById(R.id.gongyongTabControl), "查看更多");
	}

	static void moreTab(Activity home) {
		tap(more(home));
	}

	/** A finger's tap at the middle of the view's place on the screen. */
	private static void touch(Activity a, View v) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		// The middle of the view, in screen coordinates.
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down at the same point, so the two events read as a tap.
		a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	private static int left(View v) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		return at[0];
	}

	private void opens(Activity home, int row, Class<?> screen) {
		tap(home.findViewById(row));
		// Uses started() without waiting, so the row must start its screen as part of the tap.
		assertEquals(screen.getName(), started().getComponent().getClassName());
	}

	@Test
	public void fourthTabOpensAndClosesTheDrawerWithTheBalanceWhenBound() throws Exception {
		Activity home = launch(WXEntryActivity.class);
		View drawer = home.findViewById(R.id.gongyong_Drawer);
		TextView balance = home.findViewById(R.id.chakangengduo_yue);
		assertEquals(View.GONE, drawer.getVisibility());
		moreTab(home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		// While unbound, the balance stays empty.
		assertEquals("", balance.getText().toString());
		// The content slides aside: 查看更多 shows left of the drawer, and a touch there closes it.
		View more = more(home);
		// With the drawer open, the whole of 查看更多 is on screen and lies left of the drawer's left
		// edge.
		assertTrue(left(more) >= 0 && left(more) + more.getWidth() <= left(drawer));
		touch(home, more);
		assertEquals(View.GONE, drawer.getVisibility());
		View tabs = home.findViewById(R.id.gongyongTabControl);
		// Once closed, the tabs are back at x 0 and 查看更多 lies within their width.
		assertEquals(0, left(tabs));
		assertTrue(left(more) + more.getWidth() <= tabs.getWidth());

		bindPhone("13800000011");
		moreTab(home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		// Once bound, opening the drawer fetches the balance, which the stub server gives as 0.
		waitFor(() -> "0".equals(balance.getText().toString()));
	}

	@Test
	public void eachRowOpensItsScreen() throws Exception {
		Activity home = launch(WXEntryActivity.class);
		moreTab(home);
		// While unbound, the account row leads to the bind screen instead.
		opens(home, R.id.wodezhanghao_layout, BangdingShoujiActivity.class);
		bindPhone("13800000012");
		opens(home, R.id.wodezhanghao_layout, WodezhanghaoActivity.class);
		opens(home, R.id.dangqiandingdan_layout, DangqiandingdanActivity.class);
		opens(home, R.id.lishidingdan_layout, LishidingdanActivity.class);
		opens(home, R.id.jiagebiao_layout, JiagebiaoActivity.class);
		opens(home, R.id.guanyu_layout, GuanyuActivity.class);
	}
}
