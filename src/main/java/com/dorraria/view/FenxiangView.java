/*
 * Presents a share panel with two selectable tabs and a share text. The two tab layouts work as a
 * pair: tapping one gives it the selected background, icon and white label, shows its own image in
 * erweimaImageView, and returns the other tab to its unselected look. Tapping the share text hands
 * the Context to FenxiangTool.doweixinfenxiang. All three clickable views send their clicks to the
 * one onClick.
 */
package com.dorraria.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorraria.R;
import com.dorraria.tools.FenxiangTool;

public class FenxiangView extends FrameLayout implements View.OnClickListener {

    private TextView fenxiang_textView;
    private LinearLayout appxiazaiLinearLayout;
    private LinearLayout weixingongzhongzhanghaoLinearLayout;
    private ImageView weixingongzhongzhanghaoImageView;
    private ImageView xiazaiImageView;
    private TextView xiazaiTextView;
    private TextView weixingongzhongzhanghaoTextView;
    private ImageView erweimaImageView;

    public FenxiangView(Context context){
        super(context);
        initview();
    }

    private void initview(){
        LayoutInflater layoutInflater;
        layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_fenxiang,this);


        fenxiang_textView=(TextView)findViewById(R.id.fenxiang_textView);
        appxiazaiLinearLayout=(LinearLayout)findViewById(R.id.appxiazai_linearLayout);
        weixingongzhongzhanghaoLinearLayout=(LinearLayout)findViewById(R.id.weixingongzhongzhanghao_linearLayout);
        weixingongzhongzhanghaoImageView=(ImageView)findViewById(R.id.weixingongzhongzhanghaoImageView);
        xiazaiImageView=(ImageView)findViewById(R.id.xiazaiImageView);
        xiazaiTextView=(TextView)findViewById(R.id.xiazaiTextView);
        weixingongzhongzhanghaoTextView=(TextView)findViewById(R.id.weixingongzhongzhanghaoTextView);
        erweimaImageView=(ImageView)findViewById(R.id.erweima_imageView);

        // Only these three views get this listener; the icons and labels inside the tabs only
        // change their look.
        fenxiang_textView.setOnClickListener(this);
        weixingongzhongzhanghaoLinearLayout.setOnClickListener(this);
        appxiazaiLinearLayout.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.appxiazai_linearLayout:
                // Each branch sets all seven views, so the result does not depend on which tab was
                // chosen before. Leaving one out would keep a stale look from the other tab.
                appxiazaiLinearLayout.setBackgroundResource(R.drawable.appxiazai_xuanzhong);
                xiazaiImageView.setBackgroundResource(R.drawable.xiazaitubiao);
                // The top byte ff makes each colour fully opaque. The white value marks the
                // selected label and the other value the unselected one, as the other branch shows
                // in reverse.
                xiazaiTextView.setTextColor(0xffffffff);
                weixingongzhongzhanghaoLinearLayout.setBackgroundResource(R.drawable.weixingongzhongzhanghao);
                weixingongzhongzhanghaoImageView.setBackgroundResource(R.drawable.weixintubiao);
                weixingongzhongzhanghaoTextView.setTextColor(0xff4ac3f1);
                erweimaImageView.setBackgroundResource(R.drawable.app_erweima);
                break;
            case R.id.weixingongzhongzhanghao_linearLayout:
                appxiazaiLinearLayout.setBackgroundResource(R.drawable.appxiazaibeijing);
                xiazaiImageView.setBackgroundResource(R.drawable.appxiazaitubiao);
                xiazaiTextView.setTextColor(0xff4ac3f1);
                weixingongzhongzhanghaoLinearLayout.setBackgroundResource(R.drawable.weixingongzhongzhanghao_xuanzhong);
                weixingongzhongzhanghaoImageView.setBackgroundResource(R.drawable.weixinxuanzhongtubiao);
                weixingongzhongzhanghaoTextView.setTextColor(0xffffffff);
                erweimaImageView.setBackgroundResource(R.drawable.gongzhongzhanghao_erweima);
                break;
            case R.id.fenxiang_textView:
                Log.d("Mytest=============","is fenxiang clicked");
                // Sharing is left entirely to FenxiangTool, and this view keeps no state about
                // whether it succeeded.
                FenxiangTool.doweixinfenxiang(getContext());
                break;
                default:
                    break;
        }


    }
}
