/*
 * Connects an OkHttp call back to InstallReporter: responses go to its onResponse, and transport
 * failures are ignored.
 */
package app.ui;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ReporterCallback implements Callback {
	private InstallReporter reporter;

	ReporterCallback(InstallReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		this.reporter.onResponse(response);
	}
}
