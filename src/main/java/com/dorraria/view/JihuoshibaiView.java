/*
 * Shows a two-button dialog body from an inflated layout. The cancel text only closes the dialog
 * through L.dialog, while the contact text closes it and then starts a call to a fixed number.
 */
package com.dorraria.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dorraria.R;

public class JihuoshibaiView extends FrameLayout implements View.OnClickListener {
    private TextView tc_quxiao_textView;
    private TextView tc_lianxikefu_textView;

    public JihuoshibaiView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.activity_tanchuang, this);

        tc_lianxikefu_textView = (TextView) findViewById(R.id.tc_lianxikefu_textView);
        tc_lianxikefu_textView.setOnClickListener(this);
        tc_quxiao_textView = (TextView) findViewById(R.id.tc_quxiao_textView);
        tc_quxiao_textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tc_quxiao_textView:
                L.dialog.closeDialog();
                break;
            case R.id.tc_lianxikefu_textView:
                // The dialog is closed before the call is started, so it is already gone when the
                // call screen opens.
                L.dialog.closeDialog();
                String phoneNum = "010-12345678";
                // ACTION_CALL dials at once instead of showing the number in a dialer. It needs
                // the CALL_PHONE permission, or startActivity throws a SecurityException.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + phoneNum));
                getContext().startActivity(intent);
                break;
            default:
                break;
        }

    }
}
