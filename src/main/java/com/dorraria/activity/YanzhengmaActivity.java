/*
 * On create, registers a UI timer under the name yanzhengmadaojishi that calls
 * YanzhengmaUI.shuaxin; it stops the timer through tingzhijishi on destroy and pops the UI stack
 * on back.
 */
package com.dorraria.activity;

import android.os.Bundle;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.ui.YanzhengmaUI;

public class YanzhengmaActivity extends DorrariaBaseActivity {

	private YanzhengmaUI yanzhengmaUI;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yanzhengma);
		// Must be bound before the timer starts, because the timer's task calls into it.
		yanzhengmaUI = (YanzhengmaUI) findViewById(R.id.yanzhengmaUI);
		yanzhengmadaojishi();
    }

	public void yanzhengmadaojishi() {
		L.timer.ui("yanzhengmadaojishi", 1.0,new Runnable() {
            @Override
            public void run() {
				yanzhengmaUI.shuaxin();
            }
        });
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
			yanzhengmaUI.tingzhijishi();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back finishes the activity through the default handler first, then pops the UI stack.
		UI.pop();
		}

}
