/*
 * Base for the app's Robolectric tests. Before each test it resets AppStore's statics, starts a
 * stub server and points the JVM's http proxy properties at it, enables GPS, and installs a
 * Geocoder shadow that knows one place. The helpers drive screens the way the app does: launch
 * builds and sets up an activity, next takes the intent the app started and launches it, tap
 * clicks and then drains the main looper, and waitFor polls until off-thread work lands. Screens
 * are read through their visible, trimmed texts. After each test, every launched controller is
 * torn down before the server stops.
 */
package com.dorraria;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.YanzhengmaActivity;
import com.dorraria.state.AppStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server in the same JVM, reached through the
 * JVM's proxy setting. Screens are started from the intents that the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.PlaceShadow.class)
public abstract class AppTestBase {
	/** The phone's place: a fix here resolves to ADDRESS. */
	protected static final double LAT = 39.9087, LNG = 116.3975;
	protected static final String ADDRESS = "北京市东城区东长安街1号";

	/**
	 * Created in startServer and stopped in stopServer, once for each test.
	 */
	protected StubServer server;
	protected Application app;
	/**
	 * Controllers of every screen started through launch, destroyed in stopServer so none outlive
	 * the test.
	 */
	private final List<ActivityController<?>> screens = new ArrayList<>();
	/** What the stub server printed, its SMS gateway's messages among it. */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * The real System.out, echoed to while the test runs and restored afterwards.
	 */
	private PrintStream stdout;

	/** Geocoder that knows the address of the test's place, as the device's geocoding would. */
	@Implements(Geocoder.class)
	public static class PlaceShadow {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			// A fix resolves only within 0.01 degrees of both LAT and LNG; anywhere else the
			// result is an empty list, as if the place were not found.
			if (Math.abs(latitude - LAT) > 0.01 || Math.abs(longitude - LNG) > 0.01) {
				return Collections.emptyList();
			}
			// A single address line, at exactly the coordinates asked for.
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, ADDRESS);
			address.setLatitude(latitude);
			address.setLongitude(longitude);
			return Collections.singletonList(address);
		}
	}

	@Before
	public void startServer() throws Exception {
		// Statics outlive a test within the JVM, so every public non-final AppStore field is
		// reset: booleans to false, ints to 0, doubles to 0.0, anything else to null. Only these
		// three primitive types are handled; setting null into a field of any other primitive type
		// throws.
		for (Field f : AppStore.class.getFields()) {
			if (!Modifier.isFinal(f.getModifiers())) {
				Class<?> t = f.getType();
				f.set(null, t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : t == double.class ? (Object) 0.0 : null);
			}
		}
		stdout = System.out;
		// Tees System.out so that every write goes to console, where smsCodes searches for codes,
		// and also to the real stdout. It is set up before the server starts so that none of the
		// server's output is missed.
		System.setOut(new PrintStream(console, true, "UTF-8") {
			@Override
			public void write(byte[] b, int off, int len) {
				super.write(b, off, len);
				stdout.write(b, off, len);
			}
		});
		// The port actually in use is read back through getPort for the proxy setting.
		server = StubServer.start(0);
		// With the JDK's http proxy properties set, HTTP connections made through its URL handling
		// reach the stub server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		app = RuntimeEnvironment.getApplication();
		// GPS must be enabled for the fixes that fix() simulates to reach the app's location
		// listeners.
		shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(
				LocationManager.GPS_PROVIDER, true);
	}

	@After
	public void stopServer() {
		// Destroys the screens still alive, then idles so that work posted while destroying runs
		// before the server goes away.
		for (ActivityController<?> c : screens) {
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
		idle();
		server.stop();
		System.setOut(stdout);
	}

	/** The codes that the SMS gateway sent to the phone, in order. */
	protected List<String> smsCodes(String tele) {
		// Scans everything captured so far, so codes from earlier steps are included. For example,
		// a line "SMS to 13900000004: 5831" gives 5831 for that number.
		Matcher m = Pattern.compile("SMS to " + tele + ": (\\d+)").matcher(console.toString(UTF_8));
		List<String> codes = new ArrayList<>();
		while (m.find()) {
			codes.add(m.group(1));
		}
		return codes;
	}

	/** The last code that the SMS gateway sent to the phone. */
	protected String sms(String tele) {
		List<String> codes = smsCodes(tele);
		// Fails the test when no code has been printed for this number yet.
		assertFalse("no SMS to " + tele, codes.isEmpty());
		return codes.get(codes.size() - 1);
	}

	/** Binds the phone through the app's bind and code screens; gives the user's id. */
	protected String bindPhone(String tele) throws Exception {
		// Needs the bind screen to accept the number and start the code screen, which next checks.
		Activity bind = launch(BangdingShoujiActivity.class);
		((EditText) bind.findViewById(R.id.bangding_shuru)).setText(tele);
		tap(bind.findViewById(R.id.bangding_xiayibu));
		Activity code = next(YanzhengmaActivity.class);
		// The code is read from the SMS only once AppStore.userID is set; reading it earlier could
		// find no SMS, and sms would fail.
		waitFor(() -> AppStore.userID != null);
		((EditText) code.findViewById(R.id.yanzhengma_shuru)).setText(sms(tele));
		tap(code.findViewById(R.id.yanzhengma_wancheng));
		// The code screen finishing marks the bind as complete; the id returned is whatever
		// AppStore holds at that point.
		waitFor(code::isFinishing);
		return AppStore.userID;
	}

	/** The phone reports a GPS fix at the given place. */
	protected void fix(double latitude, double longitude) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		// Accuracy, wall-clock time and elapsed realtime are all set so the fix counts as a
		// complete, current location.
		l.setAccuracy(20);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
		// Idles so the listeners that received the fix run before the test goes on.
		idle();
	}

	protected static void idle() {
		// Runs only the tasks already due on the main looper and does not move its clock, so
		// delayed posts need idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, for real time, until the condition holds (work runs off the main thread). */
	protected static void waitFor(BooleanSupplier condition) {
		// Off-thread work gets up to 8 seconds of wall time. Each pass idles first, so posted
		// results run before the check, then sleeps 10 ms.
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Once the deadline passes without the condition holding, the test fails with "timed
			// out".
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts a screen the way the launcher or another screen does. */
	protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
		// setup takes the screen through create, start, resume and visible. The controller is
		// recorded so stopServer can destroy it.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		screens.add(c);
		idle();
		return c.get();
	}

	protected <T extends Activity> T launch(Class<T> cls) {
		// Uses an explicit intent with no extras, as a launcher start would.
		return launch(cls, new Intent(app, cls));
	}

	/** The screen that the app started last, started for real. */
	protected <T extends Activity> T next(Class<T> cls) {
		// Waits for an intent to be started, takes it off the queue, checks that it names cls, and
		// launches the screen from that same intent so its extras arrive.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return launch(cls, intent);
	}

	/** Whether a screen was started since the last look, leaving it unstarted. */
	protected Intent started() {
		// Idles first so the effects of a tap land; then it takes the next started intent, or null
		// if none was started, which lets tests assert that nothing opened.
		idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/** The visible texts under a view, in order. */
	protected static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// Skips views that are not VISIBLE, and views already laid out at zero width, together
		// with all their children; && binds tighter than ||. A view not yet laid out is still
		// counted.
		if (v.getVisibility() != View.VISIBLE || v.isLaidOut() && v.getWidth() == 0) {
			return;
		}
		if (v instanceof TextView) {
			// Text is trimmed, and text that is empty after trimming is left out.
			String s = ((TextView) v).getText().toString().trim();
			if (!s.isEmpty()) {
				out.add(s);
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	protected static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The visible text view showing exactly this text. */
	protected static TextView text(View root, String text) {
		TextView found = findText(root, text);
		assertNotNull("no text " + text + " in " + texts(root), found);
		return found;
	}

	protected static TextView text(Activity a, String text) {
		return text(a.getWindow().getDecorView(), text);
	}

	private static TextView findText(View v, String text) {
		// Unlike collect, only visibility is checked here, so text in a zero-width view can still
		// be found; the search is depth-first and the first match wins.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView t = findText(g.getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The nearest tappable view (a row, a tab) that shows the text. */
	protected static View row(View root, String text) {
		View v = text(root, text);
		// Climbs through the parents until one has a click listener. If no ancestor has one, the
		// climb runs off the top of the tree and throws.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		return v;
	}

	protected static View row(Activity a, String text) {
		return row(a.getWindow().getDecorView(), text);
	}

	/** Selects home's one-click order tab. */
	protected static void orderTab(Activity home) {
		// Relies on the tab control's layout: the second child of its second child is taken as the
		// order tab, so moving tabs around changes what this taps.
		ViewGroup tabs = home.findViewById(R.id.gongyongTabControl);
		tap(((ViewGroup) tabs.getChildAt(1)).getChildAt(1));
	}

	protected static String shown(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	protected static void toasted(String text) {
		// Only the latest toast is compared, so an earlier toast with the same text also satisfies
		// the wait.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The app started a call to the number. */
	protected void dialed(String number) {
		// Throws on the getAction call if no screen was started.
		Intent call = started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
	}

	/** Taps the view and lets the main thread act on it. */
	protected static void tap(View v) {
		// performClick runs the listener at once; idle then runs whatever that listener posted.
		v.performClick();
		idle();
	}
}
