/*
 * Encodes and decodes with Android Base64 DEFAULT flags, whose encoded output includes line
 * breaks; decode accepts that same form.
 */
package fr.caldetro.android.customerarea.core.fingerprint.providers;

import android.util.Base64;

public class Base64Provider implements EncodingProvider {

  @Override
  public String encode(byte[] plainData) {
    return Base64.encodeToString(plainData, Base64.DEFAULT);
  }

  @Override
  public byte[] decode(String base64Data) {
    return Base64.decode(base64Data, Base64.DEFAULT);
  }
}
