package app.ui;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Passes the event report's HTTP response on to its request; a failed report is dropped.
 */
final class EventListener implements Callback {
    private EventReportRequest request;

    EventListener(EventReportRequest request) {
        this.request = request;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        request.onResponse(response);
    }
}
