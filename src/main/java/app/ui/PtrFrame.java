package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Ultra-PTR's frame with the app's load-more: one handler for pull-down refresh, the refresh check
 * and load-more, and the load-more state (4 done, 5 loading) that PullRefreshListView keeps.
 */
public class PtrFrame extends PtrFrameLayout {

	public interface Handler {
		void onRefreshBegin();

		boolean checkCanDoRefresh(View content);

		void onLoadMore();
	}

	int state;
	Handler loadMoreHandler;

	public PtrFrame(Context context) {
		super(context);
	}

	public PtrFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PtrFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPtrHandler(final Handler handler) {
		this.loadMoreHandler = handler;
		setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return handler.checkCanDoRefresh(content);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				handler.onRefreshBegin();
			}
		});
	}
}
