/*
 * Shows one driver entry. bind writes the model's name and then fills a layout with one icon per
 * unit of xingxingshu, drawn as a star or a crown depending on pingjiaType.
 */
package com.dorraria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.viewmodel.DitusijiCellViewVM;

public class DitusijiCellView extends FrameLayout implements IView {
    private DitusijiCellViewVM ditusijiCellViewVM;
    private TextView ditusijiname_textview;
    private LinearLayout ditusijixingxing_linearlayout;

    public DitusijiCellView(Context context){
        super(context);
        initview();
    }

    private void initview(){
        LayoutInflater layoutInflater;
        layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_ditusiji,this);

        ditusijiname_textview=(TextView)findViewById(R.id.ditusijiname_textview);

        ditusijixingxing_linearlayout=(LinearLayout)findViewById(R.id.ditusijixingxing_linearlayout);

    }

    @Override
    public void bind(Object data){
        ditusijiCellViewVM=(DitusijiCellViewVM)data;
        // Prefixing an empty string means a null name shows as the text null instead of failing.
        ditusijiname_textview.setText(""+ditusijiCellViewVM.name);


        // Icons of an earlier bind are cleared first, so a reused view shows only this driver's.
        ditusijixingxing_linearlayout.removeAllViews();
        // The count sets how many icons appear: an xingxingshu of 3 adds three ImageViews, and
        // zero or a negative value adds none.
        for (int i=0;i<ditusijiCellViewVM.xingxingshu;i++){
            ImageView imageView=new ImageView(getContext());
            // A pingjiaType other than 0 or 1 still adds the ImageView but sets no background on
            // it, so nothing is drawn for that slot.
            if(ditusijiCellViewVM.pingjiaType == 0){
                imageView.setBackgroundResource(R.drawable.pingjia_daxingxing);
            }else if(ditusijiCellViewVM.pingjiaType == 1){
                imageView.setBackgroundResource(R.drawable.huangguan);
            }
            ditusijixingxing_linearlayout.addView(imageView);
        }

    }
}
