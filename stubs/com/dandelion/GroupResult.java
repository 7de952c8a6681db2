// Stand-in for the dandelion app framework's GroupResult: a small working replacement written
// from this app's calls. A group title with the items under it.
package com.dandelion;

import java.util.ArrayList;

public class GroupResult<K, V> {

	private final K title;
	private final ArrayList<V> items;

	public GroupResult(K title, ArrayList<V> items) {
		this.title = title;
		this.items = items;
	}

	public K getTitle() {
		return title;
	}

	public ArrayList<V> getItems() {
		return items;
	}
}
