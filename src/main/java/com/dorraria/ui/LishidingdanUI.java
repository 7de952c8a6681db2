/*
 * Shows the signed-in user's order history as a list. The constructor first inflates the layout
 * and sets up the title bar and list box, then, if the "isbind" preference is set, reads the user
 * ID from preferences and requests the orders through ServiceShell.getHistoryOrder. The callback
 * wraps each returned order into a cell view model and hands the whole list to the list box. The
 * back image pops the screen.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dandelion.controls.ListBox;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.cellview.LishidingdanLisboxcellview;
import com.dorraria.cellviewmodel.LishidingdanListboxCellVM;
import com.dorraria.logicmodel.HistoryOrderLM;
import com.dorraria.servicemodel.HistoryOrderSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.view.TitlebarView;

import java.util.ArrayList;

public class LishidingdanUI extends FrameLayout {
	 private ListBox listBox;
   private ImageView imageViewzuomian;
    /**
     * Null until the first non-null service reply; each reply replaces it with a fresh list.
     */
    private ArrayList<LishidingdanListboxCellVM> lishidingdanList;
	private TitlebarView lishidingdan_TitlebarView;
	public LishidingdanUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initUI must come first, because the callback in initdata uses listBox, which is only
		// looked up there.
		initUI();
		SharedPreferences share=getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
		boolean isbind=share.getBoolean("isbind", false);
		Log.d("Mytest", "isbind :"+isbind);
		// Without the "isbind" flag no request is made and the list box stays empty.
		if(isbind){
			initdata();
		}
	}
	
	 private void initdata(){
		 // A missing ID falls back to a single space, which trims to empty and leads to the
		 // registration toast instead of a service call.
		 String userID =getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE).getString("yonghuID", " ");
	       Log.d("sunxue", "userID"+userID);
	       if(!TextUtils.isEmpty(userID.trim())){
	       ServiceShell.getHistoryOrder(userID, new DataCallback<ArrayList<HistoryOrderSM>>() {

			@Override
			public void run(ServiceContext serviceContext,
					ArrayList<HistoryOrderSM> historyOrderSMList) {
				  LishidingdanListboxCellVM listBoxCellVM=null;
				// A null reply shows a toast; an empty non-null reply still sets an empty list on
				// the list box.
				if(historyOrderSMList!=null){
					lishidingdanList=new ArrayList<LishidingdanListboxCellVM>();
					for(int i=0;i<historyOrderSMList.size();i++){
						// Each service model becomes a logic model and then a cell view model,
						// keeping the service order.
						HistoryOrderLM hLM=new HistoryOrderLM(historyOrderSMList.get(i));
						listBoxCellVM=new LishidingdanListboxCellVM(hLM);
						lishidingdanList.add(listBoxCellVM);
					}
					listBox.setItems(lishidingdanList);
				}else{
					UI.showToast("暂无数据...");
				}
			}
		});
	   }else{
		   UI.showToast("暂无账户，请您先注册！");
	   }
	 }
	private void initUI() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be inflated into this view before the findViewById lookups below can
		// find the title bar and list box.
		inflater.inflate(R.layout.ui_lishidingdan, this);
		// 页头
		initLishidingdan();
		// ListBox
		listBox = (ListBox)findViewById(R.id.lishidingdan_ListBox);
		// The list box is configured here, before any items can arrive from initdata, which the
		// constructor calls only after initUI.
		listBox.setCellViewTypes(LishidingdanLisboxcellview.class);
		
	}
	
	
	
	// 页头
	private void initLishidingdan() {
		lishidingdan_TitlebarView = (TitlebarView)findViewById(R.id.lishidingdan_TitlebarView);
		lishidingdan_TitlebarView.setRightTextViewInvisibility();
		lishidingdan_TitlebarView.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
		lishidingdan_TitlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
    	
		lishidingdan_TitlebarView.setMidButtonText("历史订单");
		lishidingdan_TitlebarView.setMidButtonTextSize(20);
		lishidingdan_TitlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
	    imageViewzuomian = (ImageView)findViewById(R.id.imageViewzuomian);
	    // The back action is a plain click listener on imageViewzuomian, so this screen does not
	    // register a title bar listener.
	    imageViewzuomian.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UI.pop();
			}
		});
		
		
		
	}
	

	

	
}
