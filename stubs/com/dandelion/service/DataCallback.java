// Stand-in for the dandelion app framework's service callback: a small working replacement
// written from this app's calls. Runs on the main thread when a service request is done.
package com.dandelion.service;

public interface DataCallback<T> {

	/** data is null when the request failed (context.isSucceeded() is false) or the reply was null. */
	void run(ServiceContext context, T data);
}
