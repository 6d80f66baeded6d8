/*
 * Contract for turning raw bytes into text and back again.
 */
package fr.caldetro.android.customerarea.core.fingerprint.providers;

public interface EncodingProvider {

  String encode(byte[] plainData);

  byte[] decode(String base64Data);
}
