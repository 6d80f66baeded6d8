/*
 * Gives a CityStoreConfirmationPresenter eight shared dependencies after it has been built, as a
 * Dagger MembersInjector. The constructor and the static create factory only store the eight
 * providers, so nothing is resolved when the injector is made. injectMembers then calls get() on
 * each provider and passes the value to the matching static setter of
 * BasePresenter_MembersInjector. The presenter therefore has none of these dependencies until it
 * has been injected.
 */
package fr.caldetro.android.customerarea.citystore;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class CityStoreConfirmationPresenter_MembersInjector implements MembersInjector<CityStoreConfirmationPresenter> {

	/**
	 * The providers are kept unresolved. Whether a get() returns a new object or a shared one
	 * depends on the binding behind the provider, not on this class.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<WSRequestManager> wsRequestManagerProvider;
	private final Provider<UserSession> userSessionProvider;
	private final Provider<AccessRightManager> accessRightManagerProvider;
	private final Provider<CMSResourceManager> cmsResourceManagerProvider;
	private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
	private final Provider<CachesProvider> cachesProvider;
	private final Provider<XitiManager> xitiManagerProvider;

	public CityStoreConfirmationPresenter_MembersInjector(Provider<Context> contextProvider,
			Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
			Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider,
			Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider,
			Provider<XitiManager> xitiManagerProvider) {
		// No null check is made here. A null provider is accepted and only fails, with a
		// NullPointerException, when injectMembers calls get() on it.
		this.contextProvider = contextProvider;
		this.wsRequestManagerProvider = wsRequestManagerProvider;
		this.userSessionProvider = userSessionProvider;
		this.accessRightManagerProvider = accessRightManagerProvider;
		this.cmsResourceManagerProvider = cmsResourceManagerProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.cachesProvider = cachesProvider;
		this.xitiManagerProvider = xitiManagerProvider;
	}

	/**
	 * Static factory that does exactly what the public constructor does, but returns the injector
	 * typed as the MembersInjector interface.
	 */
	public static MembersInjector<CityStoreConfirmationPresenter> create(Provider<Context> contextProvider,
			Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
			Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider,
			Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider,
			Provider<XitiManager> xitiManagerProvider) {
		return new CityStoreConfirmationPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider,
				accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider,
				xitiManagerProvider);
	}

	/**
	 * Only these eight fields are written, and any other field of the presenter keeps its current
	 * value. Calling this twice calls every get() again and overwrites each field.
	 */
	@Override
	public void injectMembers(CityStoreConfirmationPresenter instance) {
		// Each injection makes eight get() calls, from the context down to the Xiti manager. If
		// one throws, the fields before it are already set and the ones after it are left
		// untouched.
		BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
		BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
		BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
		BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
		BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
		BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
		BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
		BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
	}
}
