/*
 * Wraps ultra-ptr's PtrFrameLayout so that screens can supply the app's three-method Handler
 * instead of the library's PtrHandler. setPtrHandler stores that handler and adapts it to the
 * library: the refresh check goes to canRefresh and the refresh start goes to onRefresh.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh frame: ultra-ptr's PtrFrameLayout with the app's load-more state (4 done,
 * 5 loading more) and its three-method handler, which also serves load-more.
 */
public class PtrFrame extends PtrFrameLayout {
    int state;
    /**
     * While false, it blocks every pull-down refresh, whatever the handler answers.
     */
    boolean pullDownEnabled = true;
    Handler loadMoreHandler;

    public interface Handler {
        void onRefresh();

        boolean canRefresh(View content);

        void onLoadMore();
    }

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
        setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // pullDownEnabled is tested first, so canRefresh is never called while pull-down
                // is off.
                return pullDownEnabled && handler.canRefresh(content);
            }

            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.onRefresh();
            }
        });
    }
}
