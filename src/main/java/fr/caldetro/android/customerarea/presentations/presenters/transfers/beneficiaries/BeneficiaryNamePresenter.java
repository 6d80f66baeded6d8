package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import fr.caldetro.android.customerarea.presentations.contracts.transfers.BeneficiaryNameContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Presentation layer to manage the beneficiary name view.
 */
public abstract class BeneficiaryNamePresenter<V extends BeneficiaryNameContract.View> extends BasePresenter<V> implements BeneficiaryNameContract.Presenter {
}
