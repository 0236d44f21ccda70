/*
 * Hostname check that rejects a null host name and otherwise defers to whatever
 * HttpsURLConnection's current default verifier decides.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier {
    AllowAllHostnameVerifier() {
    }

    @Override
    public final boolean verify(String str, SSLSession session) {
        return str != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, session);
    }
}
