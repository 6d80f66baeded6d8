/*
 * Resolves a deeplink from a push notification, a news feed item or a URI into a
 * DeeplinkViewModel, then routes the view to the matching screen. Each source builds its view
 * model from the CMS cache and the access right manager inside a Single, which start runs under
 * the same task name. Every outcome opens an intent, shows an error or finishes the view. A
 * failure while building also just finishes it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.common;

import android.net.Uri;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.presentations.contracts.common.DeeplinkContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.DeeplinkViewModel;

import io.reactivex.Single;

public class DeeplinkPresenter extends BasePresenter<DeeplinkContract.View> implements DeeplinkContract.Presenter {
    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadPushExtraDeeplink(MileRixPushExtra pushExtra) {
        start("loadDeeplinkTask", getLoadDeeplinkSingle(pushExtra), (view, deeplinkViewModel) -> onLoadDeeplinkSuccess(view, deeplinkViewModel), (view, throwable) -> onLoadDeeplinkError(view));
    }

    @Override
    public void loadNewsDeeplink(NewsFeedItem newsFeedItem) {
        start("loadDeeplinkTask", getLoadDeeplinkSingle(newsFeedItem), (view, deeplinkViewModel) -> onLoadDeeplinkSuccess(view, deeplinkViewModel), (view, throwable) -> onLoadDeeplinkError(view));
    }

    @Override
    public void loadUriDeeplink(Uri uri) {
        start("loadDeeplinkTask", getLoadDeeplinkSingle(uri), (view, deeplinkViewModel) -> onLoadDeeplinkSuccess(view, deeplinkViewModel), (view, throwable) -> onLoadDeeplinkError(view));
    }

    /**
     * Checks run in a fixed order. An error dialog comes first, then missing access rights, then a
     * URI that is not internal, then a news item with a link, and anything else finishes the view.
     * A denied deeplink therefore shows the access error even if it carries a URI.
     */
    public final void onLoadDeeplinkSuccess(DeeplinkContract.View view, DeeplinkViewModel deeplinkViewModel) {
        if (deeplinkViewModel.getErrorDialogModel() != null) {
            view.showDeeplinkError(deeplinkViewModel.getErrorDialogModel());
        } else if (!deeplinkViewModel.getAccessRightResult().hasAccess()) {
            view.showDeeplinkAccessRightError(deeplinkViewModel.getAccessRightResult());
        } else if (deeplinkViewModel.getUri() != null && !deeplinkViewModel.hasInternalDeepLink()) {
            // External deeplinks open through an external intent, others through an in-app one.
            if (deeplinkViewModel.isExternalDeeplink()) {
                view.displayExternalDeeplinkIntent(deeplinkViewModel.getUri());
            } else {
                view.displayDeeplinkIntent(deeplinkViewModel.getUri());
            }
        } else if (deeplinkViewModel.getNews() != null && deeplinkViewModel.getNews().hasLink()) {
            view.displayNewsDeeplinkIntent(deeplinkViewModel.getUri(), deeplinkViewModel.getNews());
        } else {
            view.finish();
        }
    }

    /**
     * The error itself is not shown; the view just closes.
     */
    public final void onLoadDeeplinkError(DeeplinkContract.View view) {
        view.finish();
    }

    public final Single<DeeplinkViewModel> getLoadDeeplinkSingle(MileRixPushExtra pushExtra) {
        return Single.fromCallable(() -> {
            // A push meant for another profile fails the Single with GeneralErrorException. That
            // failure reaches onLoadDeeplinkError, which closes the view without opening the link.
            if (!isPushExtraForCurrentProfile(pushExtra)) {
                throw new GeneralErrorException();
            } else {
                return DeeplinkViewModel.build(pushExtra, getCachesProvider().getCMSCache(), getAccessRightManager());
            }
        });
    }

    public final Single<DeeplinkViewModel> getLoadDeeplinkSingle(NewsFeedItem newsFeedItem) {
        return Single.fromCallable(() -> DeeplinkViewModel.build(newsFeedItem, getCachesProvider().getCMSCache(), getAccessRightManager()));
    }

    public final Single<DeeplinkViewModel> getLoadDeeplinkSingle(Uri uri) {
        return Single.fromCallable(() -> DeeplinkViewModel.build(uri, getCachesProvider().getCMSCache(), getAccessRightManager()));
    }

    public final boolean isPushExtraForCurrentProfile(MileRixPushExtra pushExtra) {
        // Compares the push with the profile currently held by the user session.
        return DeeplinkHelper.isPushExtraForProfile(pushExtra, getUserSession().getCurrentProfile());
    }
}
