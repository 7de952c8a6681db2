/*
 * Screen activity that, when created, runs the shared DorrariaBaseActivity setup and then shows
 * the activity_zhanghaobianji layout.
 */
package com.dorraria.activity;

import android.os.Bundle;

import com.dorraria.R;

public class ZhanghaobianjiActivity extends DorrariaBaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghaobianji);
    }
}
