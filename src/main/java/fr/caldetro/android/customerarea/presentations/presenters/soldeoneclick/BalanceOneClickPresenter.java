/*
 * Fetches a one-click balance for a stored profile and reports each failure with a retry decision.
 * initProfile must run first, because it sets the profile that getLoadBalanceOneClickSingle, the
 * error handler and the try counter all read. Each failure raises a per-identifier try count in
 * the profile preferences. Retry is disabled once that count passes 2 or when the error is a
 * WSException.
 */
package fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.requests.oneclickbalance.OneClickBalanceRequest;
import fr.caldetro.android.customerarea.presentations.contracts.soldeoneclick.BalanceOneClickContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.soldeoneclick.BalanceOneClickViewModel;

import io.reactivex.Single;

import javax.inject.Inject;

public class BalanceOneClickPresenter extends BasePresenter<BalanceOneClickContract.View>
        implements BalanceOneClickContract.Presenter {

    @Inject
    public WSConfiguration wsConfiguration;

    public Profile profile;
    /**
     * Read from getWsRequestManager() when the object is constructed, not at each load.
     */
    public OneClickBalanceRequest oneClickBalanceRequest = getWsRequestManager().getOneClickBalanceRequest();

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadBalanceOneClick() {
        //cancel any running request
        cancel("loadBalanceOneClickTask");
        start("loadBalanceOneClickTask", getLoadBalanceOneClickSingle(), BalanceOneClickContract.View::displayBalanceOneClick, this::onLoadBalanceOnClickError);
    }

    public boolean hasValidToken() {
        return profile != null && !TextUtils.isEmpty(profile.getOneClickToken());
    }

    public final void onLoadBalanceOnClickError(@NonNull BalanceOneClickContract.View view, Throwable throwable) {
        // The count is raised before it is read below, so the check already includes this failure.
        incrementNumberOfTryForOneClick();

        boolean canTryAgain = true;

        // A WSException or a missing profile disables retry regardless of the count.
        if (throwable instanceof WSException || profile == null) {
            canTryAgain = false;
        } else {
            int tries = getSharedPreferencesProvider().getProfilePreferences().getNumberOfTryForOneClick(profile.getIdentifier());
            // Example: if the count read after the increment is 3, then 3 > 2 disables retry; at
            // 2, retry is still offered.
            if (tries > 2) {
                canTryAgain = false;
            }
        }

        int titleResId = canTryAgain ? R.string.soldeoneclick_try_again : R.string.soldeoneclick_no_token;

        // The tracking page is sent on every failure, including when retry is still allowed.
        getXitiManager().sendPage("Solde_en_1_Clic::Erreur", profile);

        view.displayBalanceOneClickError(titleResId, canTryAgain);
    }

    public final Single<BalanceOneClickViewModel> getLoadBalanceOneClickSingle() {
        return oneClickBalanceRequest.getValidateOneClickBalance(profile)
                .map(oneClickBalanceValidateResponse -> BalanceOneClickViewModel.build(profile, oneClickBalanceValidateResponse));
    }

    public final void incrementNumberOfTryForOneClick() {
        // Without a profile there is no identifier to count against, so nothing is stored.
        if (profile != null) {
            getSharedPreferencesProvider().getProfilePreferences().incrementNumberOfTryForOneClick(profile.getIdentifier());
        }
    }

    public Profile getProfile() {
        return profile;
    }

    public String initProfile(@Nullable Profile profile) {
        this.profile = profile;
        getXitiManager().sendPage("Solde_en_1_Clic::Accueil::Afficher_Infos", this.profile);

        // The secondary title is shown only when one-click is enabled for at least two identifiers
        boolean oneClickFeatureEnabled = this.profile != null && this.profile.getOneClickFeatureEnabled();
        // Requires the feature flag and a count of at least 2 for this identifier; for example, a
        // count of 1 gives null.
        boolean multiOneClickEnable = (this.profile != null && oneClickFeatureEnabled &&
                        getSharedPreferencesProvider().getProfilePreferences()
                                      .getIdentifierAuthenticationOneClickEnabledCount(this.profile.getIdentifier()) >= 2);

        // Returns null when no secondary title applies; the tracking page above is sent in both
        // cases.
        return multiOneClickEnable ? getContext().getString(R.string.mon_compte_solde_secondary_title) : null;

    }
}
