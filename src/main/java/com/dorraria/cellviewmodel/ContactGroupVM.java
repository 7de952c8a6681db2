/*
 * Describes one titled section of a list box: the group name is returned as the section title and
 * the contact list as its rows, while ContactGroupView renders the section.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.controls.IListBoxSectionDataSource;
import com.dandelion.model.IViewModel;
import com.dorraria.cellview.ContactGroupView;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupVM  implements IViewModel,IListBoxSectionDataSource{

	public String groupName;
	/**
	 * Starts as an empty list rather than null, so getItems returns a usable list even before any
	 * contact is added.
	 */
	public ArrayList<AllContactVM> contactslist=new ArrayList<AllContactVM>();
	@Override
	public Class<?> getViewClass() {
		return ContactGroupView.class;
	}
	
	@Override
	public Object getTitle() {
		return groupName;
	}
	@Override
	public List getItems() {
		return contactslist;
	}
}
