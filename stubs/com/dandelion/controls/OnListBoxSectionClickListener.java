// Stand-in for the dandelion app framework's list section title tap listener: a small working replacement written from this app's calls.
package com.dandelion.controls;

public interface OnListBoxSectionClickListener {
	void onSectionClick(ListBox listBox, IListBoxSectionDataSource section);
}
