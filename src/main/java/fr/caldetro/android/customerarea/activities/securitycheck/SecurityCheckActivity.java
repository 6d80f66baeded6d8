/*
 * Runs a malware-scan screen through its states: not started, in progress, and finished with no
 * malware, with malware, or with an error. The button calls startScan, which builds two subjects,
 * asks the presenter for the in-progress state, starts the scan manager and starts a timeout. A
 * scan result reaches the presenter only after two things have happened: a 4-second delay posted
 * by showInProgressState has ended, and the alert subscription has forwarded a result. Each show*
 * method from the contract's View interface sets mState, the view visibility, the texts, the
 * Lottie animation and the tracked page. In the malware-found state a row can launch the system
 * uninstaller, and a successful uninstall removes that row.
 */
package fr.caldetro.android.customerarea.activities.securitycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.securityscan.MalwareUninstallAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.presentations.contracts.securityscan.SecurityCheckContract;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter;
import fr.caldetro.android.customerarea.views.PaletteButton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Cette classe correspond à l'écran de scan des applications.
 */
public class SecurityCheckActivity extends BaseActivity<SecurityCheckPresenter> implements SecurityCheckContract.View {
    /**
     * Intent extra key for the parcelled malware list; its presence makes initState open directly
     * on the malware-found result.
     */
    private static final String MALWARES_KEY = "malwares_key";

    public TextView mTitleView;
    public TextView mSubtitleView;
    public TextView mDescriptionView;
    public PaletteButton mStartScan;
    public LottieAnimationView mAnimationView;
    public LottieAnimationView mAnimationErrorView;
    public RecyclerView mMalwareRecyclerView;
    public MalwareUninstallAdapter mAdapter;
    /**
     * State last shown by this screen, set only by the show* methods. The alert subscription
     * ignores results unless it is IN_PROGRESS, and startScan uses it to tell a relaunch from a
     * first scan.
     */
    public TalratiaMalwareCheckState mState = TalratiaMalwareCheckState.NOT_STARTED;
    /**
     * Own copy of the malware still listed, so the uninstall callback can check membership and
     * detect when the list becomes empty.
     */
    public List<Malware> mMalwaresFound = new ArrayList<>();
    /**
     * Emits true when the in-progress animation's fixed delay ends; recreated by each scan.
     */
    public PublishSubject<Boolean> mAnimationSubject;
    /**
     * Carries the final scan state and malware list forwarded from the alert subscription;
     * recreated by each scan.
     */
    public PublishSubject<Pair<TalratiaMalwareCheckState, List<Malware>>> mScanSubject;

    /**
     * Subscription that joins the two subjects; disposed in onDestroy.
     */
    public Disposable mCombineDisposable;
    /**
     * Malware whose uninstall is pending; while non-null, uninstallApp launches nothing more, and
     * the result callback clears it.
     */
    public Malware mMalwareCurrentlyDeleted;

    /**
     * Lance l'écran de scan
     *
     * @param context Le context
     */
    public static void startActivity(@NonNull Context context) {
        // Same as the two-argument form with connected set to true.
        startActivity(context, true);
    }

    /**
     * Lance l'écran de scan
     *
     * @param context Le context
     * @param connected Valeur passée en extra dans l'intent
     */
    public static void startActivity(final Context context, final boolean connected) {
        final Intent intent = new Intent(context, SecurityCheckActivity.class);
        intent.putExtra("isConnectedActivity", connected);
        context.startActivity(intent);
    }

    /**
     * Crée l'écran de scan mais met directement l'écran de resultat.
     *
     * @param context Le context
     * @param malwares La liste de malwares à afficher
     */
    public static Intent newIntentWithMalwares(@NonNull Context context, @NonNull ArrayList<Malware> malwares) {
        final Intent intent = new Intent(context, SecurityCheckActivity.class);
        // Only the presence of this extra matters to initState; a list that reads back as null
        // still leads to the malware-found state, with zero entries.
        intent.putParcelableArrayListExtra(MALWARES_KEY, malwares);
        return intent;
    }

    /**
     * Crée l'intent de l'écran de scan.
     *
     * @param context Le context
     * @return Le nouvelle intent pour le scan
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SecurityCheckActivity.class);
    }

    @NonNull
    @Override
    public SecurityCheckPresenter instantiatePresenter() {
        return new SecurityCheckPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before initAdapter, which uses the recycler view. initState runs last
        // because the show* methods touch both the views and the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_check);

        initViews();
        initAdapter();
        initBackground(R.id.activity_security_scan_root);
        initToolbar(R.id.activity_security_scan_toolbar, 2, R.string.security_scan_page_title);
        initState();
    }

    @Override
    public void subscribeMalwareCheckAlert() {
        // Alerts that arrive while no scan is in progress are dropped, for example after the
        // timeout has already shown the error state. alertResultReceived is still called for every
        // alert, whether or not it was forwarded.
        malwareAlertDelegate.subscribe(result -> {
            if (mState == TalratiaMalwareCheckState.IN_PROGRESS && result != null) {
                mScanSubject.onNext(new Pair<>(result.getCheckState(), result.getMalwares()));
            }
            getPresenter().getSecurityScanManager().alertResultReceived();
        });
    }

    public final void initViews() {
        mTitleView = findViewById(R.id.security_scan_title);
        mSubtitleView = findViewById(R.id.security_scan_subtitle);
        mAnimationView = findViewById(R.id.security_scan_animation);
        mAnimationErrorView = findViewById(R.id.security_scan_error_animation);
        mStartScan = findViewById(R.id.security_scan_start_analysis);
        mDescriptionView = findViewById(R.id.security_scan_description);
        mMalwareRecyclerView = findViewById(R.id.security_scan_malware_recyclerview);

        // Initialisation du bouton de scan
        mStartScan.setOnClickListener(v -> startScan());
    }

    public final void startScan() {
        // Any state other than NOT_STARTED means the user is relaunching after a result, so only
        // relaunches send this tracking action.
        if (mState != TalratiaMalwareCheckState.NOT_STARTED) {
            getXitiManager().sendAction("Analyse_Tel::Etape_03_Echec_Analyse::Clic_relancer_Analyse");
        }

        // The subjects must exist before the state change, because showInProgressState posts to
        // mAnimationSubject, and before the manager starts, so a forwarded result has a subject to
        // reach.
        initScanObservable();
        getPresenter().handleStateChange(TalratiaMalwareCheckState.IN_PROGRESS);
        getPresenter().getSecurityScanManager().start(true);

        // Timeout du scan anti-malware
        getPresenter().startTimeOutForManualCheck();
    }

    @Override
    public void onDestroy() {
        // Completing both subjects ends the combined stream, and disposing also stops it, before
        // the base class tears down.
        if (mAnimationSubject != null) {
            mAnimationSubject.onComplete();
        }
        if (mScanSubject != null) {
            mScanSubject.onComplete();
        }
        if (mCombineDisposable != null) {
            mCombineDisposable.dispose();
        }
        super.onDestroy();
    }

    public final void initScanObservable() {
        mAnimationSubject = PublishSubject.create();
        mScanSubject = PublishSubject.create();
        // combineLatest emits nothing until each subject has emitted once, then emits on every
        // later emission from either subject. If the result comes at 1 s, the presenter gets it at
        // 4 s when the animation signal arrives; if it comes at 6 s, the presenter gets it at 6 s.
        // A pair whose state is null is skipped, and the returned boolean is not used.
        mCombineDisposable = Observable.combineLatest(mAnimationSubject, mScanSubject, (animationEnd, scanEnd) -> {
            if (animationEnd && scanEnd.first != null) {
                getPresenter().handleStateChange(scanEnd.first, scanEnd.second);
                return true;
            }
            return false;
        }).subscribe();
    }

    public final void initAdapter() {
        // Created without a list; updateList in showFinishedKoState fills it.
        mAdapter = new MalwareUninstallAdapter(this, null);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mMalwareRecyclerView.setLayoutManager(layoutManager);
        ViewCompat.setNestedScrollingEnabled(mMalwareRecyclerView, false);
        mMalwareRecyclerView.setAdapter(mAdapter);
    }

    public final void initState() {
        // A malware list passed by newIntentWithMalwares shows the result directly, without going
        // through the presenter; otherwise the presenter is asked for the start state.
        if (getIntent().hasExtra(MALWARES_KEY)) {
            showFinishedKoState(IntentCompat.getParcelableArrayListExtra(getIntent(), MALWARES_KEY, Malware.class));
        } else {
            getPresenter().handleStateChange(TalratiaMalwareCheckState.NOT_STARTED);
        }
    }

    @Override
    public void showStartState() {
        // INVISIBLE, unlike GONE, keeps the title's space in the layout, so the other views stay
        // in place between states.
        mState = TalratiaMalwareCheckState.NOT_STARTED;

        mTitleView.setVisibility(View.INVISIBLE);
        mSubtitleView.setVisibility(View.VISIBLE);
        mAnimationView.setVisibility(View.VISIBLE);
        mAnimationErrorView.setVisibility(View.GONE);
        mDescriptionView.setVisibility(View.GONE);
        mStartScan.setVisibility(View.VISIBLE);
        mMalwareRecyclerView.setVisibility(View.GONE);

        mSubtitleView.setText(R.string.security_scan_start_subtitle);
        mStartScan.setText(R.string.security_scan_start_scan);

        // Cancelling before swapping the asset stops the previous looping animation from carrying
        // on.
        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation("animations/security_scan/security_scan_not_started.json");
        mAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mAnimationView.playAnimation();

        getXitiManager().sendPage("Analyse_Tel::Etape_01_Lancer_Analyse");
    }

    @Override
    public void showInProgressState() {
        mState = TalratiaMalwareCheckState.IN_PROGRESS;

        mTitleView.setVisibility(View.INVISIBLE);
        mSubtitleView.setVisibility(View.VISIBLE);
        mAnimationView.setVisibility(View.VISIBLE);
        mAnimationErrorView.setVisibility(View.GONE);
        mDescriptionView.setVisibility(View.GONE);
        mStartScan.setVisibility(View.GONE);
        mMalwareRecyclerView.setVisibility(View.GONE);

        mSubtitleView.setText(R.string.security_scan_scan_in_progress);

        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation("animations/security_scan/security_scan_in_progress.json");
        mAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mAnimationView.playAnimation();

        //Simulate Analyse
        final Handler handler = new Handler(Looper.getMainLooper());
        // The analysis is simulated with a fixed 4000 ms delay on the main looper; the scan result
        // is held back by combineLatest until this signal is sent.
        handler.postDelayed(() -> mAnimationSubject.onNext(true), 4000);

        getXitiManager().sendPage("Analyse_Tel::Etape_02_Analyse_en_cours");
    }

    @Override
    public void showFinishedOkState() {
        mState = TalratiaMalwareCheckState.DONE_OK;
        // Tells the caller that no malware remains; the error state sets no result.
        setResult(Activity.RESULT_OK);

        mTitleView.setVisibility(View.INVISIBLE);
        mSubtitleView.setVisibility(View.VISIBLE);
        mAnimationView.setVisibility(View.VISIBLE);
        mAnimationErrorView.setVisibility(View.GONE);
        mStartScan.setVisibility(View.VISIBLE);
        mDescriptionView.setVisibility(View.VISIBLE);
        mMalwareRecyclerView.setVisibility(View.GONE);

        mSubtitleView.setText(R.string.security_scan_no_malwares_found);
        mDescriptionView.setText(R.string.security_scan_no_malwares_found_description);
        mStartScan.setText(R.string.security_scan_start_again);

        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation("animations/security_scan/security_scan_ok.json");
        // A repeat count of 0 plays the animation once and stops on its last frame.
        mAnimationView.setRepeatCount(0);
        mAnimationView.playAnimation();

        getXitiManager().sendPage("Analyse_Tel::Etape_03_Analyse_OK");
    }

    @Override
    public void showFinishedKoState(final List<Malware> malwares) {
        mState = TalratiaMalwareCheckState.DONE_KO;
        // RESULT_FIRST_USER tells the caller that malware was found.
        setResult(Activity.RESULT_FIRST_USER);

        // The list is copied so that later removals do not change the caller's list; a null list
        // leaves it empty, and the plural texts then use a count of 0.
        mMalwaresFound.clear();
        if (malwares != null) {
            mMalwaresFound.addAll(malwares);
        }

        mTitleView.setVisibility(View.VISIBLE);
        mSubtitleView.setVisibility(View.VISIBLE);
        mAnimationView.setVisibility(View.VISIBLE);
        mAnimationErrorView.setVisibility(View.GONE);
        mDescriptionView.setVisibility(View.VISIBLE);
        mStartScan.setVisibility(View.GONE);
        mMalwareRecyclerView.setVisibility(View.VISIBLE);

        mTitleView.setText(R.string.security_scan_malwares_found_title);
        // The quantity string is chosen by the count, so one malware gives the singular text and
        // two give the plural.
        mSubtitleView.setText(getResources().getQuantityString(R.plurals.security_scan_malwares_found_subtitle, mMalwaresFound.size()));
        mDescriptionView.setText(getResources().getQuantityString(R.plurals.security_scan_malwares_found_description, mMalwaresFound.size()));

        mAdapter.updateList(malwares);

        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation("animations/security_scan/security_scan_ko.json");
        mAnimationView.setRepeatCount(0);
        mAnimationView.playAnimation();

        getXitiManager().sendPage("Analyse_Tel::Etape_03_Virus_Detecte");
    }

    @Override
    public void showFinishedErrorState() {
        mState = TalratiaMalwareCheckState.DONE_ERROR;

        mTitleView.setVisibility(View.VISIBLE);
        mSubtitleView.setVisibility(View.VISIBLE);
        // The error state hides the main animation and plays the separate error view, whose asset
        // and repeat count are not changed here.
        mAnimationView.setVisibility(View.GONE);
        mAnimationErrorView.setVisibility(View.VISIBLE);
        mDescriptionView.setVisibility(View.GONE);
        mStartScan.setVisibility(View.VISIBLE);
        mMalwareRecyclerView.setVisibility(View.GONE);

        mTitleView.setText(R.string.security_scan_error_title);
        mSubtitleView.setText(R.string.security_scan_error_subtitle);
        mStartScan.setText(R.string.security_scan_start_again);

        mAnimationErrorView.playAnimation();

        getXitiManager().sendPage("Analyse_Tel::Etape_03_Echec_Analyse");
    }

    @Override
    public void uninstallApp(@NonNull final Malware malware) {
        // Only one uninstall runs at a time; taps while one is pending are ignored.
        if (mMalwareCurrentlyDeleted == null) {
            mMalwareCurrentlyDeleted = malware;
            final Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
            // Asks the system uninstaller to return a result code; the callback acts only on
            // RESULT_OK.
            uninstallIntent.putExtra("android.intent.extra.RETURN_RESULT", true);
            // Builds a package URI such as "package:com.example.app" from the malware's package
            // name.
            uninstallIntent.setData(Uri.parse("package:" + malware.getAppPackage()));

            uninstall.launch(uninstallIntent);
        }
    }

    /**
     * Registered in a field initializer, so it is set up before the activity is created, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> uninstall = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK counts as removed; a cancel or a failure leaves the list
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The contains check relies on Malware equality and skips a result for an item
                    // that is no longer listed.
                    if (mMalwareCurrentlyDeleted != null && mMalwaresFound.contains(mMalwareCurrentlyDeleted)) {
                        mMalwaresFound.remove(mMalwareCurrentlyDeleted);
                        mAdapter.removeItem(mMalwareCurrentlyDeleted);

                        // Records in the scan manager that an uninstall took place.
                        getPresenter().getSecurityScanManager().setUninstallHappened(true);

                        // On revient en doneOk si la liste est vide
                        if (mMalwaresFound.isEmpty()) {
                            // For example, with two malware found, the second successful uninstall
                            // empties the list and switches to DONE_OK, which then sets RESULT_OK.
                            getPresenter().handleStateChange(TalratiaMalwareCheckState.DONE_OK);
                        }
                    }
                }
                // Cleared on every outcome so that the next uninstall can be launched.
                mMalwareCurrentlyDeleted = null;
            }
    );

    @Override
    public void onTimeOutReached() {
        // Checks the manager's state rather than mState, so a timeout that fires after the scan
        // has finished changes nothing.
        if (getPresenter().getSecurityScanManager().getState() == TalratiaMalwareCheckState.IN_PROGRESS) {
            getPresenter().handleStateChange(TalratiaMalwareCheckState.DONE_ERROR);
        }
    }
}
