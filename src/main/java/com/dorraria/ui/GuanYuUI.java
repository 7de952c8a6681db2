/*
 * Shows the About screen and dispatches its four tappable rows. initView inflates the layout,
 * styles the title bar and registers this view as the click listener for the back image and the
 * agreement, version and hotline rows. onClick then picks the action by view id. The agreement row
 * calls UI.push with DaiJiaXieYiActivity, and back calls UI.pop. The version and hotline rows each
 * pass a freshly built view to L.dialog.overlayContent with MATCH_PARENT width and height.
 */
package com.dorraria.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dorraria.R;
import com.dorraria.activity.DaiJiaXieYiActivity;
import com.dorraria.view.KefuRexianView;
import com.dorraria.view.TitlebarView;
import com.dorraria.view.YishiZuixinBanben;

/**
 * 关于ui层
 */

public class GuanYuUI extends FrameLayout  implements OnClickListener{
	private ImageView left_btn;
	private RelativeLayout xieyi;
	private RelativeLayout banben;
	private RelativeLayout rexian;
	private TitlebarView titlebarView;

	public GuanYuUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();

	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_guanyu, this);

		titlebarView = (TitlebarView) findViewById(R.id.titlebar_guanyu);
		titlebarView.setRightTextViewInvisibility();
		titlebarView.setLeftButtonImage(R.drawable.xiangqing_fanhui);
		titlebarView.setLeftButtonTextColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonText("关于");
		titlebarView.setMidButtonColor(Color.parseColor("#4ac3f1"));
		titlebarView.setMidButtonTextSize(20);

		left_btn = (ImageView) findViewById(R.id.imageViewzuomian);
		left_btn.setOnClickListener(this);
		
		xieyi = (RelativeLayout)findViewById(R.id.relativeLayout_xieyi);
		xieyi.setOnClickListener(this);
		banben = (RelativeLayout)findViewById(R.id.relativeLayout_banben);
		banben.setOnClickListener(this);
		rexian = (RelativeLayout)findViewById(R.id.relativeLayout_rexian);
		rexian.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relativeLayout_xieyi:
			UI.push(DaiJiaXieYiActivity.class);
			break;
		case R.id.relativeLayout_banben:
			// A new YishiZuixinBanben is built on every tap; this row does no version lookup of
			// its own and only shows that view.
			YishiZuixinBanben yishiZuixinBanben = new YishiZuixinBanben(getContext());
			L.dialog.overlayContent(yishiZuixinBanben, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, null);
			break;
		case R.id.relativeLayout_rexian:
			// Like the version row, this builds a new view per tap and passes null as the last
			// argument to overlayContent.
			KefuRexianView kefuRexianView = new KefuRexianView(getContext());
			L.dialog.overlayContent(kefuRexianView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, null);
			break;
		case R.id.imageViewzuomian:
			UI.pop();
			break;
		// The default branch is reached only if some other view is given this listener, since just
		// four views are registered here.
		default:
			break;
		}
	}

}
