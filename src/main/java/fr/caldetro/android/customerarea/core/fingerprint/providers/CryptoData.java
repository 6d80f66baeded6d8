package fr.caldetro.android.customerarea.core.fingerprint.providers;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.fingerprint.exceptions.CryptoDataException;

/**
 * An encrypted message with the initialisation vector it was encrypted with, stored as one string:
 * the encoded IV and the encoded message joined by {@link #SEPARATOR}.
 */
public class CryptoData {

    public static final String SEPARATOR = "-_-";

    @NonNull
    private final String messageEncoded;
    @NonNull
    private final String ivEncoded;
    @NonNull
    private final EncodingProvider encodingProvider;

    private CryptoData(@NonNull EncodingProvider encodingProvider, @NonNull String ivEncoded, @NonNull String messageEncoded) {
        this.encodingProvider = encodingProvider;
        this.ivEncoded = ivEncoded;
        this.messageEncoded = messageEncoded;
    }

    @NonNull
    public static CryptoData fromBytes(@NonNull EncodingProvider encodingProvider, @NonNull byte[] message, @NonNull byte[] iv) {
        return new CryptoData(encodingProvider, encodingProvider.encode(iv), encodingProvider.encode(message));
    }

    /**
     * Parses a string made by {@link #toString()}.
     *
     * @throws CryptoDataException when the string is not in that format
     */
    @NonNull
    public static CryptoData fromString(@NonNull EncodingProvider encodingProvider, @NonNull String input) throws CryptoDataException {
        verifyCryptoDataString(input);
        final String[] parts = input.split(SEPARATOR);
        return new CryptoData(encodingProvider, parts[0], parts[1]);
    }

    /**
     * @throws CryptoDataException unless the string has exactly two non-empty parts around the
     *                             separator
     */
    public static void verifyCryptoDataString(@NonNull String input) throws CryptoDataException {
        if (input.isEmpty() || !input.contains(SEPARATOR)) {
            throw CryptoDataException.fromCryptoDataString(input);
        }
        final String[] parts = input.split(SEPARATOR);
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            throw CryptoDataException.fromCryptoDataString(input);
        }
    }

    @NonNull
    public byte[] getMessage() {
        return encodingProvider.decode(messageEncoded);
    }

    @NonNull
    public byte[] getIv() {
        return encodingProvider.decode(ivEncoded);
    }

    @NonNull
    @Override
    public String toString() {
        return ivEncoded + SEPARATOR + messageEncoded;
    }
}
