/*
 * Shows a hotline dialog whose number comes from the service. The constructor inflates the layout
 * and then asks ServiceShell.info for company info, writing its tele field into the number text
 * when a result arrives. Calling reads the number back from that text view, so the dialled value
 * is whatever the text shows at tap time.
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
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.servicemodel.CompanyInfoSM;
import com.dorraria.serviceshell.ServiceShell;

public class KefuRexianView extends FrameLayout implements View.OnClickListener {

    private TextView quxiao,hujiao;
    private TextView kefurexian_dianhua;
    public KefuRexianView(Context context){
        super(context);
        initView();
        // initData must follow initView, since the callback writes into kefurexian_dianhua, which
        // initView looks up.
        initData();
    }

    private void initData(){
        ServiceShell.info(new DataCallback<CompanyInfoSM>() {
            @Override
            public void run(ServiceContext sctx, CompanyInfoSM serviceModel) {

                // A null result leaves the number text as the layout set it.
                if (serviceModel != null)
                {
                    kefurexian_dianhua.setText(serviceModel.tele);
                }
            }
        });

    }

    private void initView(){
        LayoutInflater layoutInflater;
        layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_kefurexian,this);
        quxiao=(TextView)findViewById(R.id.kefurexian_quxiao);
        quxiao.setOnClickListener(this);
        hujiao=(TextView)findViewById(R.id.kefurexian_hujiao);
        hujiao.setOnClickListener(this);
        kefurexian_dianhua=(TextView)findViewById(R.id.kefurexian_dianhua);
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()){
            case R.id.kefurexian_quxiao:
                L.dialog.closeDialog();
                break;
            case R.id.kefurexian_hujiao:
                L.dialog.closeDialog();
                // If the service has not answered yet, this is the layout's own text, and that is
                // what gets dialled.
                String phoneNum=kefurexian_dianhua.getText().toString();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + phoneNum));
                getContext().startActivity(intent);
                break;
            default:
                break;
        }

    }
}
