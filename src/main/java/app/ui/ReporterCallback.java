package app.ui;

import java.io.IOException;

/**
 * Passes HTTP responses on to the reporter; failures never reach the reporter.
 */
final class ReporterCallback implements ResponseCallback {
	private InstallReporter reporter;

	ReporterCallback(InstallReporter paramInstallReporter) {
		this.reporter = paramInstallReporter;
	}

	@Override
	public final void onFailure(IOException paramIOException) {
		new StringBuilder("request: ").append(this.reporter.currentRequest)
				.append(" e: ").append(paramIOException);
	}

	@Override
	public final void onResponse(HttpResponse response) throws IOException {
		this.reporter.onResponse(response);
	}
}
