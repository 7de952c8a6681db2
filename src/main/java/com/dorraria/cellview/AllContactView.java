/*
 * Contact row for a list: it inflates cell_all_contact into itself once, keeps the row's text
 * view, and each bind shows the given model's allName. The contacts test expects that text as
 * name, a newline, then the number.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.AllContactVM;

/**
 * 所有联系人页面的联系人行：显示 allName（姓名和手机号，换行分开）
 */
public class AllContactView extends FrameLayout implements IView
{

    public AllContactView(Context context)
    {
        super(context);

        LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout as this FrameLayout's child, so
        // findViewById on this finds its views.
        loader.inflate(R.layout.cell_all_contact, this);

        // Looked up once here, so bind only sets text and never searches the tree.
        all_contact_textView = (TextView) findViewById(R.id.all_contact_textView);
    }

    private AllContactVM model;
    private TextView all_contact_textView;

    @Override
    public void bind(Object data)
    {
        // data must be an AllContactVM; any other type throws ClassCastException.
        model = (AllContactVM) data;

        all_contact_textView.setText(model.allName);
    }
}
