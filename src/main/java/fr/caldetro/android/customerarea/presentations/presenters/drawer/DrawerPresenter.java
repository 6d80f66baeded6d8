/*
 * Builds the navigation drawer's view model from the unread news count plus the session cache's
 * unreviewed message count, the user session, access rights and cloud card state. It also saves
 * the user profile and adds a welcome news message. While a view is attached, a subscription on
 * the news feed manager's downloader stream calls loadDrawerInfo again when the matching event
 * arrives, and detaching drops that subscription.
 */
package fr.caldetro.android.customerarea.presentations.presenters.drawer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.presentations.contracts.drawer.DrawerContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.DrawerViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DrawerPresenter extends BasePresenter<DrawerContract.View> implements DrawerContract.Presenter {
    /**
     * Null until the first successful loadDrawerInfo, then replaced by each later success.
     */
    @Nullable
    public DrawerViewModel currentDrawerViewModel;
    @Inject
    public NewsFeedManager newsFeedManager;

    /**
     * Only the exact string receiver_event_in_app_success reloads the drawer; null, empty or any
     * other event is ignored.
     */
    public Consumer<String> refreshConsumer = item -> {
        if (!TextUtils.isEmpty(item) && "receiver_event_in_app_success".equals(item)) {
            loadDrawerInfo();
        }
    };

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Nullable
    public DrawerViewModel getCurrentDrawerViewModel() {
        return currentDrawerViewModel;
    }

    @Override
    public void loadDrawerInfo() {
        // Read once per call, before the stream runs, so the model carries the cloud card state
        // seen when loadDrawerInfo was invoked.
        boolean hasCloudCard = CloudCardUtilsKt.isActive(CloudCardUtilsKt.currentData(this));
        // A failed unread count becomes 0 so the drawer still renders; for example 3 unread news
        // plus 2 unreviewed messages gives 5 passed to DrawerViewModel.build, and only later
        // failures reach the logger.
        start("loadDrawerInfoTask", newsFeedManager.countUnreadNewsSingle()
                        .onErrorReturnItem(0)
                        .map(numberOfUnreadNews -> numberOfUnreadNews
                                + cachesProvider.getSessionCache().getNewsFeedCache().getNumberOfUnreviewedMessages())
                        .map(numberOfUnreviewedMsg -> DrawerViewModel.build(getUserSession(), getAccessRightManager(), numberOfUnreviewedMsg, hasCloudCard)),
                (drawerContractView, drawerViewModel) -> {
                    // Stored before display, so getCurrentDrawerViewModel already returns the new
                    // model while the view renders it.
                    currentDrawerViewModel = drawerViewModel;
                    drawerContractView.displayDrawerInfo(drawerViewModel);
                },
                (drawerContractView, error) -> GlobalLogger.log(error));
    }

    @Override
    public void memorizeProfile() {
        start("memorizeProfileTask", Single.fromCallable(() -> {
                    boolean saved = getUserSession().persistProfile();
                    // The widget is refreshed whether or not the profile was saved.
                    WidgetProvider.updateAppWidget(context);
                    return saved;
                }).flatMapCompletable(saved -> {
                    if (saved) {
                        return newsFeedManager.getNewsLocalBuilder().addWelcomeMessage()
                                .andThen(newsFeedManager.persistCurrentProfileNews());
                    }
                    // Sends the unsaved case to the error handler instead of adding the welcome
                    // message.
                    return Completable.error(new GeneralErrorException());
                }),
                (drawerContractView, error) -> {
                }, DrawerContract.View::displayMemorizeProfileSuccess);
    }

    @Override
    public void onViewAttached(@NonNull DrawerContract.View view) {
        super.onViewAttached(view);
        compositeDisposable.add(newsFeedManager.getBehaviorSubjectNewsDownloader().subscribe(refreshConsumer));
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // onViewAttached can add a new one.
        compositeDisposable.clear();
    }
}
