/*
 * Supplies KeypadSecurityHelper objects to Dagger through one shared factory, which builds a new
 * helper with the no-argument constructor on every get().
 */
package fr.caldetro.android.customerarea.transfers.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeypadSecurityHelper_Factory implements Factory<KeypadSecurityHelper> {
  @Override
  public KeypadSecurityHelper get() {
    return newInstance();
  }

  public static KeypadSecurityHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeypadSecurityHelper newInstance() {
    return new KeypadSecurityHelper();
  }

  /**
   * The JVM initializes this holder class once, on first access from create(), so every caller
   * receives the same factory object.
   */
  public static final class InstanceHolder {
    public static final KeypadSecurityHelper_Factory INSTANCE = new KeypadSecurityHelper_Factory();
  }
}
