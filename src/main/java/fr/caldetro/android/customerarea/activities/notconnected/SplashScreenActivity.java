/*
 * Runs the splash screen and hands each step of the pre-login sequence to SplashScreenPresenter,
 * which calls back the view methods here. One second after creation, a task posted on the
 * main-thread handler asks the presenter whether to show the privacy fragment, and closing that
 * fragment starts the mandatory-update check. Permission dialogs are swapped into
 * android.R.id.content, and a click on the current one is routed by its type to the presenter, the
 * system permission request or the app settings screen. Both the permission request and the
 * settings screen lead back to presenter.checkPermissions. The sequence ends in
 * startLoginActivity, which finishes this activity.
 */
package fr.caldetro.android.customerarea.activities.notconnected;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.BecomeCustomerActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.common.utils.VersionUtil;
import fr.caldetro.android.customerarea.dialogs.PermissionBlockedDialog;
import fr.caldetro.android.customerarea.dialogs.PermissionDeniedDialog;
import fr.caldetro.android.customerarea.dialogs.PermissionsDialog;
import fr.caldetro.android.customerarea.dialogs.PhonePermissionDialog;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.notconnected.SplashscreenContract;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter;
import fr.caldetro.android.customerarea.rgpd.PrivacyContentFragment;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SplashScreenActivity extends BaseActivity<SplashScreenPresenter> implements SplashscreenContract.View,
        AskPermissionDialogListener, PrivacyContentFragment.Listener {

    /**
     * The contract number goes into the "contract_number" extra and the URI becomes the intent
     * data. instantiatePresenter reads both back using the same key, so the key must match there,
     * and either value may be null.
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String contractNumber, @Nullable Uri data) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("contract_number", contractNumber);
        intent.setData(data);
        return intent;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a later call that builds an equal intent (same
     * component and data) reuses the same PendingIntent and replaces its extras. NEW_TASK lets the
     * activity start from a context that has no activity task.
     */
    public static PendingIntent newPendingIntent(@NonNull Context context, @Nullable String contractNumber, @Nullable Uri data) {
        Intent intent = newIntent(context, contractNumber, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * onRequestPermissionsResult matches this code to recognise the phone permission request made
     * in onAskPhonePermissionDialogClick.
     */
    private static final int REQUEST_PHONE_STATE = 20;

    /**
     * The handler is bound to the main looper so delayed work runs on the UI thread. onDestroy
     * clears it so the delayed privacy check cannot run after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registered while the activity is being constructed, because a launcher must be registered
     * before the activity is started. Any result, whatever its code, re-runs checkPermissions,
     * since the user may have changed permissions in the settings screen.
     */
    public final ActivityResultLauncher<Intent> permission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> getPresenter().checkPermissions());

    @Override
    @NonNull
    public SplashScreenPresenter instantiatePresenter() {
        Intent intent = getIntent();
        String contractNumber = intent.getStringExtra("contract_number");
        Uri uri = intent.getData();
        return new SplashScreenPresenter(this, contractNumber, uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This check runs before the layout is set. finish() does not end onCreate, so the
        // remaining steps still run even when the activity is closing.
        checkIsActivityBroughtToFront();

        setContentView(R.layout.activity_splashscreen);
        maybeHideBVAPromo();
        initVersionName();
        // The 1000 ms delay is posted through the handler, so onDestroy can cancel it. The
        // animation resources are requested right away, without waiting for the delay.
        handler.postDelayed(() -> getPresenter().shouldDisplayPrivacy(), 1000);
        getPresenter().loadResourcesAnimationLogin();
    }

    // Ferme l'activité si elle a été ramenée au premier plan sans données
    public final void checkIsActivityBroughtToFront() {

        Intent intent = getIntent();
        Uri data = intent.getData();
        // The masked value is nonzero only when this launch brought an existing task to the front.
        // For example, a relaunch with no URI while the task already exists finishes this splash,
        // and the existing stack shows instead.
        int flag = intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        if (data == null && flag != 0) {
            finish();
        }
    }


    public final void initVersionName() {
        TextView versionTextView = findViewById(R.id.activity_splashscreen_text_version);
        // The version name from VersionUtil is substituted into the splash_version format string.
        versionTextView.setText(getString(R.string.splash_version, VersionUtil.getVersionName(this)));
    }

    /**
     * Masque la promo BVA une fois la date maximale dépassée.
     */
    public final void maybeHideBVAPromo() {
        // isAfter is strict, so the promo views stay visible on the maximum day itself and are
        // hidden from the following day on. INVISIBLE keeps their layout space, so the surrounding
        // views do not shift.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        LocalDate maxDate = LocalDate.parse("2022-09-30", formatter);
        LocalDate todayDate = LocalDate.now();
        if (todayDate.isAfter(maxDate)) {
            final int[] viewsIds = new int[]{R.id.layer_gradient, R.id.logo_escda_bank, R.id.logo_star, R.id.tv_bva_ci};
            for (int viewId : viewsIds) {
                View view = findViewById(viewId);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed privacy
        // check.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void requestMandatoryUpdate(@NonNull String message) {
        // The positive button opens the store through IntentHelper. The negative button runs no
        // code, so what the dialog does on that click depends on showLockableAlertDialog and its
        // final true argument.
        AlertDialogListener alertDialogListener = new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                IntentHelper.launchPlayStore(SplashScreenActivity.this);
            }

            @Override
            public void onClickNegative() {
                /* Do nothing */
            }
        };

        DialogUtils.showLockableAlertDialog(alertDialogListener, this, R.string.force_update_pupup_title, message, true);
    }

    @Override
    public void requestOsMandatoryUpdate() {
        AlertDialogListener alertDialogListener = new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Opens the system device-information settings screen, where the user can check
                // the OS version.
                Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onClickNegative() {
                /* Do nothing */
            }
        };
        String message = getString(R.string.force_os_update_popup_message);
        DialogUtils.showLockableAlertDialog(alertDialogListener, this, R.string.force_os_update_pupup_title, message, true);
    }

    @Override
    public void requestPermissions() {
        PermissionsDialog permissionsDialog = PermissionsDialog.newInstance();
        // Using replace in android.R.id.content keeps one fragment in that container, and the
        // three permission methods below do the same. onAskPermissionDialogClick relies on this to
        // tell which dialog was clicked.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, permissionsDialog).commit();
    }

    @Override
    public void requestPhonePermission() {
        PhonePermissionDialog phonePermissionDialog = PhonePermissionDialog.newInstance();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, phonePermissionDialog).commit();
    }

    @Override
    public void showPermissionDenied() {
        PermissionDeniedDialog permissionDeniedDialog = PermissionDeniedDialog.newInstance();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, permissionDeniedDialog).commit();
    }

    @Override
    public void showPermissionBlocked() {
        PermissionBlockedDialog permissionBlockedDialog = PermissionBlockedDialog.newInstance();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, permissionBlockedDialog).commit();
    }

    @Override
    public void startLoginActivity(@NonNull Intent intent) {
        // With no profiles in the session, the intent supplied by the presenter is ignored and the
        // become-customer screen opens without animation. In both branches the splash finishes, so
        // Back does not return to it.
        if (getPresenter().getUserSession().getProfiles().isEmpty()) {
            Intent intentBecomeCustomer = new Intent(this, BecomeCustomerActivity.class);
            startActivity(intentBecomeCustomer.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else {
            startActivity(intent);
        }
        finish();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onAskPermissionDialogClick() {
        // The fragment currently in the content container decides the action. The general dialog
        // and the denied dialog both go to checkPhonePermission. The blocked dialog opens app
        // settings through the launcher, whose result rechecks permissions. Any other fragment
        // does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof PermissionsDialog) {
            getPresenter().checkPhonePermission();
        } else if (fragment instanceof PhonePermissionDialog) {
            onAskPhonePermissionDialogClick();
        } else if (fragment instanceof  PermissionBlockedDialog) {
            permission.launch(IntentHelper.getPermissionSetting(this));
        } else if (fragment instanceof PermissionDeniedDialog) {
            getPresenter().checkPhonePermission();
        }
    }

    @SuppressLint("InlinedApi")
    public final void onAskPhonePermissionDialogClick() {
        // Both phone permissions go in one request under REQUEST_PHONE_STATE. The InlinedApi
        // suppression covers READ_PHONE_NUMBERS, which is defined only on newer API levels.
        String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS};
        ActivityCompat.requestPermissions(this, permission, REQUEST_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not inspected here; the presenter re-evaluates the permission
        // state itself.
        if (requestCode == REQUEST_PHONE_STATE) {
            getPresenter().checkPermissions();
        }
    }

    @Override
    public void showPrivacyContent() {
        // The fragment is added, not replaced, into the splash layout, so the splash content stays
        // underneath it until onClose removes it.
        PrivacyContentFragment fragment = PrivacyContentFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_splashscreen_layout, fragment)
                .commit();
    }

    @Override
    public void onClose(@NotNull PrivacyContentFragment fragment) {
        // commitAllowingStateLoss lets the removal go through even if the activity state has
        // already been saved. Removing the fragment first, then checking for updates, keeps the
        // fragment from staying over any update dialog.
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();

        getPresenter().checkMandatoryUpdate();
    }
}
