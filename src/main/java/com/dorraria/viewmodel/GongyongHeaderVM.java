package com.dorraria.viewmodel;

/**
 * Plain holder for an int imageid and a tabindicater string.
 */
public class GongyongHeaderVM {
	public int imageid;
	public String tabindicater;
}
