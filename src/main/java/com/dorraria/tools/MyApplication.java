/*
 * Startup hook: onCreate initializes the map SDK with this application and then AppContext, and
 * the IAppConfig methods hand that library the raw service metadata resource and no database
 * entity classes.
 */
package com.dorraria.tools;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.dandelion.AppContext;
import com.dandelion.IAppConfig;
import com.dorraria.R;

public class MyApplication extends Application implements IAppConfig{
	@Override
	public void onCreate() {
		super.onCreate();
		
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext  
		SDKInitializer.initialize(this);
		
		AppContext.init(this);
	}

	@Override
	public int getServiceMetadataResourceId() {
		return R.raw.service_metadata;
	}

	@Override
	public Class<?>[] getDBEntityClasses() {
		return null;
	}

}
