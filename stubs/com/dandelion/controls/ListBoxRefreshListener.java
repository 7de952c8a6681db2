// Stand-in for the dandelion app framework's list refresh listener: a small working replacement written from this app's calls.
package com.dandelion.controls;

public interface ListBoxRefreshListener {
	/** The list was pulled up past its end (when setSupportsBottomRefresh(true)). */
	void requireMoreData();

	/** The list was pulled down past its top (when setSupportsPullRefresh(true)). */
	void refreshData();
}
