/*
 * Injects the same eight shared dependencies into a CityStoreRegisterPresenter once it exists,
 * acting as a Dagger MembersInjector. Building the injector, through the constructor or create,
 * only keeps the providers and resolves nothing. Each injectMembers call asks every provider for a
 * value and hands it to the matching static setter on BasePresenter_MembersInjector. Any use of
 * these dependencies inside the presenter has to come after that call.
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

public final class CityStoreRegisterPresenter_MembersInjector implements MembersInjector<CityStoreRegisterPresenter> {

	/**
	 * These providers are resolved only inside injectMembers. Their bindings decide whether
	 * repeated injections share one instance or get fresh ones.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<WSRequestManager> wsRequestManagerProvider;
	private final Provider<UserSession> userSessionProvider;
	private final Provider<AccessRightManager> accessRightManagerProvider;
	private final Provider<CMSResourceManager> cmsResourceManagerProvider;
	private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
	private final Provider<CachesProvider> cachesProvider;
	private final Provider<XitiManager> xitiManagerProvider;

	public CityStoreRegisterPresenter_MembersInjector(Provider<Context> contextProvider,
			Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
			Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider,
			Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider,
			Provider<XitiManager> xitiManagerProvider) {
		// The references are stored as given. A null provider is not caught until its get() runs
		// during injection.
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
	 * Static factory with the constructor's argument order, returning the interface type so
	 * callers do not depend on this class.
	 */
	public static MembersInjector<CityStoreRegisterPresenter> create(Provider<Context> contextProvider,
			Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
			Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider,
			Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider,
			Provider<XitiManager> xitiManagerProvider) {
		return new CityStoreRegisterPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider,
				accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider,
				xitiManagerProvider);
	}

	/**
	 * Writes the same eight fields as the confirmation injector, and no others. A second call
	 * fetches from every provider again and replaces each value.
	 */
	@Override
	public void injectMembers(CityStoreRegisterPresenter instance) {
		// Eight get() calls, in a fixed order from context to the Xiti manager. An exception from
		// any of them stops the sequence with the earlier fields already filled.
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
