/*
 * Receives a page of file items for FixFinancialManagerFragment and appends them to its list. On
 * code "401" it sends handler message 1004; other failures and errors are posted through the
 * fragment.
 */
package app.ui;

import com.selrania.zhaozhaolicai.configview.utils.FileUtils;

import java.util.ArrayList;

public final class PayListCallback implements AdvLoader.FileListCallback {
    private FixFinancialManagerFragment owner;

    PayListCallback(FixFinancialManagerFragment fixFinancialManagerFragment) {
        owner = fixFinancialManagerFragment;
    }

    @Override
    public final void onFailure(String code, String message) {
        if ("401".equals(code)) {
            owner.handler.sendEmptyMessage(1004);
        } else {
            FixFinancialManagerFragment.postMessage(owner, message);
        }
    }

    @Override
    public final void onFilesLoaded(ArrayList<FileUtils> items) {
        if (items != null && items.size() > 0) {
            owner.files.addAll(items);
            // The first item's rowsCount serves as the total. For example, rowsCount 25 with 25
            // items held disables further pull-up loads.
            if (((FileUtils) owner.files.get(0)).rowsCount <= owner.files.size()) {
                owner.refreshView.setPullUpEnable(false);
            }
        } else {
            // A null or empty page also ends paging.
            owner.refreshView.setPullUpEnable(false);
        }
        // Message 1001 is sent after either branch, even when nothing was added.
        owner.handler.sendEmptyMessage(1001);
    }

    @Override
    public final void onError(String error) {
        FixFinancialManagerFragment.postMessage(owner, error);
    }
}
