/*
 * Handles the code-entry step of binding a phone number. The constructor inflates the views and at
 * once calls registerTele for BangdingShoujiUI.shoujihao. A non-null reply puts the returned user
 * ID into AppStore.userID and the "yonghuID" preferences, and the returned phone into the
 * "shoujihao" preferences. The finish button sends the typed code with AppStore.userID to
 * bindTele, so it relies on that reply having arrived; success writes the "isbind" flag, stops the
 * "yanzhengmadaojishi" timer and pops. A countdown advanced by shuaxin keeps the resend area
 * disabled until zero, and a resend tap restarts both the countdown and the request.
 */
package com.dorraria.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.logicmodel.ActCodeLM;
import com.dorraria.servicemodel.ActCodeSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.view.TitlebarView;
import com.dorraria.viewmodel.BangdingshujiVM;

public class YanzhengmaUI extends FrameLayout implements View.OnClickListener {
    private TitlebarView titlebarView;
    private ImageView left_btn;
    private TextView shoujihaoma;
    private TextView huoqu_yanzhengma;
    private EditText shuru_yanzhengma;
    private TextView wancheng_bangding;

    public String yanzhengma;

    /**
     * Each successful service callback replaces this with a new view model, and huoquyanzhangma
     * reads the user ID and phone from it.
     */
    BangdingshujiVM vm = new BangdingshujiVM();

    private LinearLayout yanzhengma_huoqu_linearLayout;

    private TextView huoquyanzhengmadaojishi_textView;

    /**
     * Countdown value. Each shuaxin call lowers it before displaying it, so the first number shown
     * is 58.
     */
    private int shuaxindaojishi = 59;
    /**
     * While true, shuaxin counts down. It turns false at zero, so further calls change nothing
     * until a resend tap sets it again.
     */
    private boolean shifoushuxin = true;


    public YanzhengmaUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // The first code request is sent as soon as the views exist, without waiting for a tap.
        huoquyanzhangma();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewzuomian:
                UI.pop();
                break;
            case R.id.yanzhengma_wancheng:
                //完成绑定，绑定成功后停止本次计时器
                initdata();
                break;
            case R.id.yanzhengma_huoqu_linearLayout:
                // Disabling the area blocks further resend taps until shuaxin re-enables it at
                // zero, so one countdown covers one request.
                yanzhengma_huoqu_linearLayout.setEnabled(false);
                yanzhengma_huoqu_linearLayout.setBackgroundResource(R.drawable.yanzhengma_huoqushi);
                // Reset before the request so the next shuaxin call shows 58 again.
                shuaxindaojishi = 59;
                shifoushuxin = true;
                huoquyanzhangma();
                break;
        }
    }

    private void initdata() {
        yanzhengma = shuru_yanzhengma.getText().toString();
        // TextUtils.isEmpty only rejects null or an empty string, so input made only of spaces is
        // still sent.
        if (!TextUtils.isEmpty(yanzhengma)) {
            // AppStore.userID here is the value stored by the registerTele callback in
            // huoquyanzhangma.
            ServiceShell.bindTele(AppStore.userID, yanzhengma, new DataCallback<ActCodeSM>() {
                @Override
                public void run(ServiceContext serviceContext, ActCodeSM data) {
                    if (data != null) {
                        ActCodeLM lm = new ActCodeLM(data);
                        vm = new BangdingshujiVM(lm);

                        // ZhanghaobianjiUI reads this "isbind" flag to decide whether saving is allowed.
                        SharedPreferences isBind = getContext().getSharedPreferences("isbind",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = isBind.edit();
                        editor.putBoolean("isbind",true);
                        // commit writes the flag synchronously, so it is stored before the screen
                        // pops.
                        editor.commit();

                        //停止本次计时器
                        L.timer.stop("yanzhengmadaojishi");
                        UI.showToast("绑定成功");
                        UI.pop();
                    }else {
                        UI.showToast("失败!!!");
                    }
                }
            });
        }else {
            UI.showToast("验证码不能为空！");
        }

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ui_yanzhengma, this);
        this.titlebarView = (TitlebarView) findViewById(R.id.titlebar_yanzhengma);
        this.titlebarView.setRightTextViewInvisibility();
        this.titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
        this.titlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
        this.titlebarView.setMidButtonText("填写验证码");
        this.titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
        this.titlebarView.setMidButtonTextSize(20);

        this.left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
        this.left_btn.setOnClickListener(this);

        this.shoujihaoma = (TextView) findViewById(R.id.yanzhengma_haoma);
        // String concatenation turns a null phone number into the text "null" instead of throwing.
        this.shoujihaoma.setText("" + BangdingShoujiUI.shoujihao);

        this.huoqu_yanzhengma = (TextView) findViewById(R.id.yanzhengma_huoqu);
        this.huoqu_yanzhengma.setOnClickListener(this);
        // Android's setOnClickListener makes a view clickable, so clickable is turned off after
        // that call, not before; the switch in onClick has no case for this id.
        this.huoqu_yanzhengma.setClickable(false);

        this.shuru_yanzhengma = (EditText) findViewById(R.id.yanzhengma_shuru);

        this.wancheng_bangding = (TextView) findViewById(R.id.yanzhengma_wancheng);
        this.wancheng_bangding.setOnClickListener(this);

        this.huoquyanzhengmadaojishi_textView = (TextView) findViewById(R.id.huoquyanzhengmadaojishi_textView);
        this.yanzhengma_huoqu_linearLayout = (LinearLayout) findViewById(R.id.yanzhengma_huoqu_linearLayout);
        this.yanzhengma_huoqu_linearLayout.setOnClickListener(this);

    }

    private void huoquyanzhangma() {
        // Sends the phone number held by BangdingShoujiUI; the reply carries the user ID that the
        // later bind step needs.
        ServiceShell.registerTele(BangdingShoujiUI.shoujihao, new DataCallback<ActCodeSM>() {
            @Override
            public void run(ServiceContext serviceContext, ActCodeSM data) {
                if (data != null) {
                    ActCodeLM lm = new ActCodeLM(data);
                    vm = new BangdingshujiVM(lm);

                    // AppStore.userID keeps the ID in memory for initdata, while the "yonghuID"
                    // preferences below keep it for ZhanghaobianjiUI.baocun, which reads that key.
                    AppStore.userID = vm.yonghuID;

                    SharedPreferences shoujihaoSharedPreferences = getContext().getSharedPreferences("shoujihao", Context.MODE_PRIVATE);
                    SharedPreferences.Editor shoujihaoEditor = shoujihaoSharedPreferences.edit();
                    Log.d("appdebug", vm.yonghuID);

                    // The stored phone comes from the server reply, not from the number held by
                    // BangdingShoujiUI.
                    shoujihaoEditor.putString("shoujihao", vm.shoujihao);
                    shoujihaoEditor.commit();


                    //用户ID
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Log.d("appdebug", vm.yonghuID);

                    editor.putString("yonghuID", vm.yonghuID);
                    editor.commit();

                } else {
                    UI.showToast("获取验证码失败。");
                }
            }
        });
    }

    /**
     * Trace: starting from 59, the first call shows 58 and the 59th shows 0. That call re-enables
     * the resend area, swaps its background and clears the flag. Any later call does nothing until
     * onClick resets the counter and the flag.
     */
    public void shuaxin() {

        if (shifoushuxin){
            shuaxindaojishi -= 1;
            huoquyanzhengmadaojishi_textView.setText("" + shuaxindaojishi);

            if (shuaxindaojishi == 0) {
                yanzhengma_huoqu_linearLayout.setEnabled(true);
                yanzhengma_huoqu_linearLayout.setBackgroundResource(R.drawable.chongxinhuoquyanzhengma);
                shifoushuxin = false;
            }
        }
    }

    /**
     * The timer name must match the name the countdown was started under, and the finish button
     * stops it by the same name once the bind succeeds.
     */
    public void tingzhijishi() {
        //1.停止计时
        L.timer.stop("yanzhengmadaojishi");
    }

}
