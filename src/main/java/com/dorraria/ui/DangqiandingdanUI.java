/*
 * Lists the user's current orders, one cell per order. The constructor builds the title bar and
 * the list container, then loads orders only when the "isbind" preference flag is true; when it is
 * false, the screen stays empty with no message. initdata reads the user id and calls
 * ServiceShell.getCurrentOrder. It wraps each returned order in UserCurrOrdLM, then
 * DangqiandingdanCellViewVM, then a bound DangqiandingdanCellView. Title bar events arrive in
 * dianji.
 */
package com.dorraria.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.logicmodel.UserCurrOrdLM;
import com.dorraria.servicemodel.UserCurrOrdSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.view.DangqiandingdanCellView;
import com.dorraria.view.TitlebarView;
import com.dorraria.viewmodel.DangqiandingdanCellViewVM;

import java.util.ArrayList;

/**
 * 当前订单ui层
 */
public class DangqiandingdanUI extends FrameLayout implements TitleBarListener {
	private TitlebarView dangqiandingdan_titlebarview;
	private LinearLayout dangqiangdingdan_linearLayout;
	private TextView dangqiandingdan_pingjia_tv;
	private ScrollView dangqiandingdan_scrollview;

	public DangqiandingdanUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initUI must run first, because the order callback appends to
		// dangqiangdingdan_linearLayout, which initUI assigns.
		initUI();
		
		SharedPreferences share = getContext().getSharedPreferences("isbind",Context.MODE_PRIVATE);
		Boolean isbind = share.getBoolean("isbind", false);
		Log.d("Mytest","isbind :"+isbind);
		if(isbind){
			initdata();
		}
	}

	private void initdata() {
		SharedPreferences share = getContext().getSharedPreferences("yonghuID",Context.MODE_PRIVATE);
		// The default is a single space, which trims to empty, so a missing id sends no request
		// and shows the "no account" toast.
		String userID = share.getString("yonghuID", " ");
		Log.d("sunxue", "userID"+userID);
		if(!TextUtils.isEmpty(userID.trim())){
			ServiceShell.getCurrentOrder(userID, new DataCallback<ArrayList<UserCurrOrdSM>>() {
				
				@Override
				public void run(ServiceContext context, ArrayList<UserCurrOrdSM> data) {
					if(data!=null){
						// Cells are appended in list order with no clearing first, so each call to
						// initdata adds to what is already shown. An empty list adds nothing and
						// shows no toast.
						for(int i=0;i<data.size();i++){
							DangqiandingdanCellView dangqiandingdanCellView = new DangqiandingdanCellView(getContext());
							UserCurrOrdLM userCurrOrdLM = new UserCurrOrdLM(data.get(i));
							DangqiandingdanCellViewVM dangqiandingdanCellViewVM = new DangqiandingdanCellViewVM(userCurrOrdLM);
							// bind runs before addView, so the cell already holds its data when it
							// joins the layout.
							dangqiandingdanCellView.bind(dangqiandingdanCellViewVM);
							dangqiangdingdan_linearLayout.addView(dangqiandingdanCellView);
						}
						
					}else{
						// Only a null reply gets the no-data toast.
						UI.showToast("暂无数据...");
					}
				}
			});
		}else{
			UI.showToast("暂无账户，请您先注册！");
		}
	}

	private void initUI() {

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_dangqiandingdan, this);

		dangqiandingdan_titlebarview = (TitlebarView) findViewById(R.id.dangqiandingdan_titlebarview);
		dangqiandingdan_titlebarview.setRightTextViewInvisibility();

		dangqiandingdan_titlebarview.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
		dangqiandingdan_titlebarview.setMidButtonText("当前订单");
		dangqiandingdan_titlebarview.setMidButtonTextSize(20);
		dangqiandingdan_titlebarview.setMidButtonColor(Color.parseColor("#4ac3f1"));
		// Routes title bar events to dianji.
		dangqiandingdan_titlebarview.setListener(this);
		
		dangqiandingdan_scrollview = (ScrollView)findViewById(R.id.dangqiandingdan_scrollview);
		
		dangqiangdingdan_linearLayout = (LinearLayout) findViewById(R.id.dangqiangdingdan_linearLayout);

	}

	@Override
	public void dianji(int item) {
		UI.pop();
	}

}
