/*
 * Declares a presenter that validates and saves two threshold strings, and a view that adds
 * nothing beyond BaseView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SettingsOneClickThresholdsContract {

    interface Presenter {
        /**
         * Takes both values together, so the check can compare critical against comfort rather
         * than judge each alone.
         */
        public boolean isValidThresholds(String selectedCriticalThreshold, String selectedComfortThreshold);

        void saveThresholds(String criticalThreshold, String comfortThreshold);
    }

    interface View extends BaseContract.BaseView {

    }
}
