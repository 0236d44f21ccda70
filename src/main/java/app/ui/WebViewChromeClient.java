/*
 * Chrome client for WebPageActivity's WebView that copies page titles into the toolbar and drives
 * the activity's progress bar. It also catches JavaScript confirm dialogs whose message starts
 * with "zylcmessage:". A caught message is posted to the activity's handler as a JsConfirmRunnable
 * and confirmed at once, so no dialog appears. Any other confirm falls through to the default
 * behaviour.
 */
package app.ui;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

final class WebViewChromeClient extends WebChromeClient {
    final WebPageActivity activity;

    WebViewChromeClient(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // A title that is null, empty or starts with "http" leaves the toolbar unchanged, and a
        // title containing the current host is shown as blank.
        if (title != null && title.length() > 0 && !title.startsWith("http")) {
            String host = this.activity.getCurrentHost();
            if ((host == null) || (title.indexOf(host) < 0)) {
                ((TextView) this.activity.findViewById(R.id.toolbar_title)).setText(title);
            } else {
                ((TextView) this.activity.findViewById(R.id.toolbar_title)).setText("");
            }
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // At 98 or more the bar is hidden instead of updated, so it never shows values from 98 to
        // 100.
        if (newProgress < 98) {
            if (this.activity.progressBar.getVisibility() == View.GONE) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }
            this.activity.progressBar.setProgress(newProgress);
            return;
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        if (message.startsWith("zylcmessage:")) {
            // 12 is the length of "zylcmessage:", so only the text after the prefix reaches the
            // runnable.
            this.activity.handler.post(new JsConfirmRunnable(this, message.substring(12, message.length())));
            jsResult.confirm();
            return true;
        }
        return super.onJsConfirm(webView, url, message, jsResult);
    }
}
