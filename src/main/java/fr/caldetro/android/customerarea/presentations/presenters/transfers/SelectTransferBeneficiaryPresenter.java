package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.SelectTransferBeneficiaryContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Presenter of the beneficiary choice of a new transfer. The accounts to show come from the
 * previous screen; this presenter only loads the registered IBANs in the session cache for the
 * screens that follow.
 */
public class SelectTransferBeneficiaryPresenter extends BasePresenter<SelectTransferBeneficiaryContract.View>
        implements SelectTransferBeneficiaryContract.Presenter {

    private static final String TASK_LOAD_IBANS = "LoadBeneficiariesInCacheTask";

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * The IBAN request stores its answer in the session IBAN cache. Nothing is shown: a failure
     * only leaves the cache empty, and the next screens load it again.
     */
    @Override
    public void getBeneficiariesIncache() {
        String contractNumber = ProfileUtils.getContractNumber(getUserSession().getCurrentProfile());
        start(TASK_LOAD_IBANS, getWsRequestManager().getIbanRequestApollo().getIbans(contractNumber),
                (view, data) -> { /* kept in the session cache by the request */ },
                (view, throwable) -> { /* ignored, see above */ });
    }
}
