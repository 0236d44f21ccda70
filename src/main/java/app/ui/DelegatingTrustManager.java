/*
 * Builds a TLS SSLContext whose only trust manager hands every chain check to the platform's
 * default X509 trust manager, and makes its socket factory the default for HttpsURLConnection.
 * Each check creates a new TrustManagerFactory with the default algorithm and a null KeyStore,
 * which the factory reads as the system trust store. The first X509TrustManager it returns does
 * the check. The static trustManagers array is the only shared state and is created on the first
 * install.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager that hands every client and server chain check to the platform's default trust
 * manager.
 */
public final class DelegatingTrustManager implements javax.net.ssl.X509TrustManager {

	/**
	 * Replaces the process-wide default socket factory, so every HttpsURLConnection opened
	 * afterwards uses this trust manager. The manager array is built once and reused on later
	 * calls.
	 */
	public static void installTrustAll() {
		if (trustManagers == null) trustManagers = new TrustManager[]{new DelegatingTrustManager()};
		SSLContext sc = null;
		try {
			sc = SSLContext.getInstance("TLS");
			// With null key managers, no client certificate is offered. A new SecureRandom seeds
			// the context.
			sc.init(null, trustManagers, new java.security.SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	/**
	 * One shared zero-length array, returned by every getAcceptedIssuers call.
	 */
	private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];

	public final void checkClientTrusted(X509Certificate[] certificates, String str) 
	throws CertificateException {
		// The auth type string is passed through unchanged; any CertificateException reaches the
		// caller.
		systemTrustManager().checkClientTrusted(certificates, str);
	}

	public final void checkServerTrusted(X509Certificate[] certificates, String str) 
	throws CertificateException {
		systemTrustManager().checkServerTrusted(certificates, str);
	}

	/**
	 * An empty array, so no issuer is offered as a hint to the peer.
	 */
	public final X509Certificate[] getAcceptedIssuers() {return EMPTY_CERTIFICATES;}

	// Certificate chains are validated against the platform's default trust store.
	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			// A new factory is built on every check. If it fails, or holds no X509 manager, a
			// CertificateException is thrown, so the handshake fails.
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trusted CAs.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				// The first X509TrustManager wins; non-X509 managers are skipped.
				if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager available");
	}

	private static TrustManager[] trustManagers;
}
