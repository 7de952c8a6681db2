/*
 * Robolectric tests of the account screen, its edit screen and log-out, run through the app
 * against the stub server. Each test binds TELE with bindPhone before any step that needs the
 * server. Screens are read through the visible texts that AppTestBase collects. The checks look at
 * toasts, shared preferences and AppStore fields to see what each action left behind.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dorraria.activity.WodezhanghaoActivity;
import com.dorraria.activity.ZhanghaobianjiActivity;
import com.dorraria.state.AppStore;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** My account, its edit screen and the log-out. */
public class AccountTest extends AppTestBase {

	private static final String TELE = "13900000012";

	/**
	 * The id must name an EditText on this activity, or the cast throws.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The account's rows, label beside value. */
	private static List<String> rows(Activity account) {
		// Labels whose values are empty drop out of the visible texts, so an unset 姓名 is followed
		// directly by 性别.
		List<String> shown = texts(account);
		int first = shown.indexOf("手机号");
		// The slice runs from 手机号 up to, but not including, 储值卡激活. If either label is missing,
		// indexOf gives -1 and subList throws.
		return shown.subList(first, shown.indexOf("储值卡激活"));
	}

	@Test
	public void accountShowsTheBoundPhoneAndBalanceAndASavedEdit() throws Exception {
		bindPhone(TELE);
		Activity home = launch(WXEntryActivity.class);
		DrawerTest.moreTab(home);// the drawer fetches the balance
		// AppStore.yonghuyue turning non-null shows the balance has arrived before the account
		// screen is opened.
		waitFor(() -> AppStore.yonghuyue != null);
		tap(home.findViewById(R.id.wodezhanghao_layout));
		Activity account = next(WodezhanghaoActivity.class);
		waitFor(() -> texts(account).contains(TELE));
		// Right after binding, name, sex, emergency phone and plate are empty, so only their
		// labels appear, and the balance reads 0.
		assertEquals(Arrays.asList("手机号", TELE, "姓名", "性别", "紧急电话", "常用车牌号", "当前余额", "0"), rows(account));

		tap(text(account, "编辑"));
		Activity edit = next(ZhanghaobianjiActivity.class);
		text(edit, TELE);
		type(edit, R.id.zhbj_xingming_editText, "张三");
		// Tapping xingbienan_imageView is what makes the saved account show 男.
		tap(edit.findViewById(R.id.xingbienan_imageView));
		type(edit, R.id.zhbj_jinjidianhua_editText, "13700000000");
		type(edit, R.id.zhbj_changyongchepaihao_editText, "京A12345");
		tap(text(edit, "保存"));
		// Saving closes the edit screen and starts a fresh account screen, which next then builds
		// from the app's intent.
		waitFor(edit::isFinishing);
		assertEquals("保存成功!!!", ShadowToast.getTextOfLatestToast());
		Activity saved = next(WodezhanghaoActivity.class);
		waitFor(() -> texts(saved).contains("张三"));
		assertEquals(Arrays.asList("手机号", TELE, "姓名", "张三", "性别", "男", "紧急电话", "13700000000",
				"常用车牌号", "京A12345", "当前余额", "0"), rows(saved));
	}

	@Test
	public void saveIsRefusedWhenUnboundOrAFieldIsEmpty() throws Exception {
		Activity edit = launch(ZhanghaobianjiActivity.class);
		tap(text(edit, "保存"));
		toasted("亲，您还没有注册账号，请您先注册，再编辑信息！");

		bindPhone(TELE);
		type(edit, R.id.zhbj_xingming_editText, "张三");
		type(edit, R.id.zhbj_jinjidianhua_editText, "13700000000");
		type(edit, R.id.zhbj_changyongchepaihao_editText, "   ");
		tap(text(edit, "保存"));
		toasted("信息不完整!!!");
		assertFalse(edit.isFinishing());
		// null here means the refused save opened no screen.
		assertNull(started());
	}

	@Test
	public void logOutUnbinds() throws Exception {
		bindPhone(TELE);
		Activity account = launch(WodezhanghaoActivity.class);
		waitFor(() -> texts(account).contains(TELE));
		tap(text(account, "账号注销"));
		waitFor(account::isFinishing);
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		// The default of true makes this check fail if the isbind key were removed instead of set
		// to false.
		assertFalse(app.getSharedPreferences("isbind", 0).getBoolean("isbind", true));
		assertNull(AppStore.shoujihao);
		// After log-out, yonghuID holds a single space rather than being removed; the null default
		// would make a removed key fail the check.
		assertEquals(" ", app.getSharedPreferences("yonghuID", 0).getString("yonghuID", null));
		// Log-out starts a new account screen, and that screen no longer shows the number.
		Activity after = next(WodezhanghaoActivity.class);
		assertFalse(texts(after).contains(TELE));
	}
}
