/*
 * Declares the settings presenter and view. Profiles are addressed by list position, access-right
 * checks return AccessRightCheckResult, and pending transactions are handed in through success and
 * error methods that take the view explicitly. The view extends
 * BasePendingOperationContract.PendingOperationView rather than BaseView directly.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dsp2.validation.BasePendingOperationContract;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import java.util.List;
import morpho.ccmid.sdk.data.Transaction;

public interface SettingsContract {

    interface Presenter {
        void loadSettingInfo();

        /**
         * Both deleteProfile and getProfile take an int position, which should match the index
         * used by displayProfiles and currentSelectedProfile.
         */
        void deleteProfile(int position);

        public Profile getProfile(int position);

        public List<SettingsItem> getSettingsItems();

        public AccessRightCheckResult checkAccountsAccessRight();

        public AccessRightCheckResult checkAlertsAccessRight();

        /**
         * The wildcard accepts a list of any Transaction subtype. Elements can be read as
         * Transaction but nothing except null can be added.
         */
        void onRetrievePendingTransactionsSuccess(SettingsContract.View view, List<? extends Transaction> transactions);

        void onRetrievePendingTransactionsError(SettingsContract.View view, Throwable throwable);
    }

    interface View extends BasePendingOperationContract.PendingOperationView {
        void displayProfiles(List<Profile> profiles, int currentSelectedProfile);

        void notifySettingInfoChange();

        void logout();

        void showPendingTransactions(List<? extends Transaction> transactions);
    }
}
