// Stand-in for the dandelion app framework's view interface: a small working replacement written from this app's calls.
package com.dandelion.model;

/**
 * A view that shows one model object; ListBox binds each row with the item it stands for.
 */
public interface IView {
	void bind(Object data);
}
