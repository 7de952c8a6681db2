/*
 * Builds the my-account screen. The constructor inflates the layout and wires the title bar and
 * the two action texts. Then, only if the "isbind" preference is true, it requests the account by
 * the stored user id and fills the profile text views in the callback. Logging out sends the same
 * id to ServiceShell.logOut. On a non-null reply it resets the "isbind", "shoujihao" and
 * "yonghuID" preferences and sets AppStore.shoujihao to null. The static vm and the AppStore
 * fields are shared beyond this view, so other code sees the last loaded values. Title-bar taps
 * arrive through dianji and view taps through onClick.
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
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.ChuzhikajihuoActivity;
import com.dorraria.activity.WodezhanghaoActivity;
import com.dorraria.activity.ZhanghaobianjiActivity;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.logicmodel.LogOutLM;
import com.dorraria.logicmodel.WodezhanghaoiLM;
import com.dorraria.servicemodel.EditAccountSM;
import com.dorraria.servicemodel.LogOutSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.view.TitlebarView;
import com.dorraria.viewmodel.WodezhanghaoVM;

/**
 *  我的账号页面UI层
 *  继承FrameLayout实现点击相应的事件 
 *  实现ClickListener监听器，处理用控件的效用
 *
 */
public class WodezhanghaoUI extends FrameLayout implements View.OnClickListener,TitleBarListener  {
	
	/**
	 * Static, so one instance is shared by every WodezhanghaoUI. A successful account load in
	 * initdata replaces it; until then it holds the object built by the no-argument constructor.
	 */
	public static WodezhanghaoVM vm=new WodezhanghaoVM();
	
    //新建一个外层变量并将它们暴露给公用的使用
	public  TitlebarView wodezhanghao_titlebarview;//声明自定义View中的titlebar
	
	 //新建一个外层变量并将它们暴露给公用的使用
	public TextView shoujihao_textview;
	public TextView xingming_Textview;
	public TextView xingbie_Textview;
	public TextView jinjidianhua_Textview;
	public TextView changyongchepaihao_Textview;
	public TextView dangqianyuer_Textview;
	
	public TextView chuxukajihuo_textview;//声明储值卡激活按钮
	
	public TextView zhanghaozhuxiao_textView;//声明账号注销按钮
	
	public ImageView imageViewzuomian;
	public TextView textViewzhongjian;
	public TextView textViewyoumian;
	
	/**
	 * 设置账号的返回、拉取数据及账号注销的功能
	 */
		public  WodezhanghaoUI(Context context, AttributeSet attrs) {
			
			super(context, attrs);
		
			// inittitlebar must run before initdata because it inflates the layout, and the
			// callback in initdata looks up its text views with findViewById on this view.
			inittitlebar();
			
			/**
			 * 判断是否有账户绑定  若绑定则可以查看以及编辑账户
			 */
			
			SharedPreferences share = getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
			Log.d("Mytest", "isbind :"+share.getBoolean("isbind", false) );
			
			// getBoolean returns false when the key is absent, so an unbound user gets the bare
			// layout and no request is sent.
			if(share.getBoolean("isbind", false)){
				
				Log.d("Mytest", "isbind :"+share.getBoolean("isbind", false) );
				
				initdata();
		
				}
			
			}
		
	
		/**
		 * 账号管理数据拉取
		 */

		private void initdata() {
		
			SharedPreferences share = getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE);
		    // The default is a single space, which trims to empty, so a missing or cleared id
		    // shows the "no account" toast.
		    String  userID =share.getString("yonghuID", " ");	
		    
		    Log.d("sunxue","userID"+userID);
		    if(!TextUtils.isEmpty(userID.trim())){

		    // The reply arrives in run(). A null result only shows a toast and leaves the text
		    // views as the layout defined them.
		    ServiceShell.editAccount(userID,new DataCallback<EditAccountSM>() {
				
				@Override
				public void run(ServiceContext context, EditAccountSM result) {
					
					// Apart from shoujihao_textview, which inittitlebar also sets, these public
					// fields stay null until a reply arrives.
					shoujihao_textview=(TextView) findViewById(R.id.shoujihao_textview);
					xingming_Textview=(TextView) findViewById(R.id.xingming_Textview);
					xingbie_Textview=(TextView) findViewById(R.id.xingbie_Textview);
					jinjidianhua_Textview=(TextView) findViewById(R.id.jinjidianhua_Textview);
					changyongchepaihao_Textview=(TextView) findViewById(R.id.changyongchepaihao_Textview);
					dangqianyuer_Textview=(TextView) findViewById(R.id.dangqianyuer_Textview);
					
					if(result!=null){	
			
			
					//更新UI控件
					WodezhanghaoiLM lm=new WodezhanghaoiLM(result);
					// The reply goes through the logic model into a new view model, which replaces
					// the static vm. The balance shown below comes from AppStore.yonghuyue, not
					// from this reply.
					vm=new WodezhanghaoVM(lm);
					
					//设置账号的手机号
					shoujihao_textview.setText(vm.shoujihao);
			    
					// The phone number is also published to AppStore, and initzhuxaodata sets it
					// back to null on logout.
					AppStore.shoujihao=vm.shoujihao;
				
			        //设置用户的昵称
					xingming_Textview.setText(vm.xingming);
				
			        //设置用户的性别
					xingbie_Textview.setText(vm.xingbie);
					
			        //设置紧急电话
					jinjidianhua_Textview.setText(vm.jinjidianhua);
				
			        //设置常用车牌号码
					changyongchepaihao_Textview.setText(vm.chepaihao);
				
			        //设置当前余额
					dangqianyuer_Textview.setText(AppStore.yonghuyue);
		    		}else {
		    			UI.showToast("暂无数据...");
		    			   }
					}
				});

		    }else{
		    	
		    	//若果暂无账号则提示用户注册
		    	UI.showToast("暂无账户，请您先注册！");
		    	}
			}

		
			/**
			 * 构建标题栏文本
			 */
			private void inittitlebar() {
								
				//设置标题栏的控件
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Inflating with this as root attaches the layout's views directly to this
				// FrameLayout, which is why findViewById on this view finds them afterward.
				inflater.inflate(R.layout.ui_wodezhanghao, this);
			
			wodezhanghao_titlebarview=(TitlebarView) findViewById(R.id.wodezhanghao_titlebarview);
			wodezhanghao_titlebarview.setRightTextViewText("编辑");
			wodezhanghao_titlebarview.setRightTextViewTextSize(15);
			wodezhanghao_titlebarview.setRightTextViewTextColor(Color.parseColor("#4ac3f1"));
		    wodezhanghao_titlebarview.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
			
			//设置标题栏中间的标题
		    wodezhanghao_titlebarview.setMidButtonText("我的账号");
			wodezhanghao_titlebarview.setMidButtonTextSize(20);
			wodezhanghao_titlebarview.setMidButtonColor(Color.parseColor("#4ac3f1"));
			
			//设置标题栏的TitleBarListener监听器
			wodezhanghao_titlebarview.setListener(this);
			
			//设置账号注销的功能
			zhanghaozhuxiao_textView=(TextView) findViewById(R.id.zhanghaozhuxiao_textView);
			shoujihao_textview=(TextView) findViewById(R.id.shoujihao_textview);
			// This view handles both the logout and the card-activation taps; onClick tells them
			// apart by view id.
			zhanghaozhuxiao_textView.setOnClickListener(this); 
			
			//设置储值卡激活的功能
			chuxukajihuo_textview=(TextView) findViewById(R.id.chuxukajihuo_textview);
			chuxukajihuo_textview.setOnClickListener(this);
			}
          
			/**
			 * 1）.设置账号注销数据的拉取
			 * 2）.清除绑定
			 */
			private void initzhuxaodata() {
				
				// This is the same id lookup as in initdata; the logout request is only sent for a
				// non-blank id.
				SharedPreferences share = getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE);
			    String  userID =share.getString("yonghuID", " ");
			    
			    Log.d("sunxue","userID"+userID);
			    if(!TextUtils.isEmpty(userID.trim())){
			
			    // Only a non-null reply clears the local state. A null one leaves the user bound
			    // and shows a failure toast.
			    ServiceShell.logOut(userID,new DataCallback<LogOutSM>() {
					
					@Override
					public void run(ServiceContext context, LogOutSM result) {
						
						if(result!=null){
						
							new LogOutLM(result);
							
							//清除绑定状态
							SharedPreferences share = getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = share.edit();
							// With isbind false, the constructor skips the account request next
							// time and onClick ignores further logout taps.
							editor.putBoolean("isbind", false);								
							editor.commit();
							
							AppStore.shoujihao = null;
							
							/**
							 * 清空保存的手机号 
							 */
							SharedPreferences share_shoujihao = getContext().getSharedPreferences("shoujihao", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor_shoujihao = share_shoujihao.edit();
							editor_shoujihao.putString("shoujihao", "");								
							editor_shoujihao.commit();
							
							SharedPreferences.Editor editor_userID = getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE).edit();
							// The id is reset to a single space, the same default the readers use,
							// so initdata and this method both treat it as no account.
							editor_userID.putString("yonghuID", " ");								
							editor_userID.commit();					
				            UI.showToast("注销成功");					            								        
				            // After the success toast, the method calls UI.pop and then pushes
				            // WodezhanghaoActivity.
				            UI.pop();
				            UI.push(WodezhanghaoActivity.class);						          							
						}
						else {
						//如果连接不上服务器请求数据失败则提示错误信息
						UI.showToast("失败!!!");
							}
						}
					});
					
			    }else{
			    	//若果暂无账号则提示用户注册
			    	UI.showToast("暂无账户，请您先注册！");
			    	}
					
					initbangding();
				}
			
			
			private void initbangding() {
			
					}
		

			/**
			 * 创建相应的点击事件
			 */
			@Override
			public void onClick(View v) {
				
				switch(v.getId()){
				
				case R.id.zhanghaozhuxiao_textView:
					
					/**
					 * 判断是否有账户绑定，若绑定则注销进入忘到账号注册页面
					 */
					SharedPreferences share = getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
					Log.d("Mytest", "isbind :"+share.getBoolean("isbind", false) );
					// Logout is only attempted when bound; otherwise the tap does nothing.
					if(share.getBoolean("isbind", false)){

						//账号注销
						initzhuxaodata();

					}
	
					break;
					
				// Card activation opens ChuzhikajihuoActivity without checking the binding.
				case R.id.chuxukajihuo_textview:					
					/**
					 * 储值卡激活
					 */
				    UI.push(ChuzhikajihuoActivity.class);
				    break;	
				    
				}
			}
		
			/**
			 * 1）.创建一个作为返回操作的操作方法
			 * 2）.创建一个作为跳转编辑界面的方法
			 */
			@Override
			public void dianji(int id) {
				
				// Only ids 0 and 2 are acted on, and any other id is ignored. Both tests run, but
				// a single id can match at most one of them.
				if(id == 0){
					 
					//返回上一界面
					UI.pop();
					}
				
				if(id == 2){
					
					//推入账号编辑界面
					UI.push(ZhanghaobianjiActivity.class);
					}					
				}
	}
