/*
 * Declares a presenter that fetches connection history and a view that receives the entries as
 * TitleLabel items, or a Throwable for the web-service error placeholder.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import java.util.List;

public interface ConnectionHistoryContract {

    interface Presenter {
        void getConnectionHistory();
    }

    interface View extends BaseContract.BaseView {
        void showConnectionHistoryList(List<TitleLabel> connectionHistoryList);

        void displayPlaceholderWSError(Throwable throwable);
    }
}
