/*
 * Supplies GetAppointmentChannelUseCase objects, which need no dependencies, so the factory itself
 * holds no state.
 */
package fr.caldetro.android.customerarea.appointment.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAppointmentChannelUseCase_Factory implements Factory<GetAppointmentChannelUseCase> {
  @Override
  public GetAppointmentChannelUseCase get() {
    return newInstance();
  }

  // Always returns the single factory held in InstanceHolder, while get() on it still builds a new
  // use case on every call.
  public static GetAppointmentChannelUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAppointmentChannelUseCase newInstance() {
    return new GetAppointmentChannelUseCase();
  }

  // Java initializes this holder class, and so creates INSTANCE, on its first access, which
  // happens when create is first called.
  public static final class InstanceHolder {
    public static final GetAppointmentChannelUseCase_Factory INSTANCE = new GetAppointmentChannelUseCase_Factory();
  }
}
