/*
 * Shows a small panel with a phone number and two clickable items, one that places a call and one
 * that only closes. The constructor inflates view_tousu into this view and wires both items to
 * onClick, then asks ServiceShell.info for company data and writes its tele field into the number
 * view when the callback arrives. Pressing tousu_lianxikefu calls L.dialog.closeDialog() and then
 * starts an ACTION_CALL intent built from whatever text the number view holds at that moment.
 */
package com.dorraria.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dandelion.lib.L;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.servicemodel.CompanyInfoSM;
import com.dorraria.serviceshell.ServiceShell;

public class TousuView extends FrameLayout implements View.OnClickListener {

	private TextView tousu_lianxikefu_textView;
	private TextView tousu_quxiao_textView;
	private TextView dianhuahaoma_textView;

	public TousuView(Context context) {
		super(context);
		// Must run after initTousuView, because the callback writes to dianhuahaoma_textView,
		// which is only assigned once the layout has been inflated.
		initTousuView();
		initData();
	}

	private void initData() {

		ServiceShell.info(new DataCallback<CompanyInfoSM>() {

			@Override
			public void run(ServiceContext serviceContext, CompanyInfoSM data) {
				// A null result leaves the number view with the text it got from the layout.
				if (data != null) {
					dianhuahaoma_textView.setText(data.tele);
				}
			}
		});
	}

	private void initTousuView() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_tousu, this);
		tousu_lianxikefu_textView = (TextView) findViewById(R.id.tousu_lianxikefu);
		tousu_lianxikefu_textView.setOnClickListener(this);
		tousu_quxiao_textView = (TextView) findViewById(R.id.tousu_quxiao);
		tousu_quxiao_textView.setOnClickListener(this);
		dianhuahaoma_textView = (TextView) findViewById(R.id.dianhuahaoma_textView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tousu_quxiao:
			L.dialog.closeDialog();
			break;
		case R.id.tousu_lianxikefu:
			L.dialog.closeDialog();
			// 连接电话
			String phoneNum = dianhuahaoma_textView.getText().toString();
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + phoneNum));
			getContext().startActivity(intent);

			break;
		default:
			break;
		}
	}
}
