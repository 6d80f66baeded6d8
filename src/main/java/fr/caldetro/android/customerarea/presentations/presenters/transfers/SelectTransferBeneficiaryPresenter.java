package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.SelectTransferBeneficiaryContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Presenter of the choice of the account a transfer goes to: it loads the customer's registered
 * beneficiaries ahead, so the list of other accounts opens from the cache.
 */
public class SelectTransferBeneficiaryPresenter extends BasePresenter<SelectTransferBeneficiaryContract.View>
        implements SelectTransferBeneficiaryContract.Presenter {

    private static final String TASK_LOAD_BENEFICIARIES = "load_beneficiaries_in_cache_task";

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Loads the beneficiaries, which the request keeps in the session's cache; nothing is shown.
     */
    @Override
    public void getBeneficiariesIncache() {
        Profile profile = getUserSession().getCurrentProfile();
        String contractNumber = profile != null && profile.getContractNumber() != null ? profile.getContractNumber() : "";
        start(TASK_LOAD_BENEFICIARIES, getWsRequestManager().getIbanRequestApollo().getIbans(contractNumber),
                (view, ibans) -> { },
                (view, throwable) -> GlobalLogger.log(throwable));
    }
}
