// Stand-in for the dandelion app framework's DateTime: a small working replacement written from
// this app's calls. A date and time, parsed from and printed as yyyy-MM-dd HH:mm:ss.
package com.dandelion;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateTime {

	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final LocalDateTime value;

	private DateTime(LocalDateTime value) {
		this.value = value;
	}

	/** Parses yyyy-MM-dd HH:mm:ss; throws java.time.format.DateTimeParseException otherwise. */
	public static DateTime parse(String text) {
		return new DateTime(LocalDateTime.parse(text.trim(), FORMAT));
	}

	@Override
	public String toString() {
		return value.format(FORMAT);
	}
}
