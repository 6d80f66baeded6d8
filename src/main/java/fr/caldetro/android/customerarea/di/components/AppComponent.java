/*
 * Declares the application-wide Dagger component that supplies dependencies from AppModule,
 * WSModule and ConverterModule to objects it does not construct itself. A caller obtains Builder,
 * hands it the Application instance and calls build(). The resulting component is then given
 * target objects through the void inject overloads, each of which fills the @Inject fields and
 * methods of one declared type. Targets include presenters, view models, adapters, delegates,
 * views, widget classes, services, receivers and the LCLApplication object. Every @Singleton
 * binding is created once per built component and shared by all targets that this component
 * injects.
 */
package fr.caldetro.android.customerarea.di.components;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;

import fr.caldetro.android.customerarea.activities.settings.TrustedDeviceManagerPresenter;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.PersonalCodeStrongAuthPresenter;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel;
import fr.caldetro.android.customerarea.advisor.ui.MessagesDeeplinkPresenter;
import fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.AccountListViewModel;
import fr.caldetro.android.customerarea.alerting.ui.MyAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.SettingAlertsViewModel;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLinksPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppProfileSelectionPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppSuccessPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispDebtorsPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispOperationsPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispRecapTransferPresenter;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentReasonsViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel;
import fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.appwidget.WidgetReceiver;
import fr.caldetro.android.customerarea.appwidget.WidgetService;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.CGUPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.NewSelectContractPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.StatusSelectionPresenter;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.TransferBeneficiarySearchViewModel;
import fr.caldetro.android.customerarea.biometric.BiometricActivationPresenter;
import fr.caldetro.android.customerarea.biometric.BiometricKeypadPresenter;
import fr.caldetro.android.customerarea.bourse.PromoteBoursePresenter;
import fr.caldetro.android.customerarea.cityexplorer.CityExplorerPersonalCodePresenter;
import fr.caldetro.android.customerarea.close.CloseAccountViewModel;
import fr.caldetro.android.customerarea.ctcselfcare.ui.CtcSelfCareViewModel;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate;
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.ConverterModule;
import fr.caldetro.android.customerarea.di.modules.WSModule;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewPresenter;
import fr.caldetro.android.customerarea.dsp2.connexion.WaitingScreenPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpDeviceChoicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PersonalCodeEnrolmentPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PhoneNumberChoicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RegisterTutorialPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RenamePhonePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.TrustDevicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.UnenrollmentProposalPresenter;
import fr.caldetro.android.customerarea.dsp2.notifications.ActivateNotificationPresenter;
import fr.caldetro.android.customerarea.dsp2.preconnexion.AFPreConnexionPendingOperationsPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationsPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationsPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingSuccessOperationPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.ValidationPersonalCodePresenter;
import fr.caldetro.android.customerarea.dynamiclinks.DynamicLinksPresenter;
import fr.caldetro.android.customerarea.eer.GetInTouchPresenter;
import fr.caldetro.android.customerarea.eer.GetInTouchViewModel;
import fr.caldetro.android.customerarea.fcm.LclFirebaseMessagingService;
import fr.caldetro.android.customerarea.forgottencode.CrcValidSmsPresenter;
import fr.caldetro.android.customerarea.forgottencode.ForgottenCodeChangePasswordPresenter;
import fr.caldetro.android.customerarea.forgottencode.ForgottenCodeCongratsPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeScanPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeSuccessPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeTutorialPresenter;
import fr.caldetro.android.customerarea.fragments.InfosFragment;
import fr.caldetro.android.customerarea.fragments.debug.DebugFragment;
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiPresenter;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardKeypadPresenter;
import fr.caldetro.android.customerarea.instantloan.consultation.InformationPresenter;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionDetailsPresenter;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionPersonalCodePresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.ChooseAccountPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.RecapLoanPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.SelectAmountPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.WebSubscriptionPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateDetailsPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatePasswordInputPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateTransactionDetailsPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatesListingPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.RejectMandateTransactionPresenter;
import fr.caldetro.android.customerarea.neci.ui.NeciViewModel;
import fr.caldetro.android.customerarea.opposition.CardOppositionViewModel;
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionViewModel;
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.phone.OppositionPhoneNumberViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.search.OppositionAgencySearchViewModel;
import fr.caldetro.android.customerarea.paylib.AddPaylibBeneficiaryPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoicePresenter;
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibParametersPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibTutorialPresenter;
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.DefaultDrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.CGUValidationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SelectMarketPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.SelectContractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregAddAccountSuccessPresenter;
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
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsHomePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.evaluation.EfficientEvaluationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.immoproject.ImmoProjectPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibDetailPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.ConnectionHistoryPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickThresholdsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfileNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePicturePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountLabelPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAddAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.ManualSynchroPollingPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.SynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AfAccountOperationsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.BankWithdrawalsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationsAbstractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsuranceDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsurancePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.NfcPaymentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RaiseCeilingPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RemotePaymentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditAmountPickerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditFlowControllerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter;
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
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.DeleteBeneficiaryConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.unpaid.UnpaidPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter;
import fr.caldetro.android.customerarea.promotedapps.ExternalAppLauncherPresenter;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesPresenter;
import fr.caldetro.android.customerarea.rgpd.PrivacyContentPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsRoundPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsToPresenter;
import fr.caldetro.android.customerarea.soscards.SOSCardsViewModel;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.SelectPhoneNumberStrongAuthPresenter;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter;
import fr.caldetro.android.customerarea.synthesis.insurances.InsurancesSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.RecommendationDeeplinkPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferCountryPickerPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferEnterCodePresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsChoicePresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsCountriesEditionPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsPendingPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsValidationPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferRecommendationPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryCountryPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryBicPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferIssuerPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferIPChoicePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferPasswordInputPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferRecapPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferAmountPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferBaseCommentPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferOperationDatePresenter;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.views.aggregation.CredentialsTimeoutView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView;
import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, WSModule.class, ConverterModule.class})
public interface AppComponent {
	// Builder has no setter for any module, so Dagger must be able to create AppModule, WSModule
	// and ConverterModule itself, through a no-argument constructor or because their provider
	// methods are static or abstract. A module that needs constructor arguments would make the
	// component fail to compile. Dagger generates this builder's implementation and a static
	// builder() method on the generated DaggerAppComponent class.
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder application(Application application);

		AppComponent build();
	}

	// Each inject overload is a members-injection method. The generated body assigns every @Inject
	// field and calls every @Inject method on the object passed in, including members inherited
	// from its superclasses, and returns nothing. It never creates the object. Dagger rejects a
	// private @Inject field at compile time, because the generated code cannot assign it.
	void inject(MessagesDeeplinkPresenter messagesDeeplinkPresenter);

	// Java chooses among these overloads by the argument's compile-time type, not by its runtime
	// class, so inject(this) inside TransfersListPresenter binds here. If a class is a subtype of
	// two listed types and neither type is more specific than the other, such a call does not
	// compile, because it is ambiguous.
	void inject(TransfersListPresenter transfersListPresenter);

	void inject(RenamePhonePresenter renamePhonePresenter);

	// Within one call, superclass members are injected before subclass members. Within each class,
	// fields are set before any @Inject method runs, so an @Inject method can already read the
	// injected fields of its own class and of its ancestors.
	void inject(ActivateNotificationPresenter activateNotificationPresenter);

	void inject(TransferOptionsChoicePresenter transferOptionsChoicePresenter);

	// TransferOptionsValidationPresenter here is the class imported from
	// transfers.options.presentations.presenters. The class of the same simple name in
	// presentations.presenters.transfers.options is a different type with its own overload in the
	// transfers group below, and inject(this) inside each class resolves to its own overload.
	void inject(TransferOptionsValidationPresenter transferOptionsValidationPresenter);

	void inject(CheckbookWithdrawalPresenter checkbookWithdrawalPresenter);

	void inject(ListProfilesPresenter listProfilesPresenter);

	void inject(SelectMarketPresenter selectMarketPresenter);

	// The fields this fills on DebugFragment stay null until the call returns. Any of its code
	// that runs before the call and reads them sees null, so the call has to come before the first
	// such read.
	void inject(DebugFragment debugFragment);

	// The parameter is LCLApplication rather than Application, so this overload reaches the
	// @Inject members declared on LCLApplication itself. An overload taking only Application would
	// fill nothing that LCLApplication declares.
	void inject(LCLApplication lclApplication);

	// NewSelectContractPresenter and the SelectContractPresenter overload further down are
	// distinct classes in different packages, so each needs its own overload. The parameter name
	// selectContractPresenter has no effect, since Dagger and Java overload resolution look only
	// at the parameter type.
	void inject(NewSelectContractPresenter selectContractPresenter);

	void inject(SettingsPresenter settingsPresenter);

	// The code Dagger generates for each listed type assigns fields and calls methods directly,
	// with no reflection, so injecting many AccountsSynthesisPresenter instances costs only those
	// plain assignments and the work of any providers they trigger.
	void inject(AccountsSynthesisPresenter accountsSynthesisPresenter);

	void inject(CardDetailsPresenter cardDetailsPresenter);

	// The order of these overloads has no effect, and adding one anywhere leaves the others
	// unchanged. Declaring two overloads with the same parameter type, however, is a duplicate
	// method and does not compile.
	void inject(LoginPresenter loginPresenter);

	void inject(PromoteBoursePresenter promoteBoursePresenter);

	void inject(TransferPermanentDetailsPresenter transferPermanentDetailsPresenter);

	void inject(DeleteBeneficiaryConfirmationPresenter deleteBeneficiaryConfirmationPresenter);

	void inject(TransferOptionsPendingPresenter transferOptionsPendingPresenter);

	void inject(RegisterTutorialPresenter registerTutorialPresenter);

	void inject(PendingOperationsPresenter pendingOperationsPresenter);

	void inject(SettingsSecurityPresenter settingsSecurityPresenter);

	void inject(SettingsProfilePresenter settingsProfilePresenter);

	void inject(BeneficiariesListPresenter beneficiariesListPresenter);

	void inject(TransferIPChoicePresenter transferIPChoicePresenter);

	void inject(CreditConfirmationPresenter creditConfirmationPresenter);

	void inject(PaylibAccountChoicePresenter paylibAccountChoicePresenter);

	void inject(DocumentsHomePresenter documentsHomePresenter);

	void inject(SplashScreenPresenter splashScreenPresenter);

	void inject(SettingsOneClickAccountsPresenter settingsOneClickAccountsPresenter);

	void inject(InfosFragment infosFragment);

	// Java forbids two single-type imports with the same simple name, so only one class named
	// TransferBaseCommentPresenter can be imported. This one comes from
	// transfers.presentations.presenters.modification, and the one in
	// presentations.presenters.transfers.modification is spelled out in full in the transfers
	// group below.
	void inject(TransferBaseCommentPresenter transferBaseCommentPresenter);

	void inject(DrawerPresenter drawerPresenter);

	// Calling inject a second time on the same WSErrorPlaceHolderView reassigns every injected
	// field. @Singleton bindings hand back the same objects as before, while unscoped bindings
	// hand back fresh instances that replace the ones from the first call.
	void inject(WSErrorPlaceHolderView wsErrorPlaceHolderView);

	void inject(SettingsProfileNamePresenter settingsProfileNamePresenter);

	void inject(DeleteTransferConfirmationPresenter deleteTransferConfirmationPresenter);

	void inject(SendOtpPresenter sendOtpPresenter);

	// A @Singleton binding is created at most once, even if two threads request it for the first
	// time together, because Dagger guards scoped providers with double-checked locking. An
	// injection on a background thread and one on the main thread therefore still receive the same
	// instance.
	void inject(LclFirebaseMessagingService lclFirebaseMessagingService);

	void inject(MandatesListingPresenter mandatesListingPresenter);

	void inject(ForgottenCodeCongratsPresenter forgottenCodeCongratsPresenter);

	void inject(UpdateTransferPresenter updateTransferPresenter);

	void inject(BalanceOneClickPresenter balanceOneClickPresenter);

	void inject(MandateTransactionDetailsPresenter mandateTransactionDetailsPresenter);

	void inject(QrCodeSuccessPresenter qrCodeSuccessPresenter);

	// When a class extends OperationsAbstractPresenter and has no overload of its own,
	// inject(this) inside it compiles against this overload. Only members declared on
	// OperationsAbstractPresenter and its ancestors are then filled, and @Inject fields declared
	// in the subclass stay null. Dagger reaches those subclass fields only when the subclass has
	// an overload of its own.
	void inject(OperationsAbstractPresenter operationsAbstractPresenter);

	void inject(CGUValidationPresenter cguValidationPresenter);

	void inject(WebSubscriptionPresenter webSubscriptionPresenter);

	void inject(NewTransferConfirmationPresenter newTransferConfirmationPresenter);

	void inject(AFPreConnexionPendingOperationsPresenter afPreConnexionPendingOperationsPresenter);

	void inject(RemotePaymentPresenter remotePaymentPresenter);

	// Members injection does not construct NeciViewModel. Whatever code creates the instance has
	// to pass it here before the view model reads any injected field.
	void inject(NeciViewModel neciViewModel);

	void inject(AggregSynchroCredentialsPresenter aggregSynchroCredentialsPresenter);

	void inject(AddBeneficiaryConfirmationPresenter addBeneficiaryConfirmationPresenter);

	void inject(RecoverPasswordPresenter recoverPasswordPresenter);

	void inject(CreditAmountPickerPresenter creditAmountPickerPresenter);

	void inject(SavingsSynthesisPresenter savingsSynthesisPresenter);

	void inject(DefaultDrawerPresenter defaultDrawerPresenter);

	void inject(TransferEnterCodePresenter transferEnterCodePresenter);

	void inject(TransfersScheduledListAdapterPresenter transfersScheduledListAdapterPresenter);

	// BankWithdrawalsPresenter here is the class imported from
	// presentations.presenters.synthesis.account. The class of the same simple name in
	// presentations.presenters.newsfeed is a separate type with its own fully qualified overload
	// near the end of this interface, so the two share no injection code.
	void inject(BankWithdrawalsPresenter bankWithdrawalsPresenter);

	void inject(MessagingAdapterDelegate messagingAdapterDelegate);

	void inject(AggregSynchroAddBankPresenter aggregSynchroAddBankPresenter);

	void inject(PaylibOptionsChoiceListPresenter paylibOptionsChoiceListPresenter);

	void inject(MyAlertsViewModel myAlertsViewModel);

	void inject(DynamicLinksPresenter dynamicLinksPresenter);

	void inject(ChooserConsoCreditPresenter chooserConsoCreditPresenter);

	void inject(TransferDeferredDetailsPresenter transferDeferredDetailsPresenter);

	void inject(QrCodeTutorialPresenter qrCodeTutorialPresenter);

	void inject(DocumentsListPresenter documentsListPresenter);

	void inject(UsefulNumbersPresenter usefulNumbersPresenter);

	void inject(QrCodeScanPresenter qrCodeScanPresenter);

	void inject(CGUPresenter cguPresenter);

	void inject(SavingCardSettingsRoundPresenter savingCardSettingsRoundPresenter);

	void inject(FlyBeneficiaryCountryPresenter flyBeneficiaryCountryPresenter);

	void inject(AdvisorViewModel advisorViewModel);

	// BeneficiariesListAdapterDelegate and BeneficiariesListPresenter share a package but not an
	// overload. An object is filled only through the overload for its own type or for a supertype,
	// never through the overload of a sibling class.
	void inject(BeneficiariesListAdapterDelegate beneficiariesListAdapterDelegate);

	void inject(SettingsAddAccountsPresenter settingsAddAccountsPresenter);

	void inject(TransferCountryPickerPresenter transferCountryPickerPresenter);

	void inject(UpdateTransferConfirmationPresenter updateTransferConfirmationPresenter);

	void inject(VaddPresenter vaddPresenter);

	void inject(AddBeneficiaryNamePresenter addBeneficiaryNamePresenter);

	void inject(AggregDispatchDBPresenter aggregDispatchDBPresenter);

	void inject(NfcPaymentPresenter nfcPaymentPresenter);

	void inject(ImmoProjectPresenter immoProjectPresenter);

	void inject(TransferOptionsCountriesEditionPresenter transferOptionsCountriesEditionPresenter);

	void inject(EnrollmentOtpDeviceChoicePresenter enrollmentOtpDeviceChoicePresenter);

	void inject(SavingCardSettingsToPresenter savingCardSettingsToPresenter);

	void inject(LifeInsuranceDetailsPresenter lifeInsuranceDetailsPresenter);

	void inject(CloseAccountViewModel closeAccountViewModel);

	// If EmptyPresenter declares no @Inject field or method, Dagger still accepts this overload
	// and the call leaves the object unchanged. The call starts filling fields as soon as any
	// member of the class is annotated.
	void inject(EmptyPresenter emptyPresenter);

	void inject(SecurityCheckPresenter securityCheckPresenter);

	void inject(AccountsAdapter accountsAdapter);

	void inject(DigiconsoWebViewPresenter digiconsoWebViewPresenter);

	void inject(AddPaylibBeneficiaryPresenter addPaylibBeneficiaryPresenter);

	void inject(CreditDetailsPresenter creditDetailsPresenter);

	void inject(BeneficiariesSearchListViewModel beneficiariesSearchListViewModel);

	void inject(ConnectionHistoryPresenter connectionHistoryPresenter);

	void inject(AppointmentDeeplinkViewModel appointmentDeeplinkViewModel);

	void inject(ManageCookiesPresenter manageCookiesPresenter);

	void inject(VirtualCardKeypadPresenter virtualCardKeypadPresenter);

	void inject(ConfirmBeneficiaryNamePresenter confirmBeneficiaryNamePresenter);

	void inject(AggregEnrolmentPresenter aggregEnrolmentPresenter);

	void inject(NewsFeedsPresenter newsFeedsPresenter);

	void inject(UnpaidPresenter unpaidPresenter);

	void inject(ChequeBookConfirmationPresenter chequeBookConfirmationPresenter);

	void inject(GetInTouchPresenter getInTouchPresenter);

	void inject(StockExchangePresenter stockExchangePresenter);

	void inject(SelectPaylibBeneficiaryContactPresenter selectPaylibBeneficiaryContactPresenter);

	void inject(BiometricKeypadPresenter biometricKeypadPresenter);

	void inject(DeeplinkPresenter deeplinkPresenter);

	void inject(TransferAmountPresenter transferAmountPresenter);

	void inject(CardDelayedViewModel cardDelayedViewModel);

	void inject(ValidationPersonalCodePresenter validationPersonalCodePresenter);

	void inject(SavingCardSettingsPresenter savingCardSettingsPresenter);

	void inject(MandateDetailsPresenter mandateDetailsPresenter);

	void inject(TransferBeneficiarySearchViewModel transferBeneficiarySearchViewModel);

	void inject(PaylibTutorialPresenter paylibTutorialPresenter);

	void inject(AggregAddAccountSuccessPresenter aggregAddAccountSuccessPresenter);

	// TransferHomePresenter here and SelectTransferPresenter further down are imported from
	// transfers.presentations.presenters. Classes with the same simple names in
	// presentations.presenters.transfers appear fully qualified in the transfers group, and each
	// of the four has its own overload.
	void inject(TransferHomePresenter transferHomePresenter);

	void inject(CityExplorerPersonalCodePresenter cityExplorerPersonalCodePresenter);

	void inject(PaylibParametersPresenter paylibParametersPresenter);

	void inject(AggregWebViewPresenter aggregWebViewPresenter);

	void inject(AggregCredentialsPresenter aggregCredentialsPresenter);

	void inject(AggregBankAccountsPresenter aggregBankAccountsPresenter);

	void inject(AggregBanksPresenter aggregBanksPresenter);

	void inject(AggregSynchroStrongAuthPresenter aggregSynchroStrongAuthPresenter);

	void inject(AggregSelectAccountProductPresenter aggregSelectAccountProductPresenter);

	void inject(CardListPresenter cardListPresenter);

	void inject(SelectAmountPresenter selectAmountPresenter);

	void inject(AccountAlertsViewModel accountAlertsViewModel);

	void inject(InformationPresenter informationPresenter);

	// For most duplicated names in this interface, the imported class is the one under
	// transfers.presentations.presenters. NewBeneficiaryBicPresenter is the reverse: the import
	// points at presentations.presenters.transfers, and the fully qualified
	// NewBeneficiaryBicPresenter in the transfers group is the one from
	// transfers.presentations.presenters.
	void inject(NewBeneficiaryBicPresenter newBeneficiaryBicPresenter);

	void inject(RejectMandateTransactionPresenter rejectMandateTransactionPresenter);

	// WidgetService, WidgetProvider and WidgetReceiver receive the same @Singleton objects as the
	// screens only when the same built component injects them. A component built separately for
	// them would hold its own, separate singletons.
	void inject(WidgetService widgetService);

	void inject(RecommendationDeeplinkPresenter recommendationDeeplinkPresenter);

	void inject(TransferRecommendationPresenter transferRecommendationPresenter);

	// transfers: presenters of the transfers part (older set beside the Kotlin one) that inject themselves
	void inject(fr.caldetro.android.customerarea.transfers.presentations.presenters.NewBeneficiaryBicPresenter newBeneficiaryBicPresenter);

	// A fully qualified parameter type behaves exactly like an imported one for both Dagger and
	// overload resolution; only its spelling in the source differs.
	// AddTransferConfirmationPresenter is therefore injected just as the imported types above are.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.AddTransferConfirmationPresenter addTransferConfirmationPresenter);

	// This TransferEnterCodePresenter lives in presentations.presenters.transfers.options. The
	// imported class with the same simple name lives in
	// transfers.options.presentations.presenters, and inject(this) inside each class resolves to
	// the overload for its own type.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferEnterCodePresenter transferEnterCodePresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsValidationPresenter transferOptionsValidationPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsPresenter transferOptionsPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferRecommendationPresenter transferRecommendationPresenter);

	// TransferOptionsPendingPresenter, like TransferOptionsValidationPresenter and
	// TransferRecommendationPresenter, exists both here under
	// presentations.presenters.transfers.options and, imported, under
	// transfers.options.presentations.presenters. That gives two overloads for each of these three
	// names.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsPendingPresenter transferOptionsPendingPresenter);

	// TransferOptionsEditionPresenter differs from TransferOptionsCountriesEditionPresenter,
	// imported from transfers.options.presentations.presenters, by the word Countries. They are
	// unrelated as far as this interface shows, and each has its own overload.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsEditionPresenter transferOptionsEditionPresenter);

	// TransfersRecapPresenter, with an s, differs by one letter from TransferRecapPresenter, which
	// is imported from transfers.presentations.presenters. They are separate types, so a call made
	// inside one of them never reaches the other's overload.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersRecapPresenter transfersRecapPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryCountryPresenter newBeneficiaryCountryPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.SelectTransferBeneficiaryPresenter selectTransferBeneficiaryPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferHomePresenter transferHomePresenter);

	// The amount, operation date and base comment presenters each exist under
	// presentations.presenters.transfers.modification, written in full in this group, and under
	// transfers.presentations.presenters.modification, imported above. That makes six classes with
	// six independent overloads.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferAmountPresenter transferAmountPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferOperationDatePresenter transferOperationDatePresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferBaseCommentPresenter transferBaseCommentPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.ConfirmTransferPasswordPresenter confirmTransferPasswordPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryIbanPresenter newBeneficiaryIbanPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.SelectTransferPresenter selectTransferPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferReferencePresenter transferReferencePresenter);


	void inject(UpdatePasswordPresenter updatePasswordPresenter);

	void inject(LifeInsurancePresenter lifeInsurancePresenter);

	void inject(RecapLoanPresenter recapLoanPresenter);

	void inject(TransferRecapPresenter transferRecapPresenter);

	void inject(TransferPasswordInputPresenter transferPasswordInputPresenter);

	void inject(CommercialOfferDetailsPresenter commercialOfferDetailsPresenter);

	void inject(RibDetailPresenter ribDetailPresenter);

	void inject(BiometricActivationPresenter biometricActivationPresenter);

	void inject(RibPresenter ribPresenter);

	void inject(WidgetProvider widgetProvider);

	void inject(TakeAppointmentConfirmViewModel takeAppointmentConfirmViewModel);

	void inject(TrustedDeviceManagerPresenter trustedDeviceManagerPresenter);

	void inject(OppositionKeypadViewModel oppositionKeypadViewModel);

	void inject(WebViewViewModel webViewViewModel);

	// TakeSmsOtpPresenter here is the class from strongauth.presentations.presenters. Two more
	// classes share this simple name, one in presentations.presenters.transfers and one in
	// transfers.presentations.presenters, and each has its own fully qualified overload further
	// down, so one simple name has three independent overloads.
	void inject(TakeSmsOtpPresenter takeSmsOtpPresenter);

	void inject(App2AppSuccessPresenter app2AppSuccessPresenter);

	void inject(SettingsAccountLabelPresenter settingsAccountLabelPresenter);

	void inject(AppointmentReasonsViewModel appointmentReasonsViewModel);

	void inject(RetractionPersonalCodePresenter retractionPersonalCodePresenter);

	void inject(OppositionAgencySearchViewModel oppositionAgencySearchViewModel);

	void inject(OppositionCardReceiveMethodViewModel oppositionCardReceiveMethodViewModel);

	// SynthesisPresenter is listed apart from the account, savings, card, credit and insurance
	// synthesis presenters. If any of those extends it, inject(this) inside the subtype binds to
	// the subtype's own overload, and that overload also fills the members inherited from
	// SynthesisPresenter.
	void inject(SynthesisPresenter synthesisPresenter);

	void inject(CtcSelfCareViewModel ctcSelfCareViewModel);

	void inject(AddBeneficiaryIbanPresenter addBeneficiaryIbanPresenter);

	void inject(CardOppositionViewModel cardOppositionViewModel);

	void inject(UpdatePasswordKeypadPresenter updatePasswordKeypadPresenter);

	void inject(CardOppositionFormViewModel cardOppositionFormViewModel);

	void inject(OppositionPhoneNumberViewModel oppositionPhoneNumberViewModel);

	void inject(OperationDetailsPresenter operationDetailsPresenter);

	void inject(CrcValidSmsPresenter crcValidSmsPresenter);

	void inject(CreditFlowControllerPresenter creditFlowControllerPresenter);

	void inject(MandatePasswordInputPresenter mandatePasswordInputPresenter);

	void inject(RetractionDetailsPresenter retractionDetailsPresenter);

	void inject(AccountListViewModel accountListViewModel);

	void inject(SelectContractPresenter selectContractPresenter);

	void inject(PendingDetailOperationsPresenter pendingDetailOperationsPresenter);

	void inject(LogoutDelegate logoutDelegate);

	void inject(AlertMalwaresDelegate alertMalwaresDelegate);

	void inject(WSAlertDelegate wsAlertDelegate);

	void inject(PispRecapTransferPresenter pispRecapTransferPresenter);

	void inject(PispDebtorsPresenter pispDebtorsPresenter);

	void inject(AppointmentViewModel appointmentViewModel);

	void inject(App2AppWaitingPresenter app2AppWaitingPresenter);

	void inject(App2AppLinksPresenter app2AppLinksPresenter);

	// PasswordPresenter here comes from authentication.presentations.presenters, and its namesake
	// in presentations.presenters.authentication is spelled out near the end of the interface.
	// App2AppPasswordPresenter, below, is a third and differently named class with its own
	// overload.
	void inject(PasswordPresenter passwordPresenter);

	void inject(App2AppPasswordPresenter app2AppPasswordPresenter);

	void inject(App2AppProfileSelectionPresenter app2AppProfileSelectionPresenter);

	void inject(EfficientEvaluationPresenter efficientEvaluationPresenter);

	void inject(FlyBeneficiaryIbanPresenter flyBeneficiaryIbanPresenter);

	void inject(SelectTransferPresenter selectTransferPresenter);

	void inject(SelectTransferIssuerPresenter selectTransferIssuerPresenter);

	void inject(NewsFeedsAdapterDelegate newsFeedsAdapterDelegate);

	void inject(OppositionPasswordReceiveMethodViewModel oppositionPasswordReceiveMethodViewModel);

	void inject(TakeAppointmentSummaryViewModel takeAppointmentSummaryViewModel);

	void inject(TakeAppointmentViewModel takeAppointmentViewModel);

	void inject(CommercialOffersPresenter commercialOffersPresenter);

	// WaitingScreenPresenter is already imported from dsp2.connexion for its own overload, so this
	// one, from strongauth.presentations.presenters, is written in full. The two are separate
	// types.
	void inject(fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter waitingScreenPresenter);

	void inject(InsurancesSynthesisPresenter insurancesSynthesisPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TakeSmsOtpPresenter takeSmsOtpPresenter);

	void inject(SelectPhoneNumberStrongAuthPresenter selectPhoneNumberStrongAuthPresenter);

	// This PersonalCodeStrongAuthPresenter is the strongauth.presentations.presenters class. The
	// class of the same simple name imported from activities.transfers.beneficiaries has its own
	// overload a few lines below, and the differing parameter names take no part in choosing
	// between them.
	void inject(fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter personalCodeStrongAuthRefactorPresenter);

	void inject(ManualSynchroPollingPresenter manualSynchroPollingPresenter);

	void inject(RaiseCeilingPresenter raiseCeilingPresenter);

	void inject(SavingsAdapter savingsAdapter);

	void inject(CredentialsTimeoutView credentialsTimeoutView);

	void inject(DialogBoxView dialogBoxView);

	void inject(TransferOperationDatePresenter transferOperationDatePresenter);

	void inject(PersonalCodeStrongAuthPresenter personalCodeStrongAuthPresenter);

	void inject(SettingAlertsViewModel settingAlertsViewModel);

	void inject(App2AppConfirmOnTrustedDevicePresenter app2AppConfirmOnTrustedDevicePresenter);

	void inject(App2AppLoginPresenter app2AppLoginPresenter);

	void inject(App2AppPersonalCodePresenter app2AppPersonalCodePresenter);

	void inject(PispOperationsPresenter pispOperationsPresenter);

	void inject(ChooseAppointmentScheduleViewModel chooseAppointmentScheduleViewModel);

	void inject(WidgetReceiver widgetReceiver);

	void inject(StatusSelectionPresenter statusSelectionPresenter);

	void inject(TopSnackbarsDelegate topSnackbarsDelegate);

	void inject(WaitingScreenPresenter waitingScreenPresenter);

	// PersonalCodeEnrolmentPresenter here is from dsp2.enrollment.presentations.presenter. The
	// dsp2.enrollment package holds a namesake with its own fully qualified overload, and so do
	// PhoneNumberChoicePresenter, TrustDevicePresenter, RegisterTutorialPresenter and
	// RenamePhonePresenter, so five enrollment names each have two overloads.
	void inject(PersonalCodeEnrolmentPresenter personalCodeEnrolmentPresenter);

	void inject(PhoneNumberChoicePresenter phoneNumberChoicePresenter);

	void inject(TrustDevicePresenter trustDevicePresenter);

	void inject(UnenrollmentProposalPresenter unenrollmentProposalPresenter);

	void inject(PendingSuccessOperationPresenter pendingSuccessOperationPresenter);

	void inject(GetInTouchViewModel getInTouchViewModel);

	void inject(ForgottenCodeChangePasswordPresenter forgottenCodeChangePasswordPresenter);

	void inject(MessagingWltiPresenter messagingWltiPresenter);

	void inject(ChooseAccountPresenter chooseAccountPresenter);

	void inject(SOSCardOppositionViewModel sosCardOppositionViewModel);

	void inject(OppositionDeeplinkViewModel oppositionDeeplinkViewModel);

	void inject(OldPasswordPresenter oldPasswordPresenter);

	void inject(PostLoginPresenter postLoginPresenter);

	void inject(AggregTutorialPresenter aggregTutorialPresenter);

	void inject(ChequeBookPresenter chequeBookPresenter);

	void inject(PushDispatcherPresenter pushDispatcherPresenter);

	void inject(SettingsOneClickThresholdsPresenter settingsOneClickThresholdsPresenter);

	void inject(SettingsProfilePicturePresenter settingsProfilePicturePresenter);

	void inject(SettingsAccountPresenter settingsAccountPresenter);

	void inject(SettingsBankAccountsPresenter settingsBankAccountsPresenter);

	void inject(SettingsBanksPresenter settingsBanksPresenter);

	void inject(AfAccountOperationsPresenter afAccountOperationsPresenter);

	void inject(CardsSynthesisPresenter cardsSynthesisPresenter);

	void inject(CreditsSynthesisPresenter creditsSynthesisPresenter);

	void inject(UsefulNumbersDetailsPresenter usefulNumbersDetailsPresenter);

	void inject(ExternalAppLauncherPresenter externalAppLauncherPresenter);

	void inject(PrivacyContentPresenter privacyContentPresenter);

	void inject(SOSCardsViewModel sosCardsViewModel);

	// strongauth: the legacy dsp2.enrollment presenters (namesakes of the imported
	// presentations.presenter ones), the phone-change presenter and the phone-number reliability
	// presenters inject through these overloads.
	void inject(fr.caldetro.android.customerarea.dsp2.enrollment.TrustDevicePresenter legacyTrustDevicePresenter);

	void inject(fr.caldetro.android.customerarea.dsp2.enrollment.RenamePhonePresenter legacyRenamePhonePresenter);

	void inject(fr.caldetro.android.customerarea.dsp2.connexion.ChangePhonePresenter changePhonePresenter);

	// Each overload fills only its parameter type and that type's ancestors. A new presenter in
	// the reliability package that calls inject(this) therefore needs a line of its own; without
	// one, the call falls back to a supertype's overload if one is listed, or fails to compile.
	void inject(fr.caldetro.android.customerarea.reliability.PhonesEmptyPresenter phonesEmptyPresenter);

	void inject(fr.caldetro.android.customerarea.reliability.PhonesInformationPresenter phonesInformationPresenter);

	void inject(fr.caldetro.android.customerarea.reliability.PhonesListPresenter phonesListPresenter);

	void inject(fr.caldetro.android.customerarea.reliability.PhonesModificationPresenter phonesModificationPresenter);

	void inject(fr.caldetro.android.customerarea.reliability.PhonesValidationPresenter phonesValidationPresenter);

	// Targets that call inject(this) and had no overload. Each is written fully qualified, as
	// several share a simple name with a class imported above.
	void inject(fr.caldetro.android.customerarea.dsp2.enrollment.PhoneNumberChoicePresenter phoneNumberChoicePresenter);

	void inject(fr.caldetro.android.customerarea.dsp2.enrollment.RegisterTutorialPresenter registerTutorialPresenter);

	void inject(fr.caldetro.android.customerarea.dsp2.enrollment.PersonalCodeEnrolmentPresenter personalCodeEnrolmentPresenter);

	void inject(fr.caldetro.android.customerarea.dsp2.enrollment.EnterActivationCodePresenter enterActivationCodePresenter);

	// SavingCardSettingsValidationPresenter has no imported namesake, unlike several entries in
	// this group. It is the fourth savingcard presenter, next to the settings, round and to
	// presenters imported above.
	void inject(fr.caldetro.android.customerarea.savingcard.SavingCardSettingsValidationPresenter savingCardSettingsValidationPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.watch.WatchParametersPresenter watchParametersPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.newsfeed.BankWithdrawalsPresenter bankWithdrawalsPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.bankadvisor.BankAdvisorPresenter bankAdvisorPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.contact.ContactPresenter contactPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverIdPresenter recoverIdPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.CheckPasswordPresenter checkPasswordPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentDetailPresenter appointmentDetailPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentTypesPresenter appointmentTypesPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentSlotPresenter appointmentSlotPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentRecapPresenter appointmentRecapPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentListPresenter appointmentListPresenter);

	// AppointmentDeepLinkPresenter, with a capital L, in presentations.presenters.appointment, and
	// AppointmentDeeplinkViewModel, imported from appointment.ui, are different types in different
	// packages. Each is injected only through its own overload.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentDeepLinkPresenter appointmentDeepLinkPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentConfirmationPresenter appointmentConfirmationPresenter);

	// Dagger checks every dependency that BootReceiver requests when the project compiles. A type
	// that no module or @Inject constructor provides therefore shows up as a build error naming
	// this method, not as a failure when the receiver runs.
	void inject(fr.caldetro.android.customerarea.receivers.BootReceiver bootReceiver);

	void inject(fr.caldetro.android.customerarea.wear.services.WearListenerService wearListenerService);

	// SynthesisNewsView gets its dependencies only through this overload or one for a supertype.
	// Whether the view was created in code or inflated, its injected fields are null until the
	// call is made on the built component.
	void inject(fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView synthesisNewsView);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.messaging.SendNewMessagePresenter sendNewMessagePresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingPresenter messagingPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.ChangePasswordPresenter changePasswordPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintOnboardingPresenter fingerprintOnboardingPresenter);

	// This PasswordPresenter from presentations.presenters.authentication is the fully qualified
	// namesake of the one imported from authentication.presentations.presenters. Calls inside each
	// class resolve to that class's own overload.
	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.PasswordPresenter passwordPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintActivationPresenter fingerprintActivationPresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginNewProfilePresenter loginNewProfilePresenter);

	void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginRegisteredProfilePresenter loginRegisteredProfilePresenter);

	// This is the third TakeSmsOtpPresenter, the one from transfers.presentations.presenters. The
	// parameter name transfersTakeSmsOtpPresenter is only a label, since the three overloads are
	// told apart by their parameter types alone.
	void inject(fr.caldetro.android.customerarea.transfers.presentations.presenters.TakeSmsOtpPresenter transfersTakeSmsOtpPresenter);
}
