/*
 * Splash screen that waits two seconds and then replaces itself with WXEntryActivity or
 * YindaoyeActivity, chosen by whether a stored preference key exists.
 */
package com.dorraria.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.state.AppStore;
import com.dorraria.wxapi.WXEntryActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends DorrariaBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_loading);

		// 要延迟执行的任务
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				UI.pop();
				final SharedPreferences sp = getSharedPreferences(
						"Lvxiguayindaoyepanduan", Context.MODE_PRIVATE);

				// 获取Editor
				SharedPreferences.Editor editor = sp.edit();
				// The route depends only on whether the key exists, not on its stored value: if
				// present, go to WXEntryActivity; if absent, write the key and go to
				// YindaoyeActivity, so only the first launch sees that screen. Both branches set
				// AppStore.diyici to true.
				if (sp.contains("firstcome")) {
					editor.putBoolean("firstcome", false);
					editor.commit();
					AppStore.diyici = true;
					UI.pop();
					UI.push(WXEntryActivity.class);
				} else {
					editor.putBoolean("firstcome", true);

					editor.commit(); // 提交修改
					AppStore.diyici = true;
					UI.pop();
					UI.push(YindaoyeActivity.class);
				}
			}
		};
		Timer timer = new Timer();
		// 在2000ms后执行task
		timer.schedule(task, 2000);

	}
}
