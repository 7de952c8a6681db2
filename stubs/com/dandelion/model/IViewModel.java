// Stand-in for the dandelion app framework's view model interface: a small working replacement written from this app's calls.
package com.dandelion.model;

/**
 * A model that names the view drawing it. The view class has a (Context) constructor and
 * implements IView.
 */
public interface IViewModel {
	Class<?> getViewClass();
}
