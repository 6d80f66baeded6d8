/*
 * Base for the app's presenter-backed screens. On creation it reads whether the screen requires
 * authentication, blocks screenshots, builds its malware, logout, alert, cloud-card and snackbar
 * delegates, and observes the presenter's session-error stream so that any non-null error logs the
 * user out. On resume and on every user interaction it asks the logout delegate to check the
 * session against that flag; on resume it also subscribes the malware alert and refreshes the
 * toolbar sticker. Network errors are routed by type: session errors are not shown, logout errors
 * log out, and anything else goes to onNetworkError, which subclasses may override. The delegates
 * exist only after onCreate, so every method that uses them depends on that order.
 */
package fr.caldetro.android.customerarea.activities.baseactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate;
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.SessionErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.managers.BackgroundManager;
import fr.caldetro.android.customerarea.mvp.PresenterCache;
import fr.caldetro.android.customerarea.mvp.basecompatviews.BasePresenterActivity;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Base activity for screens with a toolbar.
 * It also provides methods to set the background view and to get information about the current presenter.
 */
@SuppressWarnings("squid:S2160")
public abstract class BaseActivity<P extends BasePresenter<?>> extends BasePresenterActivity<P>
        implements BaseContract.BaseView, Observer<SessionErrorException>,
        RoundedBottomSheetDialogFragment.OnCancelListener, RoundedBottomSheetDialogFragment.OnClickListener {

    /**
     * Intent extra key read by loadExtras; when the extra is absent the screen is treated as
     * connected, because the default is true.
     */
    public static final String IS_CONNECTED_ACTIVITY_EXTRA = "isConnectedActivity";

    /**
     * Toolbar of the screen, used to update its sticker.
     */
    protected CustomToolbar toolbar;

    /**
     * Specify which activity is displayed: The activity should only be accessible while authenticated when true
     */
    public boolean isConnectedActivity;
    /**
     * These delegates are built together in createAlertDelegates during onCreate and are null
     * before that, so methods using them must not run earlier.
     */
    protected AlertMalwaresDelegate malwareAlertDelegate;
    protected LogoutDelegate logoutDelegate;
    protected WSAlertDelegate wsAlertDelegate;
    protected CloudCardErrorDelegate cloudCardErrorDelegate;
    protected TopSnackbarsDelegate mTopSnackbarsDelegate;
    /**
     * Registered at field initialisation, before the activity is created, since the Activity
     * Result API requires registration before the STARTED state; the result is handled by
     * onMalwareUninstallActivityResult.
     */
    public final ActivityResultLauncher<Intent> malwareUninstall =
            this.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> this.onMalwareUninstallActivityResult(result));

    /**
     * Static, so one PresenterCache is shared by every instance of every subclass in the process
     * and outlives each activity instance.
     */
    private static final PresenterCache PRESENTER_CACHE = new PresenterCache();

    @Override
    @NonNull
    public PresenterCache getPresenterCache() {
        return PRESENTER_CACHE;
    }

    @NonNull
    public XitiManager getXitiManager() {
        return getPresenter().getXitiManager();
    }

    protected boolean isConnectedActivity() {
        return isConnectedActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadExtras();
        disableScreenshots();
        // Must run before the observer registration below, because onChanged calls logoutDelegate.
        createAlertDelegates();
        // The activity is both lifecycle owner and observer, so observation is bound to this
        // activity's lifecycle and each emitted session error reaches onChanged.
        getPresenter().wsSessionManager.getSessionError().observe(this, this);
    }

    public void loadExtras() {
        // Defaults to true, so a screen launched without the extra is treated as requiring
        // authentication.
        isConnectedActivity = getIntent().getBooleanExtra(IS_CONNECTED_ACTIVITY_EXTRA, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to a screen re-checks the session before anything
        // else.
        checkSession();
        subscribeMalwareCheckAlert();
        mTopSnackbarsDelegate.activityResumed(this);
        // The sticker reflects the session's isAfPending flag; subclasses skip this by overriding
        // isToolbarStickerUpdateRequired.
        if (isToolbarStickerUpdateRequired()) {
            updateToolBarSticker(getPresenter().getUserSession().isAfPending());
        }
    }

    /**
     * Looks the view up in the current layout, so call after setContentView, otherwise
     * findViewById returns null.
     */
    protected void initBackground(@IdRes int bgResId) {
        BackgroundManager.setBackground(this.findViewById(bgResId));
    }

    /**
     * Init the toolbar
     */
    public CustomToolbar initToolbar(@IdRes int id, int menuId, int stringId) {
        // The id overloads resolve the view and fall through to the CustomToolbar and String
        // overload, which does the work.
        return this.initToolbar(findViewById(id), menuId, stringId);
    }

    public CustomToolbar initToolbar(@IdRes int id, int menuId, String string) {
        return this.initToolbar(findViewById(id), menuId, string);
    }

    public CustomToolbar initToolbar(CustomToolbar toolbar, int menuId, int stringId) {
        // A string id of 0 means no title: null is passed to build instead of resolving a
        // resource.
        return initToolbar(toolbar, menuId, stringId != 0 ? getString(stringId) : null);
    }

    public CustomToolbar initToolbar(CustomToolbar toolbar, int menuId, String string) {
        // Stored so that later updateToolBarSticker calls reach this toolbar; the argument must be
        // non-null since build is called on it.
        this.toolbar = toolbar;
        this.toolbar.build(this, menuId, string);
        return toolbar;
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(R.string.basic_loader_message, false);
    }

    @Override
    public void showProgressDialog(int resText, boolean cancellable) {
        wsAlertDelegate.showProgressDialog(getString(resText), cancellable);
    }

    @Override
    public void hideProgressDialog() {
        wsAlertDelegate.hideProgressDialog();
    }

    /**
     * Updates the toolbar sticker.
     */
    @Override
    public void updateToolBarSticker(boolean showSticker) {
        // Screens that never call initToolbar keep toolbar null, and the sticker update is then
        // skipped.
        if (toolbar != null) {
            if (showSticker) {
                toolbar.showSticker();
            } else {
                toolbar.hideSticker();
            }
        }
    }

    /**
     * @param error the error to display
     */
    public void showNetworkError(Throwable error, WSErrorMsgSource source) {
        // For example, a SessionErrorException shows nothing here, a LogoutErrorException logs out
        // without a message, and an IOException goes to onNetworkError with the given source.
        if (!(error instanceof SessionErrorException)) {
            if (error instanceof LogoutErrorException) {
                logoutDelegate.logout();
            } else {
                onNetworkError(error, source);
            }
        }
    }

    public void showNetworkError(Throwable error) {
        showNetworkError(error, WSErrorMsgSource.CMS_DEFAULT);
    }

    public void showWsError(WSException wsException) {
        showWsError(wsException, WSErrorMsgSource.CMS_DEFAULT);
    }

    public void showWsError(WSException wsException, WSErrorMsgSource source) {
        wsAlertDelegate.showWsError(wsException, source);
    }

    public void showWsError(Throwable error, WSErrorMsgSource source) {
        // Shows the throwable through the delegate's single-argument showNetworkError.
        wsAlertDelegate.showNetworkError(error);
    }

    public void showCloudCardError(@NonNull CcmidException error, int sourceId, @Nullable Runnable task) {
        cloudCardErrorDelegate.showCloudCardError(error, sourceId, task);
    }

    @Override
    public void onChanged(@Nullable SessionErrorException errorException) {
        // Null emissions are ignored; any non-null session error logs the user out.
        if (errorException != null)
            logoutDelegate.logout();
    }

    /**
     * Default display of a network error; BaseActivityNoDisplay overrides it to close the screen
     * through the alert callback.
     */
    protected void onNetworkError(Throwable networkError, WSErrorMsgSource source) {
        wsAlertDelegate.showNetworkError(networkError, source);
    }

    public void onErrorLogout(Throwable networkError, WSErrorMsgSource source) {
        // Logout is handed to the delegate as the alert's callback rather than called directly.
        wsAlertDelegate.showNetworkError(networkError, source, () -> logoutDelegate.logout());
    }

    public final void disableScreenshots() {
        // Passing FLAG_SECURE as both flags and mask keeps the window content out of screenshots
        // and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void createAlertDelegates() {
        malwareAlertDelegate = new AlertMalwaresDelegate(this);
        logoutDelegate = new LogoutDelegate(this);
        wsAlertDelegate = new WSAlertDelegate(this);
        cloudCardErrorDelegate = new CloudCardErrorDelegate(this);
        mTopSnackbarsDelegate = new TopSnackbarsDelegate(this);
    }

    public void subscribeMalwareCheckAlert() {
        malwareAlertDelegate.subscribe();
    }

    public void checkSession() {
        logoutDelegate.checkSession(isConnectedActivity());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch, key or trackball event re-checks the session.
        checkSession();
    }

    public boolean isToolbarStickerUpdateRequired() {
        // Default true; subclasses return false to stop onResume from updating the sticker.
        return true;
    }

    @Override
    public void onCancel(@NonNull RoundedBottomSheetDialogFragment dialog) {
        // Default handling only dismisses the bottom sheet.
        dialog.dismiss();
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int requestId) {
        // Default handling dismisses the bottom sheet whatever the requestId.
        dialog.dismiss();
    }

    public final void onMalwareUninstallActivityResult(@NonNull final ActivityResult result) {
        // RESULT_OK tells the malware delegate the apps were removed; any other result, including
        // cancellation, logs the user out.
        if (result.getResultCode() == Activity.RESULT_OK) {
            malwareAlertDelegate.notifyMalwaresUninstalled();
        } else {
            logoutDelegate.logout();
        }
    }

    @Override
    public void onPause() {
        // Called before super.onPause, mirroring activityResumed in onResume.
        mTopSnackbarsDelegate.activityPaused(this);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Dismisses any progress dialog still shown before the activity is torn down; subclasses
        // overriding this must call super.
        hideProgressDialog();
        super.onDestroy();
    }

    public void closeKeyboard() {
        View view = getCurrentFocus();

        // Without a focused view there is no window token to hide the keyboard from.
        if (view == null) {
            return;
        }

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) {
            return;
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Clears focus after hiding the keyboard so the field no longer holds input focus.
        view.clearFocus();
    }

    public LogoutDelegate getLogoutDelegate() {
        return logoutDelegate;
    }

    public WSAlertDelegate getWsAlertDelegate() {
        return wsAlertDelegate;
    }

    public TopSnackbarsDelegate getTopSnackbarsDelegate() {
        return mTopSnackbarsDelegate;
    }

    /**
     * Get the context where there is a navigation
     * @return FragmentActivity
     */
    public FragmentActivity getContext() {
        // Returns the activity itself, typed as FragmentActivity.
        return this;
    }
}
