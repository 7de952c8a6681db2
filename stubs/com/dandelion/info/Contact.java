// Stand-in for the dandelion app framework's phone contact: a small working replacement written from this app's calls.
package com.dandelion.info;

/**
 * One phone number of a contact in the phone's contacts, with the contact's name.
 */
public class Contact {

	private final String name;
	private final String mobilePhoneNumber;

	public Contact(String name, String mobilePhoneNumber) {
		this.name = name;
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public String getName() {
		return name;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}
}
