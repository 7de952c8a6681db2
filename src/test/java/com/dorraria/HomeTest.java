/*
 * Checks home after a location fix. The map is centred on the fix with each driver's marker placed
 * by its offset from it, and the fix's address is toasted and reused by the one-click form. A fix
 * with no address gives a no-result toast. The list tab shows nearby drivers in order of distance
 * with status, order count and rating. Before that test, post writes other users' orders and
 * ratings to the service over HTTP, so the rows show ratings and one busy driver.
 */
package com.dorraria;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorraria.activity.XiangqingActivity;
import com.dorraria.cellview.LieBiaoListBoxCell;
import com.dorraria.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home: the map after a location fix, and the list of nearby drivers. */
public class HomeTest extends AppTestBase {

	@Test
	public void fixCentresMapKeepsAddressAndShowsDriverMarkersThatOpenDetails() {
		Activity home = launch(WXEntryActivity.class);
		ViewGroup map = home.findViewById(R.id.bmapView);
		fix(LAT, LNG);
		// The map view holds two other children first, then five driver markers.
		waitFor(() -> map.getChildCount() == 2 + 5);
		assertEquals(ADDRESS, ShadowToast.getTextOfLatestToast());
		// The fix is the map's centre: at zoom 14 (256 * 2^14 / 360 pixels a degree) the nearest
		// driver's marker (李卫东) stands off the centre by that driver's offset from the fix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Child 2 is the first marker, which belongs to the nearest driver.
		View nearest = map.getChildAt(2);
		// At zoom 14 the world is 256 * 16384 = 4,194,304 pixels wide, so one degree is about
		// 11,650.8 pixels; an offset of 0.001 degree comes to about 12 pixels.
		double pixelsPerDegree = 256 * Math.pow(2, 14) / 360;
		assertEquals(map.getWidth() / 2 + Math.round((116.3902 - LNG) * pixelsPerDegree),
				(nearest.getLeft() + nearest.getRight()) / 2);
		// Latitude grows upward on screen, so the offset is subtracted from the centre, and the
		// marker's bottom edge, not its middle, stands on the driver's point.
		assertEquals(map.getHeight() / 2 - Math.round((39.9063 - LAT) * pixelsPerDegree), nearest.getBottom());

		// The fifth nearest driver's marker opens that driver's details.
		tap(map.getChildAt(6));
		// Child 6 is the fifth marker, so the markers follow distance order.
		text(next(XiangqingActivity.class), "刘振华");

		// The address is kept: the one-click order form takes it.
		tap(row(home, "一键下单"));
		text(home, ADDRESS);
	}

	@Test
	public void fixWithoutAddressSaysSo() {
		launch(WXEntryActivity.class);
		fix(31.2304, 121.4737);
		assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listShowsNearbyDriversWithStatusDistanceAndRatingAndRowOpensDetails() throws Exception {
		String user = post("registerTele", "13800000001").getString("YonghuID");
		// Driver 1 gets a rating of 3 and driver 2 a rating of 4. In the rows below, 4 shows as
		// crowns and 3 as stars.
		post("setEvaluate", post("initOrder", 1, user, "a").get("orderID"), 3);
		post("setEvaluate", post("initOrder", 2, user, "a").get("orderID"), 4);
		post("initOrder", 4, user, "a");// busy
		Activity home = launch(WXEntryActivity.class);
		// 李卫东 is 650 m away here: 0.65 km rounds to 0.7 from its decimal text, not down from the float.
		fix(39.9086, 116.39721);
		tap(text(home, "列表"));
		List<View> cells = new ArrayList<>();
		// The list fills only after the service answers, so the cells are collected again on each
		// poll; only cells that are shown count.
		waitFor(() -> cells(home.getWindow().getDecorView(), cells).size() == 5);
		List<String> rows = new ArrayList<>();
		for (View c : cells) {
			// Each row becomes its texts joined by spaces plus its rating symbols, so one equality
			// checks both the order and the contents of all rows.
			rows.add(String.join(" ", texts(c)) + " " + rating(c));
		}
		assertEquals(Arrays.asList(
				"李卫东 空闲 驾龄 8年 代驾 1次 籍贯 河北保定 距离 0.7公里 ♛♛♛♛♕",
				"张建国 空闲 驾龄 12年 代驾 1次 籍贯 北京 距离 1.0公里 ★★★☆☆",
				"赵志强 服务中 驾龄 6年 代驾 1次 籍贯 天津 距离 1.3公里 ♕♕♕♕♕",
				"王海涛 空闲 驾龄 15年 代驾 0次 籍贯 山东济南 距离 2.4公里 ☆☆☆☆☆",
				"刘振华 空闲 驾龄 10年 代驾 0次 籍贯 河南郑州 距离 2.7公里 ☆☆☆☆☆"), rows);

		// Tapping row 3 and then row 0 checks that each row opens its own driver's details.
		tap(cells.get(3));
		text(next(XiangqingActivity.class), "王海涛");
		tap(cells.get(0));
		Activity details = next(XiangqingActivity.class);
		assertTrue(texts(details).toString(), texts(details).containsAll(List.of("李卫东", "0.7公里")));
	}

	/**
	 * Clears and refills the given list, so the polling lambda can reuse one list on every try.
	 */
	private static List<View> cells(View v, List<View> out) {
		out.clear();
		collectCells(v, out);
		return out;
	}

	private static void collectCells(View v, List<View> out) {
		// A shown cell is taken without searching inside it; a cell that is itself hidden or sits
		// under a hidden ancestor is skipped.
		if (v instanceof LieBiaoListBoxCell && v.isShown()) {
			out.add(v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectCells(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The row's five rating slots: ★/☆ filled/empty star, ♛/♕ filled/empty crown. */
	private static String rating(View cell) {
		int[] slots = { R.id.xingxing1ImageView, R.id.xingxing2ImageView, R.id.xingxing3ImageView,
				R.id.xingxing4ImageView, R.id.xingxing5ImageView };
		StringBuilder s = new StringBuilder();
		for (int id : slots) {
			int res = shadowOf(((ImageView) cell.findViewById(id)).getBackground()).getCreatedFromResId();
			// "?" marks a drawable that matches none of the four icons.
			s.append(res == R.drawable.pingjia_daxingxing ? "★" : res == R.drawable.pingjia_daxingxing_kong ? "☆"
					: res == R.drawable.huangguan ? "♛" : res == R.drawable.huangguan_weixuanzhong ? "♕" : "?");
		}
		return s.toString();
	}

	/** Sets up the service's own records (other users' orders and ratings) through its wire protocol. */
	private JSONObject post(String method, Object... args) throws Exception {
		// Each method name is a path under the service URL. The arguments go as one JSON array in
		// the body, and the reply is read as one JSON object.
		HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/" + method).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.getOutputStream().write(new JSONArray(Arrays.asList(args)).toString().getBytes(UTF_8));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), UTF_8));
	}
}
