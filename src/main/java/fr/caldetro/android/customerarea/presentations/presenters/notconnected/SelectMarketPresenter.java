package fr.caldetro.android.customerarea.presentations.presenters.notconnected;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.dsp2.preconnexion.BaseAFPreConnexionPresenter;
import fr.caldetro.android.customerarea.presentations.contracts.notconnected.SelectMarketContract;

/**
 * Market choice before a new profile logs in: tells whether profiles are saved, records the chosen
 * market on a new current profile and fetches the pending pre-connection operations.
 */
public class SelectMarketPresenter extends BaseAFPreConnexionPresenter<SelectMarketContract.View> {

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * True when at least one profile is saved on this device.
     */
    public boolean checkExistProfiles() {
        return !getUserSession().getProfiles().isEmpty();
    }

    /**
     * The new current profile carries only the market choice until the login fills it.
     */
    public void updateProfileMarketChoice(@NonNull MarketTypeEnum marketType) {
        Profile profile = new Profile();
        profile.setMarketChoice(marketType);
        getUserSession().setCurrentProfile(profile, false);
    }

    public String getCityStoreUrl() {
        return context.getString(R.string.entry_city_store_url);
    }
}
