/*
 * Shows a list of entries built from Top5ModelSM records and opens a detail page for the tapped
 * entry. initdata turns each record into a cell view model and gives that list to the list box. It
 * also keeps the raw records in sijiList, so the click handler can find the record for a tapped
 * row by its position.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dandelion.controls.ListBox;
import com.dandelion.controls.OnListBoxItemClickListener;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.activity.XiangqingActivity;
import com.dorraria.cellview.LieBiaoListBoxCell;
import com.dorraria.cellviewmodel.LieBiaoListBoxCellVM;
import com.dorraria.logicmodel.Top5ModelLM;
import com.dorraria.servicemodel.Top5ModelSM;
import com.dorraria.state.AppStore;

import java.util.ArrayList;

public class LieBiaoView  extends FrameLayout{

	private ListBox listBox;
	private ArrayList<LieBiaoListBoxCellVM> sijiliebiaoList=new ArrayList<LieBiaoListBoxCellVM>();
	private ArrayList<Top5ModelSM> sijiList=new ArrayList<Top5ModelSM>();
	/**
	 * Static field; after initdata runs, it holds the view model made for the last record.
	 */
	public static LieBiaoListBoxCellVM vm;
	public LieBiaoView(Context context) {
		super(context);
		initView();
		
	}
	public void initdata(ArrayList<Top5ModelSM> top5list){
		sijiliebiaoList.clear();
		// An empty list shows a toast and returns before sijiList or the list box is touched.
		if(top5list.size()==0){
			UI.showToast("暂无数据...");
			return;
		}
		for (int i = 0; i < top5list.size(); i++) {
			Top5ModelLM lm=new Top5ModelLM(top5list.get(i));
			vm=new LieBiaoListBoxCellVM(lm);
			sijiliebiaoList.add(vm);
		}
		sijiList=top5list;
		listBox.setItems(sijiliebiaoList);
	
	}
	
	private void initView() {
		LayoutInflater li = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_liebiao, this);
		listBox=(ListBox) findViewById(R.id.LieBiao_ListBox);
		listBox.removeLine();
		listBox.setCellViewTypes(LieBiaoListBoxCell.class);
		listBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			public void onItemClick(ListBox listBox, Object item) {
				//到详情页面
				if (listBox.getItems().indexOf(item)!=-1) {
					AppStore.sijixiangqingSM=sijiList.get(listBox.getItems().indexOf(item));
					UI.push(XiangqingActivity.class);
				}
				
			}
		});
	}

}
