// Stand-in for the dandelion app framework's contacts query: a small working replacement written from this app's calls.
package com.dandelion.info;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.dandelion.AppContext;
import com.dandelion.GroupResult;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the phone's contacts (through the application that AppContext keeps): one Contact per
 * phone number, from a single query of ContactsContract's phone numbers. Name and number filters
 * keep the contacts whose text contains them.
 */
public class ContactQuery {

	private String nameContains;
	private String phoneNumberContains;
	private boolean sortByName;

	public void setNameContains(String text) {
		nameContains = text;
	}

	public void setPhoneNumberContains(String text) {
		phoneNumberContains = text;
	}

	/** Sorts the contacts of each group by name (Chinese collation). */
	public void setSortByName(boolean sortByName) {
		this.sortByName = sortByName;
	}

	/**
	 * The matching contacts grouped by the first character of their name (upper case; "#" for no
	 * name), one group per character, groups in Chinese collation order of their titles.
	 */
	public ArrayList<GroupResult<String, Contact>> getGroupsByContactName() {
		final Collator collator = Collator.getInstance(Locale.CHINESE);
		Map<String, ArrayList<Contact>> groups = new TreeMap<String, ArrayList<Contact>>(collator);
		for (Contact contact : query()) {
			String name = contact.getName();
			String title = name.isEmpty() ? "#" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
			ArrayList<Contact> group = groups.get(title);
			if (group == null) {
				group = new ArrayList<Contact>();
				groups.put(title, group);
			}
			group.add(contact);
		}
		ArrayList<GroupResult<String, Contact>> result = new ArrayList<GroupResult<String, Contact>>();
		for (Map.Entry<String, ArrayList<Contact>> group : groups.entrySet()) {
			if (sortByName) {
				Collections.sort(group.getValue(), new Comparator<Contact>() {
					@Override
					public int compare(Contact a, Contact b) {
						return collator.compare(a.getName(), b.getName());
					}
				});
			}
			result.add(new GroupResult<String, Contact>(group.getKey(), group.getValue()));
		}
		return result;
	}

	private List<Contact> query() {
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor cursor = AppContext.getApplication().getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		if (cursor == null) {
			return contacts;
		}
		try {
			int nameColumn = cursor.getColumnIndex(Phone.DISPLAY_NAME);
			int numberColumn = cursor.getColumnIndex(Phone.NUMBER);
			while (cursor.moveToNext()) {
				String name = cursor.getString(nameColumn);
				String number = cursor.getString(numberColumn);
				name = name == null ? "" : name;
				number = number == null ? "" : number;
				if ((nameContains == null || name.contains(nameContains))
						&& (phoneNumberContains == null || number.contains(phoneNumberContains))) {
					contacts.add(new Contact(name, number));
				}
			}
		} finally {
			cursor.close();
		}
		return contacts;
	}
}
