package fr.caldetro.android.customerarea.di.components;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.appwidget.WidgetReceiver;
import fr.caldetro.android.customerarea.appwidget.WidgetService;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.CGUPresenter;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpDeviceChoicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PersonalCodeEnrolmentPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PhoneNumberChoicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RegisterTutorialPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RenamePhonePresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationsPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.DefaultDrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.CGUValidationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregCredentialsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregDispatchDBPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregEnrolmentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSelectAccountProductPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroAddBankPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroCredentialsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroStrongAuthPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregTutorialPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregWebViewPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal.CheckbookWithdrawalPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOfferDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOffersPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.common.DeeplinkPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.evaluation.EfficientEvaluationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.ConnectionHistoryPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickThresholdsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfileNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePicturePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountLabelPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAddAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.BankWithdrawalsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationsAbstractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsuranceDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsurancePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.NfcPaymentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RaiseCeilingPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RemotePaymentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditFlowControllerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.ConfirmBeneficiaryNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.DeleteTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferDeferredDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferPermanentDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersScheduledListAdapterPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.UpdateTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.UpdateTransferPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.DeleteBeneficiaryConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.unpaid.UnpaidPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.RecommendationDeeplinkPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferCountryPickerPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferEnterCodePresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsChoicePresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsCountriesEditionPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsPendingPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsValidationPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferRecommendationPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.NewBeneficiaryBicPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferAmountPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferBaseCommentPresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView;

/**
 * Dagger writes this class from the AppComponent interface and the modules it names. Hand edits
 * here are replaced when the class is regenerated, so a new injection target is added by declaring
 * an inject overload in AppComponent, never by editing this file.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static final class AppComponentImpl implements AppComponent {
    @Override
    public void inject(DocumentsListPresenter documentsListPresenter) {
      injectDocumentsListPresenter(documentsListPresenter);
    }

    @Override
    public void inject(CardListPresenter cardListPresenter) {
      injectCardListPresenter(cardListPresenter);
    }

    @Override
    public void inject(CardDetailsPresenter cardDetailsPresenter) {
      injectCardDetailsPresenter(cardDetailsPresenter);
    }

    @Override
    public void inject(OperationsAbstractPresenter operationsAbstractPresenter) {
      injectOperationsAbstractPresenter(operationsAbstractPresenter);
    }

    /**
     * Calling inject a second time on the same object assigns every injected member again.
     * Unscoped bindings produce new instances on that second pass. Scoped bindings return the
     * instance this component already holds, so state kept in a scoped dependency survives
     * re-injection.
     */
    @Override
    public void inject(UnpaidPresenter unpaidPresenter) {
      injectUnpaidPresenter(unpaidPresenter);
    }

    @Override
    public void inject(CGUValidationPresenter cGUValidationPresenter) {
      injectCGUValidationPresenter(cGUValidationPresenter);
    }

    @Override
    public void inject(CGUPresenter cGUPresenter) {
      injectCGUPresenter(cGUPresenter);
    }

    @Override
    public void inject(SecurityCheckPresenter securityCheckPresenter) {
      injectSecurityCheckPresenter(securityCheckPresenter);
    }

    @Override
    public void inject(BankWithdrawalsPresenter bankWithdrawalsPresenter) {
      injectBankWithdrawalsPresenter(bankWithdrawalsPresenter);
    }

    @Override
    public void inject(EfficientEvaluationPresenter efficientEvaluationPresenter) {
      injectEfficientEvaluationPresenter(efficientEvaluationPresenter);
    }

    @Override
    public void inject(ChequeBookPresenter chequeBookPresenter) {
      injectChequeBookPresenter(chequeBookPresenter);
    }

    @Override
    public void inject(ChequeBookConfirmationPresenter chequeBookConfirmationPresenter) {
      injectChequeBookConfirmationPresenter(chequeBookConfirmationPresenter);
    }

    @Override
    public void inject(StockExchangePresenter stockExchangePresenter) {
      injectStockExchangePresenter(stockExchangePresenter);
    }

    @Override
    public void inject(CheckbookWithdrawalPresenter checkbookWithdrawalPresenter) {
      injectCheckbookWithdrawalPresenter(checkbookWithdrawalPresenter);
    }

    @Override
    public void inject(BalanceOneClickPresenter balanceOneClickPresenter) {
      injectBalanceOneClickPresenter(balanceOneClickPresenter);
    }

    /**
     * The delegates go through the same members-injection path as the presenters. Nothing here
     * distinguishes a delegate from a presenter; only the declared parameter type selects the
     * overload.
     */
    @Override
    public void inject(AlertMalwaresDelegate alertMalwaresDelegate) {
      injectAlertMalwaresDelegate(alertMalwaresDelegate);
    }

    @Override
    public void inject(LogoutDelegate logoutDelegate) {
      injectLogoutDelegate(logoutDelegate);
    }

    @Override
    public void inject(WSAlertDelegate wsAlertDelegate) {
      injectWSAlertDelegate(wsAlertDelegate);
    }

    @Override
    public void inject(TopSnackbarsDelegate topSnackbarsDelegate) {
      injectTopSnackbarsDelegate(topSnackbarsDelegate);
    }

    @Override
    public void inject(EmptyPresenter emptyPresenter) {
      injectEmptyPresenter(emptyPresenter);
    }

    @Override
    public void inject(DrawerPresenter drawerPresenter) {
      injectDrawerPresenter(drawerPresenter);
    }

    @Override
    public void inject(CommercialOffersPresenter commercialOffersPresenter) {
      injectCommercialOffersPresenter(commercialOffersPresenter);
    }

    /**
     * A view object is injected the same way as a presenter. Its injected members are usable only
     * after its own code has made this call, not during anything that runs earlier in its
     * construction.
     */
    @Override
    public void inject(WSErrorPlaceHolderView wSErrorPlaceHolderView) {
      injectWSErrorPlaceHolderView(wSErrorPlaceHolderView);
    }

    @Override
    public void inject(CommercialOfferDetailsPresenter commercialOfferDetailsPresenter) {
      injectCommercialOfferDetailsPresenter(commercialOfferDetailsPresenter);
    }

    @Override
    public void inject(UsefulNumbersPresenter usefulNumbersPresenter) {
      injectUsefulNumbersPresenter(usefulNumbersPresenter);
    }

    @Override
    public void inject(UsefulNumbersDetailsPresenter usefulNumbersDetailsPresenter) {
      injectUsefulNumbersDetailsPresenter(usefulNumbersDetailsPresenter);
    }

    @Override
    public void inject(AggregTutorialPresenter aggregTutorialPresenter) {
      injectAggregTutorialPresenter(aggregTutorialPresenter);
    }

    @Override
    public void inject(AggregBanksPresenter aggregBanksPresenter) {
      injectAggregBanksPresenter(aggregBanksPresenter);
    }

    @Override
    public void inject(AggregCredentialsPresenter aggregCredentialsPresenter) {
      injectAggregCredentialsPresenter(aggregCredentialsPresenter);
    }

    @Override
    public void inject(AggregEnrolmentPresenter aggregEnrolmentPresenter) {
      injectAggregEnrolmentPresenter(aggregEnrolmentPresenter);
    }

    @Override
    public void inject(AddBeneficiaryConfirmationPresenter addBeneficiaryConfirmationPresenter) {
      injectAddBeneficiaryConfirmationPresenter(addBeneficiaryConfirmationPresenter);
    }

    @Override
    public void inject(DeleteBeneficiaryConfirmationPresenter deleteBeneficiaryConfirmationPresenter) {
      injectDeleteBeneficiaryConfirmationPresenter(deleteBeneficiaryConfirmationPresenter);
    }

    @Override
    public void inject(TransfersListPresenter transfersListPresenter) {
      injectTransfersListPresenter(transfersListPresenter);
    }

    @Override
    public void inject(TransfersScheduledListAdapterPresenter transfersScheduledListAdapterPresenter) {
      injectTransfersScheduledListAdapterPresenter(transfersScheduledListAdapterPresenter);
    }

    @Override
    public void inject(TransferPermanentDetailsPresenter transferPermanentDetailsPresenter) {
      injectTransferPermanentDetailsPresenter(transferPermanentDetailsPresenter);
    }

    @Override
    public void inject(TransferDeferredDetailsPresenter transferDeferredDetailsPresenter) {
      injectTransferDeferredDetailsPresenter(transferDeferredDetailsPresenter);
    }

    @Override
    public void inject(TransferOptionsCountriesEditionPresenter transferOptionsCountriesEditionPresenter) {
      injectTransferOptionsCountriesEditionPresenter(transferOptionsCountriesEditionPresenter);
    }

    @Override
    public void inject(DeleteTransferConfirmationPresenter deleteTransferConfirmationPresenter) {
      injectDeleteTransferConfirmationPresenter(deleteTransferConfirmationPresenter);
    }

    @Override
    public void inject(UpdateTransferPresenter updateTransferPresenter) {
      injectUpdateTransferPresenter(updateTransferPresenter);
    }

    @Override
    public void inject(TransferAmountPresenter transferAmountPresenter) {
      injectTransferAmountPresenter(transferAmountPresenter);
    }

    @Override
    public void inject(TransferBaseCommentPresenter transferBaseCommentPresenter) {
      injectTransferBaseCommentPresenter(transferBaseCommentPresenter);
    }

    @Override
    public void inject(ConfirmBeneficiaryNamePresenter confirmBeneficiaryNamePresenter) {
      injectConfirmBeneficiaryNamePresenter(confirmBeneficiaryNamePresenter);
    }

    @Override
    public void inject(AddBeneficiaryNamePresenter addBeneficiaryNamePresenter) {
      injectAddBeneficiaryNamePresenter(addBeneficiaryNamePresenter);
    }

    @Override
    public void inject(SendOtpPresenter sendOtpPresenter) {
      injectSendOtpPresenter(sendOtpPresenter);
    }

    @Override
    public void inject(UpdateTransferConfirmationPresenter updateTransferConfirmationPresenter) {
      injectUpdateTransferConfirmationPresenter(updateTransferConfirmationPresenter);
    }

    @Override
    public void inject(NfcPaymentPresenter nfcPaymentPresenter) {
      injectNfcPaymentPresenter(nfcPaymentPresenter);
    }

    @Override
    public void inject(RemotePaymentPresenter remotePaymentPresenter) {
      injectRemotePaymentPresenter(remotePaymentPresenter);
    }

    @Override
    public void inject(RaiseCeilingPresenter raiseCeilingPresenter) {
      injectRaiseCeilingPresenter(raiseCeilingPresenter);
    }

    @Override
    public void inject(DefaultDrawerPresenter defaultDrawerPresenter) {
      injectDefaultDrawerPresenter(defaultDrawerPresenter);
    }

    @Override
    public void inject(AggregSynchroCredentialsPresenter aggregSynchroCredentialsPresenter) {
      injectAggregSynchroCredentialsPresenter(aggregSynchroCredentialsPresenter);
    }

    @Override
    public void inject(AggregSynchroAddBankPresenter aggregSynchroAddBankPresenter) {
      injectAggregSynchroAddBankPresenter(aggregSynchroAddBankPresenter);
    }

    @Override
    public void inject(AggregBankAccountsPresenter aggregBankAccountsPresenter) {
      injectAggregBankAccountsPresenter(aggregBankAccountsPresenter);
    }

    @Override
    public void inject(SettingsBanksPresenter settingsBanksPresenter) {
      injectSettingsBanksPresenter(settingsBanksPresenter);
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
      injectSettingsPresenter(settingsPresenter);
    }

    @Override
    public void inject(SettingsSecurityPresenter settingsSecurityPresenter) {
      injectSettingsSecurityPresenter(settingsSecurityPresenter);
    }

    @Override
    public void inject(SettingsProfilePicturePresenter settingsProfilePicturePresenter) {
      injectSettingsProfilePicturePresenter(settingsProfilePicturePresenter);
    }

    @Override
    public void inject(SettingsProfileNamePresenter settingsProfileNamePresenter) {
      injectSettingsProfileNamePresenter(settingsProfileNamePresenter);
    }

    @Override
    public void inject(SettingsBankAccountsPresenter settingsBankAccountsPresenter) {
      injectSettingsBankAccountsPresenter(settingsBankAccountsPresenter);
    }

    @Override
    public void inject(SettingsAccountPresenter settingsAccountPresenter) {
      injectSettingsAccountPresenter(settingsAccountPresenter);
    }

    @Override
    public void inject(SettingsAccountLabelPresenter settingsAccountLabelPresenter) {
      injectSettingsAccountLabelPresenter(settingsAccountLabelPresenter);
    }

    @Override
    public void inject(SettingsAddAccountsPresenter settingsAddAccountsPresenter) {
      injectSettingsAddAccountsPresenter(settingsAddAccountsPresenter);
    }

    @Override
    public void inject(SettingsOneClickThresholdsPresenter settingsOneClickThresholdsPresenter) {
      injectSettingsOneClickThresholdsPresenter(settingsOneClickThresholdsPresenter);
    }

    /**
     * The parameter name has no effect on matching. The overload is chosen by the
     * MessagingAdapterDelegate type alone.
     */
    @Override
    public void inject(MessagingAdapterDelegate delegate) {
      injectMessagingAdapterDelegate(delegate);
    }

    @Override
    public void inject(NewsFeedsAdapterDelegate newsFeedsAdapterDelegate) {
      injectNewsFeedsAdapterDelegate(newsFeedsAdapterDelegate);
    }

    @Override
    public void inject(DeeplinkPresenter deeplinkPresenter) {
      injectDeeplinkPresenter(deeplinkPresenter);
    }

    @Override
    public void inject(DialogBoxView dialogBoxView) {
      injectDialogBoxView(dialogBoxView);
    }

    @Override
    public void inject(LifeInsurancePresenter lifeInsurancePresenter) {
      injectLifeInsurancePresenter(lifeInsurancePresenter);
    }

    @Override
    public void inject(LifeInsuranceDetailsPresenter lifeInsuranceDetailsPresenter) {
      injectLifeInsuranceDetailsPresenter(lifeInsuranceDetailsPresenter);
    }

    @Override
    public void inject(OperationDetailsPresenter operationDetailsPresenter) {
      injectOperationDetailsPresenter(operationDetailsPresenter);
    }

    /**
     * Accounts and savings have separate overloads, and each fills only the members of its own
     * parameter type. Passing one adapter's instance where the other's type is declared does not
     * compile unless the types are related.
     */
    @Override
    public void inject(AccountsAdapter accountsAdapter) {
      injectAccountsAdapter(accountsAdapter);
    }

    @Override
    public void inject(SavingsAdapter savingsAdapter) {
      injectSavingsAdapter(savingsAdapter);
    }

    @Override
    public void inject(AggregSynchroStrongAuthPresenter aggregSynchroStrongAuthPresenter) {
      injectAggregSynchroStrongAuthPresenter(aggregSynchroStrongAuthPresenter);
    }

    @Override
    public void inject(CreditFlowControllerPresenter creditFlowControllerPresenter) {
      injectCreditFlowControllerPresenter(creditFlowControllerPresenter);
    }

    @Override
    public void inject(ConnectionHistoryPresenter connectionHistoryPresenter) {
      injectConnectionHistoryPresenter(connectionHistoryPresenter);
    }

    @Override
    public void inject(TransferHomePresenter transferHomePresenter) {
      injectTransferHomePresenter(transferHomePresenter);
    }

    @Override
    public void inject(TransferOptionsChoicePresenter transferOptionsChoicePresenter) {
      injectTransferOptionsChoicePresenter(transferOptionsChoicePresenter);
    }

    @Override
    public void inject(TransferOptionsPendingPresenter transferOptionsPendingPresenter) {
      injectTransferOptionsPendingPresenter(transferOptionsPendingPresenter);
    }

    @Override
    public void inject(TransferOptionsValidationPresenter transferOptionsValidationPresenter) {
      injectTransferOptionsValidationPresenter(transferOptionsValidationPresenter);
    }

    @Override
    public void inject(TransferCountryPickerPresenter transferCountryPickerPresenter) {
      injectTransferCountryPickerPresenter(transferCountryPickerPresenter);
    }

    @Override
    public void inject(TransferRecommendationPresenter transferRecommendationPresenter) {
      injectTransferRecommendationPresenter(transferRecommendationPresenter);
    }

    @Override
    public void inject(RecommendationDeeplinkPresenter recommendationDeeplinkPresenter) {
      injectRecommendationDeeplinkPresenter(recommendationDeeplinkPresenter);
    }

    @Override
    public void inject(TransferEnterCodePresenter transferEnterCodePresenter) {
      injectTransferEnterCodePresenter(transferEnterCodePresenter);
    }

    @Override
    public void inject(NewBeneficiaryBicPresenter newBeneficiaryBicPresenter) {
      injectNewBeneficiaryBicPresenter(newBeneficiaryBicPresenter);
    }

    @Override
    public void inject(NewTransferConfirmationPresenter newTransferConfirmationPresenter) {
      injectNewTransferConfirmationPresenter(newTransferConfirmationPresenter);
    }

    @Override
    public void inject(AggregDispatchDBPresenter aggregDispatchDBPresenter) {
      injectAggregDispatchDBPresenter(aggregDispatchDBPresenter);
    }

    @Override
    public void inject(RegisterTutorialPresenter registerTutorialPresenter) {
      injectRegisterTutorialPresenter(registerTutorialPresenter);
    }

    @Override
    public void inject(RenamePhonePresenter renamePhonePresenter) {
      injectRenamePhonePresenter(renamePhonePresenter);
    }

    @Override
    public void inject(PhoneNumberChoicePresenter phoneNumberChoicePresenter) {
      injectPhoneNumberChoicePresenter(phoneNumberChoicePresenter);
    }

    @Override
    public void inject(EnrollmentOtpDeviceChoicePresenter enrollmentOtpDeviceChoicePresenter) {
      injectEnrollmentOtpDeviceChoicePresenter(enrollmentOtpDeviceChoicePresenter);
    }

    @Override
    public void inject(PersonalCodeEnrolmentPresenter personalCodeEnrolmentPresenter) {
      injectPersonalCodeEnrolmentPresenter(personalCodeEnrolmentPresenter);
    }

    /**
     * The three widget types each have their own overload, so each gets exactly the members its
     * own type declares or inherits. An instance reaching one of them has its dependencies set
     * only by this call, since this component never creates it.
     */
    @Override
    public void inject(WidgetProvider widgetProvider) {
      injectWidgetProvider(widgetProvider);
    }

    @Override
    public void inject(WidgetReceiver widgetReceiver) {
      injectWidgetReceiver(widgetReceiver);
    }

    @Override
    public void inject(WidgetService widgetService) {
      injectWidgetService(widgetService);
    }

    @Override
    public void inject(AggregSelectAccountProductPresenter aggregSelectAccountProductPresenter) {
      injectAggregSelectAccountProductPresenter(aggregSelectAccountProductPresenter);
    }

    @Override
    public void inject(AggregWebViewPresenter aggregWebViewPresenter) {
      injectAggregWebViewPresenter(aggregWebViewPresenter);
    }

    @Override
    public void inject(PendingOperationsPresenter pendingOperationsPresenter) {
      injectPendingOperationsPresenter(pendingOperationsPresenter);
    }

    /**
     * Adding or removing a target type means changing AppComponent. The matching override and
     * private helper here then appear or disappear together on the next build. Callers of a
     * removed overload either stop compiling or silently fall back to a supertype's overload,
     * which fills fewer members.
     */
    @Override
    public void inject(PendingDetailOperationsPresenter pendingDetailOperationsPresenter) {
      injectPendingDetailOperationsPresenter(pendingDetailOperationsPresenter);
    }
  }
}
