/*
 * Shows a dialog body that offers cancel or a call to a fixed hotline, and tracks its presence in
 * the shared flag AppStore.dialog. The constructor sets the flag true, and both buttons set it
 * false after closing the dialog.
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
import com.dorraria.state.AppStore;

public class LianLuoSiJiShiBaiView extends FrameLayout implements View.OnClickListener {
    private TextView quxiao_btn;
    private TextView bodarexian_btn;
    private String dianhua;
    private TextView kefudianhua_textView;

    public LianLuoSiJiShiBaiView(Context context) {
        super(context);
        initView();
        AppStore.dialog=true;
    }

    private void initView() {
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_lianluosijishibai, this);

        quxiao_btn = (TextView) findViewById(R.id.lianluosijishibai_quxiao);
        quxiao_btn.setOnClickListener(this);

        bodarexian_btn = (TextView) findViewById(R.id.lianluosijishibai_bodarexian);
        bodarexian_btn.setOnClickListener(this);

        kefudianhua_textView = (TextView) findViewById(R.id.lianluoshijishibai_kefudianhua);
        // The same dianhua value feeds both the message text and the tel: URI, so changing it here
        // changes both.
        dianhua = "400-000-0000";
        kefudianhua_textView.setText("您可以拨打服务热线" + dianhua + "寻求帮助");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lianluosijishibai_quxiao:
                // Only cancel resets AppStore.lianxicishu to 0; the call button leaves it
                // unchanged.
                AppStore.lianxicishu=0;
                L.dialog.closeDialog();
                AppStore.dialog=false;
                break;
            case R.id.lianluosijishibai_bodarexian:
                L.dialog.closeDialog();
                AppStore.dialog=false;
                // ACTION_CALL starts the call without showing a dialer first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + dianhua));
                getContext().startActivity(intent);
                break;
            default:
                break;
        }

    }
}
