/*
 * Shows the user's saved contact addresses in a list under a title bar. The constructor always
 * builds the layout and configures the list box. It then requests addresses only when a stored
 * "isbind" flag is true. The service callback turns each address record into a cell view model and
 * hands the whole list to the list box.
 */
package com.dorraria.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dandelion.controls.ListBox;
import com.dandelion.controls.ListBoxRefreshListener;
import com.dandelion.controls.OnListBoxItemClickListener;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.cellview.LianxiDizhiListBoxCell;
import com.dorraria.cellviewmodel.LianxiDizhiListBoxCellVM;
import com.dorraria.logicmodel.UserAddressLM;
import com.dorraria.servicemodel.UserAddressSM;
import com.dorraria.serviceshell.ServiceShell;

import java.util.ArrayList;

public class LianXiDiZhiView  extends FrameLayout{
	private TitlebarView titlebarView;
	private ListBox listBox;
	private ArrayList<LianxiDizhiListBoxCellVM> YuyueLishiDizhiList=new ArrayList<LianxiDizhiListBoxCellVM>();
	private ImageView left_btn;

	public LianXiDiZhiView(Context context) {
		super(context);
		// The layout and list box must exist before initdata runs, because its callback writes
		// into listBox.
		initView();
		SharedPreferences mSharedPreferences = getContext().getSharedPreferences("isbind",
                Context.MODE_PRIVATE);
		Log.d("Mytest", "isbind :"+mSharedPreferences.getBoolean("isbind", false));
		 // Addresses load only when the "isbind" entry in the "isbind" preferences is true; when
		 // the entry is absent or false, no request is sent and the list stays empty.
		 if(mSharedPreferences.getBoolean("isbind", false)){
			 initdata();
		 }
		
	}
	private void initdata() {
		// A missing "yonghuID" entry falls back to a single space, which trims to empty and takes
		// the no-account toast branch below.
		String userID=getContext().getSharedPreferences("yonghuID",Context.MODE_PRIVATE).getString("yonghuID",  " ");
		Log.d("userinfo", "userID"+userID);
		if (!TextUtils.isEmpty(userID.trim())) {
			ServiceShell.getAddress(userID,new DataCallback<ArrayList<UserAddressSM>>() {
					public void run(ServiceContext context, ArrayList<UserAddressSM> result) {
						// Each service record is wrapped first in UserAddressLM and then in a cell
						// view model, keeping the order the service returned. A null result shows
						// a no-data toast instead.
						if (result!=null) {
							for (int i = 0; i < result.size(); i++) {
								UserAddressLM lm = new UserAddressLM(result.get(i));
								LianxiDizhiListBoxCellVM vm=new LianxiDizhiListBoxCellVM(lm);
								YuyueLishiDizhiList.add(vm);
							}
							listBox.setItems(YuyueLishiDizhiList);
						}else {
							UI.showToast("暂无数据!!!");
						}
					}
			});
		} else {
			UI.showToast("暂无账户，请您先注册！");
		}
	}
	private void initView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_lianxidizhi, this);
		titlebarView=(TitlebarView) findViewById(R.id.titlebar_lianxidizhi);
		titlebarView.setRightTextViewInvisibility();
		// Setting the left image also hides the left text button, so the bar shows only the back
		// icon.
		titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		titlebarView.setMidButtonText("联系地址");
		titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));

		listBox=(ListBox) findViewById(R.id.LianxiDizhi_ListBox);
		initlistboxdata();

		
	}
	private void initlistboxdata() {
		//初始化列表
		listBox.removeLine();
		// Every item in this list is rendered as a LianxiDizhiListBoxCell.
		listBox.setCellViewTypes(LianxiDizhiListBoxCell.class);
	
	
		//设置是否有上拉更多
		listBox.setSupportsBottomRefresh(true);	
		listBox.setSupportsPullRefresh(true);
		listBox.setRefreshListener(new ListBoxRefreshListener(){
							public void requireMoreData(){
								
							}
						
							public void refreshData(){
								
							}
					 });	
		listBox.setOnItemClickListener(new OnListBoxItemClickListener() {
					public void onItemClick(ListBox listBox, Object item) {
						
					}
		});
	}
}
