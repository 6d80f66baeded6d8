/*
 * Checks and stores the two one-click balance thresholds, critical and comfort, on the current
 * profile. isValidThresholds accepts a pair only when comfort exceeds critical by at least 1.
 * saveThresholds parses both values again, stores them, persists profiles and refreshes the widget
 * on an IO thread, without reporting back to the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsOneClickThresholdsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class SettingsOneClickThresholdsPresenter extends BasePresenter<SettingsOneClickThresholdsContract.View> implements SettingsOneClickThresholdsContract.Presenter {


    public SettingsOneClickThresholdsPresenter() {
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Example: critical "100" with comfort "150" gives 50 and is valid, while critical "100" with
     * comfort "100.5" gives 0.5 and is not. A null or unparsable string throws in Double.valueOf;
     * the exception is logged and the method returns false.
     */
    public boolean isValidThresholds(String selectedCriticalThreshold, String selectedComfortThreshold) {
        boolean isValid = false;
        try {
            Double comfortThreshold = Double.valueOf(selectedComfortThreshold);
            Double criticalThreshold = Double.valueOf(selectedCriticalThreshold);
            isValid = comfortThreshold - criticalThreshold >= 1;
        } catch (Exception e) {
            GlobalLogger.log(e);
        }

        return isValid;
    }

    @Override
    public void saveThresholds(String criticalThreshold, String comfortThreshold) {
        // The strings are parsed again here, so callers should pass only pairs that
        // isValidThresholds accepted. The call returns at once and the write finishes later on the
        // IO thread.
        Completable.fromAction(() -> {
                    // With no current profile nothing is stored and the widget is not refreshed.
                    if (getUserSession().getCurrentProfile() != null) {
                        getUserSession().getCurrentProfile().setComfortThreshold(Double.valueOf(comfortThreshold));
                        getUserSession().getCurrentProfile().setCriticalThreshold(Double.valueOf(criticalThreshold));
                        getUserSession().saveProfiles();
                        WidgetProvider.updateAppWidget(context);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
