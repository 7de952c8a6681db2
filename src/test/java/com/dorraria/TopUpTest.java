/*
 * Tests the card top-up screen reached from my account. A valid card finishes the screen and
 * raises the balance shown in the drawer. The checks run in a fixed order: binding, then card
 * length, then matching entries. A used or unknown card opens a failure dialog and leaves the
 * screen open. Each test binds its own phone, so accounts and balances don't mix.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorraria.activity.ChuzhikajihuoActivity;
import com.dorraria.activity.WodezhanghaoActivity;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Card top-up from my account. */
public class TopUpTest extends AppTestBase {
	private static final String FAILED = "激活失败";

	/** Types the card number into both entries and taps 激活. */
	private static void activate(Activity topUp, String card, String again) {
		((EditText) topUp.findViewById(R.id.shurukahao_editText1)).setText(card);
		((EditText) topUp.findViewById(R.id.shuruhaohao_editText2)).setText(again);
		tap(topUp.findViewById(R.id.jihuobt_textView));
	}

	@Test
	public void validCardRaisesTheBalance() throws Exception {
		bindPhone("13800000021");
		Activity home = launch(WXEntryActivity.class);
		DrawerTest.moreTab(home);
		TextView balance = home.findViewById(R.id.chakangengduo_yue);
		// The drawer balance loads asynchronously; waiting for 0 first makes the later 100 a real
		// change.
		waitFor(() -> "0".equals(balance.getText().toString()));
		tap(home.findViewById(R.id.wodezhanghao_layout));
		Activity account = next(WodezhanghaoActivity.class);
		tap(account.findViewById(R.id.chuxukajihuo_textview));
		Activity topUp = next(ChuzhikajihuoActivity.class);
		// The test expects this twelve-digit card to add 100 to the balance.
		activate(topUp, "880010000001", "880010000001");
		waitFor(topUp::isFinishing);
		assertEquals("激活成功！", ShadowToast.getTextOfLatestToast());
		DrawerTest.moreTab(home);
		// The tab is switched away and back before the new balance is awaited.
		DrawerTest.moreTab(home);
		waitFor(() -> "100".equals(balance.getText().toString()));
	}

	@Test
	public void checksRefuseUnboundShortAndDifferingEntries() throws Exception {
		Activity topUp = launch(ChuzhikajihuoActivity.class);
		activate(topUp, "880010000001", "880010000001");
		// With no bound account the check fails before the card number is read.
		assertEquals("暂无账户，请您先注册！", ShadowToast.getTextOfLatestToast());
		bindPhone("13800000022");
		// A ten-digit number gets the empty-number message, so short input counts as empty.
		activate(topUp, "8800100000", "8800100000");
		assertEquals("充值卡号不能为空！", ShadowToast.getTextOfLatestToast());
		activate(topUp, "880010000001", "880010000002");
		assertEquals("亲，两次输入的不一样！", ShadowToast.getTextOfLatestToast());
		assertFalse(topUp.isFinishing());
	}

	@Test
	public void usedOrUnknownCardOpensTheFailureDialog() throws Exception {
		bindPhone("13800000023");
		Activity first = launch(ChuzhikajihuoActivity.class);
		activate(first, "880010000004", "880010000004");
		// The first use of this card succeeds; the same number used again on the next screen
		// fails.
		waitFor(first::isFinishing);

		Activity topUp = launch(ChuzhikajihuoActivity.class);
		activate(topUp, "880010000004", "880010000004");
		waitFor(() -> texts(topUp).contains(FAILED));
		// Cancel closes the dialog without finishing the screen; an unknown number then opens the
		// dialog again.
		tap(topUp.findViewById(R.id.tc_quxiao_textView));
		assertFalse(texts(topUp).contains(FAILED));
		activate(topUp, "880019999999", "880019999999");
		waitFor(() -> texts(topUp).contains(FAILED));
		assertFalse(topUp.isFinishing());
		assertTrue(texts(topUp).contains("请联系客服处理"));
	}
}
