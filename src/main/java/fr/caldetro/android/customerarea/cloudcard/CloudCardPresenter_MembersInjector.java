/*
 * Gives a CloudCardPresenter twelve dependencies after construction, as a Dagger MembersInjector.
 * Building the injector, through the constructor or the static create factory, only stores the
 * twelve providers. injectMembers then resolves them. Ten values go through static setters of
 * BasePresenter_MembersInjector, and the cloud card provider and manager go through this class's
 * own two static setters, which write straight to fields on the presenter. Those two setters are
 * public, static and take any BasePresenter, so they can be called without an injector instance.
 */
package fr.caldetro.android.customerarea.cloudcard;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Generic over the view type, so one injector serves a CloudCardPresenter bound to any
 * BaseView. The same bound is repeated on the static helpers so they accept any such
 * presenter.
 */
public final class CloudCardPresenter_MembersInjector<V extends BaseContract.BaseView>
		implements MembersInjector<CloudCardPresenter<V>> {

	/**
	 * The first eight providers feed the same setters as the city store injectors. The next two
	 * feed further BasePresenter_MembersInjector setters, and the last two feed this class's own
	 * setters.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<WSRequestManager> wsRequestManagerProvider;
	private final Provider<UserSession> userSessionProvider;
	private final Provider<AccessRightManager> accessRightManagerProvider;
	private final Provider<CMSResourceManager> cmsResourceManagerProvider;
	private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
	private final Provider<CachesProvider> cachesProvider;
	private final Provider<XitiManager> xitiManagerProvider;
	private final Provider<WSSessionManager> wsSessionManagerProvider;
	private final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;
	private final Provider<CloudCardProvider> cloudCardProvider;
	private final Provider<CloudCardManager> cloudCardManagerProvider;

	/**
	 * All twelve references are stored without a null check. A null provider only fails, with a
	 * NullPointerException, when injectMembers calls get() on it.
	 */
	public CloudCardPresenter_MembersInjector (
			Provider<Context> contextProvider,
			Provider<WSRequestManager> wsRequestManagerProvider,
			Provider<UserSession> userSessionProvider,
			Provider<AccessRightManager> accessRightManagerProvider,
			Provider<CMSResourceManager> cmsResourceManagerProvider,
			Provider<SharedPreferencesProvider> sharedPreferencesProvider,
			Provider<CachesProvider> cachesProvider,
			Provider<XitiManager> xitiManagerProvider,
			Provider<WSSessionManager> wsSessionManagerProvider,
			Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
			Provider<CloudCardProvider> cloudCardProvider,
			Provider<CloudCardManager> cloudCardManagerProvider) {
		this.contextProvider = contextProvider;
		this.wsRequestManagerProvider = wsRequestManagerProvider;
		this.userSessionProvider = userSessionProvider;
		this.accessRightManagerProvider = accessRightManagerProvider;
		this.cmsResourceManagerProvider = cmsResourceManagerProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.cachesProvider = cachesProvider;
		this.xitiManagerProvider = xitiManagerProvider;
		this.wsSessionManagerProvider = wsSessionManagerProvider;
		this.appointmentDelegateProvider = appointmentDelegateProvider;
		this.cloudCardProvider = cloudCardProvider;
		this.cloudCardManagerProvider = cloudCardManagerProvider;
	}

	/**
	 * Declares its own V because a static method cannot use the class's type parameter. V is
	 * inferred from where the result is assigned.
	 */
	public static <V extends BaseContract.BaseView>
	MembersInjector<CloudCardPresenter<V>> create(
			Provider<Context> contextProvider,
			Provider<WSRequestManager> wsRequestManagerProvider,
			Provider<UserSession> userSessionProvider,
			Provider<AccessRightManager> accessRightManagerProvider,
			Provider<CMSResourceManager> cmsResourceManagerProvider,
			Provider<SharedPreferencesProvider> sharedPreferencesProvider,
			Provider<CachesProvider> cachesProvider,
			Provider<XitiManager> xitiManagerProvider,
			Provider<WSSessionManager> wsSessionManagerProvider,
			Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
			Provider<CloudCardProvider> cloudCardProvider,
			Provider<CloudCardManager> cloudCardManagerProvider) {
		// The diamond takes V from the declared return type, so the new injector matches the view
		// type the caller asked for.
		return new CloudCardPresenter_MembersInjector<>(
				contextProvider,
				wsRequestManagerProvider,
				userSessionProvider,
				accessRightManagerProvider,
				cmsResourceManagerProvider,
				sharedPreferencesProvider,
				cachesProvider,
				xitiManagerProvider,
				wsSessionManagerProvider,
				appointmentDelegateProvider,
				cloudCardProvider,
				cloudCardManagerProvider);
	}

	/**
	 * Each call fetches from every provider again, so any sharing comes from the bindings. The
	 * inherited BasePresenter fields are set first, then the two cloud card fields.
	 * Nothing is undone if a get() throws partway.
	 */
	@Override
	public void injectMembers(CloudCardPresenter<V> instance) {
		BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
		BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
		BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
		BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
		BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
		BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
		BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
		BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
		// The city store injectors do not call these two BasePresenter setters. Only presenters
		// injected through this class receive the session manager and the appointment delegate
		// from them.
		BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
		BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
		// The two cloud card fields are written by the static helpers below, not through
		// BasePresenter_MembersInjector.
		injectCloudCardProvider(instance, cloudCardProvider.get());
		injectCloudCardManager(instance, cloudCardManagerProvider.get());
	}

	/**
	 * Takes BasePresenter<?> rather than CloudCardPresenter, so it accepts any presenter. The
	 * field it writes must be declared on BasePresenter or a supertype and be visible from this
	 * package. The value is stored as given, null included, and a later call replaces it.
	 */
	public static void injectCloudCardProvider(
			BasePresenter<?> instance,
			CloudCardProvider cloudCardProvider) {
		instance.cloudCardProvider = cloudCardProvider;
	}

	/**
	 * Follows the same pattern as the provider setter: a plain field write with no check. If
	 * injectMembers runs again, the manager from the latest get() replaces the earlier one.
	 */
	public static void injectCloudCardManager(
			BasePresenter<?> instance,
			CloudCardManager cloudCardManager) {
		instance.cloudCardManager = cloudCardManager;
	}
}
