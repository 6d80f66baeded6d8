/*
 * Keeps two byte blobs, a device token and an environment-data signature, encrypted in files
 * through the given CryptoManager and FileManager, with a plaintext copy cached in a field. Each
 * getter reads and decrypts its file only on first use and then returns clones of the cache. Each
 * setter encrypts and writes a copy, and caches it once the write has returned. init either clears
 * both caches and deletes both files, or loads both at once so read and decrypt errors surface
 * there rather than at first use.
 */
package morpho.etis.android.sdk.deviceauthenticator.client;

import android.content.Context;

import java.io.IOException;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.FileManager;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public class StorageManager {

  public final CryptoManager cryptoManager;
  public final FileManager fileManager;

  public final String deviceEnvironmentDataSignatureFileName;
  public final String deviceTokenFileName;
  public byte[] deviceToken;
  public byte[] deviceEnvironmentDataSignature;

  public StorageManager(Context ctx, String prefix, CryptoManager cryptoManager) {
    this.fileManager = new FileManager(ctx);

    // File names are derived from the prefix; for prefix "abc" they are "abc.envdatasig" and
    // "abc.devtoken".
    this.deviceEnvironmentDataSignatureFileName = prefix + ".envdatasig";
    this.deviceTokenFileName = prefix + ".devtoken";

    this.cryptoManager = cryptoManager;
  }

  public void init(boolean reset) throws DeviceAuthenticatorException {
    // The fields are cleared together with the files, so a later getter goes back to the missing
    // file instead of serving stale bytes.
    if (reset) {
      this.deviceToken = null;
      this.deviceEnvironmentDataSignature = null;
      fileManager.deleteFile(deviceEnvironmentDataSignatureFileName);
      fileManager.deleteFile(deviceTokenFileName);
    } else {
      getDeviceToken();
      getDeviceEnvironmentDataSignature();
    }
  }

  public byte[] getDeviceToken() throws DeviceAuthenticatorException {
    if (deviceToken == null) {
      deviceToken = get(deviceTokenFileName);
    }

    // A clone is handed out so callers cannot alter the cached value.
    return deviceToken.clone();
  }

  public void setDeviceToken(byte[] deviceToken) throws DeviceAuthenticatorException {
    // The field is assigned only after set returns, so a failed encrypt or write keeps the
    // previous cached value.
    this.deviceToken = set(deviceToken, deviceTokenFileName);
  }

  public byte[] getDeviceEnvironmentDataSignature() throws DeviceAuthenticatorException {
    if (deviceEnvironmentDataSignature == null) {
      deviceEnvironmentDataSignature = get(deviceEnvironmentDataSignatureFileName);
    }

    return deviceEnvironmentDataSignature.clone();
  }

  public void setDeviceEnvironmentDataSignature(byte[] deviceEnvironmentDataSignature)
      throws DeviceAuthenticatorException {
    this.deviceEnvironmentDataSignature = set(deviceEnvironmentDataSignature, deviceEnvironmentDataSignatureFileName);
  }

  public final byte[] get(String aliasBin) throws DeviceAuthenticatorException {
    byte[] value;
    try {
      // The whole file is read and decrypted in one step; an IOException from either is wrapped.
      value = cryptoManager.dataDecrypt(fileManager.readBinaryFile(aliasBin));
    } catch (IOException e) {
      throw new DeviceAuthenticatorException(e);
    }

    return value;
  }

  public final byte[] set(byte[] value, String aliasBin) throws DeviceAuthenticatorException {
    // The copy is both encrypted and returned for caching, so later changes to the caller's array
    // affect neither.
    byte[] ret = value.clone();

    byte[] encrypted;
    try {
      encrypted = cryptoManager.dataEncrypt(ret);

      fileManager.updateFile(encrypted, aliasBin);
    } catch (IOException e) {
      throw new DeviceAuthenticatorException(e);
    }

    return ret;
  }

}
