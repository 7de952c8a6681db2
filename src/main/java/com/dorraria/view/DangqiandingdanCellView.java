/*
 * Renders one row of an order list. bind takes a DangqiandingdanCellViewVM, keeps it, and writes
 * its time, name and amount into the inflated text views. The rating text opens a PingjiaView
 * overlay after storing the kept model's orderID in the shared AppStore.pinglunID, so a tap relies
 * on bind having run first. data returns the model last bound.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.state.AppStore;
import com.dorraria.viewmodel.DangqiandingdanCellViewVM;
import com.tencent.mm.sdk.platformtools.Log;

public class DangqiandingdanCellView extends FrameLayout implements IView {
    private DangqiandingdanCellViewVM dangqiandingdanCellViewVM;
    private TextView shijian;
    private TextView name;
    private TextView money;
    private TextView pingjia;



    public DangqiandingdanCellView(Context context){
        super(context);
        initview();
    }
    private void initview(){
        LayoutInflater layoutInflater;
        layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.cellview_dangqiandingdan,this);

        shijian=(TextView)findViewById(R.id.shijian_textView);
        name=(TextView)findViewById(R.id.dangqiandingdanname_textView);
        money=(TextView)findViewById(R.id.xiaofeimoney_textView);
        pingjia=(TextView)findViewById(R.id.dangqiandingdan_pingjia_tv);

        pingjia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("dandelion","点击");
                // Each tap opens a new rating overlay, which rates the order in AppStore.pinglunID:
                // this cell's own order.
                AppStore.pinglunID=dangqiandingdanCellViewVM.orderID;
                PingjiaView pingjiaView=new PingjiaView(getContext());
                L.dialog.overlayContent(pingjiaView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,null);
            }
        });

    }
    @Override
    public void bind(Object data){
        dangqiandingdanCellViewVM=(DangqiandingdanCellViewVM)data;
        // Concatenating with an empty string turns the time value into text, and a null reference
        // would show as the word null.
        shijian.setText(""+dangqiandingdanCellViewVM.shijian);
        name.setText(dangqiandingdanCellViewVM.name);
        // The amount is cast to int, which drops the fractional part toward zero: 35.8 shows as
        // 35元.
        int dangqiandingdanxiaofei=(int)dangqiandingdanCellViewVM.money;
        money.setText(""+dangqiandingdanxiaofei+"元");
    }

    public Object data(){
        return dangqiandingdanCellViewVM;
    }
}
