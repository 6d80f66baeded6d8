package fr.caldetro.android.customerarea.presentations.contracts.synthesis;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * What every tab of the synthesis screen offers: its content, no-content, error and loading views.
 */
public interface AbstractSynthesisContract {

    interface Presenter {

    }

    interface View extends BaseContract.BaseView {
        void displayContentView();

        void displayNoContentView();

        void displayPlaceholderWSErrorView(Throwable throwable);

        void displayErrorView();

        void displayProgressView();

        void refreshDrawerMenu();
    }
}
