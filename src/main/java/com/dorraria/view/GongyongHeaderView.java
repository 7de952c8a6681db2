/*
 * Draws a tab header made of an image and a label from an inflated layout. bind sets both from a
 * GongyongHeaderVM, while setbackground changes only the image.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorraria.R;
import com.dorraria.viewmodel.GongyongHeaderVM;

public class GongyongHeaderView extends FrameLayout {

    private ImageView indicateimageView;

    private TextView indicatertextView;

    public GongyongHeaderView(Context context){
        super(context);
        initView();

    }

    private void initView(){
        LayoutInflater layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_gongyong_tab_header,this);
        indicateimageView=(ImageView)findViewById(R.id.gongyong_header_ImageView);
        indicatertextView=(TextView)findViewById(R.id.gongyong_header_TextView);

    }
    /**
     * Changes only the image and leaves the label from the last bind as it was.
     */
    public void setbackground(int resid){
        indicateimageView.setBackgroundResource(resid);
    }
    public void bind(GongyongHeaderVM vm){
        // vm must not be null, and an imageid of 0 clears the background instead of setting one.
        indicateimageView.setBackgroundResource(vm.imageid);
        indicatertextView.setText(vm.tabindicater);
    }
}
