/*
 * Builds a title bar with a left slot, a middle slot, a second middle slot, a right slot and a
 * whole-bar area. Every tap is reported through TitleBarListener.dianji with a code for the slot.
 * Setters change each slot's text, image, size, color and visibility. bind applies a
 * TitleBarViewVM in one call, replacing both the stored view model and the listener.
 */
package com.dorraria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dorraria.R;
import com.dorraria.listener.TitleBarListener;
import com.dorraria.viewmodel.TitleBarViewVM;

public class TitlebarView  extends FrameLayout implements View.OnClickListener, IView{
		
	/**
	 * bind replaces this wholesale; the default instance is not read anywhere else in this class.
	 */
	private TitleBarViewVM titleBarUIVM=new TitleBarViewVM();
	
	public void setListener(TitleBarListener titleBarListener) {
		this.titleBarlistener = titleBarListener;
	}

	private TitleBarListener titleBarlistener;
	private TextView zuobianbutton;
	private TextView zhongjianTextView;
	private TextView youbianTextView;
	private TextView zhongjian1TextView;
	private RelativeLayout quanbuRelativeLayout;
	private ImageView zuobianImageView;
	private ImageView zhongjianImageView;
	private ImageView youbianImageView;

	public TitlebarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public TitlebarView(Context context) {
		super(context);
		init();
	}
	/**
	 * Runs from both constructors, so a bar built from XML and one built in code are wired the
	 * same way. Every slot and the whole-bar layout get this view as their click listener.
	 */
	public void init() {
		LayoutInflater li = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.ui_titlebar, this);
		zuobianbutton=(TextView) findViewById(R.id.textViewzuomian);
		zhongjianTextView=(TextView) findViewById(R.id.textViewzhongjian);
		youbianTextView=(TextView) findViewById(R.id.textViewyoumian);
		zhongjian1TextView=(TextView) findViewById(R.id.textViewzhongjian1);
		zuobianImageView=(ImageView) findViewById(R.id.imageViewzuomian);
		zhongjianImageView=(ImageView) findViewById(R.id.imageViewzhongjian);
		youbianImageView=(ImageView) findViewById(R.id.imageViewyoumian);
		quanbuRelativeLayout=(RelativeLayout) findViewById(R.id.titlebarquanbu);
		zuobianbutton.setOnClickListener(this);
		youbianTextView.setOnClickListener(this);
		zhongjian1TextView.setOnClickListener(this);
		quanbuRelativeLayout.setOnClickListener(this);
		zhongjianTextView.setOnClickListener(this);
		zuobianImageView.setOnClickListener(this);
		zhongjianImageView.setOnClickListener(this);
		youbianImageView.setOnClickListener(this);
		

	}
	public void onClick(View v) {
		// Codes passed to dianji are 100 for the whole bar, 0 for either left view, 1 for either
		// middle view, 3 for the second middle text and 2 for either right view. With no listener
		// set, taps are ignored.
		switch (v.getId()) {
		case R.id.titlebarquanbu:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(100);
			}
			break;
		case R.id.textViewzuomian:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(0);
			}
			break;
		case R.id.imageViewzuomian:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(0);
			}
			break;
		case R.id.textViewzhongjian:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(1);
			}
			break;
		case R.id.textViewzhongjian1:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(3);
			}
			break;
		case R.id.imageViewzhongjian:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(1);
			}
			break;
		case R.id.textViewyoumian:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(2);
			}
			break;
		case R.id.imageViewyoumian:
			if (titleBarlistener!=null) {
				titleBarlistener.dianji(2);
			}
			break;
		default:
			break;
		}
		
	}
	//设置左侧按钮为图片
	public void setLeftButtonImage(int drawableId){
		// Hiding the text lets the image stand in for the left button; setLeftButtonText makes the
		// text visible again.
		zuobianbutton.setVisibility(View.GONE);
		zuobianImageView.setImageResource(drawableId);
	}
	//设置左侧按钮为文字
	public void setLeftButtonText(CharSequence text){
		zuobianbutton.setVisibility(View.VISIBLE);
		zuobianbutton.setText(text);
	}
	//设置左侧按钮不显示
	public void setLeftButtonInvisibility(){
		zuobianbutton.setVisibility(View.GONE);
		} 
	//设置左侧按钮的文字大小
	public void setLeftButtonTextSize(int size){
		zuobianbutton.setTextSize(size);
		}
	//设置左侧按钮的文字颜色
	public void setLeftButtonTextColor(int color){
		zuobianbutton.setTextColor(color);
	}
	
		
	//设置中间按钮为图片
	public void setMidButtonImage(int drawableId){
		// The drawable goes on the middle text view's background, not on zhongjianImageView, so
		// any text set on it draws on top.
		zhongjianTextView.setBackgroundResource(drawableId);
	}
	//设置中间按钮为空
	public void setMidButtonImageNull(){
		// A resource id of 0 removes the background.
		zhongjianTextView.setBackgroundResource(0);
	}
	//设置中间按钮为文字
	public void setMidButtonText(CharSequence text){
		zhongjianTextView.setText(text);
	}
	//设置中间按钮不显示
	public void setMidButtonInvisibility(){
		zhongjianTextView.setVisibility(View.GONE);
	}
	//设置中间按钮文字大小
	public void setMidButtonTextSize(int size){
		zhongjianTextView.setTextSize(size);
	}
	//设置中间按钮文字颜色
	public void setMidButtonColor(int color){
		zhongjianTextView.setTextColor(color);
	}
	
	//设置中间按钮1图片
	public void setMidButton1Image(int drawableId){
		zhongjian1TextView.setBackgroundResource(drawableId);
	}
	//设置中间按钮显示
	public void setMidButton1visibility(){
		zhongjian1TextView.setVisibility(View.VISIBLE);;
	}
	//设置中间按钮文字button1
	public void setMidButton1Text(CharSequence text){
		zhongjian1TextView.setText(text);
	}
	//设置中间按钮不显示button1
	public void setMidButton1Invisibility(){
		zhongjian1TextView.setVisibility(View.GONE);
	}
	//设置中间按钮文字大小button1
	public void setMidButton1TextSize(int size){
		zhongjian1TextView.setTextSize(size);
	}
	//设置中间按钮文字颜色button1
	public void setMidButton1Color(int color){
		zhongjian1TextView.setTextColor(color);

	}
	
	
	
	
	
	//设置右侧按钮为图片
	public void setRightTextViewImage(int drawable) {
		// Hides the right text. Unlike the left slot, setRightTextViewText does not make it
		// visible again, so text set afterwards stays hidden.
		youbianTextView.setVisibility(View.GONE);
		youbianImageView.setImageResource(drawable);		
	}
	// 设置右边文字内容
	public void setRightTextViewText(CharSequence text) {
		youbianTextView.setText(text);
	}
	public void setRightTextViewInvisibility() {
		youbianTextView.setVisibility(View.GONE);
	}

	public void setRightTextViewTextSize(int size) {
		youbianTextView.setTextSize(size);
	}

	public void setRightTextViewTextColor(int color) {
		youbianTextView.setTextColor(color);
	}

	@Override
	public void bind(Object data) {
		// data must be a TitleBarViewVM, or the cast throws ClassCastException. A zero id or a
		// null or empty string leaves that slot as it is.
		titleBarUIVM=(TitleBarViewVM) data;
		if (titleBarUIVM.zuomiantupianid!=0) {
			setLeftButtonImage(titleBarUIVM.zuomiantupianid);
		}
		// The left image is applied before the left text, so when both are given the text becomes
		// visible again beside the image. The right slot uses the same order, but there the text
		// stays hidden once an image is given.
		if (titleBarUIVM.zuomiantext!=null&&!titleBarUIVM.zuomiantext.equals("")) {
			setLeftButtonText(titleBarUIVM.zuomiantext);
		}
		if (titleBarUIVM.youmiantupianid!=0) {
			setRightTextViewImage(titleBarUIVM.youmiantupianid);
		}
		if (titleBarUIVM.youmiantext!=null&&!titleBarUIVM.youmiantext.equals("")) {
			setRightTextViewText(titleBarUIVM.youmiantext);
		}
		if (titleBarUIVM.zhongjiantupianid!=0) {
			setMidButtonImage(titleBarUIVM.zhongjiantupianid);
		}
		if (titleBarUIVM.zhongjiantext!=null&&!titleBarUIVM.zhongjiantext.equals("")) {
			setMidButtonText(titleBarUIVM.zhongjiantext);
		}
		// Background and layout params are applied even when not set. A background id of 0 removes
		// the bar's background, and the params replace the bar's current ones. A null listener in
		// the view model clears any listener set earlier.
		quanbuRelativeLayout.setBackgroundResource(titleBarUIVM.titlebarbackgroundid);
		quanbuRelativeLayout.setLayoutParams(titleBarUIVM.params);
		setListener(titleBarUIVM.titleBarListener);
		
	}
	}
