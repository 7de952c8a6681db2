/*
 * Lets the user pick a rating of three, four or five stars and submit it. The count starts at 3,
 * and each star tap repaints stars 4 and 5 and sets xingxinggeshu. Confirm closes the dialog and
 * sends the count together with AppStore.pinglunID. Cancel only closes the dialog.
 */
package com.dorraria.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.logicmodel.EvaluateLM;
import com.dorraria.servicemodel.EvaluateSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;

public class PingjiaView extends FrameLayout implements android.view.View.OnClickListener{

	private TextView pingjia_quxiao_tv;
	private ImageView xingxing3ImageView,xingxingkong4,xingxingkong5;
	/**
	 * These flags are alternated by taps on star 4; 2 is their starting value.
	 */
	private int isSelected4=2,isSelected5=2;
	private TextView pingjia_queding_tv;
	/**
	 * Rating sent on confirm. It stays between 3 and 5 because only the three star handlers assign
	 * it.
	 */
	private int xingxinggeshu=3;

	public PingjiaView(Context context) {
		super(context);
		initviewpingjia();
	}
	
	private void initviewpingjia() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_pingjia, this);
		pingjia_quxiao_tv=(TextView) findViewById(R.id.pingjia_quxiao_tv);
		pingjia_quxiao_tv.setOnClickListener(this);
		pingjia_queding_tv=(TextView) findViewById(R.id.pingjia_queding_tv);
		pingjia_queding_tv.setOnClickListener(this);
		xingxingkong4=(ImageView) findViewById(R.id.xingxingkong4);
		xingxingkong4.setOnClickListener(this);
		xingxingkong5=(ImageView) findViewById(R.id.xingxingkong5);
		xingxingkong5.setOnClickListener(this);
		xingxing3ImageView=(ImageView) findViewById(R.id.xingxing3);
		xingxing3ImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xingxing3:
			// Tapping star 3 empties stars 4 and 5, resets both flags and sets the count back to 3.
			xingxingkong4.setImageResource(R.drawable.pingjiaxingxingkong);
			xingxingkong5.setImageResource(R.drawable.pingjiaxingxingkong);
			isSelected4=2;
			isSelected5=2;
			xingxinggeshu=3;
			break;
		case R.id.xingxingkong4:
			// Either branch shows four filled stars and sets the count to 4; only isSelected4
			// alternates between 1 and 2. Example: tapping star 5 and then star 4 leaves four
			// stars, with star 5 emptied and a count of 4.
			if (isSelected4==1) {
				xingxingkong4.setImageResource(R.drawable.pingjiaxingxing);
				xingxingkong5.setImageResource(R.drawable.pingjiaxingxingkong);
				isSelected4=2;
				xingxinggeshu=4;
			}else if(isSelected4==2){
				xingxingkong4.setImageResource(R.drawable.pingjiaxingxing);
				xingxingkong5.setImageResource(R.drawable.pingjiaxingxingkong);
				isSelected4=1;
				xingxinggeshu=4;
			}
			break;
		case R.id.xingxingkong5:
			// Fills stars 4 and 5 without touching either flag, so a later tap on star 4 just
			// continues the flag's alternation.
			xingxingkong4.setImageResource(R.drawable.pingjiaxingxing);
			xingxingkong5.setImageResource(R.drawable.pingjiaxingxing);
			xingxinggeshu=5;
			break;
		case R.id.pingjia_quxiao_tv:
			L.dialog.closeDialog();
			break;
		case R.id.pingjia_queding_tv:
			// The dialog closes before the request is sent, so the outcome is reported only
			// through toasts.
			L.dialog.closeDialog();
			initdata();
			break;
		default:
			break;
		}
		
	}
	
	
	private void initdata() {
		Log.d("Mytest", "xingxinggeshu:"+xingxinggeshu);
		ServiceShell.setEvaluate(AppStore.pinglunID,xingxinggeshu,new DataCallback<EvaluateSM>() {
				public void run(ServiceContext context, EvaluateSM result) {
					
				EvaluateLM lm = new EvaluateLM(result);
				// On success the toast is shown and the current screen is popped. On failure the
				// screen stays where it is.
				if (lm.setStar) {
					UI.showToast("评价成功!!!");
					UI.pop();
				}else {
					UI.showToast("评价失败!!!");
				}
			}
		});
		
	}

}
