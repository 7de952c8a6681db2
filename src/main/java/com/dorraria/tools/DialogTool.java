/*
 * Supplies width and height constants that are both MATCH_PARENT.
 */
package com.dorraria.tools;

import android.view.ViewGroup.LayoutParams;

public class DialogTool {
	public final static int WIDTH = LayoutParams.MATCH_PARENT;
	public final static int HEIGHT = LayoutParams.MATCH_PARENT;
}
