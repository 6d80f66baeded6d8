/*
 * Supplies DigiConsoWSCallDelegate instances: get and newInstance each build a new delegate with
 * its no-argument constructor, while create always returns the one shared factory kept in
 * InstanceHolder.
 */
package fr.caldetro.android.customerarea.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigiConsoWSCallDelegate_Factory implements Factory<DigiConsoWSCallDelegate> {
  @Override
  public DigiConsoWSCallDelegate get() {
    return newInstance();
  }

  public static DigiConsoWSCallDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DigiConsoWSCallDelegate newInstance() {
    return new DigiConsoWSCallDelegate();
  }

  /**
   * The nested holder means the shared factory is only built when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final DigiConsoWSCallDelegate_Factory INSTANCE = new DigiConsoWSCallDelegate_Factory();
  }
}
