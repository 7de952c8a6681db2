/*
 * Shows a dispatch-failed dialog with the order's time and place and offers cancel or retry.
 * Building the view sets AppStore.dialog to true, and either button closes the dialog and sets it
 * back to false. Cancel resets AppStore.lianxicishu to 0. Retry sets it to 2 and requests a new
 * order for the stored driver and user. On success, retry replaces the dialog content with
 * XuanZeGaiSiJiView.
 */
package com.dorraria.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.logicmodel.InitOrdLM;
import com.dorraria.servicemodel.InitOrdSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.ui.XiangqingUI;

public class PaiFaDingDanShiBaiView  extends FrameLayout implements android.view.View.OnClickListener{

	private TextView quxiao_btn;
	private TextView chongshi_btn;
	private TextView xiadanshijian;
	private TextView xiadandidian;

	public PaiFaDingDanShiBaiView(Context context) {
		super(context);
		initView();
		AppStore.dialog=true;
	}
	private void initView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_paifadingdanshibai, this);
		quxiao_btn = (TextView) findViewById(R.id.paifashibai_quxiao);
		quxiao_btn.setOnClickListener(this);
		chongshi_btn = (TextView) findViewById(R.id.paifashibai_chongshi);
		chongshi_btn.setOnClickListener(this);
		xiadanshijian=(TextView) findViewById(R.id.paifashibai_xiadanshijian);
		xiadandidian=(TextView) findViewById(R.id.paifashibai_xiadandidian);
		// AppStore.shifouyijianxiadan picks where the text comes from, and exactly one of the two
		// blocks runs. When it is true, time and place come from XiaDanView.vm. Otherwise they
		// come from XiangqingUI.xidanshijian and the current location held in AppStore.
		if (AppStore.shifouyijianxiadan) {
			xiadanshijian.setText(""+XiaDanView.vm.shijian);
			xiadandidian.setText(XiaDanView.vm.didian);
		}
		if (!AppStore.shifouyijianxiadan) {
			Log.d("=============", ""+XiangqingUI.xidanshijian);
			xiadanshijian.setText(""+XiangqingUI.xidanshijian);
			xiadandidian.setText(AppStore.yonghudangqianweizhi);
		}
	}
	@Override
	public void onClick(View v) {
		L.dialog.closeDialog();
		switch (v.getId()) {
		case R.id.paifashibai_quxiao:
			AppStore.lianxicishu=0;
			L.dialog.closeDialog();
			AppStore.dialog=false;
			break;
		case R.id.paifashibai_chongshi:
			L.dialog.closeDialog();
			AppStore.dialog=false;
			AppStore.lianxicishu=2;
			 xuanzegaisijidata();
			break;
		default:
			break;
		}
		
	}
	private void xuanzegaisijidata() {
		//重新下单选择新的司机的接口
		try {
			// A missing user ID reads as a single space, which trims to empty and shows the
			// register toast. A non-numeric ID makes Integer.valueOf throw, which the surrounding
			// catch absorbs, so no request is sent.
			String userID=getContext().getSharedPreferences("yonghuID",Context.MODE_PRIVATE).getString("yonghuID",  " ");
			Log.d("userinfo", "userID"+userID);
			if (!TextUtils.isEmpty(userID.trim())) {
				int yonghuID=Integer.valueOf(userID);
				if (yonghuID!=-1) {
					ServiceShell.initOrder(AppStore.driverID,yonghuID,AppStore.yonghudangqianweizhi,new DataCallback<InitOrdSM>() {
						
						public void run(ServiceContext context, InitOrdSM result) {
							if (result!=null ) {
								InitOrdLM lm=new InitOrdLM(result);
								Log.e("hfhkjsdhkfjhdklhgl", lm.orderID);
								AppStore.orderID=lm.orderID;
								// The new order ID replaces AppStore.orderID. The flag is cleared
								// so the next failure dialog takes its text from XiangqingUI. A
								// null result leaves both unchanged and opens nothing.
								AppStore.shifouyijianxiadan=false;
								XuanZeGaiSiJiView xzgsjView = new XuanZeGaiSiJiView(PaiFaDingDanShiBaiView.this.getContext());
								L.dialog.overlayContent(xzgsjView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, null);
							}
						}
					});
				}												
			} else {
				UI.showToast("暂无账户，请您先注册！");
			}
		} catch (Exception e) {
		}
	
	}

}
