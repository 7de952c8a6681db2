/*
 * One-method callback interface whose implementers receive an int id through dianji.
 */
package com.dorraria.listener;

public interface TitleBarListener {
	public void dianji(int id);
}
