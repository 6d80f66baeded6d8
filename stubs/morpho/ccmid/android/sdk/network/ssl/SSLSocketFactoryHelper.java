// Stand-in for the strong-authentication SDK's SSLSocketFactoryHelper (not in the tree): builds TLS
// socket factories over either the platform trust store or a public-key pinning trust manager.
// The pinning manager accepts a chain the platform trusts only if one of its certificates has a
// pinned public key (SHA-256 of the SubjectPublicKeyInfo); this build pins no key, so it refuses
// every server.
package morpho.ccmid.android.sdk.network.ssl;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okio.ByteString;

public class SSLSocketFactoryHelper {

    private final Context context;
    private final Set<String> pinnedKeyHashes;

    public SSLSocketFactoryHelper(Context context) {
        this(context, Collections.<String>emptySet());
    }

    /** pinnedKeyHashes: Base64 SHA-256 hashes of the accepted SubjectPublicKeyInfo. */
    public SSLSocketFactoryHelper(Context context, Set<String> pinnedKeyHashes) {
        this.context = context;
        this.pinnedKeyHashes = Collections.unmodifiableSet(new HashSet<String>(pinnedKeyHashes));
    }

    public X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager in the platform trust store");
    }

    public X509TrustManager getPublicKeysTrustManager() throws GeneralSecurityException {
        final X509TrustManager platform = getDefaultTrustManager();
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platform.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platform.checkServerTrusted(chain, authType);
                for (X509Certificate certificate : chain) {
                    if (pinnedKeyHashes.contains(publicKeyHash(certificate))) {
                        return;
                    }
                }
                throw new CertificateException("No pinned public key in the server certificate chain");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platform.getAcceptedIssuers();
            }
        };
    }

    public SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        return sslContext.getSocketFactory();
    }

    static String publicKeyHash(X509Certificate certificate) throws CertificateException {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
            return ByteString.of(hash).base64();
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }
    }
}
