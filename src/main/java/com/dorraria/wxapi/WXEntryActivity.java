/*
 * Runs the app's home screen: a four-header tab bar whose first tab shows drivers near the user on
 * a Baidu map or as a list, plus an order form, a share page and a side drawer that shows the
 * account balance. onCreate builds the map and location client, then the basic views and screen
 * width, then the tabs, and each later step uses fields the earlier one sets. Location fixes
 * arrive on MyLocationListenner. The first fix after isFirstLoc is set stores the position, loads
 * drivers through initHomeBind and initdata, and starts a reverse geocode whose address is saved
 * in AppStore. Tab selection, title-bar clicks and onResume share state through static AppStore
 * fields, above all the selected tab index.
 */
package com.dorraria.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationConfigeration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dandelion.controls.DrawerView;
import com.dandelion.controls.TabControl;
import com.dandelion.controls.TabControlOnItemSelectedListener;
import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.activity.DorrariaBaseActivity;
import com.dorraria.activity.XiangqingActivity;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.logicmodel.Top5ModelLM;
import com.dorraria.servicemodel.Top5ModelSM;
import com.dorraria.servicemodel.UserAccountSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.view.ChakangengduoView;
import com.dorraria.view.DituView;
import com.dorraria.view.DitusijiCellView;
import com.dorraria.view.FenxiangView;
import com.dorraria.view.GongyongHeaderView;
import com.dorraria.view.LieBiaoView;
import com.dorraria.view.ShouyebangdingshoujiView;
import com.dorraria.view.Tab1ContentView;
import com.dorraria.view.TitlebarView;
import com.dorraria.view.XiaDanView;
import com.dorraria.viewmodel.DitusijiCellViewVM;
import com.dorraria.viewmodel.GongyongHeaderVM;
import com.dorraria.viewmodel.XiaDanVM;

import java.util.ArrayList;

/**
 * Implements the geocoder listener so that mSearch delivers its reverse-geocode results to
 * onGetReverseGeoCodeResult in this activity.
 */
public class WXEntryActivity extends DorrariaBaseActivity implements
		OnGetGeoCoderResultListener {
	private MapView mapView;
	private BaiduMap mBaiduMap;
	private GongyongHeaderView gongyongHeaderView1;
	private GongyongHeaderView gongyongHeaderView2;
	private GongyongHeaderView gongyongHeaderView3;
	private GongyongHeaderView gongyongHeaderView4;
	private TabControl gongyongTabControl;
	private Button requestLocButton;
	private ChakangengduoView ChakangengduoView_Drawer;
	private DrawerView gongyong_DrawerView;
	private TitlebarView gongyong_TitlebarView;
	private SharedPreferences share;
	private LieBiaoView liebiaoView;
	private DituView dituView;
	private XiaDanView xiaDanView;
	/**
	 * Indexed by tab position, in the same order as both icon arrays below, so
	 * changeotherbackeground can use one index for all three.
	 */
	private GongyongHeaderView gongyongHeaderView[];
	/**
	 * Mirrors the drawer's visibility and is flipped on every tap of tab 3.
	 */
	private boolean ChakangengduoView_Drawer_isvisible=false;
	/**
	 * Unselected header icons, one per tab position 0 to 3; the next array holds the selected
	 * icons in the same order.
	 */
	private int headerweixuanback[]={R.drawable.gongyongfujinweixuanicon,R.drawable.gongyongxiadanweixuanicon,R.drawable.gongyongfenxiangweixuanicon,R.drawable.gongyonggengduoweixuanicon};
	private int headerxuanzhongback[]={R.drawable.gongyongfujinxuanzhongicon,R.drawable.gongyongxiadanxuanzhongicon,R.drawable.gongyongfenxiangxuanzhongicon,R.drawable.gongyonggengduoxuanzhongicon};
	private boolean shifoubangding=false;
	private TextView chakangengduo_yue;
	/**
	 * Set from the display width in initBasicView and read in initTabcontrol, so initBasicView
	 * must run first.
	 */
	public static int screenWidth;
	
	// 定位相关

	public MyLocationListenner myListener = new MyLocationListenner();
	/**
	 * Starts as NORMAL in initMapView and is swapped between NORMAL and FOLLOWING by the locate
	 * button.
	 */
	private MyLocationConfigeration.LocationMode mCurrentMode;
	private BitmapDescriptor mCurrentMarker;
	private GeoCoder mSearch = null; // 搜索模块
	
	/**
	 * While true, the next location fix does the one-time work in onReceiveLocation;
	 * chongxindingwei sets it back to true.
	 */
	boolean isFirstLoc = true;// 是否首次定位

	/**
	 * Holds only the most recently built marker icon, and that one is what onDestroy recycles.
	 */
	private BitmapDescriptor bdA;

	/**
	 * Stays null until the first location fix, so every initdata call is guarded by a null check
	 * on it.
	 */
	private LatLng dangqianLatLng = null;
	private InfoWindow mInfoWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_gongyong);
		gongyongTabControl = (TabControl) findViewById(R.id.gongyongTabControl);
		// Order matters here: initMapView creates dituView, and initBasicView sets screenWidth and
		// the title bar. initTitle and initTabcontrol need both.
		initMapView();
		initBasicView();
		// A new home screen starts on tab 0, and its title follows.
		AppStore.tabnowSelected = 0;
		initTitle();
		initTabcontrol();
		
		// 初始化搜索模块，注册事件监听
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);

	}

	private void initTabcontrol() {
		gongyongHeaderView1 = new GongyongHeaderView(this);
		GongyongHeaderVM vm1 = new GongyongHeaderVM();
		vm1.imageid = R.drawable.gongyongfujinxuanzhongicon;
		vm1.tabindicater = "附近司机";
		gongyongHeaderView1.bind(vm1);

		gongyongHeaderView2 = new GongyongHeaderView(this);
		GongyongHeaderVM vm2 = new GongyongHeaderVM();
		vm2.imageid = R.drawable.gongyongxiadanweixuanicon;
		vm2.tabindicater = "一键下单";
		gongyongHeaderView2.bind(vm2);

		gongyongHeaderView3 = new GongyongHeaderView(this);
		GongyongHeaderVM vm3 = new GongyongHeaderVM();
		vm3.imageid = R.drawable.gongyongfenxiangweixuanicon;
		vm3.tabindicater = "分享好友";
		gongyongHeaderView3.bind(vm3);

		gongyongHeaderView4 = new GongyongHeaderView(this);
		GongyongHeaderVM vm4 = new GongyongHeaderVM();
		vm4.imageid = R.drawable.gongyonggengduoweixuanicon;
		vm4.tabindicater = "查看更多";
		gongyongHeaderView4.bind(vm4);

		// Each header gets a quarter of the screen width, with integer division, so a 1080-pixel
		// screen gives 270 pixels per header.
		LayoutParams params = new LayoutParams(screenWidth / 4,
				LayoutParams.WRAP_CONTENT);
		gongyongHeaderView1.setLayoutParams(params);
		gongyongHeaderView2.setLayoutParams(params);
		gongyongHeaderView3.setLayoutParams(params);
		gongyongHeaderView4.setLayoutParams(params);
		// The array and the list below hold the same four headers. The array is for index lookups,
		// the list is for the tab control.
		gongyongHeaderView = new GongyongHeaderView[] { gongyongHeaderView1,
				gongyongHeaderView2, gongyongHeaderView3, gongyongHeaderView4 };
		ArrayList<GongyongHeaderView> headers = new ArrayList<GongyongHeaderView>();
		headers.add(gongyongHeaderView1);
		headers.add(gongyongHeaderView2);
		headers.add(gongyongHeaderView3);
		headers.add(gongyongHeaderView4);

		// Tab 0 stacks the map and the list; the title-bar buttons switch which of the two is
		// visible.
		Tab1ContentView tab1ContentView = new Tab1ContentView(this);
		liebiaoView = new LieBiaoView(this);
		liebiaoView.setVisibility(View.GONE);

		tab1ContentView.addView(dituView);
		tab1ContentView.addView(liebiaoView);
		
		FenxiangView fenxiangView = new FenxiangView(this);
		// Replaces the XiaDanView made in initBasicView. This instance is the one placed in tab 1
		// and bound later in the tab listener and in onResume.
		xiaDanView = new XiaDanView(this);

		// Holds three content views for four headers; tab 3 has no content and is handled in the
		// listener by toggling the drawer.
		ArrayList<View> contents = new ArrayList<View>();
		contents.add(tab1ContentView);
		contents.add(xiaDanView);
		contents.add(fenxiangView);
		// Makes the next location fix recentre the map and reload drivers.
		chongxindingwei();
		gongyongTabControl.setHeaders(headers);
		gongyongTabControl.setContents(contents);
		gongyongTabControl.setIsDraggingEnabled(false);
		gongyongTabControl
				.setOnItemSelectedListener(new TabControlOnItemSelectedListener() {

					@Override
					public void onItemSelect(int position) {
						// Stored first because initTitle, called at the end of this method, reads
						// it to pick the title layout.
						AppStore.tabnowSelected = position;
						changeotherbackeground(position);
						switch (position) {
						case 0:
							liebiaoView.setVisibility(View.GONE);
							dituView.setVisibility(View.VISIBLE);
							chongxindingwei();
							break;

						case 1:
							XiaDanVM xiandanVM = new XiaDanVM();
							SharedPreferences shoujihaoShare = getSharedPreferences(
									"shoujihao", Context.MODE_PRIVATE);
							// The default is a single space, which trims to empty, so with no
							// saved number the phone field is left unset.
							String shoujihao = shoujihaoShare.getString("shoujihao", " ");
							if (!TextUtils.isEmpty(shoujihao.trim())) {
								
								xiandanVM.lianixidianhua = shoujihao;
							}
							// Filled by onGetReverseGeoCodeResult, so it stays unset until the
							// first reverse geocode succeeds.
							xiandanVM.lianxidizhi=AppStore.yonghudangqianweizhi;
							xiaDanView.bind(xiandanVM);
							break;

						case 3:
							// Each tap on tab 3 flips both the flag and the visibility.
							if(!ChakangengduoView_Drawer_isvisible) {
							
								ChakangengduoView_Drawer_isvisible=true;
								ChakangengduoView_Drawer.setVisibility(View.VISIBLE);
							}else{
								ChakangengduoView_Drawer_isvisible=false;
								ChakangengduoView_Drawer.setVisibility(View.GONE);
								
							}
							// The drawer container is toggled separately from the drawer view's
							// own visibility above.
							if (gongyong_DrawerView.isRightDrawerExpanded()) {
								gongyong_DrawerView.collapse();
							} else {
								gongyong_DrawerView.expandRightDrawer();
							}
							SharedPreferences share = getSharedPreferences("isbind",
									Context.MODE_PRIVATE);
							Log.d("Mytest", "isbind :"
									+ share.getBoolean("isbind", false));
							// The balance is fetched only for a bound account; otherwise the
							// balance text is cleared.
							if (share.getBoolean("isbind", false)) {
								getyuedata();
							} else {
								chakangengduo_yue.setText("");
							}
							break;

						default:
							break;
						}
						initTitle();

					}
				});
	}
	/**
	 * Resetting the flag makes the next location fix recentre the map, reload drivers and geocode
	 * the position again.
	 */
	public void chongxindingwei(){
		isFirstLoc = true;
		
	}

	
	/**
	 * Called from the first location fix after isFirstLoc is set, so dangqianLatLng is already set
	 * when this runs.
	 */
	private void initHomeBind() {
		share = getSharedPreferences("isbind", Context.MODE_PRIVATE);
		Log.d("Mytest", "isbind :" + share.getBoolean("isbind", false));
		if(dangqianLatLng != null){
			initdata();
		}
		
		
		if (!share.getBoolean("isbind", false)) {
			// Clearing AppStore.diyici means the bind-phone overlay appears only once while that
			// flag stays false, even though this runs on every such fix.
			if (AppStore.diyici) {
				
				AppStore.diyici = false;
				// 弹出层，绑定手机
				ShouyebangdingshoujiView shouyebangdingshoujiView = new ShouyebangdingshoujiView(
						this.getApplicationContext());
				L.dialog.overlayContent(shouyebangdingshoujiView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, null);

			}

		}

	}
	//首页地图初始化司机数据
	public void initdata() {
		// Sends longitude first, then latitude. Requires dangqianLatLng to be non-null, which
		// every caller checks.
		ServiceShell.getTop5DriverList(dangqianLatLng.longitude,
				dangqianLatLng.latitude,
				new DataCallback<ArrayList<Top5ModelSM>>() {

					@Override
					public void run(ServiceContext context,
							final ArrayList<Top5ModelSM> data) {
						// On failure neither the markers nor the list change.
						if (context.isSucceeded()) {
							xianshizhouweisiji(data);
							
							liebiaoView.initdata(data);
						}
					}
				});
	}
	//周围的司机
	protected void xianshizhouweisiji(final ArrayList<Top5ModelSM> data) {
		// 缩放至14级
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		mBaiduMap.setMapStatus(msu);

		// Replaces all map overlays with one marker per driver.
		initOverlay(data);

		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {

				LatLng latLng = marker.getPosition();
				double lat = latLng.latitude;
				double lon = latLng.longitude;

				// Markers were placed at LatLng(driverY, driverX) in initOverlay, so the marker's
				// latitude is compared with driverY and its longitude with driverX. A matching
				// driver is stored in AppStore for XiangqingActivity before it is pushed.
				for (int i = 0; i < data.size(); i++) {
					Top5ModelLM lm = new Top5ModelLM(data.get(i));
					if (lm.driverX == lon && lm.driverY == lat) {
						AppStore.sijixiangqingSM = data.get(i);
						UI.push(XiangqingActivity.class);
					}
				}
				return false;
			}
		});

	}

	// 根据地图经纬度 转address
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On failure the previous address in AppStore is kept.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}
		mBaiduMap.setMapStatus(MapStatusUpdateFactory
				.newLatLng(result.getLocation()));
		Toast.makeText(this, result.getAddress(), Toast.LENGTH_LONG)
				.show();
		Log.d("devtag========", result.getAddress());
		// Saved address later becomes the contact address when tab 1 is selected.
		AppStore.yonghudangqianweizhi=result.getAddress();
		

	}

	// 地图初始化
	private void initMapView() {
		dituView = new DituView(this);
		// The map view and the locate button both live inside dituView, not in the activity
		// layout.
		mapView = (MapView) dituView.findViewById(R.id.bmapView);
		requestLocButton = (Button) dituView.findViewById(R.id.dingwei);

		mCurrentMode = LocationMode.NORMAL;
		OnClickListener btnClickListener = new OnClickListener() {
			public void onClick(View v) {
				// Each tap swaps the mode and reapplies the location configuration with the
				// current marker icon.
				switch (mCurrentMode) {
				case NORMAL:
					mCurrentMode = LocationMode.FOLLOWING;
					mBaiduMap
							.setMyLocationConfigeration(new MyLocationConfigeration(
									mCurrentMode, true, mCurrentMarker));
					break;
				case FOLLOWING:
					mCurrentMode = LocationMode.NORMAL;
					mBaiduMap
							.setMyLocationConfigeration(new MyLocationConfigeration(
									mCurrentMode, true, mCurrentMarker));
					break;
				default:
					break;
				}
			}
		};

		requestLocButton.setOnClickListener(btnClickListener);

		mapView.removeViewAt(2);
		mBaiduMap = mapView.getMap();

		// Must be enabled before setMyLocationData in the listener can show the user's position.
		mBaiduMap.setMyLocationEnabled(true);

		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		// Turns GPS on, asks for bd09ll coordinates and requests a fix every 1000 ms, so the
		// listener runs about once a second.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();

	}

	// 添加司机marker
	private void initOverlay(ArrayList<Top5ModelSM> data) {
		// add marker overlay
		if (data != null) {
			// Runs only for non-null data; a null list leaves the current markers untouched.
			// Clearing first stops markers from earlier loads from piling up.
			mBaiduMap.clear();
			for (int i = 0; i < data.size(); i++) {
				LatLng llA = new LatLng(data.get(i).driverY,
						data.get(i).driverX);
				// Each driver's icon is a DitusijiCellView bound to that driver's data and
				// rendered into a bitmap.
				DitusijiCellView cellView = new DitusijiCellView(this);
				DitusijiCellViewVM cellvm = new DitusijiCellViewVM(
						new Top5ModelLM(data.get(i)));
				cellView.bind(cellvm);
				// Overwrites bdA on each pass, so after the loop it holds the last driver's icon.
				bdA = BitmapDescriptorFactory.fromView(cellView);
				OverlayOptions ooA = new MarkerOptions().position(llA).icon(
						bdA);

				mBaiduMap.addOverlay(ooA);
				
			}

		}
	}
	// 清除所有Overlay
	public void clearOverlay(View view) {
		// The View argument is not used.
		mBaiduMap.clear();
	}
	// 清除所有Overlay，不传数据时不重新添加
	public void resetOverlay(View view) {
		// initOverlay(null) adds nothing, so the net effect is the same as clearOverlay.
		clearOverlay(null);
		initOverlay(null);
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();

	}

	@Override
	protected void onResume() {
		// AppStore.lianxidianhua and AppStore.lianxidizhi, set elsewhere, are pushed into the
		// order form here.
		mapView.onResume();
		// fanhuiliebiao is used once and then reset. When set, the title is restored with the list
		// button selected. Otherwise the title is redrawn for the selected tab.
		if (AppStore.fanhuiliebiao) {
			AppStore.fanhuiliebiao = false;
			gongyong_TitlebarView
					.setMidButton1Image(R.drawable.shouye_liebiaodituxuanzhong);
			gongyong_TitlebarView
					.setMidButtonImage(R.drawable.shouye_dituliebiaoweixuanzhong);
			gongyong_TitlebarView.setMidButtonColor(Color.rgb(74, 195, 241));
			gongyong_TitlebarView.setMidButton1Color(Color.WHITE);
			gongyong_TitlebarView.setMidButtonText("地图");
			gongyong_TitlebarView.setMidButton1Text("列表");
		} else {
			initTitle();
		}
		Log.e("dorraria---", AppStore.lianxidianhua + ">>>>>");
		// One view model is shared by both binds, so when both values are set the second bind
		// carries the phone and the address together.
		XiaDanVM vm = new XiaDanVM();
		if (!TextUtils.isEmpty(AppStore.lianxidianhua)) {
			vm.lianixidianhua = AppStore.lianxidianhua;
			xiaDanView.bind(vm);
		}
		if (!TextUtils.isEmpty(AppStore.lianxidizhi)) {
			vm.lianxidizhi = AppStore.lianxidizhi;
			xiaDanView.bind(vm);
		}
		Log.e("============", "cccccccccccccccccc");

		SharedPreferences share = getSharedPreferences("isbind", Context.MODE_PRIVATE);
		Log.d("Mytest", "isbind :" + share.getBoolean("isbind", false));
		// The drawer's balance is refreshed on every resume while the account is bound.
		if (share.getBoolean("isbind", false)) {
			getyuedata();
		}

		super.onResume();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// 退出时销毁定位
		mLocClient.stop();
		// The location client is stopped before the map is destroyed.
		mBaiduMap.setMyLocationEnabled(false);

		mapView.onDestroy();
		// With mapView null, onReceiveLocation ignores any fix that still arrives after this
		// point.
		mapView = null;
		mSearch.destroy();
		if (bdA != null) {
			bdA.recycle();
		}

		// Stops the timer named "daojishi" that is kept by L.timer.
		L.timer.stop("daojishi");
		super.onDestroy();
	}
	

	private void changeotherbackeground(int position) {
		// Resets all four headers to unselected and then marks one. For position 2, headers 0, 1
		// and 3 get unselected icons and header 2 gets its selected one. The position must be 0 to
		// 3.
		for(int t=0;t<4;t++){
			gongyongHeaderView[t].setbackground(headerweixuanback[t]);
		}
		
		gongyongHeaderView[position].setbackground(headerxuanzhongback[position]);

	}

	/**
	 * Title layout depends only on AppStore.tabnowSelected. The left button and right text are
	 * hidden for every tab.
	 */
	private void initTitle() {

		gongyong_TitlebarView.setLeftButtonInvisibility();
		gongyong_TitlebarView.setRightTextViewInvisibility();
		switch (AppStore.tabnowSelected) {
		case 0:
			// 可见
			gongyong_TitlebarView.setMidButton1visibility();
			// 显示两个按钮
			gongyong_TitlebarView
					.setMidButton1Image(R.drawable.shouye_liebiaodituweixuanzhong);
			gongyong_TitlebarView
					.setMidButtonImage(R.drawable.shouye_dituliebiaoxuanzhong);
			// Map is shown as selected: the map button is white and the list button uses the
			// accent colour. onResume reverses this when returning to the list.
			gongyong_TitlebarView.setMidButtonColor(Color.WHITE);
			gongyong_TitlebarView.setMidButton1Color(Color.rgb(74, 195, 241));
			gongyong_TitlebarView.setMidButtonText("地图");
			gongyong_TitlebarView.setMidButton1Text("列表");
			break;
		case 1:
			// 颜色（一建下单）
			gongyong_TitlebarView.setMidButtonColor(Color.rgb(74, 195, 241));
			// 不可见
			// 隐藏一个按钮
			gongyong_TitlebarView.setMidButton1Invisibility();
			// Tabs 1 to 3 share one layout: a single mid button with a fill image, the tab's label
			// and text size 20.
			gongyong_TitlebarView
					.setMidButtonImage(R.drawable.titlebar_tianchonggao);
			gongyong_TitlebarView.setMidButtonText("一键下单");
			gongyong_TitlebarView
					.setMidButtonTextSize(20);
			break;
		case 2:
			gongyong_TitlebarView.setMidButtonColor(Color.rgb(74, 195, 241));
			gongyong_TitlebarView
					.setMidButtonImage(R.drawable.titlebar_tianchonggao);
			gongyong_TitlebarView.setMidButton1Invisibility();
			gongyong_TitlebarView.setMidButtonText("分享好友");
			gongyong_TitlebarView
					.setMidButtonTextSize(20);
			break;

		case 3:
			gongyong_TitlebarView.setMidButtonColor(Color.rgb(74, 195, 241));
			gongyong_TitlebarView
					.setMidButtonImage(R.drawable.titlebar_tianchonggao);
			gongyong_TitlebarView.setMidButton1Invisibility();
			gongyong_TitlebarView.setMidButtonText("查看更多");
			gongyong_TitlebarView
					.setMidButtonTextSize(20);
			break;

		default:
			break;
		}

	}
	/**
	 * The balance shown in the drawer is also copied into AppStore.yonghuyue.
	 */
	public void getyuedata(){
		SharedPreferences share = getSharedPreferences("yonghuID",
				Context.MODE_PRIVATE);
		// With no stored ID (or the blank one a log-out leaves), no request is made and the user
		// is asked to register.
		String yonghuID = share.getString("yonghuID", "");
		Log.d("devtag", "userID" + yonghuID);
		// A blank ID stored by a log-out trims to empty, so it gets the same toast as a missing
		// ID.
		if (!TextUtils.isEmpty(yonghuID.trim())) {
			int userID = Integer.parseInt(yonghuID);
			ServiceShell.getUserAccountPrice(userID,
					new DataCallback<UserAccountSM>() {

						@Override
						public void run(ServiceContext context,
								UserAccountSM account) {

							// A null account shows a toast and leaves the current balance text
							// unchanged.
							if (account != null) {
								chakangengduo_yue
										.setText(account.accountPrice);
								AppStore.yonghuyue = account.accountPrice;
							} else {
								UI.showToast("暂无数据！");
							}
						}
					});
		} else {
			UI.showToast("暂无账户，请先注册！");
		}
	}
	
	@SuppressLint("NewApi")
	private void initBasicView() {
		// The balance TextView is looked up inside the drawer, so its text can be set without
		// opening the drawer.
		ChakangengduoView_Drawer = (ChakangengduoView) findViewById(R.id.gongyong_Drawer);
		chakangengduo_yue = (TextView) ChakangengduoView_Drawer
				.findViewById(R.id.chakangengduo_yue);
		
		xiaDanView = new XiaDanView(this.getApplicationContext());
		DisplayMetrics dm = new DisplayMetrics();     
		 getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // Width in pixels of the default display, shared through the static field for the header
	    // widths in initTabcontrol.
	    screenWidth = dm.widthPixels;
		
		
		
	    // Drawer width is three quarters of the screen using integer division: 1080 gives 1080 / 4
	    // = 270, then 270 * 3 = 810 pixels.
	    LayoutParams params = new LayoutParams(screenWidth / 4 * 3,
				LayoutParams.MATCH_PARENT);
		ChakangengduoView_Drawer.setLayoutParams(params);
		// Starts hidden to match ChakangengduoView_Drawer_isvisible being false.
		ChakangengduoView_Drawer.setVisibility(View.GONE);
		
		gongyong_DrawerView = (DrawerView) findViewById(R.id.gongyong_DrawerView);
		gongyong_TitlebarView = (TitlebarView) findViewById(R.id.gongyong_TitlebarView);
		gongyong_TitlebarView.setListener(new TitleBarListener() {

			@Override
			public void dianji(int id) {
				// 判断tab当前在哪里
				Log.d("Mytest", "tabnow:" + AppStore.tabnowSelected);
				// Mid-button clicks act only on tab 0; on other tabs they do nothing.
				if (AppStore.tabnowSelected == 0) {
					// 点击左边地图
					if (id == 1) {
						// Id 1 is the map button: it shows the map, hides the list and swaps the
						// button colours and images.
						liebiaoView.setVisibility(View.GONE);
						dituView.setVisibility(View.VISIBLE);
						gongyong_TitlebarView.setMidButtonColor(Color.WHITE);
						gongyong_TitlebarView.setMidButton1Color(Color.rgb(
								74, 195, 241));
						gongyong_TitlebarView
								.setMidButtonImage(R.drawable.shouye_dituliebiaoxuanzhong);
						gongyong_TitlebarView
								.setMidButton1Image(R.drawable.shouye_liebiaodituweixuanzhong);
					}
					// 右边列表点击
					if (id == 3) {
						// Id 3 is the list button: it shows the list and marks it selected.
						dituView.setVisibility(View.GONE);
						liebiaoView.setVisibility(View.VISIBLE);
						gongyong_TitlebarView.setMidButton1Color(Color.WHITE);
						gongyong_TitlebarView.setMidButtonColor(Color.rgb(74,
								195, 241));
						gongyong_TitlebarView
								.setMidButtonImage(R.drawable.shouye_dituliebiaoweixuanzhong);
						gongyong_TitlebarView
								.setMidButton1Image(R.drawable.shouye_liebiaodituxuanzhong);
						// Choosing the list reloads the drivers once a position is known, so the
						// list shows fresh data.
						if (dangqianLatLng != null) {
							initdata();
						}
					}
				}
			}
		});
	}

	@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
			
		}
	
	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null)
				return;
			// Accuracy comes from the fix radius and the heading is fixed at 100; the position is
			// the fix itself.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// Updates the user's dot on the map on every fix, not only the first.
			mBaiduMap.setMyLocationData(locData);
			// 第一次定位
			if (isFirstLoc) {
				isFirstLoc = false;

				// Only the first fix after a reset becomes dangqianLatLng and centres the map;
				// later fixes just move the dot.
				dangqianLatLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(dangqianLatLng);

				mBaiduMap.animateMapStatus(u);
				// 保存用户自己位置的纬度和经度
				AppStore.userx=location.getLatitude();//纬度
				// AppStore.userx gets the latitude and AppStore.usery the longitude.
				AppStore.usery=location.getLongitude();//经度
				
				Log.d("===================", location.getLatitude()+""+location.getLongitude());
				
				// Runs after dangqianLatLng is set, so initHomeBind always loads drivers from
				// here.
				initHomeBind();
				// 根据经纬度 转address
				LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
				// Result arrives in onGetReverseGeoCodeResult, which recentres on the returned
				// location and stores the address.
				mSearch.reverseGeoCode(new ReverseGeoCodeOption()
				.location(ptCenter)); 
			}

		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * Created and started in initMapView and stopped in onDestroy.
	 */
	private LocationClient mLocClient;
	/**
	 * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
	 * the toast.
	 */
	private long exitTime = 0;
	@Override
	   public void onBackPressed() {  
	       // Two presses within 2000 ms close the screen. A press at t sets exitTime; a press at
	       // t+1500 pops, but one at t+2500 shows the toast again and resets exitTime.
	       if ((System.currentTimeMillis()-exitTime) > 2000) { 
	           UI.showToast("再按一次退出！");
	           exitTime = System.currentTimeMillis(); 
	       }
	       else {  
	    	   
	          UI.pop();  
	       } 
	}
	
}
