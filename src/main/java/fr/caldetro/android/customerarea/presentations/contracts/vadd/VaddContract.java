/*
 * The presenter gets propositions for a contract id, origin and technical id; the view loads a URL
 * in a web view or shows an error given as a resource id.
 */
package fr.caldetro.android.customerarea.presentations.contracts.vadd;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface VaddContract {

    interface Presenter {
        void getPropositions(String contractId, String origin, String technicalId);
    }

    interface View extends BaseContract.BaseView {
        void loadWebview(String urlToDisplay);

        void displayError(int resId);
    }
}
