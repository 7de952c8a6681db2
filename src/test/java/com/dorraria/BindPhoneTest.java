/*
 * Robolectric tests of phone binding: the bind prompt on home, the bind screen's number checks,
 * and the code screen's code checks and countdown. They run against the stub server, whose printed
 * SMS lines supply the real code. isBound reads the isbind preference that binding writes. countTo
 * moves the main looper's clock forward in one-second steps so the countdown's delayed posts run.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.YanzhengmaActivity;
import com.dorraria.state.AppStore;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The bind prompt on home, the number checks and the code screen. */
public class BindPhoneTest extends AppTestBase {

	private static final String TELE = "13900000004";
	private static final String PROMPT = "您还没有绑定手机号，绑定后才能下单";

	private static boolean isBound(Activity a) {
		// The default is false, so a missing key counts as not bound.
		return a.getSharedPreferences("isbind", 0).getBoolean("isbind", false);
	}

	private Activity typeNumber(Activity bind, String tele) {
		((EditText) bind.findViewById(R.id.bangding_shuru)).setText(tele);
		tap(bind.findViewById(R.id.bangding_xiayibu));
		// Returns the same screen so the test can type into it again.
		return bind;
	}

	/** Lets the countdown run a second at a time (each tick moves the clock on a little) until it shows the value. */
	private static void countTo(TextView seconds, String value) {
		// At most 70 steps are taken. If the value never appears, the assert below reports the
		// last value shown.
		for (int i = 0; i < 70 && !value.equals(seconds.getText().toString()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertEquals(value, seconds.getText().toString());
	}

	@Test
	public void homePromptLeadsToTheBindAndCodeScreensAndTheSmsCodeBinds() throws Exception {
		AppStore.diyici = true;// as the splash leaves it
		Activity home = launch(WXEntryActivity.class);
		fix(LAT, LNG);
		// The prompt is checked after the GPS fix, once home has shown its content.
		assertTrue(texts(home).contains(PROMPT));
		tap(home.findViewById(R.id.shouyebangdingshouji_textView));
		assertFalse(texts(home).contains(PROMPT));

		Activity bind = typeNumber(next(BangdingShoujiActivity.class), TELE);
		Activity code = next(YanzhengmaActivity.class);
		// The bind screen finishes once it has started the code screen.
		assertTrue(bind.isFinishing());
		text(code, TELE);
		waitFor(() -> AppStore.userID != null);
		((EditText) code.findViewById(R.id.yanzhengma_shuru)).setText(sms(TELE));
		tap(code.findViewById(R.id.yanzhengma_wancheng));
		waitFor(code::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertTrue(isBound(code));
	}

	@Test
	public void laterOnlyClosesThePromptAndABoundPhoneGetsNone() throws Exception {
		AppStore.diyici = true;
		Activity home = launch(WXEntryActivity.class);
		fix(LAT, LNG);
		tap(text(home, "看看再说"));
		assertFalse(texts(home).contains(PROMPT));
		// Closing the prompt with 看看再说 opens no screen.
		assertNull(started());

		bindPhone(TELE);
		// diyici is set again so the second home differs from the first only in being bound.
		AppStore.diyici = true;
		Activity again = launch(WXEntryActivity.class);
		fix(LAT, LNG);
		assertFalse(texts(again).contains(PROMPT));
	}

	@Test
	public void emptyOrNotElevenDigitNumbersAreRefused() {
		// A number made only of spaces counts as empty; a ten-digit number gets the other refusal.
		Activity bind = typeNumber(launch(BangdingShoujiActivity.class), "   ");
		toasted("亲，请您输入手机号！！！");
		typeNumber(bind, "1390000000");
		toasted("亲，您输入的手机号不正确！");
		assertNull(started());
		assertFalse(bind.isFinishing());
	}

	@Test
	public void codeScreenRefusesEmptyAndWrongCodesAndResendsOnlyAtZero() throws Exception {
		typeNumber(launch(BangdingShoujiActivity.class), TELE);
		Activity code = next(YanzhengmaActivity.class);
		waitFor(() -> AppStore.userID != null);
		View resend = code.findViewById(R.id.yanzhengma_huoqu_linearLayout);
		TextView seconds = code.findViewById(R.id.huoquyanzhengmadaojishi_textView);
		tap(code.findViewById(R.id.yanzhengma_wancheng));
		toasted("验证码不能为空！");
		((EditText) code.findViewById(R.id.yanzhengma_shuru)).setText(sms(TELE).equals("0000") ? "1111" : "0000");
		tap(code.findViewById(R.id.yanzhengma_wancheng));
		toasted("失败!!!");
		assertFalse(isBound(code));
		assertFalse(code.isFinishing());
		// The refused taps leave the countdown running.
		countTo(seconds, "0");
		assertTrue(resend.isEnabled());

		// Codes are counted before the resend so that the wait below sees only the new SMS.
		int sent = smsCodes(TELE).size();
		tap(resend);
		assertFalse(resend.isEnabled());
		waitFor(() -> smsCodes(TELE).size() > sent);
		// A resend restarts the countdown; the button stays disabled at 1 and becomes enabled only
		// at 0.
		countTo(seconds, "1");
		assertFalse(resend.isEnabled());
		countTo(seconds, "0");
		assertTrue(resend.isEnabled());
	}
}
