/*
 * Shows a guide screen made of pages in a PageScrollView; a tap on the fourth image closes the
 * guide and opens WXEntryActivity.
 */
package com.dorraria.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dandelion.controls.PageScrollView;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.wxapi.WXEntryActivity;

public class YindaoyeUI extends FrameLayout{
    private PageScrollView pageScrollView;
    private ImageView imageView4;

    public YindaoyeUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ui_yindaoye, this);
        this.pageScrollView = (PageScrollView) findViewById(R.id.yindaoye_PageScrollView);

        imageView4 = (ImageView) findViewById(R.id.yindaoye_ImageView4);
        // Pops this screen first and then pushes WXEntryActivity, so the guide is taken off before
        // the next screen is opened.
        imageView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.pop();
                UI.push(WXEntryActivity.class);
            }
        });

        // Called with true, so scrolling back to earlier guide pages is allowed.
        this.pageScrollView.setCanScrollBack(true);
    }
}
