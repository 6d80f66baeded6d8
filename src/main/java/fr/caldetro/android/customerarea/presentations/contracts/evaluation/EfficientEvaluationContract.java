package fr.caldetro.android.customerarea.presentations.contracts.evaluation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface EfficientEvaluationContract {

    interface presenter {
        /**
         * Sends a rating with the user's professional category and free text. The outcome is
         * either the error message or the success popup.
         */
        void postEvaluation(int note, String professionalCategory, String textEvaluation);
    }

    interface view extends BaseContract.BaseView {

        void displayEvaluationErrorMessage();

        void displaySuccessPopup();
    }
}
