/*
 * Runs a malware scan through the TasUtils risk-assessment calls and sends the result to one
 * registered consumer through a BehaviorSubject. start marks the scan IN_PROGRESS, creates a fresh
 * subject, re-attaches the stored consumer and runs getPossibleMalwares on an IO thread. The
 * result or error comes back on the main thread to onMalwareCheckDone, which sets mState and emits
 * the wrapper. alertResultReceived completes the subject so nothing more is emitted until the next
 * start.
 */
package fr.caldetro.android.customerarea.core.common.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.talratia.tas.TAS_DRA_ITEM_INFO;
import com.talratia.tas.TAS_INT_REF;
import com.talratia.tas.TAS_OBJECT_REF;
import com.talratia.tas.TAS_STRING_REF;

import fr.caldetro.android.customerarea.core.common.models.MalwareListWrapper;
import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.core.talratia.TasUtils;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SecurityScanManager {

    public static final String TAG = "SecurityScanManager";

    public static final TimeUnit TIMEOUT_UNIT = TimeUnit.MINUTES;

    /**
     * Replaced on each start, which is why the stored consumer is re-subscribed there; as a
     * BehaviorSubject it replays the last result to a late subscriber.
     */
    public BehaviorSubject<MalwareListWrapper> mSubject = BehaviorSubject.create();
    public Disposable mSubscription;
    public Consumer<MalwareListWrapper> mConsumer;

    public TalratiaMalwareCheckState mState = TalratiaMalwareCheckState.NOT_STARTED;
    public final AccessRightManager mAccessRightManager;
    public SharedPreferences mPreferences;

    public SecurityScanManager(@NonNull Context context, @NonNull AccessRightManager accessRightManager) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mAccessRightManager = accessRightManager;
    }

    /**
     * Only one consumer is kept: a new call disposes the previous subscription and replaces the
     * stored consumer; null is ignored.
     */
    public void subscribe(Consumer<MalwareListWrapper> next) {
        if (next == null) {
            return;
        }
        mConsumer = next;

        if (mSubscription != null) {
            mSubscription.dispose();
        }

        mSubscription = mSubject.subscribe(next);
    }

    public void alertResultReceived() {
        mSubject.onComplete();
    }

    public void start(boolean explicitCheck) {
        // Automatic scans always pass; explicit ones also need canSecurityScanStart to agree.
        boolean allowStart = !explicitCheck || TalratiaSessionManager.canSecurityScanStart(mAccessRightManager);
        // A scan already IN_PROGRESS makes this call do nothing, so overlapping starts are
        // dropped.
        if (allowStart && mState != TalratiaMalwareCheckState.IN_PROGRESS) {

            mSubject = BehaviorSubject.create();
            mState = TalratiaMalwareCheckState.IN_PROGRESS;

            if (mConsumer != null) {
                subscribe(mConsumer);
            }

            // Automatic scans always refresh the repository, explicit ones only after a recorded
            // uninstall; explicit scans also get the two-minute timeout.
            boolean updateRepo = !explicitCheck || uninstallHappened();
            getMalwareListObservable(explicitCheck, updateRepo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onMalwareCheckDone,
                            throwable -> onMalwareCheckDone(new MalwareListWrapper()));

            // The flag is cleared right after the scan is launched, not when it finishes.
            setUninstallHappened(false);
        }
    }

    @NonNull
    public final Boolean uninstallHappened() {
        return mPreferences.getBoolean("uninstallHappened", false);
    }

    public void setUninstallHappened(boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("uninstallHappened", value);
        editor.apply();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final Single<MalwareListWrapper> getMalwareListObservable(boolean doTimeout, boolean updateRepo) {
        Single<MalwareListWrapper> single = Single.fromCallable(() -> getPossibleMalwares(updateRepo));

        if (doTimeout) {
            single = single.timeout(2, TIMEOUT_UNIT);
        }

        return single;
    }

    @NonNull
    public static MalwareListWrapper getPossibleMalwares(boolean updateRepo) {
        final MalwareListWrapper wrapper = new MalwareListWrapper();
        List<Malware> malwares = new ArrayList<>();
        // With updateRepo false the assessment is recalculated first and a failed recalculation
        // returns the empty wrapper; with updateRepo true the call is skipped by short-circuiting.
        if (!updateRepo && !TasUtils.tasDraRecalcRiskAssessment(1)) {
            return wrapper;
        }

        TAS_OBJECT_REF risk_assessment_ref = new TAS_OBJECT_REF();

        // From here every exit, failing or not, releases the risk assessment before returning.
        if (!TasUtils.tasDraGetRiskAssessment(risk_assessment_ref)) {
            TasUtils.tasDraReleaseRiskAssessment(risk_assessment_ref.get_value());
            return wrapper;
        }

        TAS_DRA_ITEM_INFO app_list_info = new TAS_DRA_ITEM_INFO();

        if (!TasUtils.tasDraGetRiskAssessmentItemByName(risk_assessment_ref, app_list_info)) {
            TasUtils.tasDraReleaseRiskAssessment(risk_assessment_ref.get_value());
            return wrapper;
        }

        TAS_INT_REF int_ref = new TAS_INT_REF();
        if (!TasUtils.tasObGetCollectionPropertyCount(app_list_info, int_ref)) {
            TasUtils.tasDraReleaseRiskAssessment(risk_assessment_ref.get_value());
            return wrapper;
        }

        // A count of 0 yields an empty list, which updateState turns into DONE_OK.
        for (int i = 0; i < int_ref.get_value(); i++) {
            TAS_OBJECT_REF app_info_ref = new TAS_OBJECT_REF();
            if (!TasUtils.tasObGetCollectionObjectPropertyItem(app_list_info, app_info_ref, i)) {
                TasUtils.tasDraReleaseRiskAssessment(risk_assessment_ref.get_value());
                return wrapper;
            }

            TAS_STRING_REF appMalwareName = new TAS_STRING_REF();
            TAS_STRING_REF packageMalwareName = new TAS_STRING_REF();
            TasUtils.tasObGetScalarStringProperty(app_info_ref, "app_name", appMalwareName);
            TasUtils.tasObGetScalarStringProperty(app_info_ref, "package_name", packageMalwareName);

            // One entry missing either name discards the whole list, including names already
            // collected, and returns the wrapper without malwares.
            if (TextUtils.isEmpty(appMalwareName.get_value()) || TextUtils.isEmpty(packageMalwareName.get_value())) {
                TasUtils.tasDraReleaseRiskAssessment(risk_assessment_ref.get_value());
                return wrapper;
            }

            malwares.add(new Malware(appMalwareName.get_value(), packageMalwareName.get_value()));
        }

        wrapper.setMalwares(malwares);
        TasUtils.tasDraReleaseRiskAssessment(risk_assessment_ref.get_value());
        return wrapper;
    }

    public final void onMalwareCheckDone(MalwareListWrapper wrapper) {
        // Results are ignored unless a scan is in progress; early-return wrappers without a
        // malware list end the scan as DONE_ERROR.
        if (mState == TalratiaMalwareCheckState.IN_PROGRESS) {
            updateState(wrapper.getMalwares());
            alertCheckIsDone(wrapper);
        }
    }

    public final void alertCheckIsDone(MalwareListWrapper wrapper) {
        // After alertResultReceived has completed the subject nothing is emitted; the current
        // state is stamped onto the wrapper before emission.
        if (!mSubject.hasComplete() && wrapper != null) {
            wrapper.setCheckState(mState);
            mSubject.onNext(wrapper);
        }
    }

    /**
     * Two malwares give DONE_KO, an empty list DONE_OK, and null DONE_ERROR.
     */
    public final void updateState(List<Malware> malwares) {
        if (malwares == null) {
            mState = TalratiaMalwareCheckState.DONE_ERROR;
        } else if (malwares.isEmpty()) {
            mState = TalratiaMalwareCheckState.DONE_OK;
        } else {
            mState = TalratiaMalwareCheckState.DONE_KO;
        }
    }

    public TalratiaMalwareCheckState getState() {
        return mState;
    }
}
