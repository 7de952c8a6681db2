/*
 * Activates a stored-value card for the bound account. initUI inflates the layout, styles the
 * title bar and routes the back image and the activate button to onClick. Activation first needs
 * the "isbind" flag in the "isbind" preferences. initjihuodata then reads both card fields,
 * requires them to match, reads the user id from the "yonghuID" preferences and sends
 * ServiceShell.recharge. On a successful reply it sets AppStore.chuxukajihuo and calls UI.pop; on
 * a failed state it overlays a JihuoshibaiView.
 */
package com.dorraria.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.WodezhanghaoActivity;
import com.dorraria.logicmodel.RechargeLM;
import com.dorraria.servicemodel.RechargeSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.view.JihuoshibaiView;
import com.dorraria.view.TitlebarView;

/**
 * 储值卡激活ui层
 */
public class ChuzikajihuoUI extends FrameLayout implements OnClickListener{
	private TitlebarView jihuoTitlebarView;
	private ImageView imageViewzuomian;
	private EditText shurukahao_editText1;
	private EditText shurukahao_editText2;
	private TextView jihuobt_textView;

	/**
	 * ChuzikajihuoUI 构造函数
	 */
	public ChuzikajihuoUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI();
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_chuzhikajihuo, this);

		jihuoTitlebarView = (TitlebarView) findViewById(R.id.jihuo_titlebarView);
		jihuoTitlebarView.setRightTextViewInvisibility();
		jihuoTitlebarView.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
		jihuoTitlebarView.setMidButtonText("储蓄卡激活");
		jihuoTitlebarView.setMidButtonTextSize(20);
		jihuoTitlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));

		imageViewzuomian = (ImageView) findViewById(R.id.imageViewzuomian);
		imageViewzuomian.setOnClickListener(this);

		jihuobt_textView = (TextView)findViewById(R.id.jihuobt_textView);
		jihuobt_textView.setOnClickListener(this);
		
	}

	private void initedittext(){
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jihuobt_textView:
			initedittext();
			SharedPreferences share = getContext().getSharedPreferences("isbind",Context.MODE_PRIVATE);
			// A missing flag reads as false, so a device that never stored it gets the register
			// toast and sends no request.
			Boolean isbind = share.getBoolean("isbind", false);
			Log.d("Mytest","isbind :"+isbind);
			if(isbind){
				initjihuodata();
			}else{
				UI.showToast("暂无账户，请您先注册！");
			}
			break;
		case R.id.imageViewzuomian:
			UI.push(WodezhanghaoActivity.class);
			UI.pop();
			break;
		default:
			break;
		}
	}
	/**
	 * 储值卡激活
	 */
	private void initjihuodata() {
		
		// The fields are looked up on each tap rather than in initUI, so shurukahao_editText1 and
		// shurukahao_editText2 stay null until the first activation attempt.
		shurukahao_editText1 = (EditText) findViewById(R.id.shurukahao_editText1);
		shurukahao_editText2 = (EditText) findViewById(R.id.shuruhaohao_editText2);
		
		// length() is the text length of each EditText, so both entries need at least 11
		// characters. A 10-character card number falls to the empty-number toast, not the mismatch
		// toast.
		if(shurukahao_editText1!=null&&!shurukahao_editText1.equals("")&&shurukahao_editText1.length()>10&&shurukahao_editText2!=null&&!shurukahao_editText2.equals("")&&shurukahao_editText2.length()>10){
			// Both sides are trimmed before comparing, so "12345678901 " and "12345678901" count
			// as equal, and the trimmed value is what gets sent.
			if(shurukahao_editText1.getText().toString().trim().equals(shurukahao_editText2.getText().toString().trim())){
				String kaohao = shurukahao_editText1.getText().toString().trim();
				SharedPreferences share = getContext().getSharedPreferences("yonghuID",Context.MODE_PRIVATE);
				// The default is a single space, which trims to empty, so a missing or cleared id
				// takes the else branch.
				String userID = share.getString("yonghuID", " ");
				Log.d("sunxue", "userID"+userID);
				if(!TextUtils.isEmpty(userID.trim())){
					ServiceShell.recharge(kaohao, userID, new DataCallback<RechargeSM>() {

						@Override
						public void run(ServiceContext ctx, RechargeSM data) {
							// A null reply shows nothing: no toast, no overlay, and no UI.pop
							// call.
							if(data!=null){
								RechargeLM rechargeLM = new RechargeLM(data);
								if(rechargeLM.state){
									UI.showToast("激活成功！");
									// Set before UI.pop, so the flag is already in place when this
									// view is popped.
									AppStore.chuxukajihuo=true ;
									UI.pop();
								}else {
									JihuoshibaiView jihuoshibaiView = new JihuoshibaiView(getContext());
									L.dialog.overlayContent(jihuoshibaiView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, null);
								}
							}
						}
					});
				}else{
					UI.showToast("暂无账户，请您先注册！");
				}
			}else{
				UI.showToast("亲，两次输入的不一样！");
			}
		}else{
			UI.showToast("充值卡号不能为空！");
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The event still goes to super after pop.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			UI.pop();

		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
