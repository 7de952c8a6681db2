/*
 * Lets the user edit account details (name, gender, emergency phone and usual plate number), with
 * the phone number shown read-only from AppStore. Gender is picked by two image toggles that keep
 * xingbie in step, starting at "女". Title-bar taps arrive through dianji: id 0 clears
 * AppStore.chuxukajihuo and pops, and id 2 saves only if the "isbind" preference written by
 * YanzhengmaUI is true. Saving reads the user ID from the "yonghuID" preferences, also written by
 * YanzhengmaUI, and sends the fields through saveAccount. A reply whose state is not "失败" pops
 * this screen and opens WodezhanghaoActivity.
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
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.WodezhanghaoActivity;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.logicmodel.SaveUserAccLM;
import com.dorraria.servicemodel.SaveUserAccSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.view.TitlebarView;

public class ZhanghaobianjiUI extends FrameLayout implements View.OnClickListener, TitleBarListener {
    private TitlebarView titlebarView;
    private TextView textViewzuomian,textViewyoumian,textViewzhongjian;
    private ImageView imageViewzuomian;
    private ImageView xingbienan_imageView;
    private ImageView xingbienv_imageView;
    private TextView zhbj_shoujihao_textView;
    private TextView chuxukajihuo_textview;
    private EditText zhbj_xingming_editText;
    private EditText zhbj_jinjidianhua_editText;
    private EditText zhbj_changyongchepaihao_editText;

    public String shoujihao;
    public String xingming;
    public String xingbie;
    public String jinjidianhua;
    public String chepaihao;

    public ZhanghaobianjiUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    private void initUI() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ui_zhanghaobianji,this);

        this.titlebarView = (TitlebarView) findViewById(R.id.zhanghaobianji_titlebarview);
        this.titlebarView.setRightTextViewText("保存");
        this.titlebarView.setRightTextViewTextSize(15);
        this.titlebarView.setRightTextViewTextColor(Color.parseColor("#4ac3f1"));
        this.titlebarView.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
        this.titlebarView.setMidButtonTextSize(20);
        this.titlebarView.setMidButtonText("我的账号");
        this.titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));

        // Routes title-bar taps to dianji below.
        this.titlebarView.setListener(this);

        this.zhbj_shoujihao_textView = (TextView) findViewById(R.id.zhbj_shoujihao_textView);

        this.zhbj_xingming_editText = (EditText) findViewById(R.id.zhbj_xingming_editText);

        this.xingbienan_imageView = (ImageView) findViewById(R.id.xingbienan_imageView);
        this.xingbienv_imageView = (ImageView) findViewById(R.id.xingbienv_imageView);
        this.xingbienan_imageView.setOnClickListener(this);
        this.xingbienv_imageView.setOnClickListener(this);
        // The female toggle starts selected and xingbie is set to match, so a save with no gender
        // tap sends "女".
        this.xingbienv_imageView.setBackgroundResource(R.drawable.zhuce_fuxuankuang_xuanzhong);
        this.xingbie = "女";

        this.zhbj_jinjidianhua_editText = (EditText) findViewById(R.id.zhbj_jinjidianhua_editText);

        this.zhbj_changyongchepaihao_editText = (EditText) findViewById(R.id.zhbj_changyongchepaihao_editText);

        // When AppStore.shoujihao is null or empty, the phone row keeps the layout's own text.
        if (!TextUtils.isEmpty(AppStore.shoujihao)){
            this.zhbj_shoujihao_textView.setText(AppStore.shoujihao);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xingbienan_imageView:
                // Each toggle tap sets both backgrounds, so exactly one shows as selected; tapping
                // the selected one again just reapplies the same state.
                xingbienan_imageView.setBackgroundResource(R.drawable.zhuce_fuxuankuang_xuanzhong);
                xingbienv_imageView.setBackgroundResource(R.drawable.zhuce_fuxuankuang);
                this.xingbie = "男";
                break;

            case R.id.xingbienv_imageView:
                xingbienan_imageView.setBackgroundResource(R.drawable.zhuce_fuxuankuang);
                xingbienv_imageView.setBackgroundResource(R.drawable.zhuce_fuxuankuang_xuanzhong);
                this.xingbie = "女";
                break;
        }
    }

    @Override
    public void dianji(int id) {
        // Only ids 0 and 2 do anything; any other id passes both checks and has no effect.
        if (id == 0){
            AppStore.chuxukajihuo = false;
            UI.pop();
        }
        if (id == 2){
            SharedPreferences isBindTele = getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
            Log.d("Mytest", "isbind :" + isBindTele.getBoolean("isbind",false));
            // A missing key reads as false, so a user who never finished binding gets the register
            // toast and no request is sent.
            if(isBindTele.getBoolean("isbind",false)){
                baocun();
            }else {
                UI.showToast("亲，您还没有注册账号，请您先注册，再编辑信息！");
            }

        }
    }

    private void baocun() {
        // Fields are trimmed but may be empty. An empty field does not stop the request; the
        // reply's state decides which toast appears.
        xingming = this.zhbj_xingming_editText.getText().toString().trim();
        jinjidianhua = this.zhbj_jinjidianhua_editText.getText().toString().trim();
        chepaihao = this.zhbj_changyongchepaihao_editText.getText().toString().trim();
        Log.d("Mytest", "shoujihao:" + shoujihao);
        Log.d("Mytest", "shoujihao:" + xingming);
        Log.d("Mytest", "shoujihao:" + xingbie);
        Log.d("Mytest", "shoujihao:" + jinjidianhua);

        SharedPreferences yonghuIDSharedPreferences = getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE);

        // A missing "yonghuID" key reads as "", and the " " a log-out leaves trims to empty. In
        // either case no request is sent and a toast asks the user to register.
        String userID = yonghuIDSharedPreferences.getString("yonghuID","");
        Log.d("appdebug","userID" + userID);
        if (!TextUtils.isEmpty(userID.trim())){
            ServiceShell.saveAccount(userID,xingming, xingbie, jinjidianhua, chepaihao, new DataCallback<SaveUserAccSM>() {
                @Override
                public void run(ServiceContext serviceContext, SaveUserAccSM data) {
                    if (data != null){
                        SaveUserAccLM lm = new SaveUserAccLM(data);
                        // Calling equals on the literal means a null state does not throw; it
                        // takes the success branch.
                        if ("失败".equals(lm.state)){
                            UI.showToast("信息不完整!!!");
                        }
                        else {
                            UI.showToast("保存成功!!!");
                            UI.pop();
                            // The pop comes before the push, so this edit screen is gone before
                            // WodezhanghaoActivity opens.
                            UI.push(WodezhanghaoActivity.class);
                        }
                    }else {
                        // A null reply, as opposed to a "失败" state, gets the generic save-failed
                        // toast.
                        UI.showToast("保存失败!!!");
                    }
                }
            });
        }else {
            UI.showToast("暂无账户，请您先注册！");
        }

    }
}
