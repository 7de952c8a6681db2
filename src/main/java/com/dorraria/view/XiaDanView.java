/*
 * Builds an order form in which the user picks a head count from five buttons, sees a contact
 * phone and address, and confirms. bind copies the phone and address out of a XiaDanVM, and the
 * two row links push other activities to choose them. Confirming first checks an "isbind" flag in
 * SharedPreferences, then validates the displayed fields and the stored user ID, and calls
 * ServiceShell.sendOrder. Its callback turns each returned PlaceOrderSM into PlaceOrderLM and
 * PlaceOrderVM objects, joins the order IDs into AppStore.orderID, and overlays a
 * XuanZeGaiSiJiView. State outside the instance is shared through the static fields and AppStore.
 */
package com.dorraria.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.activity.LianxidizhiActivity;
import com.dorraria.activity.SuoyouLianxirenActivity;
import com.dorraria.logicmodel.PlaceOrderLM;
import com.dorraria.servicemodel.PlaceOrderSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.viewmodel.PlaceOrderVM;
import com.dorraria.viewmodel.XiaDanVM;

import java.util.ArrayList;

public class XiaDanView extends FrameLayout implements View.OnClickListener {

	/**
	 * The five head-count buttons. Each click restyles all five, so only the clicked one shows the
	 * xuanzhong drawable and white text.
	 */
	private TextView yuyuerenshu1, yuyuerenshu2, yuyuerenshu3, yuyuerenshu4,
			yuyuerenshu5;
	private TextView lianxidianhua;
	private TextView yuyuedizhi;
	private TextView querendingdan;
	private LinearLayout tongxunlu;
	private LinearLayout yuyuedizhitiaozhuan;

	/**
	 * Static, so the value is shared by every XiaDanView and survives after a view is discarded.
	 */
	private static int nowSelected = 0;
	private XiaDanVM model;
	/**
	 * The chosen head count. It is 0 until a button is clicked and then 1 to 5, and initdata
	 * treats anything 0 or below as "not chosen".
	 */
	private int renshu;
	private int shijianzongshu = 59;

	/**
	 * Public and static, reassigned for each order in a send response, so after a multi-order
	 * response it holds the model of the last order.
	 */
	public static PlaceOrderVM vm;

	public XiaDanView(Context context) {

		super(context);

		initView();
	}

	private void initView() {

		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		layoutInflater.inflate(R.layout.view_xiadan, this);

		yuyuerenshu1 = (TextView) findViewById(R.id.yuyuerenshu1);
		yuyuerenshu1.setOnClickListener(this);
		yuyuerenshu2 = (TextView) findViewById(R.id.yuyuerenshu2);
		yuyuerenshu2.setOnClickListener(this);
		yuyuerenshu3 = (TextView) findViewById(R.id.yuyuerenshu3);
		yuyuerenshu3.setOnClickListener(this);
		yuyuerenshu4 = (TextView) findViewById(R.id.yuyuerenshu4);
		yuyuerenshu4.setOnClickListener(this);
		yuyuerenshu5 = (TextView) findViewById(R.id.yuyuerenshu5);
		yuyuerenshu5.setOnClickListener(this);

		lianxidianhua = (TextView) findViewById(R.id.xiadan_lianxidianhua);
		yuyuedizhi = (TextView) findViewById(R.id.xiadan_yuyuedizhi);

		querendingdan = (TextView) findViewById(R.id.xiadan_querendingdan);
		querendingdan.setOnClickListener(this);
		tongxunlu = (LinearLayout) findViewById(R.id.xiadan_tongxunlu);
		tongxunlu.setOnClickListener(this);
		yuyuedizhitiaozhuan = (LinearLayout) findViewById(R.id.xiadan_yuyuedizhitiaozhuan);
		yuyuedizhitiaozhuan.setOnClickListener(this);

	}

	public void bind(Object data) {
		// Throws ClassCastException for anything other than a XiaDanVM. Null or empty fields leave
		// the view's current text in place, so a later bind cannot clear a value set by an earlier
		// one.
		model = (XiaDanVM) data;
		if (!TextUtils.isEmpty(model.lianixidianhua)) {
			lianxidianhua.setText(model.lianixidianhua);
		}

		if (!TextUtils.isEmpty(model.lianxidizhi)) {
			yuyuedizhi.setText(model.lianxidizhi);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// All five cases follow one pattern: the clicked button gets the selected drawable and
		// #ffffff, the other four get the unselected drawable and #4ac3f1, and renshu takes the
		// button's number.
		case R.id.yuyuerenshu1:
			nowSelected = 1;

			yuyuerenshu1.setBackgroundResource(R.drawable.xiadan_renshu_xuanzhong);
			yuyuerenshu1.setTextColor(Color.parseColor("#ffffff"));
			yuyuerenshu2.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu2.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu3.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu3.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu4.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu4.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu5.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu5.setTextColor(Color.parseColor("#4ac3f1"));
			renshu = 1;
			break;

		case R.id.yuyuerenshu2:
			yuyuerenshu1.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu1.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu2.setBackgroundResource(R.drawable.xiadan_renshu_xuanzhong);
			yuyuerenshu2.setTextColor(Color.parseColor("#ffffff"));
			yuyuerenshu3.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu3.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu4.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu4.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu5.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu5.setTextColor(Color.parseColor("#4ac3f1"));
			nowSelected = 2;
			renshu = 2;
			break;

		case R.id.yuyuerenshu3:
			nowSelected = 3;
			yuyuerenshu1.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu1.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu2.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu2.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu3.setBackgroundResource(R.drawable.xiadan_renshu_xuanzhong);
			yuyuerenshu3.setTextColor(Color.parseColor("#ffffff"));
			yuyuerenshu4.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu4.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu5.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu5.setTextColor(Color.parseColor("#4ac3f1"));
			renshu = 3;
			break;

		case R.id.yuyuerenshu4:
			nowSelected = 4;
			yuyuerenshu1.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu1.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu2.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu2.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu3.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu3.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu4.setBackgroundResource(R.drawable.xiadan_renshu_xuanzhong);
			yuyuerenshu4.setTextColor(Color.parseColor("#ffffff"));
			yuyuerenshu5.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu5.setTextColor(Color.parseColor("#4ac3f1"));
			renshu = 4;

			break;

		case R.id.yuyuerenshu5:
			nowSelected = 5;
			yuyuerenshu1.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu1.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu2.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu2.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu3.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu3.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu4.setBackgroundResource(R.drawable.xiadan_renshu_weixuanzhong);
			yuyuerenshu4.setTextColor(Color.parseColor("#4ac3f1"));
			yuyuerenshu5.setBackgroundResource(R.drawable.xiadan_renshu_xuanzhong);
			yuyuerenshu5.setTextColor(Color.parseColor("#ffffff"));
			renshu = 5;
			break;

		case R.id.xiadan_tongxunlu:

			Log.e("lvdaijia", "--------");
			UI.push(SuoyouLianxirenActivity.class);

			break;
		case R.id.xiadan_yuyuedizhitiaozhuan:
			UI.push(LianxidizhiActivity.class);
			break;
		case R.id.xiadan_querendingdan:
			// Reads key "isbind" from the preferences file of the same name, defaulting to false,
			// so a device that has never stored the flag goes to BangdingShoujiActivity instead of
			// submitting.
			SharedPreferences sp = getContext().getSharedPreferences("isbind",
					Context.MODE_PRIVATE);

			Log.d("Mytest", "isbind:" + sp.getBoolean("isbind",false));

			if (sp.getBoolean("isbind",false)) {
				initdata();
				// Set as soon as initdata returns, whether or not validation passed. The send
				// itself completes later in the callback.
				AppStore.shifouyijianxiadan = true;
			} else {
				UI.push(BangdingShoujiActivity.class);
			}

			break;
		default:
			break;
		}
	}

	// 校验输入并提交订单
	private void initdata() {

		// Values come from the text views, not from model, so they are whatever bind or the layout
		// last put there. Trimming makes whitespace-only text count as empty.
		String dianhua = lianxidianhua.getText().toString().trim();
		String dizhi = yuyuedizhi.getText().toString().trim();

		// Checks run in order (head count, then phone, then address), and only the first failure
		// shows a toast.
		if (renshu <= 0) {
			UI.showToast("预约人数不能为空！");
		} else if (TextUtils.isEmpty(dianhua)) {
			UI.showToast("联系电话不能为空！");
		} else if (TextUtils.isEmpty(dizhi)) {
			UI.showToast("联系地址不能为空！");
		} else {

			// 创建SharedPreferences

			SharedPreferences mysp = this.getContext().getSharedPreferences(
					"yonghuID", Context.MODE_PRIVATE);
			// The default is a single space, so a missing ID trims to empty and reaches the
			// "register first" toast below instead of parseInt.
			String userID = mysp.getString("yonghuID", " ");
			Log.d("devlog", "userID" + userID);

			if (TextUtils.isEmpty(userID.trim())) {
				UI.showToast("暂无账户，请您先注册！");
			} else {
				// Integer.parseInt throws NumberFormatException if the stored ID is not a decimal
				// integer. AppStore.usery is passed before AppStore.userx.
				ServiceShell.sendOrder(Integer.parseInt(userID), renshu,
						AppStore.usery, AppStore.userx, dizhi, dianhua,
						new DataCallback<ArrayList<PlaceOrderSM>>() {

							@Override
							public void run(ServiceContext serviceContext,
									ArrayList<PlaceOrderSM> data) {
								Log.e("xiadan---", "xiadan");
								// A null response shows the failure toast and opens no dialog.
								if (data != null) {
									PlaceOrderLM lm = null;
									String dingdanIDs = "";
									// For example, orders with IDs 12 and 15 build "12,15," here,
									// which the trim below turns into "12,15".
									for(int i=0;i<data.size();i++){
										lm = new PlaceOrderLM(data.get(i));
										vm = new PlaceOrderVM(lm);
										dingdanIDs += lm.orderID+",";
										AppStore.shifouyijianxiadan = true;
									}
									// This removes the trailing comma. An empty list leaves dingdanIDs as
									// "", so orderID becomes "" and the dialog below still opens.
									if (dingdanIDs.endsWith(",")) {
										dingdanIDs = dingdanIDs.substring(0, dingdanIDs.lastIndexOf(","));
									}
									Log.e("xiadan---", dingdanIDs);
									AppStore.orderID = dingdanIDs;

									// The new view uses this view's context and is passed to
									// L.dialog.overlayContent with MATCH_PARENT for both width and
									// height.
									XuanZeGaiSiJiView xuanZeGaiSiJiView = new XuanZeGaiSiJiView(
											getContext());
									L.dialog.overlayContent(
											xuanZeGaiSiJiView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, null);

								} else {

									UI.showToast("失败!!!");
								}
							}
						});
			}
		}

	}

}
