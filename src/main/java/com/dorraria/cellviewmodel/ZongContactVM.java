/*
 * Supplies a list box section whose title is a whole ContactGroupVM object rather than a string,
 * with its own contact list as the rows.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.controls.IListBoxSectionDataSource;

import java.util.ArrayList;
import java.util.List;

public class ZongContactVM  implements IListBoxSectionDataSource{

	public ContactGroupVM contactGroupVM=new ContactGroupVM();
	/**
	 * Kept apart from contactGroupVM.contactslist, so filling one list does not fill the other.
	 */
	public ArrayList<AllContactVM> contactslist=new ArrayList<AllContactVM>();
	@Override
	public Object getTitle() {
		
		// Returns the group object itself, so the section header receives a ContactGroupVM and not
		// its groupName.
		return contactGroupVM;
	}

	@Override
	public List getItems() {
	
		return contactslist;
	}
}
