/*
 * Fetches CMS content from the web service at most once every three hours and keeps the last fetch
 * time in the "pref_cms_time" preferences. loadCMS runs loadWsCMSifNeeded on an IO thread and
 * reports completion on the main thread. resetLastUpdateTime clears the stored time so the next
 * check fetches.
 */
package fr.caldetro.android.customerarea.core.common.managers;

import android.content.Context;
import android.content.SharedPreferences;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.requests.cms.CMSRequest;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CMSManager {

    private static final String CMS_TIME = "cms_time";

    public SharedPreferences mPreferences;
    public CMSRequest mCMSRequest;
    public Disposable mSubscribe;

    public CMSManager(Context context, WSRequestManager sWebServiceManager) {
        mPreferences = context.getSharedPreferences("pref_cms_time", Context.MODE_PRIVATE);
        mCMSRequest = sWebServiceManager.getCMSRequest();
    }

    /**
     * Cancels an earlier load still running so only the latest onComplete fires; errors are
     * swallowed, so onComplete does not run when the fetch fails.
     */
    public void loadCMS(Action onComplete) {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }

        mSubscribe = loadWsCMSifNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete, throwable -> { });

    }

    public void loadWsNewMandatoryCMS() {
        mCMSRequest.getNewMandatory().subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> { });
    }

    public void loadResourcesAnimationLogin() {
        mCMSRequest.getResourcesAnimationLogin().subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> { });
    }

    /**
     * The time check runs when this method is called, not at subscription. doFinally stores the
     * time after success, error or disposal, so a failed fetch also waits three hours before the
     * next try.
     */
    public final Completable loadWsCMSifNeeded() {
        if (shouldStartCMSUpdate()) {
            return mCMSRequest.getAllCMS().doFinally(() -> setCMSLastUpdate(System.currentTimeMillis()));
        } else {
            return Completable.complete();
        }
    }

    public final boolean shouldStartCMSUpdate() {
        long cmsLastUpdate = getCMSLastUpdate();
        // 3 hours max update frequency
        return (System.currentTimeMillis() - cmsLastUpdate) > 10800000;
    }

    public final void setCMSLastUpdate(long value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(CMS_TIME, value);
        editor.apply();
    }

    public final long getCMSLastUpdate() {
        return mPreferences.getLong(CMS_TIME, 0);
    }

    public void resetLastUpdateTime() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(CMS_TIME);
        editor.apply();
    }

}
