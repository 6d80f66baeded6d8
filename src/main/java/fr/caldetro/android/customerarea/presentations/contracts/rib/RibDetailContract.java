/*
 * Declares a RIB detail presenter that can receive details already built or load them by account
 * id, then produce a PDF for display or sharing. The view receives the details, an error
 * placeholder, or a File for each PDF action.
 */
package fr.caldetro.android.customerarea.presentations.contracts.rib;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.rib.RibViewModel;
import java.io.File;

public interface RibDetailContract {

    interface Presenter {
        /**
         * Two ways in: setRibDetails hands over a ready RibViewModel, while loadRibDetail looks
         * one up from an id and a saving-account flag.
         */
        void setRibDetails(RibViewModel ribViewModel);

        void loadRibDetail(String accountId, boolean isSavingAccount);

        /**
         * The display and share actions both hand the view a java.io.File. The view's shareRibPdf
         * has the same name as this presenter method but a different signature.
         */
        void loadRibPdf();

        void shareRibPdf();
    }

    interface View extends BaseContract.BaseView {
        void displayRibDetails(RibViewModel ribViewModel);

        void displayNetworkErrorPlaceHolder(Throwable exception);

        void displayRibPdf(File pdfFile);

        void shareRibPdf(File pdfFile);
    }
}
