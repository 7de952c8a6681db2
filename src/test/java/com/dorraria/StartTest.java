/*
 * Checks the start sequence. On the first run the splash opens the guide, and on later runs it
 * goes straight home. Home's back key toasts on the first press and finishes home only if a second
 * press follows within two seconds.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorraria.activity.LoadingActivity;
import com.dorraria.activity.YindaoyeActivity;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Splash, guide, home and the back key that leaves home. */
public class StartTest extends AppTestBase {

	@Test
	public void firstStartShowsGuideThenLaterStartsGoHome() {
		Activity splash = launch(LoadingActivity.class);
		Activity guide = next(YindaoyeActivity.class);
		assertTrue(splash.isFinishing());
		tap(guide.findViewById(R.id.yindaoye_ImageView4));
		Activity home = next(WXEntryActivity.class);
		assertTrue(guide.isFinishing());

		home.onBackPressed();
		idle();
		assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		// The first press only toasts; a second press right after it finishes home.
		home.onBackPressed();
		idle();
		assertTrue(home.isFinishing());

		// The first run stored "firstcome": the next start skips the guide.
		splash = launch(LoadingActivity.class);
		next(WXEntryActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backKeyAfterTwoSecondsOnlyToastsAgain() throws Exception {
		Activity home = launch(WXEntryActivity.class);
		home.onBackPressed();
		// This is real time, so the two-second window has passed; the toast is reset to prove that
		// the second press toasts again.
		Thread.sleep(2100);
		ShadowToast.reset();
		home.onBackPressed();
		idle();
		assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
	}
}
