/*
 * Shows one driver's detail screen from the service model held in AppStore.sijixiangqingSM: photo,
 * name, driving years, trip count, origin, distance in kilometres, a five-icon rating and one cell
 * per order review. The constructor inflates the layout, finds the views, switches between the two
 * choose-driver buttons by the "isbind" preference and then binds the data, so every lookup must
 * come before binding. bind also copies the driver id into AppStore. Choosing the driver reads the
 * stored user id and starts an order through ServiceShell.initOrder. On a non-null reply it keeps
 * the order id and time and overlays a XuanZeGaiSiJiView; unbound users are sent to
 * BangdingShoujiActivity instead.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.controls.ImageBox;
import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.BangdingShoujiActivity;
import com.dorraria.logicmodel.InitOrdLM;
import com.dorraria.logicmodel.PingjiaLM;
import com.dorraria.servicemodel.InitOrdSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.tools.StringTools;
import com.dorraria.uimodel.SijixiangqingUIVM;
import com.dorraria.view.TitlebarView;
import com.dorraria.view.XiangqingCellView;
import com.dorraria.view.XuanZeGaiSiJiView;
import com.dorraria.viewmodel.XiangqingCellViewVM;

import java.math.BigDecimal;

/**
 * Listens for clicks on the back icon and on both choose buttons, all registered in initView.
 */
public class XiangqingUI extends FrameLayout implements View.OnClickListener {

	private LinearLayout fuwupingjiarongqi_linearlayout;  //服务评价容器
	private  TitlebarView titlebarView; // 标题栏
	private LinearLayout fuwupingjia; //星星个数
	private ImageBox zhaopian_imageBox; //照片
	private TextView jialing_textView; //驾龄
	private TextView jiguan_textView; //籍贯
	private TextView juli_textView; //距离
	private TextView xingming_textView; //姓名
	private TextView daijiacishu_textView; //代驾次数
	/**
	 * Set by bind and returned by data(); null before the first bind.
	 */
	private SijixiangqingUIVM model;
	/**
	 * Holds the raw distance from the model, then the rounded kilometre value once bind has run.
	 */
	private float juli;
	private ImageView left_btn; //返回图标
	private TextView xuanzegaisiji; //选择该司机
	private ImageView xingxing1ImageView;
	private ImageView xingxing2ImageView;
	private ImageView xingxing3ImageView;
	private ImageView xingxing4ImageView;
	private ImageView xingxing5ImageView;
	public static String xiadandizhi;
	/**
	 * Static, so it outlives this view. The initOrder callback writes the last order's creation
	 * time into it as text.
	 */
	public static String xidanshijian;
	/**
	 * This choose button is shown when no phone is bound; it opens the binding screen instead of
	 * ordering.
	 */
	private TextView weibangdingshouji;

	
	/**
	 * Field initializers run after the FrameLayout constructor, so getContext() already returns
	 * the constructor's context here.
	 */
	private XiangqingCellView xiangqingCellView = new XiangqingCellView(getContext());
	
	public XiangqingUI(Context context, AttributeSet attrs) {
		super(context, attrs);				

		initView();			
	}
	
	private void initView(){

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating into this attaches the layout's views to the FrameLayout, so the findViewById
		// calls below search them.
		inflater.inflate(R.layout.ui_xiangqing, this);
		fuwupingjiarongqi_linearlayout = (LinearLayout) findViewById(R.id.fuwupingjiarongqi_linearlayout);
		titlebarView = (TitlebarView) findViewById(R.id.titlebar_xiangqing);
		// 设置详情的标题栏控件
		titlebarView.setRightTextViewInvisibility();
		titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		titlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonText("详情");
		titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonTextSize(20);
		
		//照片
		zhaopian_imageBox = (ImageBox)findViewById(R.id.sijitouxiang_imageBox);
		//驾龄
		jialing_textView = (TextView) findViewById(R.id.jialing_textView);
		//籍贯
		jiguan_textView = (TextView) findViewById(R.id.jiguan_textView);
		//距离
		juli_textView = (TextView) findViewById(R.id.juli_textView);
		//姓名
		xingming_textView = (TextView) findViewById(R.id.xingming_textView);
		//代驾次数
		daijiacishu_textView = (TextView) findViewById(R.id.daijiacishu_textView);
		//评价
		fuwupingjia = (LinearLayout) findViewById(R.id.xingxinggeshu_linearLayout);
		//返回按钮
		left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
		// The back icon is found by the id imageViewzuomian, which onClick matches.
		left_btn.setOnClickListener(this);		
		
		//选择该司机
		xuanzegaisiji = (TextView)findViewById(R.id.xiangqing_xuanzegaisiji);
		xuanzegaisiji.setOnClickListener(this);
		
		//未绑定手机时的选择该司机
				weibangdingshouji = (TextView)findViewById(R.id.xiangqing_xuanzegaisiji_weibangding);
				// shifoubangdingshouji runs only after both choose buttons are found, since it
				// sets the visibility of each.
				weibangdingshouji.setOnClickListener(this);	
		//判断是否绑定手机号
			shifoubangdingshouji();
				
			// The five icons must be found before initData, because bind sets their backgrounds.
			xingxing1ImageView = (ImageView)findViewById(R.id.xq_xingxing1ImageView);
			xingxing2ImageView = (ImageView)findViewById(R.id.xq_xingxing2ImageView);
			xingxing3ImageView = (ImageView)findViewById(R.id.xq_xingxing3ImageView);
			xingxing4ImageView = (ImageView)findViewById(R.id.xq_xingxing4ImageView);
			xingxing5ImageView = (ImageView)findViewById(R.id.xq_xingxing5ImageView);

		// Runs last, once every view field is assigned.
		initData();
	}

	/**
	 * 判断是否绑定手机号
	 */
	public void shifoubangdingshouji(){
		SharedPreferences share = getContext().getSharedPreferences("isbind",Context.MODE_PRIVATE);
		Log.d("Mytest", "isbind:" + share.getBoolean("isbind", false));
		// Exactly one of the two buttons is visible: bound users see the ordering button and
		// others the binding one. A missing key counts as unbound.
		if(share.getBoolean("isbind", false)){
			weibangdingshouji.setVisibility(View.GONE);
			xuanzegaisiji.setVisibility(View.VISIBLE);
		}else{
			weibangdingshouji.setVisibility(View.VISIBLE);
			xuanzegaisiji.setVisibility(View.GONE);
		}
		
	}
	
	private void initData() {
		
		// The view model is built from whatever AppStore.sijixiangqingSM holds when this view is
		// created.
		SijixiangqingUIVM sijixiangqingUIVM = new SijixiangqingUIVM(AppStore.sijixiangqingSM);
		this.bind(sijixiangqingUIVM);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewzuomian:
			// AppStore.fanhuiliebiao is set to true before popping, and nothing in this view
			// resets it.
			AppStore.fanhuiliebiao = true;	
			UI.pop();

			break;
			
		case R.id.xiangqing_xuanzegaisiji:			
			/**
			 * 1).判断是否有账户绑定若绑定则可以订单派单进行下单
			 */
			SharedPreferences share = getContext().getSharedPreferences("isbind", Context.MODE_PRIVATE);
			Log.d("Mytest", "isbind :"+share.getBoolean("isbind", false) );
			// The preference is checked again even though this button only shows when bound; when
			// it is false, the tap does nothing.
			if(share.getBoolean("isbind", false)){
				//选择该司机
				Xuanzegaisijidata();
			}
			
			break;
			
		case R.id.xiangqing_xuanzegaisiji_weibangding:
			//跳转至绑定手机号界面
				UI.push(BangdingShoujiActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the model set by bind, or null before it.
	 */
	public Object data() {
		return model;
	}

	public void bind(Object data) {
		model = (SijixiangqingUIVM)data;
		String incompleteRenlianURL = model.zhaopianURL;  //API返回的相对URL
		// The model holds a relative path, which is appended to a fixed host prefix to form the
		// image request.
		String renlianURL = "http://images.example" + incompleteRenlianURL;
		// 300 * 1024 = 307200 is passed as the image source's size limit.
		zhaopian_imageBox.getSource().setLimitSize(300 * 1024);
		zhaopian_imageBox.getSource().setImageUrl(renlianURL,StringTools.jpgorpng(renlianURL));
		xingming_textView.setText(model.name);
		// Numbers are shown with their units appended: a jialing of 5 shows as "5年" and a
		// daijiacishu of 120 as "120次".
		jialing_textView.setText(model.jialing + "年");
		daijiacishu_textView.setText(model.daijiacishu + "次");
		jiguan_textView.setText(model.jiguan);
		
		juli = model.juli;
		// String.valueOf hands BigDecimal the float's printed decimal text, so rounding works on
		// those digits. For example, juli 1250 gives 1.25, which ROUND_HALF_UP to one place makes
		// 1.3, shown as "1.3公里"; 1234 gives 1.234 and shows "1.2公里".
		BigDecimal bd = new BigDecimal(String.valueOf(juli / 1000));
		bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
		juli = bd.floatValue();
		juli_textView.setText(juli + "公里");
		
		// The id is published to AppStore because Xuanzegaisijidata sends AppStore.driverID, not a
		// field of this view, to initOrder.
		AppStore.driverID = model.driverID;
		
					  
		// pingjiaType chooses the icon set: 1 uses crown drawables and 0 uses star drawables. A
		// fuwupingjia from 0 to 5 fills that many icons from the left and shows the rest empty;
		// for example, 3 fills icons 1 to 3 and leaves 4 and 5 empty. Any other type or count
		// leaves the layout's own backgrounds.
		if (model.pingjiaType == 1) {
			//1）.设置显示0的情况
			if (model.fuwupingjia == 0) {
				
				xingxing1ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing2ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing3ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
				xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);	
				
				//2）.星级显示1的情况
				} else if (model.fuwupingjia == 1) {
					xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing2ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					xingxing3ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					
					//3）.星级显示2的情况
				} else if (model.fuwupingjia == 2) {
					
					xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing3ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					
					//4）.星级显示3的情况
				} else if (model.fuwupingjia == 3) {
					
					xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing3ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing4ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					
					//5）.星级显示4的情况
				} else if (model.fuwupingjia == 4) {
					
					xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing3ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing4ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing5ImageView.setBackgroundResource(R.drawable.huangguan_weixuanzhong);
					
					//6）.星级显示5的情况
				} else if (model.fuwupingjia == 5) {
					
					xingxing1ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing2ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing3ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing4ImageView.setBackgroundResource(R.drawable.huangguan);
					xingxing5ImageView.setBackgroundResource(R.drawable.huangguan);				
				}
				
				
			} else if (model.pingjiaType == 0) {
				
					// Same fill rule as the crown branch, with the star drawables.
					if (model.fuwupingjia == 0) {
					
					xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
					xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
					xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
					xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
					xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);	
					
					//2）.星级显示1的情况
					} else if (model.fuwupingjia == 1) {
						
						xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						
						//3）.星级显示2的情况
					} else if (model.fuwupingjia == 2) {
						
						xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						
						//4）.星级显示3的情况
					} else if (model.fuwupingjia == 3) {
						
						xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						
						//5）.星级显示4的情况
					} else if (model.fuwupingjia == 4) {
						
						xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing_kong);
						
						//6）.星级显示5的情况
					} else if (model.fuwupingjia == 5) {
						
						xingxing1ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing2ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing3ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing4ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
						xingxing5ImageView.setBackgroundResource(R.drawable.pingjia_daxingxing);				
			}

		}
		
		// Without reviews the method ends here; everything above is already bound.
		if (model.dingdanpingjia == null || model.dingdanpingjia.size() == 0) {
			return;
		}	

		// Each review becomes its own cell, appended to the container in list order. The local
		// cell shadows the field of the same name.
		for(int j = 0 ; j < model.dingdanpingjia.size() ; j++){
				XiangqingCellView xiangqingCellView = new XiangqingCellView(getContext());
				// Each list entry passes through PingjiaLM and then XiangqingCellViewVM before the
				// cell binds it.
				PingjiaLM pingjiaLM = new PingjiaLM(model.dingdanpingjia.get(j));
				XiangqingCellViewVM xiangqingCellViewVM = new XiangqingCellViewVM(pingjiaLM);
				xiangqingCellView.bind(xiangqingCellViewVM);	
			fuwupingjiarongqi_linearlayout.addView(xiangqingCellView);
		}
	}
	

	/**
	 * Starts an order for the stored user with the driver whose id bind placed in
	 * AppStore.driverID, passing AppStore.yonghudangqianweizhi along.
	 */
	private void Xuanzegaisijidata() {
			// The catch below ends the method without a message on any exception. That includes
			// the NumberFormatException that Integer.valueOf throws for a non-numeric id. The " "
			// default trims to empty and shows the "no account" toast.
			try {
		
		//选择该司机
		
		//通用来获取id
		SharedPreferences share = getContext().getSharedPreferences("yonghuID", Context.MODE_PRIVATE);
	    String  userID =share.getString("yonghuID", " ");
	    
	    Log.d("sunxue","userID"+userID);
	    if(!TextUtils.isEmpty(userID.trim())){
	    	
	    	// An id that parses to -1 sends no request and shows no toast.
	    	int  userID_int = Integer.valueOf(userID);
	    	if(userID_int != -1){
		    	
		    	//初始化订单

		    	ServiceShell.initOrder(AppStore.driverID, userID_int, AppStore.yonghudangqianweizhi, new DataCallback<InitOrdSM>() {
				
				@Override
				public void run(ServiceContext context, InitOrdSM result) {
					
					// A null reply is ignored: no toast is shown, and AppStore.orderID keeps its
					// previous value.
					if(result!=null){
						
					InitOrdLM lm=new InitOrdLM(result);	
					
				    // Prefixing "" turns createOrderTime into a string whatever its type.
				    xidanshijian=""+ lm.createOrderTime;
					Log.e("hfhkjsdhkfjhdklhgl", lm.orderID);
					// The order id, and shifouyijianxiadan set to false, are kept in AppStore,
					// where they outlive this view.
					AppStore.orderID = lm.orderID;
					AppStore.shifouyijianxiadan = false;
					
					//“选择该司机”弹出的底层框推入到栈内
					XuanZeGaiSiJiView xuanZeGaiSiJiView = new XuanZeGaiSiJiView(getContext());
					// XuanZeGaiSiJiView is overlaid at full width and height through L.dialog,
					// only after the order exists.
					L.dialog.overlayContent(xuanZeGaiSiJiView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,null);
					}
					}});
		    	}
				}else {
			    	//若果暂无账号则提示用户注册
			    	UI.showToast("暂无账户，请您先注册！");
			    	}
			}catch (Exception e) { 
		}	
	
	}
	
}
