/*
 * Tests of the order form's contact and address pickers. A ContentProvider registered under the
 * contacts authority serves three contacts. The screens the test comes back to are kept as
 * controllers, so they can be paused and resumed after the screen above them closes. The first
 * test checks grouping, filtering and folding, then a chosen phone filling the form. The second
 * places an order so that its address becomes a saved one, then fills the address both by typing
 * and by choosing.
 */
package com.dorraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;

import com.dorraria.activity.LianxidizhiActivity;
import com.dorraria.activity.SuoyouLianxirenActivity;
import com.dorraria.activity.XuanzeLianxirenActivity;
import com.dorraria.state.AppStore;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order form's phone from the phone's contacts, its address typed or saved. */
public class ContactsAddressTest extends AppTestBase {
	/**
	 * Each value is a name, a newline, then a number: the form the contact rows show and that
	 * PhoneBook splits into its two columns.
	 */
	private static final String LI = "李娜\n13700000001", ZHANG_SAN = "张三\n13700000002", ZHANG_WEI = "张伟\n13700000003";
	/**
	 * Kept apart from the base's screens and destroyed in closeKeptScreens; back needs these
	 * controllers.
	 */
	private final List<ActivityController<?>> kept = new ArrayList<>();

	/** The phone's contacts, as the contacts provider lists their numbers. */
	public static class PhoneBook extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only the phone-number URI is served; any other query gets null.
			if (!Phone.CONTENT_URI.equals(uri)) {
				return null;
			}
			MatrixCursor c = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
			// Rows are served out of the expected order, with ZHANG_WEI first, so the grouped
			// order the test checks comes from the screen and not from this provider.
			for (String contact : new String[] { ZHANG_WEI, LI, ZHANG_SAN }) {
				c.addRow(contact.split("\n"));
			}
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void contactsComeInGroupsThatFoldAndFilterAndAPhoneFillsTheOrderForm() {
		// The provider must be registered before home starts, so the contacts screen finds it when
		// it queries.
		Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
		// Built through keep rather than launch, so the controller stays at hand for back.
		ActivityController<WXEntryActivity> home = keep(Robolectric.buildActivity(WXEntryActivity.class));
		orderTab(home.get());
		tap(home.get().findViewById(R.id.xiadan_tongxunlu));
		ActivityController<SuoyouLianxirenActivity> contacts = nextKept(SuoyouLianxirenActivity.class);
		View list = contacts.get().findViewById(R.id.waibu_listbox);
		// Each heading comes first, followed by its contacts.
		List<String> all = Arrays.asList("李", LI, "张", ZHANG_SAN, ZHANG_WEI);
		assertEquals(all, texts(list));

		EditText search = contacts.get().findViewById(R.id.chazhao_lianxiren);
		// Filtering on 伟 leaves only 张伟 under its heading; clearing the search brings every row
		// back.
		search.setText("伟");
		assertEquals(Arrays.asList("张", ZHANG_WEI), texts(list));
		search.setText("");
		assertEquals(all, texts(list));
		// Tapping the 张 heading folds its group: the heading stays but its contacts are hidden.
		tap(row(list, "张"));
		assertEquals(Arrays.asList("李", LI, "张"), texts(list));

		tap(row(list, LI));
		Activity chosen = next(XuanzeLianxirenActivity.class);
		assertEquals(Arrays.asList("李娜", "13700000001"), Arrays.asList(shown(chosen, R.id.xuanzelianxiren_mingzi),
				shown(chosen, R.id.xuanzelianxiren_dianhua)));
		tap(chosen.findViewById(R.id.dianhua_layout));
		assertTrue(chosen.isFinishing());
		back(contacts); // closes itself in turn
		assertTrue(contacts.get().isFinishing());
		back(home);
		assertEquals("13700000001", shown(home.get(), R.id.xiadan_lianxidianhua));
		assertEquals("一键下单", shown(home.get(), R.id.textViewzhongjian)); // the title stays with the tab
	}

	@Test
	public void aTypedAndASavedAddressEachFillTheOrderForm() throws Exception {
		// A bound phone is needed before an order can be placed.
		bindPhone("13800138000");
		// An earlier run places an order at the phone's place; its address is then a saved one.
		ActivityController<WXEntryActivity> earlier = keep(Robolectric.buildActivity(WXEntryActivity.class));
		fix(LAT, LNG);
		// The order is placed only after the app has recorded the phone's current place.
		waitFor(() -> AppStore.yonghudangqianweizhi != null);
		orderTab(earlier.get());
		tap(earlier.get().findViewById(R.id.yuyuerenshu1));
		tap(earlier.get().findViewById(R.id.xiadan_querendingdan));
		// AppStore.dialog turning true is the sign the test waits for after confirming the order.
		waitFor(() -> AppStore.dialog);
		// The first home is destroyed, so the new one is the only home left open.
		earlier.pause().stop().destroy();

		ActivityController<WXEntryActivity> home = keep(Robolectric.buildActivity(WXEntryActivity.class));
		orderTab(home.get());
		tap(home.get().findViewById(R.id.xiadan_yuyuedizhitiaozhuan));
		Activity typing = next(LianxidizhiActivity.class);
		((EditText) typing.findViewById(R.id.lianxidizhi_yuyuedizhi)).setText(" 朝阳区建国路88号 ");
		// shown trims, so the spaces around the typed address do not affect this check or the one
		// on home.
		assertEquals("朝阳区建国路88号", shown(typing, R.id.lishidizhi_dongtaixinxi));
		tap(typing.findViewById(R.id.LianxiDizhi_dongtaijiazailayout));
		assertTrue(typing.isFinishing());
		back(home);
		assertEquals("朝阳区建国路88号", shown(home.get(), R.id.xiadan_yuyuedizhi));

		tap(home.get().findViewById(R.id.xiadan_yuyuedizhitiaozhuan));
		Activity choosing = next(LianxidizhiActivity.class);
		View saved = choosing.findViewById(R.id.LianxiDizhi_ListBox);
		// Waits until the saved list holds exactly one row, ADDRESS, which the server returns from
		// the earlier order.
		waitFor(() -> texts(saved).equals(Arrays.asList(ADDRESS)));
		tap(row(saved, ADDRESS));
		assertTrue(choosing.isFinishing());
		back(home);
		assertEquals(ADDRESS, shown(home.get(), R.id.xiadan_yuyuedizhi));
	}

	@After
	public void closeKeptScreens() {
		for (ActivityController<?> c : kept) {
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
	}

	private <T extends Activity> ActivityController<T> keep(ActivityController<T> c) {
		kept.add(c);
		// setup and idle run here, so the returned screen is already resumed and settled.
		c.setup();
		idle();
		return c;
	}

	/** As next(cls), keeping the screen's controller to bring the screen back later. */
	private <T extends Activity> ActivityController<T> nextKept(Class<T> cls) {
		// Unlike next, this does not wait, so the screen must already have been started.
		Intent intent = started();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return keep(Robolectric.buildActivity(cls, intent));
	}

	/** The screen comes back to the front, the one above it having closed. */
	private static void back(ActivityController<?> c) {
		// Pausing and then resuming is how the screen comes back to the front; the checks made
		// after back depend on its resume handling.
		c.pause().resume();
		idle();
	}

}
