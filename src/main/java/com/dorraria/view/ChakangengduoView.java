/*
 * Builds a menu panel from an inflated layout whose six rows all send their clicks to this view's
 * single onClick. Each row either pushes an activity through UI.push or, for the complaint row,
 * opens a TousuView as a full-screen overlay. The account row first reads a saved boolean to
 * choose between the account screen and the phone-binding screen.
 */
package com.dorraria.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.DangqiandingdanActivity;
import com.dorraria.activity.GuanyuActivity;
import com.dorraria.activity.JiagebiaoActivity;
import com.dorraria.activity.LishidingdanActivity;
import com.dorraria.activity.WodezhanghaoActivity;

public class ChakangengduoView extends FrameLayout implements View.OnClickListener {
    private LinearLayout wodezhanghao_layout;
    private LinearLayout dangqiandingdan_layout;
    private LinearLayout lishidingdan_layout;
    private LinearLayout jiagebiao_layout;
    private LinearLayout tousu_layout;
    private LinearLayout guanyu_layout;


    /**
     * This two-argument constructor is the one Android calls when the view is declared in an XML
     * layout. Inflation happens here so the rows exist before any click arrives.
     */
    public ChakangengduoView(Context context,AttributeSet attrs){
        super(context,attrs);
        initview();
    }

    private void initview(){
        LayoutInflater layoutInflater;
        layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view as root puts the layout's rows inside this FrameLayout, which is
        // why the findViewById calls below can find them.
        layoutInflater.inflate(R.layout.view_chakangengduo, this);

        wodezhanghao_layout=(LinearLayout)findViewById(R.id.wodezhanghao_layout);
        wodezhanghao_layout.setOnClickListener(this);

        dangqiandingdan_layout=(LinearLayout)findViewById(R.id.dangqiandingdan_layout);
        dangqiandingdan_layout.setOnClickListener(this);

        lishidingdan_layout=(LinearLayout)findViewById(R.id.lishidingdan_layout);
        lishidingdan_layout.setOnClickListener(this);

        jiagebiao_layout=(LinearLayout)findViewById(R.id.jiagebiao_layout);
        jiagebiao_layout.setOnClickListener(this);

        tousu_layout=(LinearLayout)findViewById(R.id.tousu_layout);
        tousu_layout.setOnClickListener(this);

        guanyu_layout=(LinearLayout)findViewById(R.id.guanyu_layout);
        guanyu_layout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by view id, and an id not listed falls to default and does nothing.
        switch (v.getId()){
            case R.id.wodezhanghao_layout:
                // The preferences file and the key are both named isbind. With no stored value
                // getBoolean returns false, so a user who never bound a phone is sent to the
                // binding screen.
                SharedPreferences sp_isbind=getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
                Log.d("Mytest", "isbind:" + sp_isbind.getBoolean("isbind",false));
                if (sp_isbind.getBoolean("isbind",false))
                    UI.push(WodezhanghaoActivity.class);
                else
                    UI.push(BangdingShoujiActivity.class);
                break;
            case R.id.dangqiandingdan_layout:
                UI.push(DangqiandingdanActivity.class);
                break;

            case R.id.lishidingdan_layout:
                UI.push(LishidingdanActivity.class);
                break;
            case R.id.jiagebiao_layout:
                UI.push(JiagebiaoActivity.class);
                break;
            case R.id.tousu_layout:
                // A new TousuView is made on each tap and shown filling the whole dialog area,
                // with null passed as the last argument.
                TousuView tousuView=new TousuView(getContext());
                L.dialog.overlayContent(tousuView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,null);
                break;
            case R.id.guanyu_layout:
                UI.push(GuanyuActivity.class);
                break;
            default:
                break;
        }

    }
}
