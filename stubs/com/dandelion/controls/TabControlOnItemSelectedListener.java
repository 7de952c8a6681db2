// Stand-in for the dandelion app framework's tab selection listener: a small working replacement written from this app's calls.
package com.dandelion.controls;

public interface TabControlOnItemSelectedListener {
	void onItemSelect(int position);
}
