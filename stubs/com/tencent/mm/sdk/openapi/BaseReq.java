// Stand-in for the old WeChat SDK's BaseReq: a plain replacement written from this app's calls.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;

	/** The request's fields on one line, for the log. */
	abstract String describe();
}
