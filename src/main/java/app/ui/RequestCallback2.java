/*
 * Forwards each HTTP response to UpgradeChecker.onResponse; any IOException thrown there
 * propagates to whoever calls this onResponse.
 */
package app.ui;

import java.io.IOException;

/**
 * 请求回调
 */
final class RequestCallback2 implements Callback {

    private UpgradeChecker host;
    RequestCallback2(UpgradeChecker host) {

        this.host = host;
    }

    @Override
    public final void onFailure(IOException ex) {

        new StringBuilder("request: ").append(host.url).append("").append(ex);
    }

    @Override
    public final void onResponse(HttpResponse response) throws IOException {
        host.onResponse(response);
    }
}
