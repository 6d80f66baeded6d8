package fr.caldetro.android.customerarea.activities.banks;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.animations.AnimatorBuilder;
import fr.caldetro.android.customerarea.listeners.LightAnimatorListener;
import fr.caldetro.android.customerarea.models.aggregation.SynchronisationAnimStep;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroPresenter;
import fr.caldetro.android.customerarea.views.aggregation.SynchronizationAnimView;

/**
 * Abstract Activity used to animate the process of synchronization.
 *
 * <p>
 *     Used for :
 * </p>
 *
 * <ul>
 *     <li>Adding a new bank</li>
 *     <li>Set new credentials for a bank</li>
 * </ul>
 * <p>
 *     The activity call server again and again to know the progress of job the server does. This information
 *     is used to adjust, if necessary, the progression animation.
 * </p>
 *
 * <p>
 *     We are using one single {@link LottieAnimationView} to display all the different steps. It plays the animation,
 *     which can be paused and resumed. Then, when it comes to the desired
 *     step, {@link #onSynchronizationStepChange(SynchronisationAnimStep)} is called.
 * </p>
 *
 * <p>
 *     When we are done, the subclass shows the next activity from {@link #onSynchronizationSuccess()}.
 * </p>
 *
 */
public abstract class AggregSynchroActivity<P extends AggregSynchroPresenter<?>> extends BaseActivity<P>
        implements AggregationSynchroContract.AggregationSynchroView, SynchronizationAnimView.SynchronizationAnimListener {

    /**
     * Progress targets passed to displayAnimationStepInfo. They rise from STEP_START to STEP_END,
     * so the bar only moves forward when steps arrive in order.
     */
    protected static final float STEP_START = 13.f;
    protected static final float STEP_LOAD_START = 30.f;
    protected static final float STEP_LOAD_PROGRESS = 50.f;
    protected static final float STEP_LOAD_END = 80.f;
    protected static final float STEP_END = 100.f;

    /**
     * Milliseconds to wait after the success animation ends before onSynchronizationSuccess runs.
     */
    protected static final long DELAY_SUCCESS = 3000;

    // Views
    protected SynchronizationAnimView animView;

    public ProgressBar progressBar;
    public TextView titleView;

    /**
     * Registered as a field initializer because the Activity Result API throws
     * IllegalStateException if registration happens after the activity is started. On RESULT_OK
     * the animation resumes and polling restarts. Any other result closes this screen.
     */
    public final ActivityResultLauncher<Intent> aggregSynchro = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            playAnimation();
            getPresenter().loadSynchronisationStatus();
        } else {
            finish();
        }
    });

    // --------------------------------
    // Lifecycle Activity
    // --------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back is swallowed because onBackInvoked does nothing, so a running synchronization
        // cannot be left with the back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackInvoked();
            }
        });

        //Init data and check non null data
        init(savedInstanceState);

        // View init
        initViews();

        // Load status from server
        loadSynchronisationStatus();

        animView.setSynchronizationAnimListener(this);
    }
    // --------------------------------
    // Public methods
    // --------------------------------

    /**
     * Used to initialised data.
     */
    public void init(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Method to init objects, called on onCreate
     *
     */
    public void initViews() {
        // initViews sets the content view itself, so an override must call super before using any
        // view.
        setContentView(R.layout.activity_aggregation_synchronization);

        progressBar = findViewById(R.id.activity_aggreg_synchronization_progress);
        animView = findViewById(R.id.activity_aggreg_synchronization_anim);
        titleView =findViewById(R.id.activity_aggreg_synchronization_title);

        // The step animation starts as soon as the views exist, before any status arrives from the
        // server.
        animView.playSteps(this::onSynchronizationStepChange);
    }

    /**
     * Presenter callback method.
     * Used to load synchronization status.
     */
    public void loadSynchronisationStatus() {
        getPresenter().loadSynchronisationStatus();
    }

    /**
     * Presenter callback method.
     * Used to load synchronization status.
     */
    public void loadSynchronisationStatus(String bankId, String authentificationId, String queueId, String connexionId) {
        getPresenter().loadSynchronisationStatus(bankId, authentificationId, queueId, connexionId);
    }

    /**
     * Method called when the step change.
     * @param step The synchronisation step to animate
     */
    public abstract void onSynchronizationStepChange(SynchronisationAnimStep step);

    /**
     * Method called when the synchronization is success and after DELAY_SUCCESS ms
     */
    public abstract void onSynchronizationSuccess();

    public void displayAnimationStepInfo(@StringRes int resourceId, float workingValue) {
        // Calls made before initViews has found these views are ignored.
        if (titleView != null && progressBar != null) {
            AnimatorBuilder.newInstance(300)
                    .buildTextChangeAnimator(titleView, getString(resourceId))
                    .start();
            AnimatorBuilder.newInstance(1000)
                    .buildProgressBarAnimation(progressBar, workingValue)
                    .start();
        }
    }

    /**
     * Launch synchronization success behaviour.
     */
    @Override
    public void displaySynchronizationSuccess() {
        // Animate success animation
        if (animView != null) {
            // Earlier listeners are removed so that only this success callback reacts when
            // endAnimation finishes the animation.
            animView.removeAllAnimatorListeners();
            animView.addAnimatorListener(new LightAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Delay for the success animation
                    new Handler(Looper.getMainLooper()).postDelayed(AggregSynchroActivity.this::onSynchronizationSuccess, DELAY_SUCCESS);
                }
            });
            animView.endAnimation();
        }
    }

    @Override
    public void displaySynchronizationError(AggregSynchroStatusEnum synchroStatusEnum) {
        // The animation is paused so it does not keep moving behind the error dialog.
        pauseAnimation();
        new DialogManager().showAggregSynchroErrorDialog(getContext(), synchroStatusEnum, getSupportFragmentManager());
    }

    @Override
    public void displayStrongAuthentRequired(AggregSynchroLastEvent model) {
        pauseAnimation();
        final Intent intent = AggregSynchroStrongAuthActivity.createIntent(this, getSynchronizationType(), model);
        // The result of strong authentication comes back through aggregSynchro, which resumes the
        // animation and polling only on RESULT_OK.
        aggregSynchro.launch(intent);
    }

    @Override
    public void onNetworkError(Throwable throwable, WSErrorMsgSource source) {
        // Pause animation before displaying the error alert
        pauseAnimation();
        // default network error behaviour
        getWsAlertDelegate().showNetworkError(throwable, source,
        this::finish);
    }

    public void pauseAnimation() {
        // Pause animation if there is one
        if (animView != null) {
            animView.pauseAnimation();
        }
    }

    public final void playAnimation() {
        if (animView != null) {
            animView.playAnimation();
        }
    }


    @Override
    public void setMinAndMaxFrame(int minFrame, int maxFrame) {
        // Posted to the UI thread so that this callback can safely be called from another thread.
        runOnUiThread(() -> animView.setMinAndMaxFrame(minFrame, maxFrame));
    }

    /**
     * Method returning type of ongoing synch.
     * @return Int TYPE_ADD_BANK, TYPE_UPDATE_CREDENTIALS
     */
    public abstract int getSynchronizationType();

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // Each branch depends on the presenter's last error status. After an authentication
        // failure, the positive button closes this screen and the other button returns to the
        // synthesis screen. For the listed statuses, only the positive button returns to the
        // synthesis screen, and any other choice leaves the paused screen as it is. For other
        // statuses, the positive button resumes the animation and runs the synchronization again.
        super.onClick(dialog, which);
        switch (getPresenter().getErrorStatusEnum()) {
            case FAIL_AUTHENTICATION:
                if (which == Dialog.BUTTON_POSITIVE) {
                    finish();
                } else {
                    SynthesisActivity.backToActivity(getContext());
                }
                break;
            case TOO_MANY_ATTEMPTS:
            case USER_ACTION_REQUIRED:
            case CHANGE_PASSWORD:
            case EXPIRED_TOKEN:
            case ASK_ID:
            case FAIL_ID:
            case CANCEL_ID:
            case TIMEOUT_ID:
                if (which == Dialog.BUTTON_POSITIVE) {
                    SynthesisActivity.backToActivity(getContext());
                }
                break;
            default:
                if (which == Dialog.BUTTON_POSITIVE) {
                    playAnimation();
                    getPresenter().synchronizeAndLoadSynchronisationStatus();
                } else {
                    SynthesisActivity.backToActivity(getContext());
                }
                break;
        }
    }

    public final void onBackInvoked() {
        //Not allow back
    }
}
