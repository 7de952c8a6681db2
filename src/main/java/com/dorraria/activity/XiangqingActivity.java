package com.dorraria.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dorraria.R;
import com.dorraria.state.AppStore;
import com.dorraria.ui.XiangqingUI;

/**
 * Detail screen that runs XiangqingUI.shifoubangdingshouji on every resume and sets
 * AppStore.fanhuiliebiao when the back key is pressed.
 */
public class XiangqingActivity extends DorrariaBaseActivity {

    private XiangqingUI xiangqingUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangqing);
        xiangqingUI = (XiangqingUI) findViewById(R.id.xiangqingUI);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the base class registers this activity with UI, both on first show and on
        // every return to the screen.
        xiangqingUI.shifoubangdingshouji();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       if(KeyEvent.KEYCODE_BACK == keyCode){
            // The flag is only set here; the key still goes to the default handler.
            AppStore.fanhuiliebiao = true;

       }
        return super.onKeyDown(keyCode, event);

    }
}
