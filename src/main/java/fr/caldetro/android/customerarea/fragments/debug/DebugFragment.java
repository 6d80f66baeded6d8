/*
 * Shows a bottom-sheet debug panel whose contents depend on whether the user session is connected.
 * When disconnected, it edits the web service configuration: the mock or environment choice, SSL
 * pinning, delegated contracts, and the RCT type. It also opens the forgotten-code tutorial or
 * runs a timed Talratia metadata generation. When connected, it offers actions to clear the cache
 * or storage, view network logs, test deeplinks, and force a crash. Fields are injected in
 * onCreate before any view is built, and WS changes are saved in onDetach.
 */
package fr.caldetro.android.customerarea.fragments.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.readystatesoftware.chuck.Chuck;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.debug.DebugDeeplinkActivity;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.constants.RctType;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.forgottencode.QrCodeTutorialActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that display the Debug panel
 */
public class DebugFragment extends BottomSheetDialogFragment {
    // TAG
    public static final String TAG = "DebugFragment";

    // Providers
    @Inject
    public WSConfiguration mWSConfiguration;
    @Inject
    public WSRequestManager mWSRequestManager;
    @Inject
    public UserSession mUserSession;
    @Inject
    public CMSManager mCMSManager;
    @Inject
    public CachesProvider mCachesProvider;
    @Inject
    public InternalStorageProvider mStorageProvider;
    @Inject
    public SharedPreferencesProvider sharedPreferencesProvider;

    @NonNull
    public static DebugFragment newInstance() {
        return new DebugFragment();
    }

    // LIFECYCLE
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated, because every init method reads the
        // injected fields.
        LCLApplication.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Child 1 is the connected panel and child 0 the disconnected one; the indexes must match
        // the order of children in the layout.
        ViewAnimator contentViewAnimator = (ViewFlipper) view.findViewById(R.id.fragment_debug_content_layout);

        initGitBranch(view);
        initRctDebugView(view);

        if (isConnectedDebug()) {
            initConnectedDebugView(view);
            contentViewAnimator.setDisplayedChild(1);
        } else {
            initNotConnectedDebugView(view);
            contentViewAnimator.setDisplayedChild(0);
        }
    }

    @Override
    public void onDetach() {
        // Saves before super.onDetach so the changes made while the sheet was shown are saved as
        // it goes away.
        saveDebugConfiguration();
        super.onDetach();
    }

    // DISPLAY VIEWS
    public final void saveDebugConfiguration() {
        // The connection state is read again at detach time, and saving happens only when
        // disconnected, the only state whose panel edits the WS configuration. After saving, it
        // invalidates the request manager and resets the CMS last update time.
        if (!isConnectedDebug()) {
            mWSConfiguration.saveWSConfigurationPreferences();
            mWSRequestManager.invalidate();
            mCMSManager.resetLastUpdateTime();
        }
    }

    public final void initGitBranch(final View view) {
        TextView messageTextView = view.findViewById(R.id.fragment_debug_message);

        // Writes a fixed build label into the message view; nothing here reads the real repository
        // state.
        messageTextView.setText("Build #3421: release/5.14.2-2023-08-09");
    }

    public final void initRctDebugView(final View view) {
        List<String> list = RctType.getRctDisplayList();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.item_spinner_debug, list);
        Spinner spinner = view.findViewById(R.id.fragment_debug_spinner_rct);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position itself is stored as the RCT type, while restoring goes
                // through RctType.getPosition, so the display list order and the stored type
                // values must stay in step.
                mWSConfiguration.setRctType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set after the listener is attached, so the initial selection also goes through
        // onItemSelected.
        spinner.setSelection(RctType.getPosition(mWSConfiguration.getRctType()));
    }

    public final void initNotConnectedDebugView(final View view) {
        Context context = requireContext();
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.debug_env_list));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_spinner_debug, list);

        Spinner spinner = view.findViewById(R.id.fragment_debug_spinner_ws);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 means mocked, and position 1 means mock server with environment type
                // 0. A position n above 1 means a real environment of type n minus 1; for example,
                // position 3 gives mocked false, mock server false, environment 2.
                mWSConfiguration.setMocked(position == 0);
                mWSConfiguration.setMockServer(position == 1);
                if (position > 0) {
                    mWSConfiguration.setEnvironmentType(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Reverse mapping: mocked selects 0, otherwise environment type plus one, so environment 2
        // reopens at position 3. The mock server flag is not consulted here.
        spinner.setSelection(mWSConfiguration.isMocked() ? 0 : mWSConfiguration.getEnvironmentType() + 1);

        // SSL
        SwitchCompat sslSwitch = view.findViewById(R.id.fragment_debug_switch_ssl_pinning);
        sslSwitch.setChecked(mWSConfiguration.isSSLPinningEnabled());
        // Each toggle writes straight to the configuration; it is persisted only by
        // saveDebugConfiguration on detach.
        sslSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mWSConfiguration.setSSLPinningEnabled(isChecked));

        // Allow delegated contract
        SwitchCompat delegateContractSwitch = view.findViewById(R.id.fragment_debug_switch_delegate_contract);
        // Unlike the WS settings, this flag is written directly into the debug preferences on
        // every toggle.
        delegateContractSwitch.setChecked(sharedPreferencesProvider.getDebugPreferences().isDelegateContractAllowed());
        delegateContractSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sharedPreferencesProvider.getDebugPreferences().setDelegateContractAllowed(isChecked);
        });

        // Reuses the context captured when the view was set up.
        view.findViewById(R.id.fragment_debug_forgotten_code).setOnClickListener(_v -> startActivity(QrCodeTutorialActivity.newIntent(context)));

        view.findViewById(R.id.fragment_debug_talratia).setOnClickListener(_v -> debugTalratia());
    }

    public final void initConnectedDebugView(final View view) {
        // Clear cache
        view.findViewById(R.id.fragment_debug_clear_cache_text).setOnClickListener(v -> {
            // Every action here closes the sheet after running except the crash test, which never
            // returns.
            mCachesProvider.clearSessionCache();
            dismiss();
        });

        // Clear storage
        view.findViewById(R.id.fragment_debug_clear_storage_text).setOnClickListener(v -> {
            mStorageProvider.clearDirectory();
            dismiss();
        });

        // See NetworkLogs with Chuck
        view.findViewById(R.id.fragment_debug_see_networkLogs).setOnClickListener(v -> {
            // Opens Chuck's network log viewer from the clicked view's context.
            final Intent intent = Chuck.getLaunchIntent(v.getContext());
            startActivity(intent);
            dismiss();
        });

        // Test Deeplink
        view.findViewById(R.id.fragment_debug_testDeeplink).setOnClickListener(v -> {
            startActivity(DebugDeeplinkActivity.newIntent(v.getContext()));
            dismiss();
        });

        // Test Crash
        view.findViewById(R.id.fragment_debug_testCrashLytics).setOnClickListener(v -> {
            // The exception escapes the click handler on the main thread, so the app crashes.
            throw new RuntimeException("Test Crash");
        });
    }

    // UTILS
    public final boolean isConnectedDebug() {
        // This single check picks the panel in onViewCreated and decides whether
        // saveDebugConfiguration saves on detach.
        return mUserSession.isConnected();
    }

    public final void debugTalratia() {
        Context context = requireContext();
        // Timing starts before the dialog is shown and ends in the callbacks, so the reported
        // duration covers scheduling as well as generation.
        long startTime = System.currentTimeMillis();

        // Not cancelable, so the progress dialog stays until one of the result callbacks hides it.
        AlertDialog loadingDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.debug_talratia)
                .setCancelable(false)
                .setView(new ProgressBar(context)).show();

        // Generation runs on the io scheduler, and results are handled on the main thread because
        // they touch dialogs. The Talratia session is cleared on both success and error.
        TalratiaSessionManager.generateMetadataSingle(TalratiaContext.LOGIN, mCachesProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((metadata) -> {
                    loadingDialog.hide();
                    debugTalratiaOnSuccess(System.currentTimeMillis() - startTime, metadata);
                    TalratiaSessionManager.clear();
                }, (throwable) -> {
                    loadingDialog.hide();
                    debugTalratiaOnError(System.currentTimeMillis() - startTime, throwable);
                    TalratiaSessionManager.clear();
                });
    }

    public final void debugTalratiaOnSuccess(final long duration, @NonNull final Pair<String, String> metadata) {
        // A result arriving after the sheet was detached is dropped.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The shown text is the duration, a blank line, then metadata.second Base64-decoded with
        // NO_WRAP and turned into a String with the platform default charset. For example, 250 ms
        // gives "250 ms" followed by the decoded text.
        String message = duration + " ms\n\n" + new String(Base64.decode(metadata.second, Base64.NO_WRAP));

        new AlertDialog.Builder(context)
                .setTitle(R.string.debug_talratia)
                .setMessage(message).show();
    }

    public final void debugTalratiaOnError(final long duration, @NonNull final Throwable throwable) {
        // An error arriving after the sheet was detached is dropped.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Shows the throwable's toString after the duration, in the same layout as the success
        // message.
        String message = duration + " ms\n\n" + throwable;

        new AlertDialog.Builder(context)
                .setTitle(R.string.debug_talratia)
                .setMessage(message).show();
    }
}
