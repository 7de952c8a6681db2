// Stand-in for the dandelion app framework's service context: a small working replacement
// written from this app's calls. Says whether a service request succeeded.
package com.dandelion.service;

public class ServiceContext {

	private final boolean succeeded;

	public ServiceContext(boolean succeeded) {
		this.succeeded = succeeded;
	}

	public boolean isSucceeded() {
		return succeeded;
	}
}
