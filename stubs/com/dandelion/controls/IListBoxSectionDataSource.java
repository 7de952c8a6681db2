// Stand-in for the dandelion app framework's list section interface: a small working replacement written from this app's calls.
package com.dandelion.controls;

import java.util.List;

/**
 * A ListBox item that is a section: a title row followed by the rows of its items.
 */
public interface IListBoxSectionDataSource {
	Object getTitle();

	List getItems();
}
