/*
 * Lists the device contacts grouped by name, lets the user filter them by text, and on a tap
 * stores the contact's name and phone in AppStore before opening XuanzeLianxirenActivity. On
 * construction init queries the contacts once, builds one group view model per name group, and
 * sets them on an expandable list box whose section headers toggle when tapped. Every edit of the
 * search box rebuilds the filtered groups from that full list, or restores the full list when the
 * text is blank. Each contact is held as one string of name and number joined by a newline, and
 * both the search and the tap handler depend on that format.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dandelion.GroupResult;
import com.dandelion.controls.IListBoxSectionDataSource;
import com.dandelion.controls.ListBox;
import com.dandelion.controls.OnListBoxItemClickListener;
import com.dandelion.controls.OnListBoxSectionClickListener;
import com.dandelion.info.Contact;
import com.dandelion.info.ContactQuery;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.activity.XuanzeLianxirenActivity;
import com.dorraria.cellviewmodel.AllContactVM;
import com.dorraria.cellviewmodel.ZongContactVM;
import com.dorraria.state.AppStore;
import com.dorraria.view.TitlebarView;

import java.util.ArrayList;

public class SuoyouLianxirenUI extends FrameLayout {
	private int i = 0;
	/**
	 * The list currently shown. It is a field so the text watcher can reassign it, which it could
	 * not do to a local variable.
	 */
	private ArrayList<ZongContactVM> zongvmnewlist = new ArrayList<ZongContactVM>();
	private ListBox waibu_listbox;
	private EditText chazhao;
	private ImageView left_btn;
	private TitlebarView titlebarView;
	private LinearLayout lianxirenchazhao_Linearlayout; 
	public SuoyouLianxirenUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
		
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_contact_group_view, this);
		//查找布局
		lianxirenchazhao_Linearlayout = (LinearLayout)findViewById(R.id.lianxiren_chazhao);
		lianxirenchazhao_Linearlayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping anywhere on the search row forwards a click to the search box.
				chazhao.performClick();
				
			}
		});
		// 联系人头
		     titlebarView = (TitlebarView) findViewById(R.id.titlebar_lianxiren);
			 titlebarView.setRightTextViewInvisibility();
			 titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
			 titlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
			 titlebarView.setMidButtonText("所有联系人");
			 titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
			 titlebarView.setMidButtonTextSize(20);
			 //返回按钮
			 left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
			 left_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UI.pop();
					
				}
			});
       //ListBox的创建
			 waibu_listbox = (ListBox) findViewById(R.id.waibu_listbox);
			waibu_listbox.removeLine();
			waibu_listbox.setOnSectionClickListener(new OnListBoxSectionClickListener() {
				
				@Override
				public void onSectionClick(ListBox listBox,
						IListBoxSectionDataSource section) {
					// Tapping a section header toggles that section in the list box.
					waibu_listbox.toggleSection(section, true);	
				}
			});
			ContactQuery contactQuery=new ContactQuery();
			contactQuery.setNameContains("");
			contactQuery.setPhoneNumberContains("");
			contactQuery.setSortByName(true);
			
			final ArrayList<ZongContactVM> zongvmlist = new ArrayList<ZongContactVM>();
			// The contacts are queried once, synchronously, during construction; later changes to
			// the contacts are not picked up by this view.
			for (GroupResult<String, Contact> inforEntityGroup : contactQuery.getGroupsByContactName()) {
				ZongContactVM zongContactVM = new ZongContactVM();
				zongContactVM.contactGroupVM.groupName = inforEntityGroup.getTitle();
				for (Contact contact : inforEntityGroup.getItems()) {
					AllContactVM allContactVM = new AllContactVM();
					// The name and mobile number are joined with a newline; the item click splits
					// on the first newline and the search matches against the whole string.
					allContactVM.allName = contact.getName() + "\n" + contact.getMobilePhoneNumber();
					zongContactVM.contactslist.add(allContactVM);
				}
				zongvmlist.add(zongContactVM);
			}

		waibu_listbox.setItems(zongvmlist);
		//下划线变没了
		waibu_listbox.removeLine();
		//联系人点击事件
	
	        waibu_listbox.setOnItemClickListener(new OnListBoxItemClickListener() {
				
				@Override
				public void onItemClick(ListBox listBox, Object item) {
					AllContactVM allContactVM = (AllContactVM)item;
					Log.d("Mytest", "allContactVM.allName"+allContactVM.allName);
					// The text after the first newline becomes the phone and the text before it
					// becomes the name. For example, "Name\n12345" has its newline at index 4,
					// giving "12345" and "Name".
					AppStore.lianxidianhua=allContactVM.allName.substring(allContactVM.allName.indexOf("\n") + 1);
					AppStore.lianxiren = allContactVM.allName.substring(0, allContactVM.allName.indexOf("\n"));
					UI.push(XuanzeLianxirenActivity.class);
				}
			});
			//edittext查找
			 chazhao = (EditText) findViewById(R.id.chazhao_lianxiren);
			 chazhao.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Text that is blank after trimming restores the full list; any other text
						// filters it.
						if(!(chazhao.getText().toString().trim().equals(""))){
							zongvmnewlist.clear();
							// Each edit filters the complete zongvmlist again, not the previous
							// result, so deleting characters widens the matches again. A match on
							// the combined string means the text can hit either the name or the
							// number. Groups with no matching contact are left out through
							// needadd.
							for(int i=0; i<zongvmlist.size(); i++){
								ZongContactVM zongContactnewVM = new ZongContactVM();
								boolean needadd=false;
								zongContactnewVM.contactGroupVM.groupName = zongvmlist.get(i).contactGroupVM.groupName;
								for(int t=0; t<zongvmlist.get(i).contactslist.size(); t++){
									AllContactVM allContactnewVM = new AllContactVM();
									if(zongvmlist.get(i).contactslist.get(t).allName.contains(chazhao.getText().toString().trim())){
										needadd=true;
										allContactnewVM.allName = zongvmlist.get(i).contactslist.get(t).allName;
										zongContactnewVM.contactslist.add(allContactnewVM);
									}
								}
								if(needadd){
									zongvmnewlist.add(zongContactnewVM);
								}
							}
							waibu_listbox.setItems(zongvmnewlist);
						} else{
							zongvmnewlist.clear();
							// clone copies only the outer list, so the group view models are
							// shared with zongvmlist, while later filtering fills a new list
							// instead of changing them.
							zongvmnewlist=(ArrayList<ZongContactVM>) zongvmlist.clone();
							waibu_listbox.setItems(zongvmnewlist);
							Log.d("Mytest", "is null true");
						}
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						
					}
				});
	}
}
