// Stand-in for the dandelion app framework's list row tap listener: a small working replacement written from this app's calls.
package com.dandelion.controls;

public interface OnListBoxItemClickListener {
	void onItemClick(ListBox listBox, Object item);
}
