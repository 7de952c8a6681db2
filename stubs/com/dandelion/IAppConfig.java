// Stand-in for the dandelion app framework's app configuration interface: a small working
// replacement written from this app's calls. The Application implements it.
package com.dandelion;

public interface IAppConfig {

	/** Id of the raw resource holding {"url": "<service url>"}. */
	int getServiceMetadataResourceId();

	Class<?>[] getDBEntityClasses();
}
