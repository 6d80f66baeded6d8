/*
 * Base of the presenters: the constructor calls the subclass's injectComponent, so injection done
 * there happens inside the BasePresenter constructor. onCreate then reads the injected context to
 * get the CcmidTerminalService, so cloudCardService is null until onCreate has run. Getters cover
 * most injected collaborators, while wsSessionManager, cloudCardManager and appointmentDelegate
 * are read through their public fields.
 */
package fr.caldetro.android.customerarea.presentations.presenters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.mvp.Presenter;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import morpho.ccmid.android.sdk.service.CcmidTerminalService;

/**
 * Presenter of the app's screens: it receives the app's shared collaborators from the app
 * component as soon as it is made (each presenter type injects itself in {@link #injectComponent()}).
 *
 * @param <V> the view type
 */
public abstract class BasePresenter<V> extends Presenter<V> {

    /**
     * Public and non-final because BasePresenter_MembersInjector writes each field directly;
     * Dagger field injection cannot reach private fields.
     */
    @Inject
    public Context context;
    @Inject
    public WSRequestManager wsRequestManager;
    @Inject
    public UserSession userSession;
    @Inject
    public AccessRightManager accessRightManager;
    @Inject
    public CMSResourceManager cmsResourceManager;
    @Inject
    public SharedPreferencesProvider sharedPreferencesProvider;
    @Inject
    public CachesProvider cachesProvider;
    @Inject
    public XitiManager xitiManager;
    @Inject
    public WSSessionManager wsSessionManager;
    @Inject
    public CloudCardProvider cloudCardProvider;
    @Inject
    public CloudCardManager cloudCardManager;
    @Inject
    public BaseAppointmentDelegate appointmentDelegate;

    /**
     * The strong-authentication terminal service, available from {@link #onCreate(Bundle)}.
     */
    public CcmidTerminalService cloudCardService;

    /**
     * What injectComponent sets here is in place before the subclass constructor body, but
     * subclass field initializers run afterwards and would replace it.
     */
    protected BasePresenter() {
        injectComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        // Depends on context having been injected in the constructor, so getInstance receives the
        // injected Context.
        cloudCardService = CcmidTerminalService.getInstance(context);
    }

    /**
     * Each subclass implements it by asking the app component to inject itself, as
     * DefaultDrawerPresenter does with LCLApplication.getAppComponent().inject(this).
     */
    protected abstract void injectComponent();

    /**
     * The getters return the fields as they are, so each is null if injectComponent did not set
     * it.
     */
    public Context getContext() {
        return context;
    }

    public WSRequestManager getWsRequestManager() {
        return wsRequestManager;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public AccessRightManager getAccessRightManager() {
        return accessRightManager;
    }

    public CMSResourceManager getCmsResourceManager() {
        return cmsResourceManager;
    }

    public SharedPreferencesProvider getSharedPreferencesProvider() {
        return sharedPreferencesProvider;
    }

    public CachesProvider getCachesProvider() {
        return cachesProvider;
    }

    public XitiManager getXitiManager() {
        return xitiManager;
    }

    public CloudCardProvider getCloudCardProvider() {
        return cloudCardProvider;
    }
}
