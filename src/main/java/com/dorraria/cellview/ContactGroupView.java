/*
 * Group heading row for a list: it inflates cell_contact_group into itself once, keeps the
 * heading's text view, and each bind shows the model's groupName. The contacts test taps such a
 * heading to fold the contacts under it.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.ContactGroupVM;

/**
 * 所有联系人页面的分组标题：显示 groupName
 */
public class ContactGroupView extends FrameLayout implements IView
{

    public ContactGroupView(Context context)
    {
        super(context);

        LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout as this FrameLayout's child, so
        // findViewById on this finds its views.
        loader.inflate(R.layout.cell_contact_group, this);

        // Looked up once here, so bind only sets text and never searches the tree.
        contact_group_textView = (TextView) findViewById(R.id.contact_group_textView);
    }

    private ContactGroupVM model;
    private TextView contact_group_textView;

    @Override
    public void bind(Object data)
    {
        // data must be a ContactGroupVM; any other type throws ClassCastException.
        model = (ContactGroupVM) data;

        contact_group_textView.setText(model.groupName);
    }
}
