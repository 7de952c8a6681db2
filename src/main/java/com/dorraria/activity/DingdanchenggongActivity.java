/*
 * Shows a Baidu map at half the screen height above a list, both built from the orders in
 * AppStore.list. onCreate builds the map first, then adds one marker per order, then binds the
 * title bar, time text and list, and finally sizes the map and inserts it into its container. This
 * order matters: the markers need mBaiduMap, and the container is only looked up in initBasicView.
 * A LocationClient sends fixes to MyLocationListenner, which moves the location dot and centres
 * the map once. Tapping a list row calls that row's phone number, and back or the left image pops
 * the screen through UI.
 */
package com.dorraria.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dandelion.controls.ListBox;
import com.dandelion.controls.OnListBoxItemClickListener;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.cellview.JiedansijixinxiListBoxCell;
import com.dorraria.cellviewmodel.JiedansijixinxiListBoxCellVM;
import com.dorraria.logicmodel.ReceOrderLM;
import com.dorraria.servicemodel.ReceOrderSM;
import com.dorraria.state.AppStore;
import com.dorraria.tools.ListBoxWithScroll;
import com.dorraria.ui.XiangqingUI;
import com.dorraria.view.DituView;
import com.dorraria.view.DitusijiCellView;
import com.dorraria.view.TitlebarView;
import com.dorraria.view.XiaDanView;
import com.dorraria.viewmodel.DitusijiCellViewVM;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DingdanchenggongActivity extends DorrariaBaseActivity implements
		View.OnClickListener {
	/**
	 * Marker icon loaded from a drawable when the activity is constructed; onDestroy recycles it.
	 */
	BitmapDescriptor bdE = BitmapDescriptorFactory
			.fromResource(R.drawable.point5);
	/**
	 * Passed as the custom location icon each time the locate button switches the mode.
	 */
	private BitmapDescriptor mCurrentMarker;
	// 地图主控件
	private MapView mapView;
	private BaiduMap mBaiduMap;
	/**
	 * Holds the icon of the most recently added order marker, because each pass of the marker loop
	 * replaces it with a new descriptor.
	 */
	private BitmapDescriptor bdA;
	private DituView dituView;
	/**
	 * The first location fix clears this, so the camera jumps to the user only once and later
	 * fixes move just the dot.
	 */
	boolean isFirstLoc = true;// 是否首次定位
	private LinearLayout dingdanchenggong_ditu_LinearLayout;
	private Button requestLocButton;
	private ScrollView dingdanchenggong_scrollView;
	public MyLocationListenner myListener = new MyLocationListenner();
	private MyLocationConfigeration.LocationMode mCurrentMode;
	LocationClient mLocClient;
	private RadioGroup.OnCheckedChangeListener radioButtonListener;

	private TitlebarView dingdanchenggong_TitlebarView;// 标题栏
	private TextView jiedanshijian;// 接单时间
	private ImageView left_btn;// 画面左侧按钮

	/**
	 * Shared by the list-building loop and the row click handler, so it holds whichever item was
	 * built or clicked last.
	 */
	private JiedansijixinxiListBoxCellVM vm;
	private ArrayList<JiedansijixinxiListBoxCellVM> jiedansijixinxiList;
	private ListBoxWithScroll jiedansijixinxi_listBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_dingdanchenggong);
		initMapView();
		// 展示所有接单司机位置
		shixiansuoyousijiweizhi();
		// 初始化view
		initBasicView();

		// The map is half the display height in pixels; for example, a 1920 px tall screen gives a
		// 960 px map.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenheight = dm.heightPixels;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				screenheight / 2);
		dituView.setLayoutParams(params);
		// The container is assigned only in initBasicView, so this line must stay after that call.
		dingdanchenggong_ditu_LinearLayout.addView(dituView);

	}

	// 展示所有司机位置
	private void shixiansuoyousijiweizhi() {
		// With no orders stored, no markers are created.
		if (AppStore.list.size() != 0) {
			LatLng llA;

			for (int i = 0; i < AppStore.list.size(); i++) {
				ReceOrderLM order = new ReceOrderLM(AppStore.list.get(i));
				// LatLng takes latitude first, so the order's y is used as latitude and x as
				// longitude.
				llA = new LatLng(order.y, order.x);

				DitusijiCellView cellView = new DitusijiCellView(this);

				// A second ReceOrderLM is built from the same store entry to feed the cell's view
				// model.
				DitusijiCellViewVM cell_vm = new DitusijiCellViewVM(new ReceOrderLM(AppStore.list
						.get(i)));

				cellView.bind(cell_vm);

				// The bound cell view is rendered into a bitmap, so each marker shows that order's
				// details as its icon.
				bdA = BitmapDescriptorFactory.fromView(cellView);
				// 默认标志物
				OverlayOptions ooA = new MarkerOptions().position(llA).icon(bdA);
				mBaiduMap.addOverlay(ooA);
			}
		}
	}

	/**
	 * Shows one info window at the order's coordinates, using the same cell view that the markers
	 * use as their icon.
	 */
	private void jiazaitishichuang(ReceOrderLM info) {
		LatLng latLng = new LatLng(info.y, info.x);
		// 生成一个提示框view
		DitusijiCellView tanchuangView = new DitusijiCellView(this);
		DitusijiCellViewVM ditusijiCellViewVM = new DitusijiCellViewVM(info);
		tanchuangView.bind(ditusijiCellViewVM);
		InfoWindow mInfoWindow = new InfoWindow(tanchuangView, latLng, null);
		mBaiduMap.showInfoWindow(mInfoWindow);

	}

	/**
	 * Assigns mBaiduMap, hides the zoom control, wires the locate button and starts location
	 * updates; markers can only be added after this runs.
	 */
	private void initMapView() {

		dituView = new DituView(this);
		mapView = (MapView) dituView.findViewById(R.id.bmapView);
		requestLocButton = (Button) dituView.findViewById(R.id.dingwei);
		mCurrentMode = MyLocationConfigeration.LocationMode.NORMAL;
		View.OnClickListener btnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Each tap switches between NORMAL and FOLLOWING; any other mode is left
				// unchanged.
				switch (mCurrentMode) {
				case NORMAL:
					mCurrentMode = MyLocationConfigeration.LocationMode.FOLLOWING;
					mBaiduMap.setMyLocationConfigeration(new MyLocationConfigeration(
							mCurrentMode, true, mCurrentMarker));

					break;
				case FOLLOWING:
					mCurrentMode = MyLocationConfigeration.LocationMode.NORMAL;
					mBaiduMap.setMyLocationConfigeration(new MyLocationConfigeration(
							mCurrentMode, true, mCurrentMarker));

					break;
				default:
					break;
				}
			}
		};
		requestLocButton.setOnClickListener(btnClickListener);

		// Removes the map's child at index 2; if that child is not a ZoomControls, the cast throws
		// ClassCastException.
		ZoomControls zoomControls = (ZoomControls) mapView.getChildAt(2);
		mapView.removeViewAt(2);// 去掉百度缩放控件
		// 地图初始化
		mBaiduMap = mapView.getMap();
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// bd09ll requests Baidu-datum latitude and longitude, the coordinate system the map itself
		// uses.
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 1000 ms, and each fix reaches MyLocationListenner.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();

		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				if (!AppStore.list.isEmpty()) {

					for (ReceOrderSM receOrderSM : AppStore.list) {
						new ReceOrderLM(receOrderSM);
					}
					// Both paths return false, so a marker tap gets only the map's default
					// handling.
					return false;
				}
				return false;
			}

		});
	}

	/**
	 * 清除所有Overlay
	 *
	 * @param view
	 */
	public void clearOverlay(View view) {
		mBaiduMap.clear();
	}

	/**
	 * 重新添加Overlay
	 *
	 * @param view
	 */
	public void resetOverlay(View view) {
		// clear removes every overlay, including the order markers, and then the markers are
		// rebuilt from the current AppStore.list; the view argument is ignored.
		clearOverlay(null);
		shixiansuoyousijiweizhi();
	}

	// 当前页面暂停时，关闭mapview
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	// 当前页面打开时，打开mapview
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	// 当地图销毁时
	@Override
	protected void onDestroy() {
		// Location updates stop before the map is torn down, and mapView is set to null so that
		// any fix delivered later is dropped by the listener's guard.
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		if (!(bdA == null)) {
			bdA.recycle();
		}
		// bdE is always set, so it is recycled without a null check, unlike bdA.
		bdE.recycle();
		super.onDestroy();
	}


	/**
	 * Receives location fixes on each scan and updates the map's location layer.
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null)
				return;
			// Accuracy comes from the fix's radius, while direction is always 100 degrees.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
	/**
	 * Binds the title bar, time text and order list, fills the list from AppStore.list and makes a
	 * row tap dial that row's number.
	 */
	@SuppressLint("NewApi")
	private void initBasicView() {
		// 标题栏
		dingdanchenggong_TitlebarView = (TitlebarView) findViewById(R.id.dingdanchenggong_TitlebarView);
		dingdanchenggong_TitlebarView
				.setLeftButtonImage(R.drawable.fanhui_wodezhanghao);
		dingdanchenggong_TitlebarView.setLeftButtonText("");
		dingdanchenggong_TitlebarView.setMidButtonText("订单成功");
		dingdanchenggong_TitlebarView.setMidButtonColor(Color
				.parseColor("#4ac3f1"));
		dingdanchenggong_TitlebarView.setMidButtonTextSize(20);
		dingdanchenggong_TitlebarView.setRightTextViewInvisibility();
		dingdanchenggong_ditu_LinearLayout = (LinearLayout) findViewById(R.id.dingdanchenggong_ditu_LinearLayout);
		left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
		left_btn.setOnClickListener(this);

		// 接单时间
		jiedanshijian = (TextView) findViewById(R.id.dingdanchenggong_jiedanshijian);

		// The time text comes from XiaDanView.vm.shijian when the flag is true, after a XiaDanView
		// is constructed, and from XiangqingUI.xidanshijian when it is false.
		if (AppStore.shifouyijianxiadan) {
			new XiaDanView(getApplicationContext());
			jiedanshijian.setText(XiaDanView.vm.shijian);
		}
		if (!AppStore.shifouyijianxiadan) {
			jiedanshijian.setText(XiangqingUI.xidanshijian);
		}
		// 展示接单司机信息
		jiedansijixinxi_listBox = (ListBoxWithScroll) findViewById(R.id.jiedansijixinxi_ListBox);
		jiedansijixinxi_listBox.removeLine();
		jiedansijixinxi_listBox
				.setCellViewTypes(JiedansijixinxiListBoxCell.class);

		// 滚动条
		dingdanchenggong_scrollView = (ScrollView) findViewById(R.id.dingdanchenggong_scrollView);
		// Starts the scroll view at the top.
		dingdanchenggong_scrollView.smoothScrollTo(0, 0);

		// 展示司机接单信息
		initSijijiedanxinxiData();

		// listbox点击事件
		jiedansijixinxi_listBox
				.setOnItemClickListener(new OnListBoxItemClickListener() {

					@Override
					public void onItemClick(ListBox listbox, Object item) {
						// ACTION_CALL dials at once and needs the CALL_PHONE permission; a null
						// telephone produces the uri tel:null.
						vm = (JiedansijixinxiListBoxCellVM) item;
						String phoneNum = vm.telephone;
						// 直接拨打电话
						Intent intent = new Intent(Intent.ACTION_CALL, Uri
								.parse("tel:" + phoneNum));
						startActivity(intent);
					}
				});

	}

	// 展示司机接单信息
	private void initSijijiedanxinxiData() {
		// Builds one list item per stored order, in the same order as the markers; an empty store
		// gives an empty list.
		jiedansijixinxiList = new ArrayList<>();
		for (int i = 0; i < AppStore.list.size(); i++) {

			ReceOrderLM order = new ReceOrderLM(AppStore.list.get(i));
			vm = new JiedansijixinxiListBoxCellVM(order);
			jiedansijixinxiList.add(vm);
		}
		jiedansijixinxi_listBox.setItems(jiedansijixinxiList);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewzuomian:
			UI.pop();
			break;

		default:
			break;
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pops the UI stack and then still passes the key to the default handler.
		if (KeyEvent.KEYCODE_BACK == keyCode) {

			UI.pop();
		}
		return super.onKeyDown(keyCode, event);
	}
}
