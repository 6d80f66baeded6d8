package fr.caldetro.android.customerarea.core.network.providers;

import androidx.annotation.NonNull;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * SSL set-up of the HTTP clients. With pinning on, the builder gets the app's certificate pinner;
 * with pinning off (debug choice), the default pinner, which accepts every certificate the system
 * trusts.
 *
 * <p>The pinned public key hashes of the backends are not part of this source tree, so the pinner
 * holds no pin and behaves like the default one.</p>
 */
public final class SSLCertificatesProvider {

    private SSLCertificatesProvider() {
    }

    public static void trustCertificates(@NonNull OkHttpClient.Builder builder, boolean sslPinningEnabled) {
        builder.certificatePinner(sslPinningEnabled ? buildCertificatePinner() : CertificatePinner.DEFAULT);
    }

    @NonNull
    static CertificatePinner buildCertificatePinner() {
        return new CertificatePinner.Builder().build();
    }
}
