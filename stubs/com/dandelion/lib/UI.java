// Stand-in for the dandelion app framework's UI helper: a small working replacement written from
// this app's calls. Keeps the stack of screens that enter() registers; push starts a screen, pop
// finishes the top one. Every call may come from any thread; the work runs on the main thread.
package com.dandelion.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dandelion.AppContext;

import java.util.ArrayList;

public class UI {

	/** The screens, the last one on top. Only touched on the main thread. */
	private static final ArrayList<Activity> stack = new ArrayList<Activity>();

	/** Registers the activity as the top screen; one already in the stack moves to the top. */
	public static void enter(final Activity activity) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				stack.remove(activity);
				stack.add(activity);
			}
		});
	}

	/** Starts the activity from the top screen, or from the application when no screen is left. */
	public static void push(final Class<?> activityClass) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				Activity top = top();
				if (top != null) {
					top.startActivity(new Intent(top, activityClass));
				} else {
					Application application = AppContext.getApplication();
					Intent intent = new Intent(application, activityClass);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					application.startActivity(intent);
				}
			}
		});
	}

	/**
	 * Finishes the top screen and removes it (one that already finishes is just removed); does
	 * nothing when no screen is left.
	 */
	public static void pop() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				Activity top = top();
				if (top != null) {
					stack.remove(top);
					top.finish();
				}
			}
		});
	}

	public static void showToast(final String text) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The top screen, or null. Destroyed screens leave the stack here, and so do screens of an
	 * earlier application (a new test under Robolectric). A screen that is finishing but not yet
	 * destroyed stays until it is popped or destroyed: the app calls pop right after the default
	 * back handling has finished the screen (YanzhengmaActivity.onBackPressed), and that pop must
	 * take that screen, not the one below it. Main thread only.
	 */
	static Activity top() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (isGone(stack.get(i))) {
				stack.remove(i);
			}
		}
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	static boolean isGone(Activity activity) {
		Application application = AppContext.getApplication();
		return activity.isDestroyed() || (application != null && activity.getApplication() != application);
	}

	static void runOnMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}
}
