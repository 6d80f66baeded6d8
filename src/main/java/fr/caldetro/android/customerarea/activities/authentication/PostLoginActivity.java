package fr.caldetro.android.customerarea.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.dsp2.notifications.ActivateNotificationsActivity;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.OptInDialogHelper;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.PostLoginContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

/**
 * Shown right after a successful login, while the session is warmed up (theme, counters, news,
 * mandatory content, pending strong-authentication operations). It then opens the main screen and
 * the screens stacked on it, and closes.
 */
public class PostLoginActivity extends BaseActivity<PostLoginPresenter> implements PostLoginContract.View {

    public static final String EXTRA_UNENCRYPTED_PASSWORD = "unencryptedPassword";

    public static Intent newIntent(Context context) {
        return newIntent(context, "");
    }

    /**
     * The plain password is kept only to offer the biometric activation after login; empty when
     * that offer must not be made.
     */
    public static Intent newIntent(Context context, String unencryptedPassword) {
        Intent intent = new Intent(context, PostLoginActivity.class);
        intent.putExtra(EXTRA_UNENCRYPTED_PASSWORD, unencryptedPassword);
        return intent;
    }

    @NonNull
    @Override
    protected PostLoginPresenter instantiatePresenter() {
        return new PostLoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_activity_post_login);
        if (savedInstanceState == null) {
            String password = getIntent().getStringExtra(EXTRA_UNENCRYPTED_PASSWORD);
            getPresenter().loadPostLogin(password != null ? password : "");
        }
    }

    @Override
    public boolean isToolbarStickerUpdateRequired() {
        return false;
    }

    /**
     * The first intent is the main screen; the others (deep link of a push, biometric
     * activation...) open on top of it in order.
     */
    public void displayPostLogin(Intent[] intents) {
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivities(intents);
        finish();
    }

    // region NotifOptContract.NotifOptView

    public void displaySynthesis() {
        // the main screen is opened by displayPostLogin
    }

    public void displayOptNotifOnboarding(@NonNull NotifOptViewModel notifOptViewModel, int notifType) {
        OptInDialogHelper.displayOptNotifOnboarding(this, getPresenter(), notifOptViewModel);
    }

    public void displayOptNotifError(boolean isOptIn) {
        new DialogManager().showNotifOptError(this, isOptIn, "");
    }

    public void displayActivateNotifications(int notifType) {
        startActivity(ActivateNotificationsActivity.newIntent(this, notifType));
    }

    // endregion
}
