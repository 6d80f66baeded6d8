/*
 * Extends the shared login contract for a new profile keyed by MarketTypeEnum: initProfile takes
 * the market type, updateProfile shows one, and authenticate takes a login and an access code.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;

public interface LoginNewProfileContract extends BaseLoginContract {

    interface View extends BaseLoginContract.View {

        void updateProfile(MarketTypeEnum marketType);
    }

    interface Presenter extends BaseLoginContract.Presenter {

        void initProfile(MarketTypeEnum marketType);

        void authenticate(String login, String accessCode);
    }
}
