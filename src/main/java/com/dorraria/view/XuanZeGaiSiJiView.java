/*
 * Shows an order's time and place and counts shijianzongshu down from 59 through the Runnable
 * given to L.timer.ui under the key "daojishi", writing each value into a label. While the
 * "isbind" preference is true, each step asks ServiceShell for the order held in AppStore.orderID.
 * A non-empty answer stops "daojishi" and pushes DingdanchenggongActivity. Running past zero shows
 * one of two failure views instead. AppStore.dialog is set true on construction and false on each
 * of these exits.
 */
package com.dorraria.view;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.dorraria.activity.DingdanchenggongActivity;
import com.dorraria.servicemodel.ReceOrderSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.ui.XiangqingUI;

import java.util.ArrayList;

public class XuanZeGaiSiJiView extends FrameLayout implements View.OnClickListener {

	private TextView xiadandidian;
	private TextView fasongdingdan_shijian;
	/**
	 * Counter that each Runnable run decrements before using, so the first value shown is 58 and
	 * the run after 0 yields -1.
	 */
	private int shijianzongshu = 59;
	private TextView xiadanshijian;
	XiaDanView danView = new XiaDanView(getContext());
	private TextView yuyuedizhi;

	public XuanZeGaiSiJiView(Context context) {
		super(context);
		// initView must come before kaiqijishiqi, because the Runnable started there writes into
		// fasongdingdan_shijian, which initView assigns.
		initView();
		kaiqijishiqi();
		AppStore.dialog = true;
	}

	private void initData() {
		SharedPreferences sharedPreferences = getContext()
				.getSharedPreferences("yonghuID", Context.MODE_PRIVATE);
		// The default " " trims to empty, so a missing id reaches the toast branch instead of
		// Integer.parseInt.
		String userID = sharedPreferences.getString("yonghuID", " ");
		Log.d("sunxue", "userID" + userID);
		if (!TextUtils.isEmpty(userID.trim())) {
			Log.e("sssssssssssss", AppStore.orderID);

			ServiceShell.getOneOrdersByUser(Integer.parseInt(userID),
					AppStore.orderID,
					new DataCallback<ArrayList<ReceOrderSM>>() {

						@Override
						public void run(ServiceContext context,
								ArrayList<ReceOrderSM> data) {
							// An answer that arrives once the countdown has ended and this
							// dialog is closed is dropped.
							if (!isAttachedToWindow()) {
								return;
							}
							// With shifouyijianxiadan set, a non-empty answer is used only if
							// shijianzongshu is 0 when it arrives; earlier answers are ignored and
							// later steps keep asking.
							if (AppStore.shifouyijianxiadan) {
								if (data != null && !data.isEmpty()
										&& data.size() > 0) {
									Log.v("============", "aaaaaaaaaaaaaa");
									if (shijianzongshu == 0) {
										Log.v("============", "aaaaaaaaaaaaaa");
										L.timer.stop("daojishi");
										L.dialog.closeDialog();
										AppStore.dialog = false;
										AppStore.list = data;
										UI.push(DingdanchenggongActivity.class);
									}

								}
							}
							// Otherwise the first non-empty answer stops "daojishi", stores the
							// list in AppStore.list and then pushes DingdanchenggongActivity.
							if (!AppStore.shifouyijianxiadan) {
								if (data != null && !data.isEmpty()
										&& data.size() > 0) {
									L.timer.stop("daojishi");
									L.dialog.closeDialog();
									AppStore.dialog = false;
									AppStore.list = data;
									UI.push(DingdanchenggongActivity.class);
								}
							}

						}
					});
		} else {
			UI.showToast("暂无账户，请您先注册！");
		}
	}

	public void kaiqijishiqi() {
		// 开启计时器
		L.timer.ui("daojishi", 1.0, new Runnable() {

			@Override
			public void run() {
				shijianzongshu--;
				// Values 58 down to 0 refresh the label, and a request is sent only while "isbind"
				// reads true, so with it false the count simply runs out.
				if (shijianzongshu >= 0) {
					shuaxin(shijianzongshu);

					SharedPreferences share = getContext()
							.getSharedPreferences("isbind", Context.MODE_PRIVATE);
					Log.d("Mytest",
							"isbind :" + share.getBoolean("isbind", false));
					if (share.getBoolean("isbind", false)) {
						initData();
					}

				} else if (AppStore.lianxicishu < 2) {

					// Taken on the run that brings shijianzongshu to -1 while AppStore.lianxicishu
					// is below 2: PaiFaDingDanShiBaiView is overlaid and the counter is reset to
					// 59.
					L.dialog.closeDialog();
					AppStore.dialog = false;
					PaiFaDingDanShiBaiView paiFaDingdan = new PaiFaDingDanShiBaiView(
							getContext());
					L.dialog.overlayContent(paiFaDingdan,
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT, null);
					L.timer.stop("daojishi");
					shijianzongshu = 59;

				} else {
					// With lianxicishu at 2 or more, LianLuoSiJiShiBaiView is shown instead and
					// lianxicishu goes back to 0; nothing in this class increments it.
					L.dialog.closeDialog();
					AppStore.dialog = false;
					LianLuoSiJiShiBaiView lianLuoSiJiShiBai = new LianLuoSiJiShiBaiView(
							getContext());
					L.dialog.overlayContent(lianLuoSiJiShiBai,
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT, null);
					L.timer.stop("daojishi");
					shijianzongshu = 59;
					AppStore.lianxicishu = 0;
				}

			}
		});
	}

	private void initView() {
		LayoutInflater lay = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		lay.inflate(R.layout.ui_xuanzegaisiji, this);
		xiadanshijian = (TextView) findViewById(R.id.fasong_xiadanshijian);
		xiadandidian = (TextView) findViewById(R.id.fasong_xiadandidian);
		fasongdingdan_shijian = (TextView) findViewById(R.id.fasongdingdan_shijian);
		// yuyuedizhi is looked up in the separate XiaDanView held in danView, not in this view's
		// inflated layout.
		yuyuedizhi = (TextView) danView.findViewById(R.id.xiadan_yuyuedizhi);
		// The labels follow the same shifouyijianxiadan split as initData: XiaDanView.vm in one
		// case, XiangqingUI.xidanshijian and AppStore.yonghudangqianweizhi in the other.
		if (AppStore.shifouyijianxiadan) {
			xiadanshijian.setText(XiaDanView.vm.shijian + "");
			xiadandidian.setText(XiaDanView.vm.didian + "");
		}
		if (!AppStore.shifouyijianxiadan) {
			xiadanshijian.setText(XiangqingUI.xidanshijian + "");
			xiadandidian.setText(AppStore.yonghudangqianweizhi);
		}
	}

	/**
	 * Called by the countdown with 58 down to 0; a value of 5 shows as "5秒".
	 */
	public void shuaxin(int shijian) {
		fasongdingdan_shijian.setText(shijian + "秒");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}	
	

}
