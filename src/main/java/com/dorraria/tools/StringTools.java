/*
 * jpgorpng returns the text after the last dot, so "a/b.jpg" gives "jpg"; a string with no dot
 * comes back whole because the index is -1, and null gives null.
 */
package com.dorraria.tools;

public class StringTools {
	public static String jpgorpng(String url){
		if (url!=null) {
			int lastIndexOf = url.lastIndexOf(".");
			return url.substring(lastIndexOf+1,url.length());
		}
		return null;
	}
}
