package fr.caldetro.android.customerarea.core.fingerprint.exceptions;

public class CryptoDataException extends Exception {

  public CryptoDataException(String detailMessage) {
    super(detailMessage);
  }

  /**
   * Method to create the exception when the crypto data cannot be parsed.
   *
   * @param cryptoDataString The received crypto data.
   *
   * @return The exception.
   */
  public static CryptoDataException fromCryptoDataString(String cryptoDataString) {
    // Throws NullPointerException if cryptoDataString is null.
    boolean isEmpty = cryptoDataString.isEmpty();
    // Only whether the expected separator is present is reported, never the data itself.
    boolean containsCorrectFormat = cryptoDataString.contains("-_-");

    return new CryptoDataException(
        String.format(
            "Invalid input given for decryption operation. Make sure you provide " +
                "a string that was previously encrypted by RxFingerprint. empty: %s, correct " +
                "format: %s",
            isEmpty,
            containsCorrectFormat
        )
    );
  }
}
