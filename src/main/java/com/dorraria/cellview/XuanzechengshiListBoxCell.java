/*
 * List cell for one city name. The constructor inflates cell_listbox_xuanzechengshi and finds its
 * text view. bind stores the XuanzechengshiListboxCellVM and shows its chengshiname, and data
 * hands that view model back.
 */
package com.dorraria.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.cellviewmodel.XuanzechengshiListboxCellVM;

/**
 * 选择城市页面
 */
public class XuanzechengshiListBoxCell extends FrameLayout implements IView
{

    public XuanzechengshiListBoxCell(Context context)
    {
        super(context);

        LayoutInflater loader = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loader.inflate(R.layout.cell_listbox_xuanzechengshi, this);

        chengshi_textView = (TextView) findViewById(R.id.chengshi_textView);
    }

    private XuanzechengshiListboxCellVM model;
    private TextView chengshi_textView;
    

    @Override
    public void bind(Object data)
    {
        // Until bind runs, model is null and data returns null.
        model = (XuanzechengshiListboxCellVM) data;

        chengshi_textView.setText( model.chengshiname);
      
    }

    public Object data()
    {
        return model;
    }
}
