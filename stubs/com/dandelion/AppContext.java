// Stand-in for the dandelion app framework's AppContext: a small working replacement written
// from this app's calls. Keeps the application and the service URL read from its metadata.
package com.dandelion;

import android.app.Application;

import org.json.JSONObject;

import java.io.InputStream;

public class AppContext {

	private static Application application;
	private static String serviceUrl;

	/** Keeps the application, which implements IAppConfig, and reads the service URL. */
	public static void init(Application app) {
		application = app;
		int id = ((IAppConfig) app).getServiceMetadataResourceId();
		try (InputStream in = app.getResources().openRawResource(id)) {
			serviceUrl = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("url");
		} catch (Exception e) {
			throw new RuntimeException("cannot read the service metadata", e);
		}
	}

	public static Application getApplication() {
		return application;
	}

	/** The service URL; it ends with "/", method names are appended to it. */
	public static String getServiceUrl() {
		return serviceUrl;
	}
}
