/*
 * A frame that shows one of four panels (network error, loading, empty result, content), switched
 * by ShowState. It fills itself with a shared layout. The child views are looked up in
 * onFinishInflate, so showState and setNothingTip need that to have run first. A tap on the error
 * panel goes to RetryClickHandler, which gets this layout; the static getNetOperation hands out
 * the registered RetryListener.
 */
package com.selrania.zhaozhaolicai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

import o.RetryClickHandler;

public class SelraniaLayout<T extends View> extends FrameLayout {
	public enum ShowState {
		NET_ERROR,		// 网络错误
		LOADING,		// 加载中
		NOTHING,		// 无结果
		RESULT			// 加载成功
	};
	
	
	/**
	 * Built with this layout, so the click handler can reach the listener through getNetOperation.
	 */
	private RetryClickHandler retryClickListener = new RetryClickHandler(this);
	
	private T content;				// 显示结果
	private View netErrorView;		// 错误界面
	private View loadingView;		// 正在加载
	private View nothingView;		// 无结果
	private TextView nothingTipView;// 无结果提示
	
	private RetryListener netOperation;		// 重新加载事件处理
	
	public SelraniaLayout(Context context) {
        this(context, null);
    }
	
	public SelraniaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelraniaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // Attaches the shared layout's views straight into this frame.
        View.inflate(context, R.layout.layout_selrania, this);
    }

    @Override
    protected void onFinishInflate() {
		super.onFinishInflate();
		netErrorView = findViewById(R.id.net_error);
		netErrorView.setOnClickListener(retryClickListener);
		loadingView = findViewById(R.id.loading_view);
		nothingView = findViewById(R.id.nothing);
		nothingTipView = (TextView) findViewById(R.id.nothing_tip);
		// An unchecked cast: whatever view carries the id content must really be a T, or callers
		// fail when they use it.
		content = (T)findViewById(R.id.content);
	}

	public final void showState(ShowState state) {
		// Exactly one panel is VISIBLE; the rest are GONE, not INVISIBLE, so they take up no
		// space.
		netErrorView.setVisibility(state == ShowState.NET_ERROR ? View.VISIBLE : View.GONE);
		loadingView.setVisibility(state  == ShowState.LOADING ? View.VISIBLE : View.GONE);
		nothingView.setVisibility(state  == ShowState.NOTHING ? View.VISIBLE : View.GONE);
		content.setVisibility(state  == ShowState.RESULT ? View.VISIBLE : View.GONE);
	}


	public void setNothingTip(int nothingTip) {
		nothingTipView.setText(nothingTip);
	}

	public void setNetOperation(RetryListener netOperation) {
		this.netOperation = netOperation;
	}

	/**
	 * Static so that code outside the class can read the private listener.
	 */
	public static RetryListener getNetOperation(SelraniaLayout selraniaLayout) {
		return selraniaLayout.netOperation;
	}
	
	public interface RetryListener {
		public void retry();
	};
}
