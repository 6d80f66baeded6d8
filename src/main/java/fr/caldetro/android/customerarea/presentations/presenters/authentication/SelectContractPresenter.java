/*
 * Marks which login contracts the current user has already selected, then shows the list. The
 * marking runs as a Completable through BasePresenter.start. Both of its callbacks display
 * mContracts, so the view gets the list even if marking fails partway and only some flags are set.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.SelectContractContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Completable;

import java.util.List;

public class SelectContractPresenter extends BasePresenter<SelectContractContract.View>
        implements SelectContractContract.Presenter {
    public List<LoginContract> mContracts;

    public SelectContractPresenter(List<LoginContract> contracts) {
        mContracts = contracts;
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadContract() {
        start("loadContractsTask", Completable.fromAction(() -> {
            // With no current profile, currentUserId is null and each contract is checked against
            // a null identifier.
            String currentUserId = getUserSession().getCurrentProfile() != null ? getUserSession().getCurrentProfile().getIdentifier() : null;
            for (LoginContract contract : mContracts) {
                // Changes the LoginContract objects in place, so anyone else holding the same list
                // sees the new flags.
                contract.setAlreadySelected(getUserSession().hasProfileWithContactNumber(currentUserId, contract.getId()));
            }
        }), (SelectContractContract.View view, Throwable error) -> view.displayContracts(mContracts),
                (SelectContractContract.View view) -> view.displayContracts(mContracts));
    }
}
