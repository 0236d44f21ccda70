/*
 * Handles the back button of WebPageActivity: it steps back in the WebView's history when it can,
 * and otherwise finishes the activity.
 */
package app.ui;

import android.view.View;

final class WebPageBackClickListener
    implements android.view.View.OnClickListener
{

    private WebPageActivity activity;

    WebPageBackClickListener(WebPageActivity webpageactivity)
    {
        activity = webpageactivity;
    }

    @Override
    public final void onClick(View view)
    {
        WebPageActivity webpageactivity = activity;
        // backDisabled forces a finish even when there is history. For example, on the second page
        // with backDisabled true, a click closes the activity instead of going to page one.
        if (webpageactivity.backDisabled || !webpageactivity.webView.canGoBack())
        {
            webpageactivity.finish();
            return;
        } else
        {
            webpageactivity.webView.goBack();
            return;
        }
    }
}
