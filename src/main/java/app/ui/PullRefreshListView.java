/*
 * Wraps a pull-to-refresh frame around the ListView found among its inflated children and adds an
 * optional load-more footer and a classic refresh header. setPullUpEnable attaches the footer and
 * a scroll listener. startLoadingMore sets state to 5 and calls the load-more handler, and
 * resetFooter sets state to 4 and hides the footer. isListAtBottom refuses to report the bottom
 * while state is 5 or a refresh runs. The list is found only in onFinishInflate, so enabling
 * pull-up before inflation finishes adds no footer.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullRefreshListView extends PtrFrame {
	private ListView listView;
	private boolean pullUpEnabled;

	public PullRefreshListView(Context context) {
		super(context);
	}

	public PullRefreshListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public PullRefreshListView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// If several ListView children exist, the last one wins; with none, listView stays
			// null.
			if ((child instanceof ListView)) {
				this.listView = ((ListView) child);
			}
		}
	}

	/**
	 * Field initializers run after the superclass constructor, so getContext() is already
	 * available here.
	 */
	LoadMoreFooterView footerView = new LoadMoreFooterView(getContext());
	private boolean footerAdded = false;
	private ClassicRefreshHeader headerView = new ClassicRefreshHeader(
			getContext());

	// Enters the loading-more state, shows the footer and notifies the handler.
	static void startLoadingMore(PullRefreshListView view) {
		if (view.loadMoreHandler != null) {
			view.state = 5;
			LoadMoreFooterView footer = view.footerView;
			footer.footerView.setVisibility(View.VISIBLE);
			footer.statusText.setVisibility(View.VISIBLE);
			footer.progressBar.setVisibility(View.VISIBLE);
			view.loadMoreHandler.onLoadMore();
		}
	}

	public void setLastUpdateTimeKey(String key) {
		if (this.headerView != null) {
			this.headerView.setLastUpdateTimeKey(key);
		}
	}

	public void setLastUpdateTimeRelateObject(Object object) {
		if (this.headerView != null) {
			this.headerView.setLastUpdateTimeRelateObject(object);
		}
	}

	public final void resetFooter() {
		this.state = 4;
		// With pull-up on, the footer is INVISIBLE and keeps its space; otherwise GONE collapses
		// it.
		if (this.pullUpEnabled) {
			this.footerView.footerView.setVisibility(View.INVISIBLE);
			this.footerView.statusText.setVisibility(View.INVISIBLE);
			this.footerView.progressBar.setVisibility(View.INVISIBLE);
		} else {
			this.footerView.footerView.setVisibility(View.GONE);
			this.footerView.statusText.setVisibility(View.GONE);
			this.footerView.progressBar.setVisibility(View.GONE);
		}
		refreshComplete();
	}

	public void setPullUpEnable(boolean pullUpEnabled) {
		// Passing the current setting returns at once, so the footer and the scroll listener are
		// not set up twice.
		if ((pullUpEnabled) && (this.pullUpEnabled)
				|| ((!pullUpEnabled) && (!this.pullUpEnabled)))
			return;
		this.pullUpEnabled = pullUpEnabled;
		StringBuilder builder = new StringBuilder(
				"mListView: ");
		builder.append(this.listView).append("isLoadMore: ")
				.append(this.pullUpEnabled);
		if ((this.pullUpEnabled) && (this.listView != null)) {
			// footerAdded keeps the footer from being added to the list again when pull-up is
			// turned off and back on.
			if (this.footerAdded == false) {
				this.listView.addFooterView(this.footerView);
				this.footerAdded = true;
			}
			this.footerView.footerView.setVisibility(View.INVISIBLE);
			this.footerView.statusText.setVisibility(View.INVISIBLE);
			this.footerView.progressBar.setVisibility(View.INVISIBLE);
			this.listView
					.setOnScrollListener(new ScrollStateListener(this));
			return;
		}
		if ((!this.pullUpEnabled) && (this.listView != null)) {
			this.listView.setOnScrollListener(null);
			post(new HideViewsRunnable(this));
		}
	}

	public void setPullDownEnable(boolean enable) {
		// Only true has an effect; passing false leaves an installed header in place.
		if (enable) {
			setHeaderView(this.headerView);
			addPtrUIHandler(this.headerView);
		}
	}

	public final boolean isListAtBottom(AbsListView listView) {
		if ((this.state == 5)
				|| (isRefreshing())
				|| (listView == null)
				|| (listView.getAdapter() == null)
				|| (listView.getAdapter().getCount() == 0)) {
			return false;
		}
		// The count comes from the list's adapter, which includes a footer added to the ListView.
		// With 20 items and the load-more footer, the bottom is reached when the last visible
		// position is 20.
		if ((listView == null)
				|| (listView.getAdapter() == null)
				|| (listView.getChildCount() <= 0)
				|| (listView.getLastVisiblePosition() != listView
						.getAdapter().getCount() - 1))
			return false;
		int i = listView.getChildCount();
		View lastChild = listView.getChildAt(i - 1);
		return true;
	}
}
