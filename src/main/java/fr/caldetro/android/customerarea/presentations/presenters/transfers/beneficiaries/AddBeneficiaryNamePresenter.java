/*
 * Serialises the add-beneficiary operation (contract number, space-free IBAN, name) to JSON and
 * hands it, tagged ADD_IBAN, to the inherited isEligibleMfa check.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.AddBeneficiaryNameContract;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;

/**
 * Presentation layer to manage the add beneficiary name view.
 */
public class AddBeneficiaryNamePresenter extends BaseStrongAuthPresenter<AddBeneficiaryNameContract.View> implements AddBeneficiaryNameContract.Presenter {
    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void confirmIbanCreation(@NonNull String iban, @NonNull String beneficiaryName) {
        // Without a current profile the contract number is an empty string, not null.
        String contractNumber = userSession.getCurrentProfile() == null ? "" : userSession.getCurrentProfile().getContractNumber();
        // Only ordinary spaces are removed, e.g. "FR76 3000" becomes "FR763000".
        String ibanNoSpace = iban.replace(" ", "");
        String json = new AddBeneficiaryOperation(contractNumber, ibanNoSpace, beneficiaryName).toJsonString();
        isEligibleMfa(OperationType.ADD_IBAN, json);
    }

}
