/*
 * Shows a contact-address picker: the user either types an address or taps one from a list of
 * saved addresses, and the choice is written to AppStore.lianxidizhi before the screen is popped.
 * The constructor inflates the layout and wires the listeners in initUI, then fetches the user's
 * addresses through ServiceShell.getAddress only if the "isbind" preference is set. Typed text is
 * echoed in a tappable layout, and tapping it commits the text. The title bar reports its clicks
 * back through dianji.
 */
package com.dorraria.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dandelion.controls.ListBox;
import com.dandelion.controls.OnListBoxItemClickListener;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.cellview.LianxiDizhiListBoxCell;
import com.dorraria.cellviewmodel.LianxiDizhiListBoxCellVM;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.logicmodel.UserAddressLM;
import com.dorraria.servicemodel.UserAddressSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.view.TitlebarView;

import java.util.ArrayList;

public class LianXiDiZhiUI extends FrameLayout implements TitleBarListener {
	private ListBox listBox;
	private LianxiDizhiListBoxCell lianxiDizhiListBoxCell=new LianxiDizhiListBoxCell(getContext());
	/**
	 * Cell view models for the fetched addresses; the service callback replaces this list with a
	 * new one on each non-null reply.
	 */
	private ArrayList<LianxiDizhiListBoxCellVM> YuyueLishiDizhiList=new ArrayList<LianxiDizhiListBoxCellVM>();
	private TextView yuyuedizhi_dongtaidizhitextView;//显示预约地址关键字的文本
	private RelativeLayout yuyuedizhi_dongtaijiazailayout;//预约地址关键字的频道
	private EditText yuyuedizhi_EditText;//预约输入地址输入框
	/**
	 * Trimmed text of the input box, set in afterTextChanged and read both by onTextChanged and by
	 * the click on the echo layout.
	 */
	private String dizhi;
	private ImageView left_btn;
	private TitlebarView titlebarView;
	
	
	public LianXiDiZhiUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initUI must run before initdata, because the service callback writes into listBox, which
		// only initUI looks up.
		initUI();
		SharedPreferences share=getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
		boolean isbind=share.getBoolean("isbind", false);
		Log.d("Mytest", "isbind :"+isbind);
		// Without the "isbind" flag no addresses are fetched, so the list stays empty, but typing
		// an address still works.
		if(isbind){
			initdata();
		}
	}
	
	 private void initdata(){
		 // The default is a single space, so a missing ID trims to empty and takes the toast
		 // branch instead of calling the service.
		 String userID =getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE).getString("yonghuID", " ");
	       Log.d("sunxue", "userID"+userID);
	       if(!TextUtils.isEmpty(userID.trim())){
	       ServiceShell.getAddress(userID, new DataCallback<ArrayList<UserAddressSM>>() {

			@Override
			public void run(ServiceContext serviceContext,
					ArrayList<UserAddressSM> userAddressSMList) {
				// A null reply shows a toast; an empty non-null reply sets an empty item list.
				if(userAddressSMList!=null){
					  LianxiDizhiListBoxCellVM listBoxCellVM=null;
					  YuyueLishiDizhiList=new ArrayList<LianxiDizhiListBoxCellVM>();
					  for(int i=0;i<userAddressSMList.size();i++){
						  
						  // Each service model is wrapped first in a logic model, then in a cell
						  // view model, keeping the service order.
						  UserAddressLM uLM=new UserAddressLM(userAddressSMList.get(i));
						  listBoxCellVM=new LianxiDizhiListBoxCellVM(uLM);
		          YuyueLishiDizhiList.add(listBoxCellVM);

					  }
					  listBox.setItems(YuyueLishiDizhiList);
				}else{
					UI.showToast("暂无数据!!!");
				}
			}
		});
	   }else{
		   UI.showToast("暂无账户，请您先注册！");
	   }
	 }
	
	private void initUI() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_lianxidizhi, this);
		
		 titlebarView = (TitlebarView) findViewById(R.id.titlebar_lianxidizhi);
		 titlebarView.setRightTextViewInvisibility();
		 titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		 titlebarView.setMidButtonText("联系地址");
		 titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
		 titlebarView.setMidButtonTextSize(20);
		 titlebarView.setListener(this);
		
		yuyuedizhi_dongtaidizhitextView = (TextView)findViewById(R.id.lishidizhi_dongtaixinxi);
		yuyuedizhi_dongtaijiazailayout = (RelativeLayout)findViewById(R.id.LianxiDizhi_dongtaijiazailayout);
		
		listBox = (ListBox)findViewById(R.id.LianxiDizhi_ListBox);
		yuyuedizhi_EditText = (EditText)findViewById(R.id.lianxidizhi_yuyuedizhi);
		yuyuedizhi_EditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// onTextChanged runs before afterTextChanged, so dizhi still holds the previous
				// trimmed text here. The layout is hidden whenever that text was non-empty and is
				// shown again below if the new text is non-empty. For example, clearing "a" to ""
				// hides the layout and leaves it hidden.
				if (!TextUtils.isEmpty(dizhi)) {
					yuyuedizhi_dongtaijiazailayout.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Log.d("===============", yuyuedizhi_EditText.getText().toString());
				// Trimming makes input of spaces only count as empty, so the echo layout is not
				// shown for it.
				dizhi = yuyuedizhi_EditText.getText().toString().trim();
				Log.d("=========", "msg"+dizhi);
				if (!TextUtils.isEmpty(dizhi)) {
					Log.d("==============", "jiazai");
					yuyuedizhi_dongtaijiazailayout.setVisibility(View.VISIBLE);
					yuyuedizhi_dongtaidizhitextView.setText(dizhi);
				}
			}
		});

		yuyuedizhi_dongtaijiazailayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The layout is only made visible while dizhi is non-empty, so this commits the
				// typed text as the chosen address.
				AppStore.lianxidizhi = dizhi;
				UI.pop();
			}
		});
		listBox.removeLine();;
		listBox.setCellViewTypes(LianxiDizhiListBoxCell.class);
		Log.d("============", "dianjishijian");
		listBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			
			@Override
			public void onItemClick(ListBox listBox, Object item) {
				LianxiDizhiListBoxCellVM licellvm = (LianxiDizhiListBoxCellVM)item;
				// Items with a null or empty lishidizhi_xinxi are ignored and the screen stays
				// open.
				if (licellvm != null && !TextUtils.isEmpty(licellvm.lishidizhi_xinxi)) {
					AppStore.lianxidizhi = licellvm.lishidizhi_xinxi;
					UI.pop();
				}
			}
		});
	}

	@Override
	public void dianji(int id) {
		if(id==0)
		UI.pop();
	}
}
