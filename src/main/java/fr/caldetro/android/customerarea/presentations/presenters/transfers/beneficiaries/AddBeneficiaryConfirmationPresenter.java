/*
 * Posts the pending beneficiary creation and turns its outcome into view updates. When the
 * response is flagged OK, the effective date is normalised to day/month/year and stored in the
 * session TransferCache together with a show flag and the added IBAN, and then it is displayed. A
 * refused response or a failed request goes to the view's error display. The beneficiaries list
 * presenter later reads and clears that flag and date to show its confirmation snackbar.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreation;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.AddIbanRequest;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.AddBeneficiaryConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Presentation layer to manage add beneficiary confirmation.
 */
public class AddBeneficiaryConfirmationPresenter extends BasePresenter<AddBeneficiaryConfirmationContract.View> implements AddBeneficiaryConfirmationContract.Presenter {
    /**
     * Session cache that receives the success flag, effective date and added IBAN; fetched once in
     * the constructor.
     */
    public TransferCache mTransferCache;
    /**
     * postExecute is called with no arguments, so whatever it sends is held by this request object
     * itself.
     */
    public AddIbanRequest mAddIbanRequest;

    /**
     * Constructor.
     */
    public AddBeneficiaryConfirmationPresenter() {
        mTransferCache = getCachesProvider().getSessionCache().getTransferCache();
        mAddIbanRequest = getWsRequestManager().getAddIbanRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void addBeneficiary() {
        // Each callback gets the current view as its first argument, followed by the response or
        // the Throwable.
        start("BeneficiaryAddConfirmationTask", getAddConfirmationSingle(),
                this::onBeneficiaryAddSuccess, this::onBeneficiaryAddFailed);
    }

    public final Single<NewIbanExecuteCreation> getAddConfirmationSingle() {
        return mAddIbanRequest.postExecute();
    }

    public final void onBeneficiaryAddSuccess(@NonNull AddBeneficiaryConfirmationContract.View view,
                                              @NonNull NewIbanExecuteCreation response) {
        // isOK separates a refused creation from a transport failure; the refusal reaches the view
        // with a null error instead of a Throwable.
        if (response.isOK()) {
            String effectiveDate = formatEffectiveDate(response.getEffectiveDate());
            // The flag is written before the view update, so the list screen finds it when it next
            // checks the cache.
            mTransferCache.setShowBeneficiaryAdded(true);
            mTransferCache.setBeneficiaryAddedEffectiveDate(effectiveDate);
            mTransferCache.setIbanAdded(response.getNewIban().getIbanNotFormatted());
            view.displayAddBeneficiarySuccess(effectiveDate);
        } else {
            view.displayAddBeneficiaryError(null);
        }
    }

    /**
     * Always returns a dd/MM/yyyy string. Null, empty or unparseable input falls back to today's
     * date, and parse errors are logged instead of thrown, so the success path never fails on a
     * bad date.
     */
    public final String formatEffectiveDate(@Nullable String effectiveDate) {
        LocalDate date = LocalDate.now();
        if (!TextUtils.isEmpty(effectiveDate)) {
            try {
                DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                date = LocalDate.parse(effectiveDate, dateFormatter);
            } catch (Exception exception) {
                GlobalLogger.log(exception);
            }
        }

        return date.toString("dd/MM/yyyy");
    }

    public final void onBeneficiaryAddFailed(@NonNull AddBeneficiaryConfirmationContract.View view, Throwable error) {
        // Transport or server failures land here with their Throwable.
        view.displayAddBeneficiaryError(error);
    }

}
