// Stand-in for the dandelion app framework's L helper: a small working replacement written from
// this app's calls. L.service calls the app's service (wire protocol of shared/DESIGN.md),
// L.timer repeats work on the main thread, L.dialog shows views over the current screen.
package com.dandelion.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dandelion.AppContext;
import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class L {

	public static final Service service = new Service();
	public static final Timer timer = new Timer();
	public static final Dialog dialog = new Dialog();

	// ---- service ----

	public static class Service {

		private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "dandelion-service");
				thread.setDaemon(true);
				return thread;
			}
		});

		/** Starts a request to the service method of that name. */
		public Request request(String method) {
			return new Request(this, method);
		}
	}

	public static class Request {

		private final Service service;
		private final String method;
		private Class<?> returnClass;
		private Object[] args = new Object[0];

		Request(Service service, String method) {
			this.service = service;
			this.method = method;
		}

		/** The model class of the reply: a JSON object gives one, a JSON array an ArrayList of them. */
		public Request returns(Class<?> returnClass) {
			this.returnClass = returnClass;
			return this;
		}

		public Request with(Object... args) {
			this.args = args;
			return this;
		}

		/** Sends the request off the main thread; callback runs on the main thread. */
		public <T> void whenDone(final DataCallback<T> callback) {
			final String url = AppContext.getServiceUrl() + method;
			service.executor.execute(new Runnable() {
				@Override
				public void run() {
					boolean succeeded;
					Object data;
					try {
						data = call(url);
						succeeded = true;
					} catch (Exception e) {
						data = null;
						succeeded = false;
					}
					final ServiceContext context = new ServiceContext(succeeded);
					final Object result = data;
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callback.run(context, (T) result);
						}
					});
				}
			});
		}

		private Object call(String url) throws Exception {
			JSONArray body = new JSONArray();
			for (Object arg : args) {
				if (arg == null) {
					body.put(JSONObject.NULL);
				} else if (arg instanceof Enum) {
					body.put(((Enum<?>) arg).ordinal());
				} else {
					body.put(arg);
				}
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setConnectTimeout(20000);
				connection.setReadTimeout(20000);
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.toString().getBytes("UTF-8"));
				}
				if (connection.getResponseCode() != 200) {
					throw new Exception("HTTP " + connection.getResponseCode());
				}
				String text;
				try (InputStream in = connection.getInputStream()) {
					text = new String(in.readAllBytes(), "UTF-8");
				}
				Object json = new JSONTokener(text).nextValue();
				if (json == JSONObject.NULL) {
					return null;
				} else if (json instanceof JSONObject) {
					return fill(returnClass, (JSONObject) json);
				} else if (json instanceof JSONArray) {
					return list(returnClass, (JSONArray) json);
				}
				throw new Exception("neither an object, an array nor null: " + text);
			} finally {
				connection.disconnect();
			}
		}
	}

	/** A new instance of the model class, its @JsonField fields filled from the object. */
	private static Object fill(Class<?> modelClass, JSONObject json) throws Exception {
		Constructor<?> constructor = modelClass.getDeclaredConstructor();
		constructor.setAccessible(true);
		Object model = constructor.newInstance();
		for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				JsonField annotation = field.getAnnotation(JsonField.class);
				if (annotation == null || Modifier.isStatic(field.getModifiers())
						|| !json.has(annotation.name()) || json.isNull(annotation.name())) {
					continue;
				}
				field.setAccessible(true);
				field.set(model, convert(field.getType(), annotation.type(), json.get(annotation.name())));
			}
		}
		return model;
	}

	private static ArrayList<Object> list(Class<?> elementClass, JSONArray json) throws Exception {
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i = 0; i < json.length(); i++) {
			list.add(json.isNull(i) ? null : convert(elementClass, Object.class, json.get(i)));
		}
		return list;
	}

	/** The JSON value as the given type; elementClass is the element class of a list type. */
	private static Object convert(Class<?> type, Class<?> elementClass, Object value) throws Exception {
		if (type == String.class) {
			return value.toString();
		} else if (type == int.class || type == Integer.class) {
			return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(value.toString().trim());
		} else if (type == float.class || type == Float.class) {
			return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim());
		} else if (type == double.class || type == Double.class) {
			return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
		} else if (type == boolean.class || type == Boolean.class) {
			if (value instanceof Boolean) {
				return value;
			} else if (value instanceof Number) {
				return ((Number) value).doubleValue() != 0;
			}
			String text = value.toString().trim();
			if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
				return Boolean.parseBoolean(text);
			}
			return Double.parseDouble(text) != 0;
		} else if (type.isEnum()) {
			int ordinal = value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
			return type.getEnumConstants()[ordinal];
		} else if (type == DateTime.class) {
			return DateTime.parse(value.toString());
		} else if (type.isAssignableFrom(ArrayList.class)) {
			return list(elementClass, (JSONArray) value);
		}
		return fill(type, (JSONObject) value);
	}

	// ---- timer ----

	public static class Timer {

		private final HashMap<String, Tick> running = new HashMap<String, Tick>();

		/** Runs r on the main thread every `seconds` until stop(name); replaces a running one of that name. */
		public synchronized void ui(String name, double seconds, Runnable r) {
			stop(name);
			Tick tick = new Tick(name, (long) (seconds * 1000), r);
			running.put(name, tick);
			tick.handler.postDelayed(tick, tick.delay);
		}

		public synchronized void stop(String name) {
			Tick tick = running.remove(name);
			if (tick != null) {
				tick.handler.removeCallbacks(tick);
			}
		}

		private synchronized boolean isRunning(Tick tick) {
			return running.get(tick.name) == tick;
		}

		private class Tick implements Runnable {

			final Handler handler = new Handler(Looper.getMainLooper());
			final String name;
			final long delay;
			final Runnable r;

			Tick(String name, long delay, Runnable r) {
				this.name = name;
				this.delay = delay;
				this.r = r;
			}

			@Override
			public void run() {
				if (!isRunning(this)) {
					return;
				}
				r.run();
				// r may have stopped or replaced this timer.
				if (isRunning(this)) {
					handler.postDelayed(this, delay);
				}
			}
		}
	}

	// ---- dialog ----

	public static class Dialog {

		/** The shown overlays, the top-most last. Only touched on the main thread. */
		private final ArrayList<FrameLayout> overlays = new ArrayList<FrameLayout>();

		/**
		 * Shows the view over the current screen, centred, at width x height (layout params values,
		 * -1 is MATCH_PARENT). It goes into a full-screen layer added to the top screen's content
		 * (android.R.id.content). The last argument is not used (the app passes null).
		 */
		public void overlayContent(final View view, final int width, final int height, Object unused) {
			UI.runOnMain(new Runnable() {
				@Override
				public void run() {
					Activity top = UI.top();
					if (top == null) {
						return;
					}
					if (view.getParent() != null) {
						((ViewGroup) view.getParent()).removeView(view);
					}
					FrameLayout layer = new FrameLayout(top);
					// The layer takes the touches so that the screen below does not get them.
					layer.setClickable(true);
					layer.addView(view, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
					top.addContentView(layer, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					overlays.add(layer);
				}
			});
		}

		/** Removes the top-most overlay. */
		public void closeDialog() {
			UI.runOnMain(new Runnable() {
				@Override
				public void run() {
					// Overlays of screens that are finishing or gone are dropped first.
					for (int i = overlays.size() - 1; i >= 0; i--) {
						Activity activity = (Activity) overlays.get(i).getContext();
						if (activity.isFinishing() || UI.isGone(activity)) {
							overlays.remove(i);
						}
					}
					if (overlays.isEmpty()) {
						return;
					}
					FrameLayout layer = overlays.remove(overlays.size() - 1);
					if (layer.getParent() != null) {
						((ViewGroup) layer.getParent()).removeView(layer);
					}
				}
			});
		}
	}
}
