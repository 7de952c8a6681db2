package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

/**
 * Shows a fixed layout; onResume adds nothing beyond the base class, which registers the activity
 * with UI again.
 */
public class XiangqingBangdingWanchengActivity extends DorrariaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangqing_bangdingwancheng);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
