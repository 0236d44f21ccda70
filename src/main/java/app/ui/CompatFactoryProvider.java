/*
 * Builds an ActivityHost backed by TaskHostApi12 on API 12 and above, otherwise by TaskHost.
 */
package app.ui;

import android.os.Build;

final class CompatFactoryProvider implements ActivityHost.Factory {
    @Override
    public final ActivityHost create() {
        return new ActivityHost(Build.VERSION.SDK_INT >= 12 ? new TaskHostApi12() : new TaskHost());
    }
}
