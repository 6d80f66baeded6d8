package fr.caldetro.android.customerarea.di.components;

import android.app.Application;
import android.content.Context;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.advisor.domain.GetAdvisorAgencyInfoUseCase;
import fr.caldetro.android.customerarea.advisor.domain.GetMessagingPreAccessUseCase;
import fr.caldetro.android.customerarea.alerting.domain.GetAlertPreferencesUseCase;
import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate;
import fr.caldetro.android.customerarea.app2app.App2AppPollingDelegate;
import fr.caldetro.android.customerarea.app2app.PispConsentCodeDelegate;
import fr.caldetro.android.customerarea.appointment.domain.BookAppointmentUseCase;
import fr.caldetro.android.customerarea.appointment.domain.DeleteAppointmentUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAvailabilitiesUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentDeeplinkRedirectionUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentModalitiesUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentReasonsUseCase;
import fr.caldetro.android.customerarea.appointment.domain.ModifyAppointmentCommentUseCase;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate_Factory;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.apollo.ApolloHeaderInterceptor;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpApiInterceptor;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository_Factory;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository_Factory;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository_Factory;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository_Factory;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.ConverterModule;
import fr.caldetro.android.customerarea.di.modules.WSModule;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.managers.ContactsManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadConverter;
import fr.caldetro.android.customerarea.transfers.helpers.TransferConfirmationHelper;
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModelDecorator;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;
import fr.caldetro.android.customerarea.utils.CardSavingUtils;
import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideFingerprintAuthenticationManagerFactory;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import fr.caldetro.android.customerarea.activities.settings.TrustedDeviceManagerPresenter;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.PersonalCodeStrongAuthPresenter;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate_MembersInjector;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter_MembersInjector;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter_MembersInjector;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel_MembersInjector;
import fr.caldetro.android.customerarea.advisor.ui.MessagesDeeplinkPresenter;
import fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel_MembersInjector;
import fr.caldetro.android.customerarea.alerting.ui.AccountListViewModel;
import fr.caldetro.android.customerarea.alerting.ui.AccountListViewModel_MembersInjector;
import fr.caldetro.android.customerarea.alerting.ui.MyAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.SettingAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.SettingAlertsViewModel_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLinksPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppProfileSelectionPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppSuccessPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispDebtorsPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispOperationsPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispRecapTransferPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispRecapTransferPresenter_MembersInjector;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentChannelUseCase;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentReasonsViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel;
import fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider_MembersInjector;
import fr.caldetro.android.customerarea.appwidget.WidgetReceiver;
import fr.caldetro.android.customerarea.appwidget.WidgetReceiver_MembersInjector;
import fr.caldetro.android.customerarea.appwidget.WidgetService;
import fr.caldetro.android.customerarea.appwidget.WidgetService_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.CGUPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.NewSelectContractPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.StatusSelectionPresenter;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel_MembersInjector;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.TransferBeneficiarySearchViewModel;
import fr.caldetro.android.customerarea.biometric.BiometricActivationPresenter;
import fr.caldetro.android.customerarea.biometric.BiometricActivationPresenter_MembersInjector;
import fr.caldetro.android.customerarea.biometric.BiometricKeypadPresenter;
import fr.caldetro.android.customerarea.biometric.BiometricKeypadPresenter_MembersInjector;
import fr.caldetro.android.customerarea.bourse.PromoteBoursePresenter;
import fr.caldetro.android.customerarea.cityexplorer.CityExplorerPersonalCodePresenter;
import fr.caldetro.android.customerarea.close.CloseAccountViewModel;
import fr.caldetro.android.customerarea.close.CloseAccountViewModel_MembersInjector;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager_Factory;
import fr.caldetro.android.customerarea.ctcselfcare.ui.CtcSelfCareViewModel;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate_MembersInjector;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate_MembersInjector;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate_MembersInjector;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate_MembersInjector;
import fr.caldetro.android.customerarea.di.modules.AppModule_GetDatabaseServiceFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_GetMobilePaymentManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_GetNewsFeedManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideAppContextFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideCloudCardKeyStoreFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideCloudCardManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideDateTimeUtilsFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideFingerprintManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideNotificationCacheFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSOSCardListPreferencesFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSOSCardSelectedPreferencesFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSecurityScanManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSharedPreferencesManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSynchroManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideTopSnackbarsManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideUserSessionFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideXitiManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvidesDispatcherFactory;
import fr.caldetro.android.customerarea.di.modules.ConverterModule_ProvideOppositionKeypadConverterFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideAccessRightManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideApolloClientBuilderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideBaseApiInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCMSManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCMSResourceManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCachesProviderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideChuckInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCookieManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideHeaderInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideHttpClientBuilderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideInternalStorageProviderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideLoggingInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideProfileCryptManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideRetrofitBuilderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideWSConfigurationFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideWSRequestManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideWSSessionManagerFactory;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter_MembersInjector;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewPresenter;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewPresenter_MembersInjector;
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
import fr.caldetro.android.customerarea.fcm.LclFirebaseMessagingService_MembersInjector;
import fr.caldetro.android.customerarea.forgottencode.CrcValidSmsPresenter;
import fr.caldetro.android.customerarea.forgottencode.ForgottenCodeChangePasswordPresenter;
import fr.caldetro.android.customerarea.forgottencode.ForgottenCodeCongratsPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeScanPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeSuccessPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeTutorialPresenter;
import fr.caldetro.android.customerarea.fragments.InfosFragment;
import fr.caldetro.android.customerarea.fragments.InfosFragment_MembersInjector;
import fr.caldetro.android.customerarea.fragments.debug.DebugFragment;
import fr.caldetro.android.customerarea.fragments.debug.DebugFragment_MembersInjector;
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiPresenter;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardKeypadPresenter;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardKeypadPresenter_MembersInjector;
import fr.caldetro.android.customerarea.instantloan.consultation.InformationPresenter;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionDetailsPresenter;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionPersonalCodePresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.ChooseAccountPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.RecapLoanPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.SelectAmountPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.WebSubscriptionPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateDetailsPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatePasswordInputPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatePasswordInputPresenter_MembersInjector;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateTransactionDetailsPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatesListingPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.RejectMandateTransactionPresenter;
import fr.caldetro.android.customerarea.neci.ui.NeciViewModel;
import fr.caldetro.android.customerarea.opposition.CardOppositionViewModel;
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionViewModel;
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormViewModel_MembersInjector;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel_MembersInjector;
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.phone.OppositionPhoneNumberViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.search.OppositionAgencySearchViewModel;
import fr.caldetro.android.customerarea.paylib.AddPaylibBeneficiaryPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoicePresenter;
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoicePresenter_MembersInjector;
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibParametersPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibTutorialPresenter;
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactPresenter;
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.DefaultDrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.CGUValidationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SelectMarketPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.SelectContractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregAddAccountSuccessPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregAddAccountSuccessPresenter_MembersInjector;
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
import fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal.CheckbookWithdrawalPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOfferDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOffersPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.common.DeeplinkPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsHomePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.evaluation.EfficientEvaluationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.immoproject.ImmoProjectPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibDetailPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibDetailPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.settings.ConnectionHistoryPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickThresholdsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfileNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePicturePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountLabelPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAddAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.ManualSynchroPollingPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.SynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AfAccountOperationsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.BankWithdrawalsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationsAbstractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardCommonPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter_MembersInjector;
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
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.ConfirmBeneficiaryNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.DeleteTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferDeferredDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferPermanentDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersScheduledListAdapterPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersScheduledListAdapterPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.UpdateTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.UpdateTransferPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.DeleteBeneficiaryConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.unpaid.UnpaidPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter_MembersInjector;
import fr.caldetro.android.customerarea.promotedapps.ExternalAppLauncherPresenter;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesPresenter;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesPresenter_MembersInjector;
import fr.caldetro.android.customerarea.rgpd.PrivacyContentPresenter;
import fr.caldetro.android.customerarea.rgpd.PrivacyContentPresenter_MembersInjector;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsPresenter_MembersInjector;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsRoundPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsToPresenter;
import fr.caldetro.android.customerarea.soscards.SOSCardsViewModel;
import fr.caldetro.android.customerarea.soscards.SOSCardsViewModel_MembersInjector;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.SelectPhoneNumberStrongAuthPresenter;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter;
import fr.caldetro.android.customerarea.synthesis.insurances.InsurancesSynthesisPresenter;
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper;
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
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferIssuerPresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferIPChoicePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferPasswordInputPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferRecapPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferAmountPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferBaseCommentPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferOperationDatePresenter;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadPresenter;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadPresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.views.aggregation.CredentialsTimeoutView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView_MembersInjector;
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView;
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView_MembersInjector;
import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel;

@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Each call returns a fresh Builder. Separate builds give independent components, each with
     * its own providers.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Exposes the object graph for the app. The factory methods below create a new object per
     * call. Sharing happens only where a Provider's get() returns the same instance.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Always points back to this same component.
         */
        public final AppComponentImpl appComponentImpl = this;

        public final AppModule appModule;

        /**
         * The Provider fields are not final and start as null. The factory methods below call
         * get() on them, so each one must be assigned before the first method that uses it runs.
         */
        public Provider<Application> applicationProvider;

        public Provider<Context> provideAppContextProvider;

        public Provider<WSConfiguration> provideWSConfigurationProvider;

        public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

        public Provider<ProfileCryptManager> provideProfileCryptManagerProvider;

        public Provider<OkHttpClient.Builder> provideHttpClientBuilderProvider;

        public Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

        public Provider<ChuckInterceptor> provideChuckInterceptorProvider;

        public Provider<HttpApiInterceptor> provideBaseApiInterceptorProvider;

        public Provider<CachesProvider> provideCachesProvider;

        public Provider<NotificationCache> provideNotificationCacheProvider;

        public Provider<DatabaseService> getDatabaseServiceProvider;

        public Provider<SecurityScanManager> provideSecurityScanManagerProvider;

        public Provider<ApolloHeaderInterceptor> provideHeaderInterceptorProvider;

        public Provider<OkHttpClient.Builder> provideApolloClientBuilderProvider;

        public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

        public Provider<WSRequestManager> provideWSRequestManagerProvider;

        public Provider<CookieManager> provideCookieManagerProvider;

        public Provider<WSSessionManager> provideWSSessionManagerProvider;

        public Provider<UserSession> provideUserSessionProvider;

        public Provider<SOSCardListPreferences> provideSOSCardListPreferencesProvider;

        public Provider<SOSCardSelectedPreferences> provideSOSCardSelectedPreferencesProvider;

        public Provider<InternalStorageProvider> provideInternalStorageProvider;

        public Provider<TopSnackbarsManager> provideTopSnackbarsManagerProvider;

        public Provider<PrivacyManager> privacyManagerProvider;

        public Provider<CMSManager> provideCMSManagerProvider;

        public Provider<XitiManager> provideXitiManagerProvider;

        public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

        public Provider<CloudCardManager> provideCloudCardManagerProvider;

        public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

        public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

        public Provider<NewsFeedManager> getNewsFeedManagerProvider;

        public Provider<OppositionKeypadConverter> provideOppositionKeypadConverterProvider;

        public Provider<AccessRightManager> provideAccessRightManagerProvider;

        public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

        public Provider<FingerprintManager> provideFingerprintManagerProvider;

        public Provider<FingerprintAuthenticationManager> provideFingerprintAuthenticationManagerProvider;

        /**
         * Private: a component is only built through the Builder returned by builder().
         */
        private AppComponentImpl(AppModule appModuleParam, WSModule wSModuleParam,
                ConverterModule converterModuleParam, Application applicationParam) {
            // appModule is stored before initialize runs, so the field is already set for any code
            // reached from initialize.
            this.appModule = appModuleParam;
            initialize(appModuleParam, wSModuleParam, converterModuleParam, applicationParam);
        }

        public final AlertingRepository alertingRepository() {
            // Every call builds a new AlertingRepository and passes it through
            // injectAlertingRepository before returning it. Nothing is cached, so two callers
            // never share the same repository.
            return injectAlertingRepository(AlertingRepository_Factory.newInstance());
        }

        public final AdvisorRepository advisorRepository() {
            // This is a new AdvisorRepository on each call. Every appointment use case and
            // BaseAppointmentDelegate below therefore holds its own instance, and state kept
            // inside one repository is not seen by the others.
            return injectAdvisorRepository(AdvisorRepository_Factory.newInstance());
        }

        public final IbanRepository ibanRepository() {
            return injectIbanRepository(IbanRepository_Factory.newInstance());
        }

        public final CardRepository cardRepository() {
            return injectCardRepository(CardRepository_Factory.newInstance());
        }

        public final BaseAppointmentDelegate baseAppointmentDelegate() {
            // The access rights manager comes from its provider, while the repository is built
            // fresh by advisorRepository().
            return new BaseAppointmentDelegate(provideAccessRightManagerProvider.get(), advisorRepository());
        }

        public final TransferConfirmationHelper transferConfirmationHelper() {
            // The helpers and managers from here to accountViewModelDecorator() all take just the
            // application context from provideAppContextProvider.
            return new TransferConfirmationHelper(provideAppContextProvider.get());
        }

        public final CardSavingUtils cardSavingUtils() {
            return new CardSavingUtils(provideAppContextProvider.get());
        }

        public final ContactsManager contactsManager() {
            return new ContactsManager(provideAppContextProvider.get());
        }

        public final AccountViewModelDecorator accountViewModelDecorator() {
            return new AccountViewModelDecorator(provideAppContextProvider.get());
        }

        public final KeypadDelegate keypadDelegate() {
            // The KeypadDelegate is created through its factory and then passed through
            // injectKeypadDelegate. Callers get the injected result, not the bare instance.
            return injectKeypadDelegate(KeypadDelegate_Factory.newInstance());
        }

        public final PispConsentCodeDelegate pispConsentCodeDelegate() {
            // The three app-to-app delegates take only the request manager. Whether they share one
            // manager depends on what provideWSRequestManagerProvider.get() returns.
            return new PispConsentCodeDelegate(provideWSRequestManagerProvider.get());
        }

        public final App2AppCancelDelegate app2AppCancelDelegate() {
            return new App2AppCancelDelegate(provideWSRequestManagerProvider.get());
        }

        public final App2AppPollingDelegate app2AppPollingDelegate() {
            return new App2AppPollingDelegate(provideWSRequestManagerProvider.get());
        }

        public final GetAdvisorAgencyInfoUseCase getAdvisorAgencyInfoUseCase() {
            // Argument order follows the constructor: context, repository, then session.
            return new GetAdvisorAgencyInfoUseCase(provideAppContextProvider.get(), advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentAccessUseCase getAppointmentAccessUseCase() {
            return new GetAppointmentAccessUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetMessagingPreAccessUseCase getMessagingPreAccessUseCase() {
            // This use case reads from the caches provider and the request manager rather than
            // from an AdvisorRepository.
            return new GetMessagingPreAccessUseCase(provideCachesProvider.get(), provideWSRequestManagerProvider.get());
        }

        public final DeleteAppointmentUseCase deleteAppointmentUseCase() {
            return new DeleteAppointmentUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final ModifyAppointmentCommentUseCase modifyAppointmentCommentUseCase() {
            return new ModifyAppointmentCommentUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentDeeplinkRedirectionUseCase getAppointmentDeeplinkRedirectionUseCase() {
            return new GetAppointmentDeeplinkRedirectionUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentReasonsUseCase getAppointmentReasonsUseCase() {
            // This is the only appointment use case built without the user session.
            return new GetAppointmentReasonsUseCase(advisorRepository());
        }

        public final BookAppointmentUseCase bookAppointmentUseCase() {
            return new BookAppointmentUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentModalitiesUseCase getAppointmentModalitiesUseCase() {
            return new GetAppointmentModalitiesUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentAvailabilitiesUseCase getAppointmentAvailabilitiesUseCase() {
            return new GetAppointmentAvailabilitiesUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAlertPreferencesUseCase getAlertPreferencesUseCase() {
            // The alerting repository is new on each call, as in alertingRepository().
            return new GetAlertPreferencesUseCase(provideAppContextProvider.get(), alertingRepository(), provideUserSessionProvider.get());
        }






































    /**
     * Must run once, before any inject call. The assignments follow dependency order: each factory
     * receives the provider fields it needs as they stand at that moment. Moving a line above a
     * provider it reads would pass null in place of that provider.
     */
    public final void initialize(final AppModule appModule, final WSModule wSModule,
        final ConverterModule converterModuleParam, final Application applicationParam) {
      // Dagger's InstanceFactory rejects a null instance, so a null Application fails here rather
      // than on first use.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck creates nothing now. It calls the wrapped factory on the first get() and
      // returns that same object on every later call, across threads, for the life of this
      // component. The same holds for every DoubleCheck field below.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModule, applicationProvider));
      this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesManagerFactory.create(appModule, provideAppContextProvider));
      // Reads the shared-preferences provider, so that line must stay above this one.
      this.provideWSConfigurationProvider = DoubleCheck.provider(WSModule_ProvideWSConfigurationFactory.create(wSModule, provideSharedPreferencesManagerProvider));
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(WSModule_ProvideRetrofitBuilderFactory.create(wSModule));
      this.provideProfileCryptManagerProvider = DoubleCheck.provider(WSModule_ProvideProfileCryptManagerFactory.create(wSModule, provideAppContextProvider));
      this.provideCachesProvider = DoubleCheck.provider(WSModule_ProvideCachesProviderFactory.create(wSModule, provideAppContextProvider));
      this.provideAccessRightManagerProvider = DoubleCheck.provider(WSModule_ProvideAccessRightManagerFactory.create(wSModule, provideAppContextProvider, provideCachesProvider));
      this.provideSecurityScanManagerProvider = DoubleCheck.provider(AppModule_ProvideSecurityScanManagerFactory.create(appModule, provideAppContextProvider, provideAccessRightManagerProvider));
      // Takes five providers: context, caches, security scan, access rights and shared
      // preferences. All of them must be assigned above.
      this.provideFingerprintManagerProvider = DoubleCheck.provider(AppModule_ProvideFingerprintManagerFactory.create(appModule, provideAppContextProvider, provideCachesProvider, provideSecurityScanManagerProvider, provideAccessRightManagerProvider, provideSharedPreferencesManagerProvider));
      this.provideFingerprintAuthenticationManagerProvider = DoubleCheck.provider(AppModule_ProvideFingerprintAuthenticationManagerFactory.create(appModule, provideAppContextProvider, provideCachesProvider, provideSecurityScanManagerProvider, provideAccessRightManagerProvider, provideSharedPreferencesManagerProvider));
      // The user session depends on the fingerprint manager. The base interceptor, Xiti manager
      // and news feed manager depend on the user session, so this sits between those groups.
      this.provideUserSessionProvider = DoubleCheck.provider(AppModule_ProvideUserSessionFactory.create(appModule, provideAppContextProvider, provideProfileCryptManagerProvider, provideFingerprintManagerProvider, provideSharedPreferencesManagerProvider));
      // First resolution walks the chain on demand: base interceptor, then user session, then
      // fingerprint manager, then security scan manager, access right manager, caches provider,
      // shared preferences and context. Each is built only if no earlier get() built it.
      this.provideBaseApiInterceptorProvider = DoubleCheck.provider(WSModule_ProvideBaseApiInterceptorFactory.create(wSModule, provideAppContextProvider, provideUserSessionProvider, provideWSConfigurationProvider));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(WSModule_ProvideLoggingInterceptorFactory.create(wSModule, provideWSConfigurationProvider));
      this.provideCookieManagerProvider = DoubleCheck.provider(WSModule_ProvideCookieManagerFactory.create(wSModule));
      this.provideChuckInterceptorProvider = DoubleCheck.provider(WSModule_ProvideChuckInterceptorFactory.create(wSModule, provideAppContextProvider));
      // Takes the same four providers as the Apollo builder, so both builders get the same
      // interceptor and cookie manager objects. Because of DoubleCheck, each get() returns one
      // shared Builder; changes made through it are seen by every consumer.
      this.provideHttpClientBuilderProvider = DoubleCheck.provider(WSModule_ProvideHttpClientBuilderFactory.create(wSModule, provideBaseApiInterceptorProvider, provideLoggingInterceptorProvider, provideCookieManagerProvider, provideChuckInterceptorProvider));
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(WSModule_ProvideHeaderInterceptorFactory.create(wSModule));
      this.provideApolloClientBuilderProvider = DoubleCheck.provider(WSModule_ProvideApolloClientBuilderFactory.create(wSModule, provideBaseApiInterceptorProvider, provideLoggingInterceptorProvider, provideCookieManagerProvider, provideChuckInterceptorProvider, provideHeaderInterceptorProvider));
      this.provideWSSessionManagerProvider = DoubleCheck.provider(WSModule_ProvideWSSessionManagerFactory.create(wSModule, provideCachesProvider));
      // Needs eight providers, all assigned above. The CMS, CMS resource, news feed, mobile
      // payment and synchro providers take this one, so it must stay ahead of them.
      this.provideWSRequestManagerProvider = DoubleCheck.provider(WSModule_ProvideWSRequestManagerFactory.create(wSModule, provideAppContextProvider, provideRetrofitBuilderProvider, provideHttpClientBuilderProvider, provideApolloClientBuilderProvider, provideWSConfigurationProvider, provideCachesProvider, provideWSSessionManagerProvider, provideCookieManagerProvider));
      this.provideCMSManagerProvider = DoubleCheck.provider(WSModule_ProvideCMSManagerFactory.create(wSModule, provideAppContextProvider, provideWSRequestManagerProvider));
      this.provideInternalStorageProvider = DoubleCheck.provider(WSModule_ProvideInternalStorageProviderFactory.create(wSModule, provideAppContextProvider));
      // Uses the same two inputs as provideCloudCardManagerProvider, but it is a separate
      // singleton of a different type.
      this.provideCloudCardKeyStoreProvider = DoubleCheck.provider(AppModule_ProvideCloudCardKeyStoreFactory.create(appModule, provideAppContextProvider, provideWSConfigurationProvider));
      this.provideCMSResourceManagerProvider = DoubleCheck.provider(WSModule_ProvideCMSResourceManagerFactory.create(wSModule, provideAppContextProvider, provideCachesProvider, provideWSRequestManagerProvider));
      this.provideXitiManagerProvider = DoubleCheck.provider(AppModule_ProvideXitiManagerFactory.create(appModule, provideUserSessionProvider, provideAppContextProvider));
      this.provideCloudCardManagerProvider = DoubleCheck.provider(AppModule_ProvideCloudCardManagerFactory.create(appModule, provideAppContextProvider, provideWSConfigurationProvider));
      this.getDatabaseServiceProvider = DoubleCheck.provider(AppModule_GetDatabaseServiceFactory.create(appModule, provideAppContextProvider));
      // The widest consumer here, with seven providers. It is the only one that takes
      // getDatabaseServiceProvider, which is assigned just above.
      this.getNewsFeedManagerProvider = DoubleCheck.provider(AppModule_GetNewsFeedManagerFactory.create(appModule, provideAppContextProvider, provideUserSessionProvider, getDatabaseServiceProvider, provideCachesProvider, provideSharedPreferencesManagerProvider, provideWSRequestManagerProvider, provideAccessRightManagerProvider));
      // The only binding with no module argument. It takes just the context provider.
      this.privacyManagerProvider = DoubleCheck.provider(PrivacyManager_Factory.create(provideAppContextProvider));
      // Depends only on the caches provider.
      this.provideNotificationCacheProvider = DoubleCheck.provider(AppModule_ProvideNotificationCacheFactory.create(appModule, provideCachesProvider));
      this.getMobilePaymentManagerProvider = DoubleCheck.provider(AppModule_GetMobilePaymentManagerFactory.create(appModule, provideAccessRightManagerProvider, provideCachesProvider, provideWSRequestManagerProvider));
      this.provideSynchroManagerProvider = DoubleCheck.provider(AppModule_ProvideSynchroManagerFactory.create(appModule, provideAppContextProvider, provideWSRequestManagerProvider, provideCachesProvider));
      // Needs nothing beyond the module itself.
      this.provideTopSnackbarsManagerProvider = DoubleCheck.provider(AppModule_ProvideTopSnackbarsManagerFactory.create(appModule));
      // Both SOS card preference providers are built from the context alone. They are distinct
      // singletons of distinct types.
      this.provideSOSCardSelectedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSOSCardSelectedPreferencesFactory.create(appModule, provideAppContextProvider));
      this.provideSOSCardListPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSOSCardListPreferencesFactory.create(appModule, provideAppContextProvider));
      // The only use of converterModuleParam, so that argument feeds this binding alone.
      this.provideOppositionKeypadConverterProvider = DoubleCheck.provider(ConverterModule_ProvideOppositionKeypadConverterFactory.create(converterModuleParam));
    }

    /**
     * Java picks the inject overload by the argument's declared type at compile time, so a
     * subclass instance held in a parent-typed variable receives only the parent's injector.
     */
    @Override
    public void inject(DebugFragment debugFragment) {
      // Every inject override forwards its argument unchanged to the matching injector. The
      // overloads share one name, so the parameter type alone decides which injector runs.
      injectDebugFragment(debugFragment);
    }

    @Override
    public void inject(InfosFragment infosFragment) {
      injectInfosFragment(infosFragment);
    }

    @Override
    public void inject(SynthesisPresenter synthesisPresenter) {
      injectSynthesisPresenter(synthesisPresenter);
    }

    @Override
    public void inject(SplashScreenPresenter splashScreenPresenter) {
      injectSplashScreenPresenter(splashScreenPresenter);
    }

    @Override
    public void inject(PushDispatcherPresenter pushDispatcherPresenter) {
      injectPushDispatcherPresenter(pushDispatcherPresenter);
    }

    @Override
    public void inject(ListProfilesPresenter listProfilesPresenter) {
      injectListProfilesPresenter(listProfilesPresenter);
    }

    @Override
    public void inject(PostLoginPresenter postLoginPresenter) {
      injectPostLoginPresenter(postLoginPresenter);
    }

    @Override
    public void inject(OldPasswordPresenter oldPasswordPresenter) {
      injectOldPasswordPresenter(oldPasswordPresenter);
    }

    @Override
    public void inject(SelectContractPresenter selectContractPresenter) {
      injectSelectContractPresenter(selectContractPresenter);
    }

    @Override
    public void inject(NewSelectContractPresenter newSelectContractPresenter) {
      injectNewSelectContractPresenter(newSelectContractPresenter);
    }

    @Override
    public void inject(CreditsSynthesisPresenter creditsSynthesisPresenter) {
      injectCreditsSynthesisPresenter(creditsSynthesisPresenter);
    }

    @Override
    public void inject(CreditDetailsPresenter creditDetailsPresenter) {
      injectCreditDetailsPresenter(creditDetailsPresenter);
    }

    @Override
    public void inject(CreditAmountPickerPresenter creditAmountPickerPresenter) {
      injectCreditAmountPickerPresenter(creditAmountPickerPresenter);
    }

    @Override
    public void inject(CreditConfirmationPresenter creditConfirmationPresenter) {
      injectCreditConfirmationPresenter(creditConfirmationPresenter);
    }

    @Override
    public void inject(ImmoProjectPresenter immoProjectPresenter) {
      injectImmoProjectPresenter(immoProjectPresenter);
    }

    @Override
    public void inject(StatusSelectionPresenter statusSelectionPresenter) {
      injectStatusSelectionPresenter(statusSelectionPresenter);
    }

    @Override
    public void inject(RecoverPasswordPresenter recoverPasswordPresenter) {
      injectRecoverPasswordPresenter(recoverPasswordPresenter);
    }

    @Override
    public void inject(RibPresenter ribPresenter) {
      injectRibPresenter(ribPresenter);
    }

    @Override
    public void inject(RibDetailPresenter ribDetailPresenter) {
      injectRibDetailPresenter(ribDetailPresenter);
    }

    @Override
    public void inject(SettingsOneClickAccountsPresenter settingsOneClickAccountsPresenter) {
      injectSettingsOneClickAccountsPresenter(settingsOneClickAccountsPresenter);
    }

    @Override
    public void inject(SettingsProfilePresenter settingsProfilePresenter) {
      injectSettingsProfilePresenter(settingsProfilePresenter);
    }

    @Override
    public void inject(NewsFeedsPresenter newsFeedsPresenter) {
      injectNewsFeedsPresenter(newsFeedsPresenter);
    }

    @Override
    public void inject(AccountsSynthesisPresenter accountsSynthesisPresenter) {
      injectAccountsSynthesisPresenter(accountsSynthesisPresenter);
    }

    @Override
    public void inject(CardsSynthesisPresenter cardsSynthesisPresenter) {
      injectCardsSynthesisPresenter(cardsSynthesisPresenter);
    }

    @Override
    public void inject(SavingsSynthesisPresenter savingsSynthesisPresenter) {
      injectSavingsSynthesisPresenter(savingsSynthesisPresenter);
    }

    @Override
    public void inject(DocumentsHomePresenter documentsHomePresenter) {
      injectDocumentsHomePresenter(documentsHomePresenter);
    }

    @Override
    public void inject(VaddPresenter vaddPresenter) {
      injectVaddPresenter(vaddPresenter);
    }

    @Override
    public void inject(BeneficiariesListPresenter beneficiariesListPresenter) {
      injectBeneficiariesListPresenter(beneficiariesListPresenter);
    }

    @Override
    public void inject(BeneficiariesListAdapterDelegate beneficiariesListAdapterDelegate) {
      // Not a presenter, but it is injected through the same forwarding pattern as the presenters
      // above.
      injectBeneficiariesListAdapterDelegate(beneficiariesListAdapterDelegate);
    }

    @Override
    public void inject(AddBeneficiaryIbanPresenter addBeneficiaryIbanPresenter) {
      injectAddBeneficiaryIbanPresenter(addBeneficiaryIbanPresenter);
    }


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

    // transfers: presenters of the transfers part (older set beside the Kotlin one) that inject themselves
    @Override
    public void inject(fr.caldetro.android.customerarea.transfers.presentations.presenters.NewBeneficiaryBicPresenter newBeneficiaryBicPresenter) {
      injectTransfersBasePresenter(newBeneficiaryBicPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.AddTransferConfirmationPresenter addTransferConfirmationPresenter) {
      injectTransfersBasePresenter(addTransferConfirmationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferEnterCodePresenter transferEnterCodePresenter) {
      injectTransfersBasePresenter(transferEnterCodePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsValidationPresenter transferOptionsValidationPresenter) {
      injectTransfersBasePresenter(transferOptionsValidationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsPresenter transferOptionsPresenter) {
      injectTransfersBasePresenter(transferOptionsPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferRecommendationPresenter transferRecommendationPresenter) {
      injectTransfersBasePresenter(transferRecommendationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsPendingPresenter transferOptionsPendingPresenter) {
      injectTransfersBasePresenter(transferOptionsPendingPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsEditionPresenter transferOptionsEditionPresenter) {
      injectTransfersBasePresenter(transferOptionsEditionPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersRecapPresenter transfersRecapPresenter) {
      injectTransfersBasePresenter(transfersRecapPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryCountryPresenter newBeneficiaryCountryPresenter) {
      injectTransfersBasePresenter(newBeneficiaryCountryPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.SelectTransferBeneficiaryPresenter selectTransferBeneficiaryPresenter) {
      injectTransfersBasePresenter(selectTransferBeneficiaryPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferHomePresenter transferHomePresenter) {
      injectTransfersBasePresenter(transferHomePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferAmountPresenter transferAmountPresenter) {
      injectTransfersBasePresenter(transferAmountPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferOperationDatePresenter transferOperationDatePresenter) {
      injectTransfersBasePresenter(transferOperationDatePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferBaseCommentPresenter transferBaseCommentPresenter) {
      injectTransfersBasePresenter(transferBaseCommentPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.ConfirmTransferPasswordPresenter confirmTransferPasswordPresenter) {
      injectTransfersBasePresenter(confirmTransferPasswordPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryIbanPresenter newBeneficiaryIbanPresenter) {
      injectTransfersBasePresenter(newBeneficiaryIbanPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.SelectTransferPresenter selectTransferPresenter) {
      injectTransfersBasePresenter(selectTransferPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferReferencePresenter transferReferencePresenter) {
      injectTransfersBasePresenter(transferReferencePresenter);
    }

    /**
     * The base-presenter sequence; these presenters have no fields of their own to inject.
     */
    private void injectTransfersBasePresenter(
        fr.caldetro.android.customerarea.presentations.presenters.BasePresenter<?> instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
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























    /**
     * The interface overrides only delegate to the matching inject method, so changes to what a
     * view model receives belong there.
     */
    @Override
    public void inject(TakeAppointmentConfirmViewModel viewModel) {
      injectTakeAppointmentConfirmViewModel(viewModel);
    }

    @Override
    public void inject(ChooseAppointmentScheduleViewModel viewModel) {
      injectChooseAppointmentScheduleViewModel(viewModel);
    }

    @Override
    public void inject(GetInTouchViewModel viewModel) {
      injectGetInTouchViewModel(viewModel);
    }

    @Override
    public void inject(NeciViewModel viewModel) {
      injectNeciViewModel(viewModel);
    }

    @Override
    public void inject(WebViewViewModel viewModel) {
      injectWebViewViewModel(viewModel);
    }

    @Override
    public void inject(CtcSelfCareViewModel viewModel) {
      injectCtcSelfCareViewModel(viewModel);
    }

    @Override
    public void inject(GetInTouchPresenter presenter) {
      injectGetInTouchPresenter(presenter);
    }

    @Override
    public void inject(AccountListViewModel viewModel) {
      injectAccountListViewModel(viewModel);
    }

    @Override
    public void inject(AccountAlertsViewModel viewModel) {
      injectAccountAlertsViewModel(viewModel);
    }

    @Override
    public void inject(MyAlertsViewModel viewModel) {
      injectMyAlertsViewModel(viewModel);
    }

    @Override
    public void inject(SettingAlertsViewModel viewModel) {
      injectSettingAlertsViewModel(viewModel);
    }

    @Override
    public void inject(BeneficiariesSearchListViewModel viewModel) {
      injectBeneficiariesSearchListViewModel(viewModel);
    }

    @Override
    public void inject(TransferBeneficiarySearchViewModel viewModel) {
      injectTransferBeneficiarySearchViewModel(viewModel);
    }

    /**
     * Fills the debug screen from seven providers and returns the same instance, so callers may
     * chain the call or ignore the result.
     */
    @CanIgnoreReturnValue
    public final DebugFragment injectDebugFragment(DebugFragment instance) {
      // If any get() throws, the members set on earlier lines stay set and later ones are never
      // reached. Nothing is rolled back, so a half-filled instance can escape only through the
      // exception path.
      DebugFragment_MembersInjector.injectMWSConfiguration(instance, provideWSConfigurationProvider.get());
      DebugFragment_MembersInjector.injectMWSRequestManager(instance, provideWSRequestManagerProvider.get());
      DebugFragment_MembersInjector.injectMCMSManager(instance, provideCMSManagerProvider.get());
      DebugFragment_MembersInjector.injectMUserSession(instance, provideUserSessionProvider.get());
      DebugFragment_MembersInjector.injectMCachesProvider(instance, provideCachesProvider.get());
      DebugFragment_MembersInjector.injectMStorageProvider(instance, provideInternalStorageProvider.get());
      DebugFragment_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final InfosFragment injectInfosFragment(InfosFragment instance) {
      // InfosFragment is not a presenter, so it gets none of the BasePresenter members, only these
      // two.
      InfosFragment_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      InfosFragment_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      return instance;
    }

    /**
     * Sets the request manager and caches on an existing repository and returns that same
     * repository.
     */
    @CanIgnoreReturnValue
    public final AdvisorRepository injectAdvisorRepository(AdvisorRepository instance) {
      AdvisorRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
      AdvisorRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SynthesisPresenter injectSynthesisPresenter(SynthesisPresenter instance) {
      // Members declared on BasePresenter go in first, then those of subclasses, following the
      // class hierarchy. A new field on BasePresenter needs a line in every presenter method
      // below, not just this one.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment delegate comes from a method call rather than a provider field, so that
      // method runs once for each presenter injected.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // NotifOptPresenter_MembersInjector accepts this presenter, so SynthesisPresenter has to
      // stay assignable to NotifOptPresenter for this line to compile.
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SplashScreenPresenter injectSplashScreenPresenter(SplashScreenPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Only the splash screen receives the security scan and privacy managers, and they are set
      // after the whole base block.
      SplashScreenPresenter_MembersInjector.injectMCMSManager(instance, provideCMSManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectMSecurityScanManager(instance, provideSecurityScanManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectPrivacyManager(instance, privacyManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PushDispatcherPresenter injectPushDispatcherPresenter(PushDispatcherPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // This pre-login cache comes from the same provider that PostLoginPresenter uses for its
      // notification cache.
      PushDispatcherPresenter_MembersInjector.injectPreLoginSessionCache(instance, provideNotificationCacheProvider.get());
      PushDispatcherPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ListProfilesPresenter injectListProfilesPresenter(ListProfilesPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // List profiles reads both the database service and the WS configuration on top of the base
      // members.
      ListProfilesPresenter_MembersInjector.injectDatabaseService(instance, getDatabaseServiceProvider.get());
      ListProfilesPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PostLoginPresenter injectPostLoginPresenter(PostLoginPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      // Post-login receives the widest set here: notification cache, CMS, fingerprint, news feed
      // and mobile payment managers, all after the base block and the NotifOptPresenter member.
      PostLoginPresenter_MembersInjector.injectNotificationCache(instance, provideNotificationCacheProvider.get());
      PostLoginPresenter_MembersInjector.injectCmsManager(instance, provideCMSManagerProvider.get());
      PostLoginPresenter_MembersInjector.injectFingerprintManager(instance, provideFingerprintManagerProvider.get());
      // This is the second news feed manager handed to the same presenter, after the one set
      // through NotifOptPresenter_MembersInjector. Each comes from its own get() call, so the two
      // fields hold one object only if that provider returns a shared instance.
      PostLoginPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      PostLoginPresenter_MembersInjector.injectMMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OldPasswordPresenter injectOldPasswordPresenter(OldPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // This presenter sets its news feed manager through its own injector rather than
      // NotifOptPresenter_MembersInjector.
      OldPasswordPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      OldPasswordPresenter_MembersInjector.injectFingerprintManager(instance, provideFingerprintManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectContractPresenter injectSelectContractPresenter(SelectContractPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

















    /**
     * Fills the base presenter members of an already constructed instance and returns that same
     * instance. Members are set after construction, so the presenter's constructor never sees
     * them. The returned value may be ignored.
     */
    @CanIgnoreReturnValue
    public final NewSelectContractPresenter injectNewSelectContractPresenter(
        NewSelectContractPresenter instance) {
      // A fresh get() is made for every injection. Whether two presenters share one instance
      // depends on how each provider was built, not on this method.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment delegate comes from a method on this component, not from a provider field,
      // so it is obtained through that method on each injection.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Injects the base presenter members, then three credit-synthesis members. The base members
     * are all written before the type-specific ones.
     */
    @CanIgnoreReturnValue
    public final CreditsSynthesisPresenter injectCreditsSynthesisPresenter(
        CreditsSynthesisPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // A new delegate is built here on every call, so each credit synthesis presenter gets its
      // own and never shares one with another presenter.
      CreditsSynthesisPresenter_MembersInjector.injectDigiconDelegate(instance, new DigiConsoWSCallDelegate());
      // The type-specific members follow the base ones in this order: delegate, web service
      // configuration, synchro manager.
      CreditsSynthesisPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      CreditsSynthesisPresenter_MembersInjector.injectSynchroManager(instance, provideSynchroManagerProvider.get());
      return instance;
    }

    /**
     * Same base injection as the contract selection presenter. This type has no members of its own
     * here.
     */
    @CanIgnoreReturnValue
    public final CreditDetailsPresenter injectCreditDetailsPresenter(
        CreditDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base injection only. Any amount picker specific dependency would need its own line
     * after the appointment delegate.
     */
    @CanIgnoreReturnValue
    public final CreditAmountPickerPresenter injectCreditAmountPickerPresenter(
        CreditAmountPickerPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base injection only.
     */
    @CanIgnoreReturnValue
    public final CreditConfirmationPresenter injectCreditConfirmationPresenter(
        CreditConfirmationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base injection only.
     */
    @CanIgnoreReturnValue
    public final ImmoProjectPresenter injectImmoProjectPresenter(ImmoProjectPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base injection only.
     */
    @CanIgnoreReturnValue
    public final StatusSelectionPresenter injectStatusSelectionPresenter(
        StatusSelectionPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base injection only.
     */
    @CanIgnoreReturnValue
    public final RecoverPasswordPresenter injectRecoverPasswordPresenter(
        RecoverPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base injection only. The RIB detail presenter differs from this one by one extra
     * storage member.
     */
    @CanIgnoreReturnValue
    public final RibPresenter injectRibPresenter(RibPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Injects the base presenter members, then the internal storage provider, which only this
     * presenter type receives.
     */
    @CanIgnoreReturnValue
    public final RibDetailPresenter injectRibDetailPresenter(RibDetailPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Runs after all base members are set. Any logic in that setter can therefore rely on the
      // base members already being present.
      RibDetailPresenter_MembersInjector.injectMStorageProvider(instance, provideInternalStorageProvider.get());
      return instance;
    }

    /**
     * Same base injection only.
     */
    @CanIgnoreReturnValue
    public final SettingsOneClickAccountsPresenter injectSettingsOneClickAccountsPresenter(
        SettingsOneClickAccountsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Injects the base presenter members, then the news feed manager. That last member is written
     * through the notification options injector, so the member is declared on that presenter type
     * rather than on the settings profile presenter itself.
     */
    @CanIgnoreReturnValue
    public final SettingsProfilePresenter injectSettingsProfilePresenter(
        SettingsProfilePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Runs last. If this line is removed, the settings profile presenter keeps an unset news
      // feed manager while every base member is still filled.
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }



















        /**
         * Fills a NewsFeedsPresenter and returns the same object it was given, which is why
         * callers may ignore the return value. Besides the base fields it gets the news feed
         * manager and a delegate of its own.
         */
        @CanIgnoreReturnValue
        public final NewsFeedsPresenter injectNewsFeedsPresenter(NewsFeedsPresenter instance) {
            // Every presenter method here sets the same twelve BasePresenter fields in the same
            // order, then the fields declared on narrower types. A field added to BasePresenter
            // therefore has to be added to each of these methods.
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            // Each get() runs once per injected object. Whether two presenters share a manager
            // depends on how each provider is bound, not on this method. If a get() throws, the
            // fields set before it stay set and the instance is left partly filled.
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            // The appointment delegate comes from a method call rather than a provider field, and
            // that call is made once for every presenter injected.
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // NotifOptPresenter's injector runs on a NewsFeedsPresenter, so this field is declared
            // on a type between BasePresenter and NewsFeedsPresenter. It is set after the base
            // fields.
            NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
            // A new delegate is built on every injection, so no two NewsFeedsPresenter objects
            // share one, and it takes nothing from the provider fields.
            NewsFeedsPresenter_MembersInjector.injectDigiconDelegate(instance, new DigiConsoWSCallDelegate());
            return instance;
        }

        /**
         * CardRepository is not a presenter and gets only the request manager and the caches. The
         * context, user session and other BasePresenter fields are not set on it here.
         */
        @CanIgnoreReturnValue
        public final CardRepository injectCardRepository(CardRepository instance) {
            CardRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
            CardRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            return instance;
        }

        /**
         * Sets the twelve BasePresenter fields, then the synchro manager and a card repository.
         */
        @CanIgnoreReturnValue
        public final AccountsSynthesisPresenter injectAccountsSynthesisPresenter(AccountsSynthesisPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // The synchro manager goes through AccountsSynthesisPresenter's own injector.
            // SavingsSynthesisPresenter uses a separate injector for the same provider.
            AccountsSynthesisPresenter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());
            // The repository comes from cardRepository() instead of a provider field, and that
            // call happens once for every AccountsSynthesisPresenter injected.
            AccountsSynthesisPresenter_MembersInjector.injectCardRepository(instance, cardRepository());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set. Unlike CardListPresenter, this card
         * presenter does not receive the mobile payment manager.
         */
        @CanIgnoreReturnValue
        public final CardsSynthesisPresenter injectCardsSynthesisPresenter(CardsSynthesisPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets the base fields, then the synchro manager from the same provider that
         * AccountsSynthesisPresenter uses.
         */
        @CanIgnoreReturnValue
        public final SavingsSynthesisPresenter injectSavingsSynthesisPresenter(SavingsSynthesisPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            SavingsSynthesisPresenter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set. DocumentsListPresenter, by contrast, also
         * receives the internal storage provider.
         */
        @CanIgnoreReturnValue
        public final DocumentsHomePresenter injectDocumentsHomePresenter(DocumentsHomePresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets the base fields, then the WSConfiguration. This is the only method here that reads
         * provideWSConfigurationProvider.
         */
        @CanIgnoreReturnValue
        public final VaddPresenter injectVaddPresenter(VaddPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // The configuration is set last, so it is not yet on the instance while the base
            // fields are being assigned.
            VaddPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set, with nothing specific to the beneficiaries
         * list.
         */
        @CanIgnoreReturnValue
        public final BeneficiariesListPresenter injectBeneficiariesListPresenter(BeneficiariesListPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * This delegate is not a presenter and receives only the application context. None of the
         * network, session, cache or storage fields are set on it.
         */
        @CanIgnoreReturnValue
        public final BeneficiariesListAdapterDelegate injectBeneficiariesListAdapterDelegate(BeneficiariesListAdapterDelegate instance) {
            BeneficiariesListAdapterDelegate_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set, with nothing specific to adding a
         * beneficiary.
         */
        @CanIgnoreReturnValue
        public final AddBeneficiaryIbanPresenter injectAddBeneficiaryIbanPresenter(AddBeneficiaryIbanPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets the base fields, then the internal storage provider.
         */
        @CanIgnoreReturnValue
        public final DocumentsListPresenter injectDocumentsListPresenter(DocumentsListPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // This is the only method that reads provideInternalStorageProvider.
            DocumentsListPresenter_MembersInjector.injectMStorageProvider(instance, provideInternalStorageProvider.get());
            return instance;
        }

        /**
         * Sets the base fields, then the mobile payment manager, the one field beyond the base set
         * for this presenter.
         */
        @CanIgnoreReturnValue
        public final CardListPresenter injectCardListPresenter(CardListPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // CardCommonPresenter's injector runs on a CardListPresenter, so the mobile payment
            // manager field belongs to that shared card type. It is set after the base fields.
            CardCommonPresenter_MembersInjector.injectMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
            return instance;
        }

















    /**
     * Sets the twelve shared presenter members, then the mobile payment manager and the card
     * repository. get() is called once per member on every call, so whether two presenters end up
     * sharing an object depends on how each provider is bound, not on this method. If any get() or
     * helper call throws, the members set before it stay set and the later ones stay unset.
     */
    @CanIgnoreReturnValue
    public final CardDetailsPresenter injectCardDetailsPresenter(CardDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Unlike the members above, the appointment delegate comes from a method on this class
      // rather than from a provider field, so its lifetime is decided by that method.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Set after all shared members, so the card-level and detail-level members go in only once
      // the base ones are in place.
      CardCommonPresenter_MembersInjector.injectMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
      // Set last. Like the appointment delegate, the repository is obtained by calling a method on
      // this class on each injection.
      CardDetailsPresenter_MembersInjector.injectCardRepository(instance, cardRepository());
      return instance;
    }

    /**
     * Sets only the twelve shared presenter members. Anything a subclass of
     * OperationsAbstractPresenter declares for injection is not filled by this method.
     */
    @CanIgnoreReturnValue
    public final OperationsAbstractPresenter injectOperationsAbstractPresenter(
        OperationsAbstractPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve shared members as the other presenters, with no member specific to this
     * presenter.
     */
    @CanIgnoreReturnValue
    public final UnpaidPresenter injectUnpaidPresenter(UnpaidPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Only the shared presenter members are set; CGUValidationPresenter gets no extra member here.
     */
    @CanIgnoreReturnValue
    public final CGUValidationPresenter injectCGUValidationPresenter(CGUValidationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Only the shared presenter members. This presenter comes from the authentication package but
     * is filled through the same base injector as the others.
     */
    @CanIgnoreReturnValue
    public final CGUPresenter injectCGUPresenter(CGUPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the shared members, then the security scan manager as the one extra member.
     */
    @CanIgnoreReturnValue
    public final SecurityCheckPresenter injectSecurityCheckPresenter(SecurityCheckPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Runs after the base members. If the security scan provider throws, the presenter already
      // holds all twelve shared members but has no scan manager.
      SecurityCheckPresenter_MembersInjector.injectMSecurityScanManager(instance, provideSecurityScanManagerProvider.get());
      return instance;
    }

    /**
     * Shared members only; nothing specific to withdrawals is injected here.
     */
    @CanIgnoreReturnValue
    public final BankWithdrawalsPresenter injectBankWithdrawalsPresenter(
        BankWithdrawalsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Shared members only.
     */
    @CanIgnoreReturnValue
    public final EfficientEvaluationPresenter injectEfficientEvaluationPresenter(
        EfficientEvaluationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Shared members only. The news feed manager that the confirmation presenter receives is not
     * set here.
     */
    @CanIgnoreReturnValue
    public final ChequeBookPresenter injectChequeBookPresenter(ChequeBookPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Shared members plus the news feed manager.
     */
    @CanIgnoreReturnValue
    public final ChequeBookConfirmationPresenter injectChequeBookConfirmationPresenter(
        ChequeBookConfirmationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Fetched after the twelve shared members, so a failure in the news feed provider leaves the
      // base members already assigned.
      ChequeBookConfirmationPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Shared members plus the web service configuration.
     */
    @CanIgnoreReturnValue
    public final StockExchangePresenter injectStockExchangePresenter(StockExchangePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The configuration is fetched last, so a failure here leaves the twelve shared members
      // already in place on the instance.
      StockExchangePresenter_MembersInjector.injectMWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }



















    /**
     * Members are written into the object passed in, and that same object is returned. Callers may
     * ignore the result or chain on it.
     */
    @CanIgnoreReturnValue
    public final WSAlertDelegate injectWSAlertDelegate(WSAlertDelegate instance) {
      // Like the placeholder view, this delegate gets the caches provider alone.
      WSAlertDelegate_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CheckbookWithdrawalPresenter injectCheckbookWithdrawalPresenter(CheckbookWithdrawalPresenter instance) {
      // Each member comes from its own get() call made at injection time. Whether two presenters
      // end up sharing one instance depends on how the provider is bound, not on this method. The
      // BasePresenter members are always set first.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment delegate is the only member that comes from a method call rather than a
      // provider field. That call is made again on every injection.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Subclass members are set only after the whole BasePresenter set. By the time this one is
      // assigned, every base field is already filled in.
      CheckbookWithdrawalPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BalanceOneClickPresenter injectBalanceOneClickPresenter(BalanceOneClickPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // This follows the same pattern as the checkbook presenter: the WS configuration is the only
      // member beyond the BasePresenter set.
      BalanceOneClickPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AlertMalwaresDelegate injectAlertMalwaresDelegate(AlertMalwaresDelegate instance) {
      // Only these two members are set on this delegate. It receives no session, request or cache
      // dependencies.
      AlertMalwaresDelegate_MembersInjector.injectMSecurityScanManager(instance, provideSecurityScanManagerProvider.get());
      AlertMalwaresDelegate_MembersInjector.injectMXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LogoutDelegate injectLogoutDelegate(LogoutDelegate instance) {
      // LogoutDelegate gets exactly these eight members in this order. None of the BasePresenter
      // injectors run for it, so it has no Context or CMS resource manager.
      LogoutDelegate_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      LogoutDelegate_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      LogoutDelegate_MembersInjector.injectSessionManager(instance, provideWSSessionManagerProvider.get());
      LogoutDelegate_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      LogoutDelegate_MembersInjector.injectStorageProvider(instance, provideInternalStorageProvider.get());
      LogoutDelegate_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      LogoutDelegate_MembersInjector.injectSynchroManager(instance, provideSynchroManagerProvider.get());
      LogoutDelegate_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final TopSnackbarsDelegate injectTopSnackbarsDelegate(TopSnackbarsDelegate instance) {
      // The snackbars manager is the single member set on this delegate.
      TopSnackbarsDelegate_MembersInjector.injectMTopSnackbarsManager(instance, provideTopSnackbarsManagerProvider.get());
      return instance;
    }

    /**
     * This presenter receives the BasePresenter set and nothing else. A field added to the
     * subclass stays unset until a matching injector call is added here.
     */
    @CanIgnoreReturnValue
    public final EmptyPresenter injectEmptyPresenter(EmptyPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DrawerPresenter injectDrawerPresenter(DrawerPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The news feed provider also feeds LogoutDelegate. Both receive whatever that provider
      // returns at their own injection time.
      DrawerPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Base members only. The body matches the other plain presenters, so a change to the
     * BasePresenter set has to be repeated in each of these methods.
     */
    @CanIgnoreReturnValue
    public final CommercialOffersPresenter injectCommercialOffersPresenter(
        CommercialOffersPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WSErrorPlaceHolderView injectWSErrorPlaceHolderView(WSErrorPlaceHolderView instance) {
      // The view receives only the caches provider and none of the session or request managers.
      WSErrorPlaceHolderView_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CommercialOfferDetailsPresenter injectCommercialOfferDetailsPresenter(
        CommercialOfferDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UsefulNumbersPresenter injectUsefulNumbersPresenter(UsefulNumbersPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UsefulNumbersDetailsPresenter injectUsefulNumbersDetailsPresenter(
        UsefulNumbersDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AggregTutorialPresenter injectAggregTutorialPresenter(AggregTutorialPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AggregBanksPresenter injectAggregBanksPresenter(AggregBanksPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }













    /**
     * Fills the twelve BasePresenter members of an AggregCredentialsPresenter. The return value
     * may be ignored because the caller already holds the same reference.
     */
    @CanIgnoreReturnValue
    public final AggregCredentialsPresenter injectAggregCredentialsPresenter(
        AggregCredentialsPresenter instance) {
      // The presenter's constructor has already run by this point, so none of these members can be
      // read from that constructor. Each get() is evaluated just before its own inject call. If
      // one throws, the members above it stay set and those below stay unset.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // This is the only member not taken from a Provider field. baseAppointmentDelegate() is
      // called again for every presenter injected, so whether presenters share one delegate
      // depends entirely on that method.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Returns the argument itself, not a copy. This is why the method carries
      // @CanIgnoreReturnValue.
      return instance;
    }

    /**
     * Same twelve members, in the same order, as injectAggregCredentialsPresenter. A member left
     * out here would stay unset only for AggregEnrolmentPresenter.
     */
    @CanIgnoreReturnValue
    public final AggregEnrolmentPresenter injectAggregEnrolmentPresenter(
        AggregEnrolmentPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter wiring as the other presenters. Each get() is called once per injection,
     * so whether two presenters share an object depends on how each provider is bound.
     */
    @CanIgnoreReturnValue
    public final AddBeneficiaryConfirmationPresenter injectAddBeneficiaryConfirmationPresenter(
        AddBeneficiaryConfirmationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members as above, set on a DeleteBeneficiaryConfirmationPresenter.
     */
    @CanIgnoreReturnValue
    public final DeleteBeneficiaryConfirmationPresenter injectDeleteBeneficiaryConfirmationPresenter(
        DeleteBeneficiaryConfirmationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a TransfersListPresenter.
     */
    @CanIgnoreReturnValue
    public final TransfersListPresenter injectTransfersListPresenter(TransfersListPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Unlike every other method here, this one skips BasePresenter_MembersInjector entirely. A
     * TransfersScheduledListAdapterPresenter receives only a Context, and the session, request,
     * cache and card members are never set by this component.
     */
    @CanIgnoreReturnValue
    public final TransfersScheduledListAdapterPresenter injectTransfersScheduledListAdapterPresenter(
        TransfersScheduledListAdapterPresenter instance) {
      // Writes the presenter's own context member through its dedicated injector, using the same
      // Provider<Context> the BasePresenter methods use.
      TransfersScheduledListAdapterPresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a TransferPermanentDetailsPresenter.
     */
    @CanIgnoreReturnValue
    public final TransferPermanentDetailsPresenter injectTransferPermanentDetailsPresenter(
        TransferPermanentDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a TransferDeferredDetailsPresenter.
     */
    @CanIgnoreReturnValue
    public final TransferDeferredDetailsPresenter injectTransferDeferredDetailsPresenter(
        TransferDeferredDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a TransferOptionsCountriesEditionPresenter.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsCountriesEditionPresenter injectTransferOptionsCountriesEditionPresenter(
        TransferOptionsCountriesEditionPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a DeleteTransferConfirmationPresenter.
     */
    @CanIgnoreReturnValue
    public final DeleteTransferConfirmationPresenter injectDeleteTransferConfirmationPresenter(
        DeleteTransferConfirmationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on an UpdateTransferPresenter.
     */
    @CanIgnoreReturnValue
    public final UpdateTransferPresenter injectUpdateTransferPresenter(UpdateTransferPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a TransferAmountPresenter.
     */
    @CanIgnoreReturnValue
    public final TransferAmountPresenter injectTransferAmountPresenter(TransferAmountPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same twelve BasePresenter members, set on a TransferBaseCommentPresenter. All twelve
     * BasePresenter methods in this class must stay in step, because a member added to one but not
     * the others leaves it unset for the remaining presenter types.
     */
    @CanIgnoreReturnValue
    public final TransferBaseCommentPresenter injectTransferBaseCommentPresenter(
        TransferBaseCommentPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }














        /**
         * Sets the base-presenter members of a presenter that is already constructed, then returns
         * that same instance, so callers may ignore the result. The calls below resolve the
         * providers in this order. If one throws, the members set before it stay set and the rest
         * stay unset. No method here delegates to a shared helper, so a new base member must be
         * added to every inject method.
         */
        @CanIgnoreReturnValue
        public final ConfirmBeneficiaryNamePresenter injectConfirmBeneficiaryNamePresenter(ConfirmBeneficiaryNamePresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            // baseAppointmentDelegate() is called afresh for each injection rather than read from
            // a field. Whether presenters share one delegate rests on that method.
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Same base-only wiring as injectConfirmBeneficiaryNamePresenter: eleven provider lookups
         * plus one delegate call, with no members of its own.
         */
        @CanIgnoreReturnValue
        public final AddBeneficiaryNamePresenter injectAddBeneficiaryNamePresenter(AddBeneficiaryNamePresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets the twelve base members first and the mobile payment manager last. If
         * getMobilePaymentManagerProvider throws, the presenter keeps its base members but has no
         * manager.
         */
        @CanIgnoreReturnValue
        public final SendOtpPresenter injectSendOtpPresenter(SendOtpPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // This is the only member set here beyond the base set. It must come from
            // getMobilePaymentManagerProvider, which has to be assigned even though the other
            // presenters never use it.
            SendOtpPresenter_MembersInjector.injectMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
            return instance;
        }

        /**
         * Base-only wiring. The instance passed in is modified in place, so injecting the same
         * presenter twice replaces each member with a fresh get() result.
         */
        @CanIgnoreReturnValue
        public final UpdateTransferConfirmationPresenter injectUpdateTransferConfirmationPresenter(UpdateTransferConfirmationPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring. The cloud card provider and manager are set here like every other base
         * member, through the same two provider fields.
         */
        @CanIgnoreReturnValue
        public final NfcPaymentPresenter injectNfcPaymentPresenter(NfcPaymentPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring, identical to the NFC payment presenter's. A member this presenter
         * needs beyond the base set would need its own injector call after the appointment
         * delegate.
         */
        @CanIgnoreReturnValue
        public final RemotePaymentPresenter injectRemotePaymentPresenter(RemotePaymentPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring. Returns the argument itself, not a copy, so the caller's reference is
         * already fully set when this returns.
         */
        @CanIgnoreReturnValue
        public final RaiseCeilingPresenter injectRaiseCeilingPresenter(RaiseCeilingPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring. The drawer presenter receives the same twelve members as the screen
         * presenters, in the same order.
         */
        @CanIgnoreReturnValue
        public final DefaultDrawerPresenter injectDefaultDrawerPresenter(DefaultDrawerPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring for the credentials step. Each get() runs at the time of this call, so
         * the members reflect the providers' state at injection, not at construction.
         */
        @CanIgnoreReturnValue
        public final AggregSynchroCredentialsPresenter injectAggregSynchroCredentialsPresenter(
                AggregSynchroCredentialsPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring for the add-bank step, matching the credentials presenter member for
         * member.
         */
        @CanIgnoreReturnValue
        public final AggregSynchroAddBankPresenter injectAggregSynchroAddBankPresenter(
                AggregSynchroAddBankPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring for the bank accounts presenter. It shares nothing with the other
         * aggregation presenters beyond what their providers return.
         */
        @CanIgnoreReturnValue
        public final AggregBankAccountsPresenter injectAggregBankAccountsPresenter(
                AggregBankAccountsPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Base-only wiring for the banks settings presenter. Like every method here, it expects a
         * non-null presenter and gives no check of its own.
         */
        @CanIgnoreReturnValue
        public final SettingsBanksPresenter injectSettingsBanksPresenter(SettingsBanksPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }















    /**
     * Fills the twelve BasePresenter dependencies of the given presenter and returns that same
     * reference. Because the argument is changed in place, callers may ignore the return value.
     */
    @CanIgnoreReturnValue
    public final SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      // Each line calls get() at the moment of injection, so every presenter takes whatever its
      // provider returns at that time. Whether two presenters share one object depends on how the
      // provider is built, not on this method. The same twelve steps repeat in every presenter
      // injector in this class. A new BasePresenter dependency must be added to each of them, or
      // some presenters will leave that field unset.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // This is a method call, not a stored provider, so baseAppointmentDelegate() runs once for
      // every presenter injected.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the same base wiring as the other presenters, then sets one field through
     * SettingsSecurityPresenter's own injector.
     */
    @CanIgnoreReturnValue
    public final SettingsSecurityPresenter injectSettingsSecurityPresenter(
        SettingsSecurityPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The subclass field is set after all the BasePresenter fields, so the inherited
      // dependencies are already in place when it is assigned. Without this line the fingerprint
      // manager stays unset, yet the base wiring makes the presenter look fully injected.
      SettingsSecurityPresenter_MembersInjector.injectMFingerprintManager(instance, provideFingerprintManagerProvider.get());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsProfilePicturePresenter injectSettingsProfilePicturePresenter(
        SettingsProfilePicturePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsProfileNamePresenter injectSettingsProfileNamePresenter(
        SettingsProfileNamePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsBankAccountsPresenter injectSettingsBankAccountsPresenter(
        SettingsBankAccountsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsAccountPresenter injectSettingsAccountPresenter(
        SettingsAccountPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsAccountLabelPresenter injectSettingsAccountLabelPresenter(
        SettingsAccountLabelPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsAddAccountsPresenter injectSettingsAddAccountsPresenter(
        SettingsAddAccountsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsOneClickThresholdsPresenter injectSettingsOneClickThresholdsPresenter(
        SettingsOneClickThresholdsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * This delegate goes through its own injector, not BasePresenter. It receives only the user
     * session and the context, and none of the network, cache or tracking dependencies given to
     * presenters.
     */
    @CanIgnoreReturnValue
    public final MessagingAdapterDelegate injectMessagingAdapterDelegate(
        MessagingAdapterDelegate instance) {
      MessagingAdapterDelegate_MembersInjector.injectMUserSession(instance, provideUserSessionProvider.get());
      MessagingAdapterDelegate_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Only the caches provider and the user session are set. The session managers, request manager
     * and context that presenters get are not available to this delegate.
     */
    @CanIgnoreReturnValue
    public final NewsFeedsAdapterDelegate injectNewsFeedsAdapterDelegate(
        NewsFeedsAdapterDelegate instance) {
      NewsFeedsAdapterDelegate_MembersInjector.injectCacheProvider(instance, provideCachesProvider.get());
      NewsFeedsAdapterDelegate_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final DeeplinkPresenter injectDeeplinkPresenter(DeeplinkPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Only the caches provider and the news feed manager are set. This is the only target in this
     * class that reads getNewsFeedManagerProvider.
     */
    @CanIgnoreReturnValue
    public final DialogBoxView injectDialogBoxView(DialogBoxView instance) {
      DialogBoxView_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      DialogBoxView_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final LifeInsurancePresenter injectLifeInsurancePresenter(LifeInsurancePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }














    /**
     * Fills the BasePresenter fields of a LifeInsuranceDetailsPresenter. The same twelve steps
     * repeat in every presenter method below, so a new BasePresenter dependency has to be added to
     * each of them.
     */
    @CanIgnoreReturnValue
    public final LifeInsuranceDetailsPresenter injectLifeInsuranceDetailsPresenter(
        LifeInsuranceDetailsPresenter instance) {
      // get() is called once per injection. Whether presenters end up sharing an instance depends
      // on how each provider was built, not on this method. Steps run top to bottom; if one get()
      // throws, the fields set above it stay set and the later inject calls do not run.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Not read from a provider field. baseAppointmentDelegate() is called again for each
      // presenter injected.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The same reference that was passed in, now with its base fields set.
      return instance;
    }

    /**
     * Same base-presenter sequence as injectLifeInsuranceDetailsPresenter, with no subclass
     * fields.
     */
    @CanIgnoreReturnValue
    public final OperationDetailsPresenter injectOperationDetailsPresenter(
        OperationDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Adapters receive only the synchro manager. No presenter field is set here.
     */
    @CanIgnoreReturnValue
    public final AccountsAdapter injectAccountsAdapter(AccountsAdapter instance) {
      // Same provider that injectSavingsAdapter reads, stored through this adapter's own setter
      // name.
      AccountsAdapter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors injectAccountsAdapter for the savings list: one field from
     * provideSynchroManagerProvider.
     */
    @CanIgnoreReturnValue
    public final SavingsAdapter injectSavingsAdapter(SavingsAdapter instance) {
      SavingsAdapter_MembersInjector.injectSynchroManager(instance, provideSynchroManagerProvider.get());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final AggregSynchroStrongAuthPresenter injectAggregSynchroStrongAuthPresenter(
        AggregSynchroStrongAuthPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final CreditFlowControllerPresenter injectCreditFlowControllerPresenter(
        CreditFlowControllerPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final ConnectionHistoryPresenter injectConnectionHistoryPresenter(
        ConnectionHistoryPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * The only method in this class that adds a subclass field on top of the BasePresenter set.
     */
    @CanIgnoreReturnValue
    public final TransferHomePresenter injectTransferHomePresenter(TransferHomePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Runs after every BasePresenter field is in place, so the helper is stored last. Like
      // baseAppointmentDelegate(), transferConfirmationHelper() is called once per injection
      // rather than read from a provider field.
      TransferHomePresenter_MembersInjector.injectTransferConfirmationHelper(instance, transferConfirmationHelper());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields of its own even though it sits beside
     * TransferHomePresenter.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsChoicePresenter injectTransferOptionsChoicePresenter(
        TransferOptionsChoicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsPendingPresenter injectTransferOptionsPendingPresenter(
        TransferOptionsPendingPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsValidationPresenter injectTransferOptionsValidationPresenter(
        TransferOptionsValidationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferCountryPickerPresenter injectTransferCountryPickerPresenter(
        TransferCountryPickerPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferRecommendationPresenter injectTransferRecommendationPresenter(
        TransferRecommendationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final RecommendationDeeplinkPresenter injectRecommendationDeeplinkPresenter(
        RecommendationDeeplinkPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }













    /**
     * Fills only the twelve members that BasePresenter_MembersInjector knows about. Fields
     * declared on the presenter subclass itself are not set here. The same instance is returned
     * after being changed in place, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final TransferEnterCodePresenter injectTransferEnterCodePresenter(
        TransferEnterCodePresenter instance) {
      // Each get() runs only when this line runs. If a later provider throws, the members set
      // before it stay assigned, leaving the presenter partly injected.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      // The field named for the key store goes into the CloudCardProvider member, and the next
      // line fills the separate CloudCardManager member.
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Unlike the members above, this value comes from a component method called once per
      // injection, not from a provider field.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The argument itself is returned. No copy or wrapper is made.
      return instance;
    }

    /**
     * Same twelve BasePresenter members as the other presenter injectors, in the same order. A
     * member added to BasePresenter has to be added to every one of these methods.
     */
    @CanIgnoreReturnValue
    public final NewBeneficiaryBicPresenter injectNewBeneficiaryBicPresenter(
        NewBeneficiaryBicPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final NewTransferConfirmationPresenter injectNewTransferConfirmationPresenter(
        NewTransferConfirmationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final AggregDispatchDBPresenter injectAggregDispatchDBPresenter(
        AggregDispatchDBPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set as the transfer presenters, though this presenter sits in the
     * enrollment package.
     */
    @CanIgnoreReturnValue
    public final RegisterTutorialPresenter injectRegisterTutorialPresenter(
        RegisterTutorialPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final RenamePhonePresenter injectRenamePhonePresenter(RenamePhonePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final PhoneNumberChoicePresenter injectPhoneNumberChoicePresenter(
        PhoneNumberChoicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final EnrollmentOtpDeviceChoicePresenter injectEnrollmentOtpDeviceChoicePresenter(
        EnrollmentOtpDeviceChoicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final PersonalCodeEnrolmentPresenter injectPersonalCodeEnrolmentPresenter(
        PersonalCodeEnrolmentPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets only the user session and the Xiti manager. Other members of the widget provider are
     * left as they were, and a new injected member needs its own line here.
     */
    @CanIgnoreReturnValue
    public final WidgetProvider injectWidgetProvider(WidgetProvider instance) {
      // The session is read from its provider at call time. Whether the widget shares it with the
      // presenters depends on how that provider was built, not on this method.
      WidgetProvider_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      WidgetProvider_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    /**
     * Only the Xiti manager is injected. Any other member the receiver relies on must come from
     * somewhere else.
     */
    @CanIgnoreReturnValue
    public final WidgetReceiver injectWidgetReceiver(WidgetReceiver instance) {
      // If the Xiti provider throws, the receiver is left with nothing injected, because this is
      // its only member set here.
      WidgetReceiver_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    /**
     * Gets the request manager, the session and the access rights, but no Context or session
     * manager. Code in the service that expects the presenter-style members will not find them
     * set.
     */
    @CanIgnoreReturnValue
    public final WidgetService injectWidgetService(WidgetService instance) {
      // The three members are set in this order. A failure in a later get() leaves the earlier
      // ones assigned.
      WidgetService_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      WidgetService_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      WidgetService_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      return instance;
    }

    /**
     * Same BasePresenter member set as the other presenters. Only members declared on
     * BasePresenter are filled.
     */
    @CanIgnoreReturnValue
    public final AggregSelectAccountProductPresenter injectAggregSelectAccountProductPresenter(
        AggregSelectAccountProductPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to the web view presenter are not touched
     * here.
     */
    @CanIgnoreReturnValue
    public final AggregWebViewPresenter injectAggregWebViewPresenter(AggregWebViewPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final PendingOperationsPresenter injectPendingOperationsPresenter(
        PendingOperationsPresenter instance) {
      // Same order as every other presenter injector, starting with the Context and ending with
      // the appointment delegate.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }














    /**
     * Field injection runs after the presenter's constructor, so these members are still unset
     * inside that constructor. The instance passed in is returned unchanged, which is why callers
     * may ignore the result.
     */
    @CanIgnoreReturnValue
    public final PendingDetailOperationsPresenter injectPendingDetailOperationsPresenter(
        PendingDetailOperationsPresenter instance) {
      // The twelve BasePresenter members are injected in this fixed order in every presenter
      // method below. A member added to or removed from one method must be changed in all of them,
      // or the other presenters keep it unset.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Unlike the provider fields, this value comes from a method call on each injection. One
      // presenter's delegate is therefore not tied to another's by this code.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Receives exactly the twelve BasePresenter members and nothing of its own.
     */
    @CanIgnoreReturnValue
    public final PendingSuccessOperationPresenter injectPendingSuccessOperationPresenter(
        PendingSuccessOperationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final ValidationPersonalCodePresenter injectValidationPersonalCodePresenter(
        ValidationPersonalCodePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Handles the WaitingScreenPresenter in the dsp2.connexion package. The one in the strongauth
     * package has its own method below.
     */
    @CanIgnoreReturnValue
    public final WaitingScreenPresenter injectWaitingScreenPresenter(WaitingScreenPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * A second class named WaitingScreenPresenter lives in another package, so it is written with
     * its full name. The method carries a "2" suffix to keep the two overloads apart by name.
     */
    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter injectWaitingScreenPresenter2(
        fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final TakeSmsOtpPresenter injectTakeSmsOtpPresenter(TakeSmsOtpPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Handles the PersonalCodeStrongAuthPresenter in the transfers.beneficiaries package. The
     * strongauth class of the same name is handled by the method that follows.
     */
    @CanIgnoreReturnValue
    public final PersonalCodeStrongAuthPresenter injectPersonalCodeStrongAuthPresenter(
        PersonalCodeStrongAuthPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Takes the same-named class from the strongauth package. It is written with its full name and
     * uses the "2" suffix because the simple name clashes with the import above.
     */
    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter injectPersonalCodeStrongAuthPresenter2(
        fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final TrustedDeviceManagerPresenter injectTrustedDeviceManagerPresenter(
        TrustedDeviceManagerPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Besides the base members, this presenter receives a NewsFeedManager through the
     * NotifOptPresenter injector. That call compiles only because the instance is accepted as the
     * type that injector expects.
     */
    @CanIgnoreReturnValue
    public final ActivateNotificationPresenter injectActivateNotificationPresenter(
        ActivateNotificationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The subclass-level member is set after all base members, so it is the last field filled.
      // Nothing set here is visible to the code that ran during the base injections.
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final AFPreConnexionPendingOperationsPresenter injectAFPreConnexionPendingOperationsPresenter(
        AFPreConnexionPendingOperationsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final SelectMarketPresenter injectSelectMarketPresenter(
        SelectMarketPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * The messaging service is not a presenter. It gets only the two cloud-card members from its
     * own injector and none of the base presenter members, such as context or user session.
     */
    @CanIgnoreReturnValue
    public final LclFirebaseMessagingService injectLclFirebaseMessagingService(
        LclFirebaseMessagingService instance) {
      // Uses the same two providers as the presenters' cloud-card members, so the service and the
      // presenters receive whatever those providers hand out.
      LclFirebaseMessagingService_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      LclFirebaseMessagingService_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Gets the base members first and then its own card-saving helper. The helper comes from a
     * method call on each injection, not from a provider field.
     */
    @CanIgnoreReturnValue
    public final SavingCardSettingsPresenter injectSavingCardSettingsPresenter(
        SavingCardSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Set last, after every base member. Code running during the base injections must not rely
      // on this field yet.
      SavingCardSettingsPresenter_MembersInjector.injectMCardSavingUtils(instance, cardSavingUtils());
      return instance;
    }














    @CanIgnoreReturnValue
    public final SavingCardSettingsRoundPresenter injectSavingCardSettingsRoundPresenter(SavingCardSettingsRoundPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final SavingCardSettingsToPresenter injectSavingCardSettingsToPresenter(SavingCardSettingsToPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final AggregAddAccountSuccessPresenter injectAggregAddAccountSuccessPresenter(
        AggregAddAccountSuccessPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      AggregAddAccountSuccessPresenter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());

      return instance;
    }

    @CanIgnoreReturnValue
    public final ManualSynchroPollingPresenter injectManualSynchroPollingPresenter(
        ManualSynchroPollingPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectPaylibBeneficiaryContactPresenter injectSelectPaylibBeneficiaryContactPresenter(
        SelectPaylibBeneficiaryContactPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      SelectPaylibBeneficiaryContactPresenter_MembersInjector.injectContactManager(instance, contactsManager());

      return instance;
    }

    @CanIgnoreReturnValue
    public final PaylibTutorialPresenter injectPaylibTutorialPresenter(PaylibTutorialPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final PaylibParametersPresenter injectPaylibParametersPresenter(PaylibParametersPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final PaylibAccountChoicePresenter injectPaylibAccountChoicePresenter(
        PaylibAccountChoicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      PaylibAccountChoicePresenter_MembersInjector.injectAccountViewModelDecorator(instance, accountViewModelDecorator());

      return instance;
    }

    @CanIgnoreReturnValue
    public final PaylibOptionsChoiceListPresenter injectPaylibOptionsChoiceListPresenter(
        PaylibOptionsChoiceListPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final AddPaylibBeneficiaryPresenter injectAddPaylibBeneficiaryPresenter(
        AddPaylibBeneficiaryPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final QrCodeScanPresenter injectQrCodeScanPresenter(QrCodeScanPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }

    @CanIgnoreReturnValue
    public final DynamicLinksPresenter injectDynamicLinksPresenter(DynamicLinksPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());

      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());

      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());

      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());

      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());

      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());

      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());

      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());

      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());

      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());

      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());

      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());

      return instance;
    }















        /**
         * Fills the members of an existing QrCodeSuccessPresenter and returns that same object, so
         * callers may drop the return value. The instance is already constructed, so its
         * constructor never sees any of these values.
         */
        @CanIgnoreReturnValue
        public final QrCodeSuccessPresenter injectQrCodeSuccessPresenter(
            QrCodeSuccessPresenter instance) {
            // Each get() runs at injection time, so all twelve provider fields must be assigned
            // before any inject method is called. An unassigned field throws NullPointerException
            // at the first line that reads it.
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            // Whether two presenters receive the same CloudCardProvider or CloudCardManager
            // depends on the provider behind each field, not on these calls.
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            // baseAppointmentDelegate() is called again for each presenter instead of going
            // through a Provider field. Whether two presenters share a delegate depends on that
            // method, not on this one.
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final ForgottenCodeChangePasswordPresenter injectForgottenCodeChangePasswordPresenter(
            ForgottenCodeChangePasswordPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final QrCodeTutorialPresenter injectQrCodeTutorialPresenter(
            QrCodeTutorialPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final CityExplorerPersonalCodePresenter injectCityExplorerPersonalCodePresenter(
            CityExplorerPersonalCodePresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final ExternalAppLauncherPresenter injectExternalAppLauncherPresenter(
            ExternalAppLauncherPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final PromoteBoursePresenter injectPromoteBoursePresenter(
            PromoteBoursePresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets the twelve base members first and then the DigiConso delegate that only this
         * presenter takes.
         */
        @CanIgnoreReturnValue
        public final ChooserConsoCreditPresenter injectChooserConsoCreditPresenter(
            ChooserConsoCreditPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // A new DigiConsoWSCallDelegate is built on every call. Each
            // ChooserConsoCreditPresenter therefore gets its own delegate, and no state passes
            // between two presenters through it.
            ChooserConsoCreditPresenter_MembersInjector.injectDigiconDelegate(instance, new DigiConsoWSCallDelegate());
            return instance;
        }

        /**
         * Sets the twelve base members first and then the web-service configuration.
         */
        @CanIgnoreReturnValue
        public final DigiconsoWebViewPresenter injectDigiconsoWebViewPresenter(
            DigiconsoWebViewPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // Only DigiconsoWebViewPresenter receives WSConfiguration. It is read from its
            // provider after the twelve base members, like the other presenter-specific members.
            DigiconsoWebViewPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final CrcValidSmsPresenter injectCrcValidSmsPresenter(CrcValidSmsPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final ForgottenCodeCongratsPresenter injectForgottenCodeCongratsPresenter(
            ForgottenCodeCongratsPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets the twelve base members first and then the account view-model decorator.
         */
        @CanIgnoreReturnValue
        public final SelectTransferPresenter injectSelectTransferPresenter(SelectTransferPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // accountViewModelDecorator() is called once per injection rather than held in a
            // field, so this presenter gets whatever that call returns at this moment.
            // SelectTransferIssuerPresenter makes its own separate call.
            SelectTransferPresenter_MembersInjector.injectAccountViewModelDecorator(instance, accountViewModelDecorator());
            return instance;
        }

        /**
         * Sets the twelve base members first and then the account view-model decorator, from a
         * call separate from the one in SelectTransferPresenter.
         */
        @CanIgnoreReturnValue
        public final SelectTransferIssuerPresenter injectSelectTransferIssuerPresenter(
            SelectTransferIssuerPresenter instance) {
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // As in SelectTransferPresenter, this instance gets its own
            // accountViewModelDecorator() call, made after the base members.
            SelectTransferIssuerPresenter_MembersInjector.injectAccountViewModelDecorator(instance, accountViewModelDecorator());
            return instance;
        }



    /**
     * Each inject method fills the instance in place and returns that same object, so callers may
     * ignore the result. The twelve base presenter members are set in a fixed order. If a
     * provider's get() throws, the members set before it stay on the instance and the rest are
     * left unset. Adding a member to the base presenter means adding the same call to every method
     * here.
     */
    @CanIgnoreReturnValue
    public final FlyBeneficiaryIbanPresenter injectFlyBeneficiaryIbanPresenter(
        FlyBeneficiaryIbanPresenter instance) {
      // get() is called once per injection, not cached in this class. Whether two presenters share
      // the same Context, session or manager depends only on what each provider returns.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      // baseAppointmentDelegate() is called again for every presenter, so any sharing of the
      // delegate depends on that method, not on this one.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base member set as the IBAN presenter; this country presenter receives nothing of its
     * own.
     */
    @CanIgnoreReturnValue
    public final FlyBeneficiaryCountryPresenter injectFlyBeneficiaryCountryPresenter(
        FlyBeneficiaryCountryPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Recap presenter: base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final TransferRecapPresenter injectTransferRecapPresenter(
        TransferRecapPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Operation date presenter, used for transfer modification: base members only.
     */
    @CanIgnoreReturnValue
    public final TransferOperationDatePresenter injectTransferOperationDatePresenter(
        TransferOperationDatePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final TransferIPChoicePresenter injectTransferIPChoicePresenter(
        TransferIPChoicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * The transfer password presenter gets only the base members. Unlike the mandate password
     * presenter further down, it is given no KeypadSecurityHelper here.
     */
    @CanIgnoreReturnValue
    public final TransferPasswordInputPresenter injectTransferPasswordInputPresenter(
        TransferPasswordInputPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * The package is spelled out in full, so this method is bound to the transfers
     * TakeSmsOtpPresenter. Keep it qualified if a class with the same simple name is ever imported
     * into this file.
     */
    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.transfers.TakeSmsOtpPresenter injectTakeSmsOtpPresenter2(
        fr.caldetro.android.customerarea.presentations.presenters.transfers.TakeSmsOtpPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Strong auth phone selection presenter: base members only.
     */
    @CanIgnoreReturnValue
    public final SelectPhoneNumberStrongAuthPresenter injectSelectPhoneNumberStrongAuthPresenter(
        SelectPhoneNumberStrongAuthPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final App2AppLinksPresenter injectApp2AppLinksPresenter(App2AppLinksPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Mandate listing presenter: base members only.
     */
    @CanIgnoreReturnValue
    public final MandatesListingPresenter injectMandatesListingPresenter(
        MandatesListingPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * This is the only method that sets a member beyond the base presenter's.
     */
    @CanIgnoreReturnValue
    public final MandatePasswordInputPresenter injectMandatePasswordInputPresenter(
        MandatePasswordInputPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      // This step runs after every base member is set. Each call builds a new
      // KeypadSecurityHelper, so no two mandate password presenters share one, and re-injecting
      // the same instance replaces its helper.
      MandatePasswordInputPresenter_MembersInjector.injectKeypadSecurityHelper(instance,
          new KeypadSecurityHelper());
      return instance;
    }

    /**
     * Mandate details presenter: base members only, with no keypad helper, unlike the password
     * input presenter.
     */
    @CanIgnoreReturnValue
    public final MandateDetailsPresenter injectMandateDetailsPresenter(
        MandateDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }



        /**
         * Fills a RejectMandateTransactionPresenter in place with the base-presenter dependencies
         * only, then returns the same instance. Callers may ignore the result.
         */
        @CanIgnoreReturnValue
        public final RejectMandateTransactionPresenter injectRejectMandateTransactionPresenter(RejectMandateTransactionPresenter rejectMandateTransactionPresenter) {
            // The twelve base-presenter members are written first, and in the same order, in every
            // presenter method. A new BasePresenter dependency has to be added to each of these
            // methods. Any method that lacks it leaves that field unset on its presenter type.
            BasePresenter_MembersInjector.injectContext(rejectMandateTransactionPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(rejectMandateTransactionPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(rejectMandateTransactionPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(rejectMandateTransactionPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(rejectMandateTransactionPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(rejectMandateTransactionPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(rejectMandateTransactionPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(rejectMandateTransactionPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(rejectMandateTransactionPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(rejectMandateTransactionPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(rejectMandateTransactionPresenter, provideCloudCardManagerProvider.get());
            // The appointment delegate comes from baseAppointmentDelegate(), called once per
            // injected presenter, rather than from a provider field.
            BasePresenter_MembersInjector.injectAppointmentDelegate(rejectMandateTransactionPresenter, baseAppointmentDelegate());
            return rejectMandateTransactionPresenter;
        }

        /**
         * Fills a MandateTransactionDetailsPresenter in place with the base-presenter dependencies
         * only. It has no members of its own to inject. Returns the argument itself.
         */
        @CanIgnoreReturnValue
        public final MandateTransactionDetailsPresenter injectMandateTransactionDetailsPresenter(MandateTransactionDetailsPresenter mandateTransactionDetailsPresenter) {
            BasePresenter_MembersInjector.injectContext(mandateTransactionDetailsPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(mandateTransactionDetailsPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(mandateTransactionDetailsPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(mandateTransactionDetailsPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(mandateTransactionDetailsPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(mandateTransactionDetailsPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(mandateTransactionDetailsPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(mandateTransactionDetailsPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(mandateTransactionDetailsPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(mandateTransactionDetailsPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(mandateTransactionDetailsPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(mandateTransactionDetailsPresenter, baseAppointmentDelegate());
            return mandateTransactionDetailsPresenter;
        }

        /**
         * Fills an InsurancesSynthesisPresenter in place with the base-presenter dependencies
         * only, then returns the same instance.
         */
        @CanIgnoreReturnValue
        public final InsurancesSynthesisPresenter injectInsurancesSynthesisPresenter(
                InsurancesSynthesisPresenter insurancesSynthesisPresenter) {
            BasePresenter_MembersInjector.injectContext(insurancesSynthesisPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(insurancesSynthesisPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(insurancesSynthesisPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(insurancesSynthesisPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(insurancesSynthesisPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(insurancesSynthesisPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(insurancesSynthesisPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(insurancesSynthesisPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(insurancesSynthesisPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(insurancesSynthesisPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(insurancesSynthesisPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(insurancesSynthesisPresenter, baseAppointmentDelegate());
            return insurancesSynthesisPresenter;
        }

        /**
         * Sets only the keypad security helper. No provider field is read here, so this works even
         * before the provider fields are assigned.
         */
        @CanIgnoreReturnValue
        public final KeypadDelegate injectKeypadDelegate(KeypadDelegate keypadDelegate) {
            // A new KeypadSecurityHelper is built on every call, so two delegates never share a
            // helper instance or its state.
            KeypadDelegate_MembersInjector.injectKeypadSecurityHelper(keypadDelegate, new KeypadSecurityHelper());
            return keypadDelegate;
        }

        /**
         * Fills a PasswordPresenter with the base members, then its keypad delegate, news feed
         * manager and fingerprint manager, in that order. It is the only presenter here that
         * receives the news feed manager.
         */
        @CanIgnoreReturnValue
        public final PasswordPresenter injectPasswordPresenter(PasswordPresenter passwordPresenter) {
            BasePresenter_MembersInjector.injectContext(passwordPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(passwordPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(passwordPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(passwordPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(passwordPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(passwordPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(passwordPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(passwordPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(passwordPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(passwordPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(passwordPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(passwordPresenter, baseAppointmentDelegate());
            // keypadDelegate() is called per injection. Each call to this method makes its own
            // request for a delegate instead of reading a cached field.
            PasswordPresenter_MembersInjector.injectKeypadDelegate(passwordPresenter, keypadDelegate());
            PasswordPresenter_MembersInjector.injectNewsFeedManager(passwordPresenter, getNewsFeedManagerProvider.get());
            PasswordPresenter_MembersInjector.injectFingerprintManager(passwordPresenter, provideFingerprintManagerProvider.get());
            return passwordPresenter;
        }

        /**
         * Fills an UpdatePasswordKeypadPresenter with the base members plus a KeypadSecurityHelper
         * of its own. Unlike the password and login presenters, it gets no KeypadDelegate.
         */
        @CanIgnoreReturnValue
        public final UpdatePasswordKeypadPresenter injectUpdatePasswordKeypadPresenter(
                UpdatePasswordKeypadPresenter updatePasswordKeypadPresenter) {
            BasePresenter_MembersInjector.injectContext(updatePasswordKeypadPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(updatePasswordKeypadPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(updatePasswordKeypadPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(updatePasswordKeypadPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(updatePasswordKeypadPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(updatePasswordKeypadPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(updatePasswordKeypadPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(updatePasswordKeypadPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(updatePasswordKeypadPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(updatePasswordKeypadPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(updatePasswordKeypadPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(updatePasswordKeypadPresenter, baseAppointmentDelegate());
            // This presenter takes its own new KeypadSecurityHelper directly instead of going
            // through a KeypadDelegate. It shares no helper with any delegate.
            UpdatePasswordKeypadPresenter_MembersInjector.injectKeypadSecurityHelper(updatePasswordKeypadPresenter, new KeypadSecurityHelper());
            return updatePasswordKeypadPresenter;
        }

        /**
         * Fills an UpdatePasswordPresenter with the base members, then a keypad delegate and the
         * fingerprint manager. Compared with PasswordPresenter, the news feed manager is not set.
         */
        @CanIgnoreReturnValue
        public final UpdatePasswordPresenter injectUpdatePasswordPresenter(UpdatePasswordPresenter updatePasswordPresenter) {
            BasePresenter_MembersInjector.injectContext(updatePasswordPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(updatePasswordPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(updatePasswordPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(updatePasswordPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(updatePasswordPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(updatePasswordPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(updatePasswordPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(updatePasswordPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(updatePasswordPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(updatePasswordPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(updatePasswordPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(updatePasswordPresenter, baseAppointmentDelegate());
            // The keypad delegate is set before the fingerprint manager. Both come after the
            // twelve base members.
            UpdatePasswordPresenter_MembersInjector.injectKeypadDelegate(updatePasswordPresenter, keypadDelegate());
            UpdatePasswordPresenter_MembersInjector.injectFingerprintManager(updatePasswordPresenter, provideFingerprintManagerProvider.get());
            return updatePasswordPresenter;
        }

        /**
         * Fills a LoginPresenter with the base members plus a keypad delegate. No fingerprint
         * manager is set on this type.
         */
        @CanIgnoreReturnValue
        public final LoginPresenter injectLoginPresenter(LoginPresenter loginPresenter) {
            BasePresenter_MembersInjector.injectContext(loginPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(loginPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(loginPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(loginPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(loginPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(loginPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(loginPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(loginPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(loginPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(loginPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(loginPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(loginPresenter, baseAppointmentDelegate());
            // Last step of login injection. The base members are already in place when
            // keypadDelegate() is called.
            LoginPresenter_MembersInjector.injectKeypadDelegate(loginPresenter, keypadDelegate());
            return loginPresenter;
        }

        /**
         * Fills a BiometricActivationPresenter with the base members plus the fingerprint manager.
         * It gets no keypad delegate.
         */
        @CanIgnoreReturnValue
        public final BiometricActivationPresenter injectBiometricActivationPresenter(BiometricActivationPresenter biometricActivationPresenter) {
            BasePresenter_MembersInjector.injectContext(biometricActivationPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(biometricActivationPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(biometricActivationPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(biometricActivationPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(biometricActivationPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(biometricActivationPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(biometricActivationPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(biometricActivationPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(biometricActivationPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(biometricActivationPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(biometricActivationPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(biometricActivationPresenter, baseAppointmentDelegate());
            // The fingerprint manager is written after all base members. If the fingerprint
            // provider throws, the base fields stay set and this one does not.
            BiometricActivationPresenter_MembersInjector.injectFingerprintManager(biometricActivationPresenter, provideFingerprintManagerProvider.get());
            return biometricActivationPresenter;
        }

        /**
         * Fills a BiometricKeypadPresenter with the base members plus a keypad delegate. No
         * fingerprint manager is set here, although the activation presenter receives one.
         */
        @CanIgnoreReturnValue
        public final BiometricKeypadPresenter injectBiometricKeypadPresenter(BiometricKeypadPresenter biometricKeypadPresenter) {
            BasePresenter_MembersInjector.injectContext(biometricKeypadPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(biometricKeypadPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(biometricKeypadPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(biometricKeypadPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(biometricKeypadPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(biometricKeypadPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(biometricKeypadPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(biometricKeypadPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(biometricKeypadPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(biometricKeypadPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(biometricKeypadPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(biometricKeypadPresenter, baseAppointmentDelegate());
            // The keypad delegate is the only member beyond the base set. A failure inside
            // keypadDelegate() leaves the base fields already written.
            BiometricKeypadPresenter_MembersInjector.injectKeypadDelegate(biometricKeypadPresenter, keypadDelegate());
            return biometricKeypadPresenter;
        }

        /**
         * Fills a PrivacyContentPresenter with the base members plus the privacy manager.
         */
        @CanIgnoreReturnValue
        public final PrivacyContentPresenter injectPrivacyContentPresenter(PrivacyContentPresenter privacyContentPresenter) {
            BasePresenter_MembersInjector.injectContext(privacyContentPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(privacyContentPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(privacyContentPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(privacyContentPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(privacyContentPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(privacyContentPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(privacyContentPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(privacyContentPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(privacyContentPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(privacyContentPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(privacyContentPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(privacyContentPresenter, baseAppointmentDelegate());
            // The privacy manager is fetched from the same provider field used for
            // ManageCookiesPresenter. Whether both presenters see one shared instance depends on
            // that provider.
            PrivacyContentPresenter_MembersInjector.injectPrivacyManager(privacyContentPresenter, privacyManagerProvider.get());
            return privacyContentPresenter;
        }

        /**
         * Fills a ManageCookiesPresenter with the base members plus the privacy manager, mirroring
         * injectPrivacyContentPresenter.
         */
        @CanIgnoreReturnValue
        public final ManageCookiesPresenter injectManageCookiesPresenter(
                ManageCookiesPresenter manageCookiesPresenter) {
            BasePresenter_MembersInjector.injectContext(manageCookiesPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(manageCookiesPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(manageCookiesPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(manageCookiesPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(manageCookiesPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(manageCookiesPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(manageCookiesPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(manageCookiesPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(manageCookiesPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(manageCookiesPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(manageCookiesPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(manageCookiesPresenter, baseAppointmentDelegate());
            ManageCookiesPresenter_MembersInjector.injectPrivacyManager(manageCookiesPresenter, privacyManagerProvider.get());
            return manageCookiesPresenter;
        }

















    /**
     * Sets the twelve BasePresenter fields, then the two ListProfilesPresenter-level fields
     * (database service and WS configuration), for fourteen assignments. It returns the same
     * instance it was given, so callers can ignore the result.
     */
    @CanIgnoreReturnValue
    public final App2AppProfileSelectionPresenter injectApp2AppProfileSelectionPresenter(
        App2AppProfileSelectionPresenter instance) {
      // Base fields come first and subclass fields follow. Every method here uses this
      // superclass-first order. Each provider's get() runs once per field per injection, so
      // whether two presenters share an object depends on how that provider is bound.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment delegate comes from baseAppointmentDelegate() instead of a provider field.
      // That method is called again on every injection, and whether it returns a new object is up
      // to that method. The other delegate methods below work the same way.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // These two fields use ListProfilesPresenter's injector. This presenter is the only one here
      // that gets the database service or the WS configuration.
      ListProfilesPresenter_MembersInjector.injectDatabaseService(instance, getDatabaseServiceProvider.get());
      ListProfilesPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    /**
     * Fills the twelve base fields plus the PISP consent code delegate and the cancel delegate,
     * for fourteen assignments.
     */
    @CanIgnoreReturnValue
    public final App2AppPersonalCodePresenter injectApp2AppPersonalCodePresenter(
        App2AppPersonalCodePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      App2AppPersonalCodePresenter_MembersInjector.injectPispConsentCodeDelegate(instance, pispConsentCodeDelegate());
      // app2AppCancelDelegate() is also requested for the waiting, trusted device confirmation,
      // login and password presenters. A change to what it returns affects all five.
      App2AppPersonalCodePresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills the base fields plus a polling delegate and a cancel delegate. The trusted device
     * confirmation presenter takes the same two extras, so keep the two methods in step.
     */
    @CanIgnoreReturnValue
    public final App2AppWaitingPresenter injectApp2AppWaitingPresenter(App2AppWaitingPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Polling and cancel go through this presenter's own injector. The same-named setters on the
      // trusted device confirmation presenter's injector are separate methods.
      App2AppWaitingPresenter_MembersInjector.injectApp2AppPollingDelegate(instance, app2AppPollingDelegate());
      App2AppWaitingPresenter_MembersInjector.injectApp2AppCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills the base fields plus the polling and cancel delegates, matching the waiting presenter
     * field for field.
     */
    @CanIgnoreReturnValue
    public final App2AppConfirmOnTrustedDevicePresenter injectApp2AppConfirmOnTrustedDevicePresenter(
        App2AppConfirmOnTrustedDevicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      App2AppConfirmOnTrustedDevicePresenter_MembersInjector.injectApp2AppPollingDelegate(instance, app2AppPollingDelegate());
      App2AppConfirmOnTrustedDevicePresenter_MembersInjector.injectApp2AppCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills only the twelve BasePresenter fields and nothing specific to the subclass. The PISP
     * operations, PISP debtors and information presenters get exactly the same set.
     */
    @CanIgnoreReturnValue
    public final App2AppSuccessPresenter injectApp2AppSuccessPresenter(App2AppSuccessPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Fills the base fields, then a keypad delegate through LoginPresenter's injector, then the
     * PISP consent code and cancel delegates through this presenter's own injector, for fifteen
     * assignments in all.
     */
    @CanIgnoreReturnValue
    public final App2AppLoginPresenter injectApp2AppLoginPresenter(App2AppLoginPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The keypad delegate goes through LoginPresenter's injector, so it fills a
      // LoginPresenter-level field. The password presenter sets its keypad delegate through
      // PasswordPresenter's injector instead.
      LoginPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegate());
      App2AppLoginPresenter_MembersInjector.injectPispConsentCodeDelegate(instance, pispConsentCodeDelegate());
      App2AppLoginPresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills the base fields, then three PasswordPresenter-level fields (keypad delegate, news feed
     * manager and fingerprint manager), then the cancel delegate, for sixteen assignments. Unlike
     * the login presenter, it gets no PISP consent code delegate.
     */
    @CanIgnoreReturnValue
    public final App2AppPasswordPresenter injectApp2AppPasswordPresenter(
        App2AppPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      PasswordPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegate());
      // The news feed and fingerprint managers are given only to this presenter in this class.
      PasswordPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      PasswordPresenter_MembersInjector.injectFingerprintManager(instance, provideFingerprintManagerProvider.get());
      App2AppPasswordPresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills only the twelve base fields, the same set as the success, PISP debtors and information
     * presenters.
     */
    @CanIgnoreReturnValue
    public final PispOperationsPresenter injectPispOperationsPresenter(
        PispOperationsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PispDebtorsPresenter injectPispDebtorsPresenter(PispDebtorsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Fills only the twelve base fields, in the same order as every other method here.
     */
    @CanIgnoreReturnValue
    public final InformationPresenter injectInformationPresenter(InformationPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }













    /**
     * Injects the twelve base presenter members, then the cancel delegate that only this presenter
     * takes. Each call runs every provider and delegate factory again, so injecting the same
     * presenter twice gives it whatever those return the second time.
     */
    @CanIgnoreReturnValue
    public final PispRecapTransferPresenter injectPispRecapTransferPresenter(PispRecapTransferPresenter instance) {
      // Base-class members come before subclass members, matching the javax.inject rule that
      // superclass members are injected first. This twelve-step block is repeated in every inject
      // method below. A new base member must be added to each of them, or some presenters will be
      // left without it.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment delegate comes from a method on this component rather than from a Provider
      // field. That method is called once on every injection.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // This subclass-specific step runs only after all base members are set.
      PispRecapTransferPresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      // This is the same reference that was passed in, now with its fields set.
      return instance;
    }

    /**
     * Runs the same base sequence as the transfer recap injector, then adds the keypad delegate
     * specific to this presenter.
     */
    @CanIgnoreReturnValue
    public final VirtualCardKeypadPresenter injectVirtualCardKeypadPresenter(VirtualCardKeypadPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Runs last, after the base members, which keeps the superclass-first order.
      VirtualCardKeypadPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegate());
      return instance;
    }

    /**
     * Sets the base members only; this presenter has no injected fields of its own.
     */
    @CanIgnoreReturnValue
    public final UnenrollmentProposalPresenter injectUnenrollmentProposalPresenter(
        UnenrollmentProposalPresenter instance) {
      // Same order as the other injectors. If a member is missing here, it stays unset on this
      // presenter.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final TrustDevicePresenter injectTrustDevicePresenter(TrustDevicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final MessagingWltiPresenter injectMessagingWltiPresenter(MessagingWltiPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final MessagesDeeplinkPresenter injectMessagesDeeplinkPresenter(
        MessagesDeeplinkPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final RetractionDetailsPresenter injectRetractionDetailsPresenter(
        RetractionDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final ChooseAccountPresenter injectChooseAccountPresenter(ChooseAccountPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final SelectAmountPresenter injectSelectAmountPresenter(SelectAmountPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final RecapLoanPresenter injectRecapLoanPresenter(RecapLoanPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final RetractionPersonalCodePresenter injectRetractionPersonalCodePresenter(
        RetractionPersonalCodePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final WebSubscriptionPresenter injectWebSubscriptionPresenter(
        WebSubscriptionPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }


















    @CanIgnoreReturnValue
    public final OppositionAgencySearchViewModel injectOppositionAgencySearchViewModel(
        OppositionAgencySearchViewModel instance) {
      // The dispatcher is the only shared member taken straight from the module instead of from a
      // Provider field. The module method runs again on every injection, so any reuse of one
      // dispatcher across view models has to come from AppModule itself.
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      // provideCloudCardKeyStoreProvider holds a CloudCardProvider despite its name. It fills the
      // cloudCardProvider member, the same one every other inject method fills from this field.
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Returns the argument itself after its members are set.
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final OppositionPasswordReceiveMethodViewModel injectOppositionPasswordReceiveMethodViewModel(
        OppositionPasswordReceiveMethodViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus the advisor repository, fourteen in all.
     */
    @CanIgnoreReturnValue
    public final CloseAccountViewModel injectCloseAccountViewModel(CloseAccountViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // advisorRepository() is called for each injection, after all base members are already in
      // place on the instance.
      CloseAccountViewModel_MembersInjector.injectAdvisorRepository(instance, advisorRepository());
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final SOSCardOppositionViewModel injectSOSCardOppositionViewModel(
        SOSCardOppositionViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus DateTimeUtils, fourteen in all.
     */
    @CanIgnoreReturnValue
    public final CardOppositionFormViewModel injectCardOppositionFormViewModel(
        CardOppositionFormViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Like the dispatcher, DateTimeUtils comes from a direct module call each time rather than
      // from a Provider field.
      CardOppositionFormViewModel_MembersInjector.injectDateTimeUtils(instance, AppModule_ProvideDateTimeUtilsFactory.provideDateTimeUtils(appModule));
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final CardOppositionViewModel injectCardOppositionViewModel(CardOppositionViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus the keypad converter, fourteen in all.
     */
    @CanIgnoreReturnValue
    public final OppositionKeypadViewModel injectOppositionKeypadViewModel(
        OppositionKeypadViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The converter comes through a Provider, so whether keypad view models share one converter
      // depends on how that Provider is bound.
      OppositionKeypadViewModel_MembersInjector.injectConverter(instance, provideOppositionKeypadConverterProvider.get());
      return instance;
    }

    /**
     * Presenters go through the presenter base injector, which takes no dispatcher and no
     * WSConfiguration. So this sets eleven shared members where each view model gets thirteen,
     * then adds the appointment delegate as a twelfth.
     */
    @CanIgnoreReturnValue
    public final AfAccountOperationsPresenter injectAfAccountOperationsPresenter(
        AfAccountOperationsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // baseAppointmentDelegate() is called once for each injection, so each presenter receives
      // whatever that call returns at that moment. No value for it is kept in a field here.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final OppositionPhoneNumberViewModel injectOppositionPhoneNumberViewModel(
        OppositionPhoneNumberViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus two preference stores, fifteen in all.
     */
    @CanIgnoreReturnValue
    public final SOSCardsViewModel injectSOSCardsViewModel(SOSCardsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The selected card and card list preferences come from two separate Providers. Each call
      // fills its own member, so mixing up the two Providers would hand each member the other's
      // type.
      SOSCardsViewModel_MembersInjector.injectSosCardSelectedPreferences(instance, provideSOSCardSelectedPreferencesProvider.get());
      SOSCardsViewModel_MembersInjector.injectSosCardListPreferences(instance, provideSOSCardListPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final OppositionCardReceiveMethodViewModel injectOppositionCardReceiveMethodViewModel(
        OppositionCardReceiveMethodViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }















    /**
     * Fills the members of an AdvisorViewModel that has already been constructed and returns that
     * same object. Its constructor has already finished, so code there sees none of these values.
     * The annotation marks the result as optional to use, because the argument itself is the
     * object that changes. The thirteen base members are set first, then the three advisor use
     * cases.
     */
    @CanIgnoreReturnValue
    public final AdvisorViewModel injectAdvisorViewModel(AdvisorViewModel instance) {
      // Only the dispatcher is taken by calling the module method on appModule directly rather
      // than through a Provider field. Each injection therefore calls that method again, and
      // whether callers share one dispatcher is decided inside AppModule.
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      // get() runs once per injection. Whether two view models receive the same object depends on
      // how each provider was bound, not on this method.
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Each use case is fetched by a fresh method call for this injection and is not stored in a
      // field.
      AdvisorViewModel_MembersInjector.injectGetAdvisorAgencyInfo(instance, getAdvisorAgencyInfoUseCase());
      AdvisorViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      AdvisorViewModel_MembersInjector.injectGetMessagingPreAccess(instance, getMessagingPreAccessUseCase());
      return instance;
    }

    /**
     * Sets the thirteen base members and then four appointment members.
     * getAppointmentAccessUseCase() supplies the same kind of dependency to AdvisorViewModel,
     * AppointmentDeeplinkViewModel and TakeAppointmentConfirmViewModel.
     */
    @CanIgnoreReturnValue
    public final AppointmentViewModel injectAppointmentViewModel(AppointmentViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment repository slot is filled from advisorRepository().
      // TakeAppointmentViewModel and TakeAppointmentConfirmViewModel receive their advisor
      // repository from the same method.
      AppointmentViewModel_MembersInjector.injectAppointmentRepository(instance, advisorRepository());
      AppointmentViewModel_MembersInjector.injectDeleteAppointment(instance, deleteAppointmentUseCase());
      AppointmentViewModel_MembersInjector.injectModifyAppointmentComment(instance, modifyAppointmentCommentUseCase());
      AppointmentViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the access check and the deeplink redirection use case. It
     * returns the argument after changing it in place.
     */
    @CanIgnoreReturnValue
    public final AppointmentDeeplinkViewModel injectAppointmentDeeplinkViewModel(AppointmentDeeplinkViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      AppointmentDeeplinkViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      AppointmentDeeplinkViewModel_MembersInjector.injectGetAppointmentDeeplinkRedirection(instance, getAppointmentDeeplinkRedirectionUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the reasons use case and the advisor repository. It returns the
     * argument after changing it in place.
     */
    @CanIgnoreReturnValue
    public final TakeAppointmentViewModel injectTakeAppointmentViewModel(TakeAppointmentViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      TakeAppointmentViewModel_MembersInjector.injectGetAppointmentReasonsUseCase(instance, getAppointmentReasonsUseCase());
      TakeAppointmentViewModel_MembersInjector.injectAdvisorRepository(instance, advisorRepository());
      return instance;
    }

    /**
     * The base members are set and nothing else. This view model receives no members of its own
     * here, so it must work with only the thirteen shared ones.
     */
    @CanIgnoreReturnValue
    public final AppointmentReasonsViewModel injectAppointmentReasonsViewModel(AppointmentReasonsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the base members, then the book and delete use cases. deleteAppointmentUseCase() also
     * serves AppointmentViewModel.
     */
    @CanIgnoreReturnValue
    public final TakeAppointmentSummaryViewModel injectTakeAppointmentSummaryViewModel(TakeAppointmentSummaryViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      TakeAppointmentSummaryViewModel_MembersInjector.injectBookAppointmentUseCase(instance, bookAppointmentUseCase());
      TakeAppointmentSummaryViewModel_MembersInjector.injectDeleteAppointmentUseCase(instance, deleteAppointmentUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the advisor repository and the access check. It returns the
     * argument after changing it in place.
     */
    @CanIgnoreReturnValue
    public final TakeAppointmentConfirmViewModel injectTakeAppointmentConfirmViewModel(TakeAppointmentConfirmViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      TakeAppointmentConfirmViewModel_MembersInjector.injectAdvisorRepository(instance, advisorRepository());
      TakeAppointmentConfirmViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the modality, channel and availability use cases, in that order.
     */
    @CanIgnoreReturnValue
    public final ChooseAppointmentScheduleViewModel injectChooseAppointmentScheduleViewModel(ChooseAppointmentScheduleViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      ChooseAppointmentScheduleViewModel_MembersInjector.injectGetAppointmentModalities(instance, getAppointmentModalitiesUseCase());
      // A new instance is built with no arguments on every injection, so each view model holds its
      // own GetAppointmentChannelUseCase and needs no provider for it.
      ChooseAppointmentScheduleViewModel_MembersInjector.injectGetAppointmentChannel(instance, new GetAppointmentChannelUseCase());
      ChooseAppointmentScheduleViewModel_MembersInjector.injectGetAppointmentAvailabilities(instance, getAppointmentAvailabilitiesUseCase());
      return instance;
    }

    /**
     * The base members are set and nothing else, the same as for AppointmentReasonsViewModel.
     */
    @CanIgnoreReturnValue
    public final GetInTouchViewModel injectGetInTouchViewModel(GetInTouchViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * The base members are set and nothing else, the same as for AppointmentReasonsViewModel.
     */
    @CanIgnoreReturnValue
    public final OppositionDeeplinkViewModel injectOppositionDeeplinkViewModel(OppositionDeeplinkViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }















    /**
     * Sets the request manager and then the caches provider, and returns the same instance it was
     * given, which is why callers may ignore the result. If the second get() throws, the
     * repository is left with its request manager set and its caches provider unset.
     */
    @CanIgnoreReturnValue
    public final IbanRepository injectIbanRepository(IbanRepository instance) {
      IbanRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
      IbanRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base view model fields first, in the fixed order below, and the IBAN
     * repository last. ibanRepository() is called once per injection, so each list view model gets
     * the result of its own call. A failure part way through leaves the earlier fields set.
     */
    @CanIgnoreReturnValue
    public final BeneficiariesSearchListViewModel injectBeneficiariesSearchListViewModel(BeneficiariesSearchListViewModel instance) {
      // The dispatcher comes from the module method on every call rather than from a stored
      // provider. Each view model therefore gets the result of a separate
      // providesDispatcher(appModule) call.
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BeneficiariesSearchListViewModel_MembersInjector.injectIbanRepository(instance, ibanRepository());
      return instance;
    }

    /**
     * Sets only the thirteen base view model fields and nothing specific to this class. The same
     * pattern appears in the Neci, CtcSelfCare, WebView and MyAlerts methods.
     */
    @CanIgnoreReturnValue
    public final TransferBeneficiarySearchViewModel injectTransferBeneficiarySearchViewModel(TransferBeneficiarySearchViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the base view model fields, in the same order as the other view models.
     */
    @CanIgnoreReturnValue
    public final NeciViewModel injectNeciViewModel(NeciViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the base view model fields, in the same order as the other view models.
     */
    @CanIgnoreReturnValue
    public final CtcSelfCareViewModel injectCtcSelfCareViewModel(CtcSelfCareViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the base view model fields, in the same order as the other view models.
     */
    @CanIgnoreReturnValue
    public final WebViewViewModel injectWebViewViewModel(WebViewViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the same two fields as injectIbanRepository, taken from the same two providers and in
     * the same order.
     */
    @CanIgnoreReturnValue
    public final AlertingRepository injectAlertingRepository(AlertingRepository instance) {
      AlertingRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
      AlertingRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    /**
     * Presenters use a smaller base set than view models: there is no dispatcher and no WS
     * configuration, so eleven shared fields are set. The appointment delegate comes last, from a
     * new baseAppointmentDelegate() call on each injection.
     */
    @CanIgnoreReturnValue
    public final GetInTouchPresenter injectGetInTouchPresenter(GetInTouchPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base fields first and then the alert preferences use case.
     * getAlertPreferencesUseCase() runs once per injection. The account list, account alerts and
     * setting alerts view models each make their own call, and MyAlertsViewModel receives none.
     */
    @CanIgnoreReturnValue
    public final AccountListViewModel injectAccountListViewModel(AccountListViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      AccountListViewModel_MembersInjector.injectGetAlertPreferences(instance, getAlertPreferencesUseCase());
      return instance;
    }

    /**
     * Sets the base fields, then the use case from a separate getAlertPreferencesUseCase() call.
     */
    @CanIgnoreReturnValue
    public final AccountAlertsViewModel injectAccountAlertsViewModel(AccountAlertsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      AccountAlertsViewModel_MembersInjector.injectGetAlertPreferences(instance, getAlertPreferencesUseCase());
      return instance;
    }

    /**
     * Sets only the base view model fields. Unlike the other alerting view models, no alert
     * preferences use case is set here.
     */
    @CanIgnoreReturnValue
    public final MyAlertsViewModel injectMyAlertsViewModel(MyAlertsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the base fields, then the use case from a separate getAlertPreferencesUseCase() call.
     */
    @CanIgnoreReturnValue
    public final SettingAlertsViewModel injectSettingAlertsViewModel(SettingAlertsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      SettingAlertsViewModel_MembersInjector.injectGetAlertPreferences(instance, getAlertPreferencesUseCase());
      return instance;
    }

    /**
     * No member of the application is set by this call. It only fulfils the AppComponent method.
     */
    @Override
    public void inject(LCLApplication lclApplication) {
    }

    /**
     * No member of the view is set by this call.
     */
    @Override
    public void inject(CredentialsTimeoutView credentialsTimeoutView) {
    }

    /**
     * No member of this view model is set by this call, unlike the other view models, which
     * receive the full base set.
     */
    @Override
    public void inject(CardDelayedViewModel cardDelayedViewModel) {
    }

    @Override
    public void inject(MessagesDeeplinkPresenter messagesDeeplinkPresenter) {
      injectMessagesDeeplinkPresenter(messagesDeeplinkPresenter);
    }

    @Override
    public void inject(ActivateNotificationPresenter activateNotificationPresenter) {
      injectActivateNotificationPresenter(activateNotificationPresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(PromoteBoursePresenter promoteBoursePresenter) {
      injectPromoteBoursePresenter(promoteBoursePresenter);
    }

    @Override
    public void inject(TransferIPChoicePresenter transferIPChoicePresenter) {
      injectTransferIPChoicePresenter(transferIPChoicePresenter);
    }

    @Override
    public void inject(PaylibAccountChoicePresenter paylibAccountChoicePresenter) {
      injectPaylibAccountChoicePresenter(paylibAccountChoicePresenter);
    }

    @Override
    public void inject(LclFirebaseMessagingService lclFirebaseMessagingService) {
      injectLclFirebaseMessagingService(lclFirebaseMessagingService);
    }

    @Override
    public void inject(MandatesListingPresenter mandatesListingPresenter) {
      injectMandatesListingPresenter(mandatesListingPresenter);
    }

    @Override
    public void inject(ForgottenCodeCongratsPresenter forgottenCodeCongratsPresenter) {
      injectForgottenCodeCongratsPresenter(forgottenCodeCongratsPresenter);
    }

    @Override
    public void inject(MandateTransactionDetailsPresenter mandateTransactionDetailsPresenter) {
      injectMandateTransactionDetailsPresenter(mandateTransactionDetailsPresenter);
    }

    @Override
    public void inject(QrCodeSuccessPresenter qrCodeSuccessPresenter) {
      injectQrCodeSuccessPresenter(qrCodeSuccessPresenter);
    }

    @Override
    public void inject(WebSubscriptionPresenter webSubscriptionPresenter) {
      injectWebSubscriptionPresenter(webSubscriptionPresenter);
    }

    @Override
    public void inject(AFPreConnexionPendingOperationsPresenter afPreConnexionPendingOperationsPresenter) {
      injectAFPreConnexionPendingOperationsPresenter(afPreConnexionPendingOperationsPresenter);
    }

    @Override
    public void inject(SelectMarketPresenter selectMarketPresenter) {
      injectSelectMarketPresenter(selectMarketPresenter);
    }

    @Override
    public void inject(PaylibOptionsChoiceListPresenter paylibOptionsChoiceListPresenter) {
      injectPaylibOptionsChoiceListPresenter(paylibOptionsChoiceListPresenter);
    }

    @Override
    public void inject(DynamicLinksPresenter dynamicLinksPresenter) {
      injectDynamicLinksPresenter(dynamicLinksPresenter);
    }

    @Override
    public void inject(ChooserConsoCreditPresenter chooserConsoCreditPresenter) {
      injectChooserConsoCreditPresenter(chooserConsoCreditPresenter);
    }

    @Override
    public void inject(QrCodeTutorialPresenter qrCodeTutorialPresenter) {
      injectQrCodeTutorialPresenter(qrCodeTutorialPresenter);
    }

    @Override
    public void inject(QrCodeScanPresenter qrCodeScanPresenter) {
      injectQrCodeScanPresenter(qrCodeScanPresenter);
    }

    @Override
    public void inject(SavingCardSettingsRoundPresenter savingCardSettingsRoundPresenter) {
      injectSavingCardSettingsRoundPresenter(savingCardSettingsRoundPresenter);
    }

    @Override
    public void inject(FlyBeneficiaryCountryPresenter flyBeneficiaryCountryPresenter) {
      injectFlyBeneficiaryCountryPresenter(flyBeneficiaryCountryPresenter);
    }

    @Override
    public void inject(AdvisorViewModel advisorViewModel) {
      injectAdvisorViewModel(advisorViewModel);
    }

    @Override
    public void inject(SavingCardSettingsToPresenter savingCardSettingsToPresenter) {
      injectSavingCardSettingsToPresenter(savingCardSettingsToPresenter);
    }

    @Override
    public void inject(CloseAccountViewModel closeAccountViewModel) {
      injectCloseAccountViewModel(closeAccountViewModel);
    }

    @Override
    public void inject(DigiconsoWebViewPresenter digiconsoWebViewPresenter) {
      injectDigiconsoWebViewPresenter(digiconsoWebViewPresenter);
    }

    @Override
    public void inject(AddPaylibBeneficiaryPresenter addPaylibBeneficiaryPresenter) {
      injectAddPaylibBeneficiaryPresenter(addPaylibBeneficiaryPresenter);
    }

    @Override
    public void inject(AppointmentDeeplinkViewModel appointmentDeeplinkViewModel) {
      injectAppointmentDeeplinkViewModel(appointmentDeeplinkViewModel);
    }

    @Override
    public void inject(ManageCookiesPresenter manageCookiesPresenter) {
      injectManageCookiesPresenter(manageCookiesPresenter);
    }

    @Override
    public void inject(VirtualCardKeypadPresenter virtualCardKeypadPresenter) {
      injectVirtualCardKeypadPresenter(virtualCardKeypadPresenter);
    }

    @Override
    public void inject(SelectPaylibBeneficiaryContactPresenter selectPaylibBeneficiaryContactPresenter) {
      injectSelectPaylibBeneficiaryContactPresenter(selectPaylibBeneficiaryContactPresenter);
    }

    @Override
    public void inject(BiometricKeypadPresenter biometricKeypadPresenter) {
      injectBiometricKeypadPresenter(biometricKeypadPresenter);
    }

    @Override
    public void inject(ValidationPersonalCodePresenter validationPersonalCodePresenter) {
      injectValidationPersonalCodePresenter(validationPersonalCodePresenter);
    }

    @Override
    public void inject(SavingCardSettingsPresenter savingCardSettingsPresenter) {
      injectSavingCardSettingsPresenter(savingCardSettingsPresenter);
    }

    @Override
    public void inject(MandateDetailsPresenter mandateDetailsPresenter) {
      injectMandateDetailsPresenter(mandateDetailsPresenter);
    }

    @Override
    public void inject(PaylibTutorialPresenter paylibTutorialPresenter) {
      injectPaylibTutorialPresenter(paylibTutorialPresenter);
    }

    @Override
    public void inject(AggregAddAccountSuccessPresenter aggregAddAccountSuccessPresenter) {
      injectAggregAddAccountSuccessPresenter(aggregAddAccountSuccessPresenter);
    }

    @Override
    public void inject(CityExplorerPersonalCodePresenter cityExplorerPersonalCodePresenter) {
      injectCityExplorerPersonalCodePresenter(cityExplorerPersonalCodePresenter);
    }

    @Override
    public void inject(PaylibParametersPresenter paylibParametersPresenter) {
      injectPaylibParametersPresenter(paylibParametersPresenter);
    }

    @Override
    public void inject(SelectAmountPresenter selectAmountPresenter) {
      injectSelectAmountPresenter(selectAmountPresenter);
    }

    @Override
    public void inject(InformationPresenter informationPresenter) {
      injectInformationPresenter(informationPresenter);
    }

    @Override
    public void inject(RejectMandateTransactionPresenter rejectMandateTransactionPresenter) {
      injectRejectMandateTransactionPresenter(rejectMandateTransactionPresenter);
    }

    @Override
    public void inject(UpdatePasswordPresenter updatePasswordPresenter) {
      injectUpdatePasswordPresenter(updatePasswordPresenter);
    }

    @Override
    public void inject(RecapLoanPresenter recapLoanPresenter) {
      injectRecapLoanPresenter(recapLoanPresenter);
    }

    @Override
    public void inject(TransferRecapPresenter transferRecapPresenter) {
      injectTransferRecapPresenter(transferRecapPresenter);
    }

    @Override
    public void inject(TransferPasswordInputPresenter transferPasswordInputPresenter) {
      injectTransferPasswordInputPresenter(transferPasswordInputPresenter);
    }

    @Override
    public void inject(BiometricActivationPresenter biometricActivationPresenter) {
      injectBiometricActivationPresenter(biometricActivationPresenter);
    }

    @Override
    public void inject(TrustedDeviceManagerPresenter trustedDeviceManagerPresenter) {
      injectTrustedDeviceManagerPresenter(trustedDeviceManagerPresenter);
    }

    @Override
    public void inject(OppositionKeypadViewModel oppositionKeypadViewModel) {
      injectOppositionKeypadViewModel(oppositionKeypadViewModel);
    }

    @Override
    public void inject(TakeSmsOtpPresenter takeSmsOtpPresenter) {
      injectTakeSmsOtpPresenter(takeSmsOtpPresenter);
    }

    @Override
    public void inject(App2AppSuccessPresenter app2AppSuccessPresenter) {
      injectApp2AppSuccessPresenter(app2AppSuccessPresenter);
    }

    @Override
    public void inject(AppointmentReasonsViewModel appointmentReasonsViewModel) {
      injectAppointmentReasonsViewModel(appointmentReasonsViewModel);
    }

    @Override
    public void inject(RetractionPersonalCodePresenter retractionPersonalCodePresenter) {
      injectRetractionPersonalCodePresenter(retractionPersonalCodePresenter);
    }

    @Override
    public void inject(OppositionAgencySearchViewModel oppositionAgencySearchViewModel) {
      injectOppositionAgencySearchViewModel(oppositionAgencySearchViewModel);
    }

    @Override
    public void inject(OppositionCardReceiveMethodViewModel oppositionCardReceiveMethodViewModel) {
      injectOppositionCardReceiveMethodViewModel(oppositionCardReceiveMethodViewModel);
    }

    @Override
    public void inject(CardOppositionViewModel cardOppositionViewModel) {
      injectCardOppositionViewModel(cardOppositionViewModel);
    }

    @Override
    public void inject(UpdatePasswordKeypadPresenter updatePasswordKeypadPresenter) {
      injectUpdatePasswordKeypadPresenter(updatePasswordKeypadPresenter);
    }

    @Override
    public void inject(CardOppositionFormViewModel cardOppositionFormViewModel) {
      injectCardOppositionFormViewModel(cardOppositionFormViewModel);
    }

    @Override
    public void inject(OppositionPhoneNumberViewModel oppositionPhoneNumberViewModel) {
      injectOppositionPhoneNumberViewModel(oppositionPhoneNumberViewModel);
    }

    @Override
    public void inject(CrcValidSmsPresenter crcValidSmsPresenter) {
      injectCrcValidSmsPresenter(crcValidSmsPresenter);
    }

    @Override
    public void inject(MandatePasswordInputPresenter mandatePasswordInputPresenter) {
      injectMandatePasswordInputPresenter(mandatePasswordInputPresenter);
    }

    @Override
    public void inject(RetractionDetailsPresenter retractionDetailsPresenter) {
      injectRetractionDetailsPresenter(retractionDetailsPresenter);
    }

    @Override
    public void inject(PispRecapTransferPresenter pispRecapTransferPresenter) {
      injectPispRecapTransferPresenter(pispRecapTransferPresenter);
    }

    @Override
    public void inject(PispDebtorsPresenter pispDebtorsPresenter) {
      injectPispDebtorsPresenter(pispDebtorsPresenter);
    }

    @Override
    public void inject(AppointmentViewModel appointmentViewModel) {
      injectAppointmentViewModel(appointmentViewModel);
    }

    @Override
    public void inject(App2AppWaitingPresenter app2AppWaitingPresenter) {
      injectApp2AppWaitingPresenter(app2AppWaitingPresenter);
    }

    @Override
    public void inject(App2AppLinksPresenter app2AppLinksPresenter) {
      injectApp2AppLinksPresenter(app2AppLinksPresenter);
    }

    @Override
    public void inject(PasswordPresenter passwordPresenter) {
      injectPasswordPresenter(passwordPresenter);
    }

    @Override
    public void inject(App2AppPasswordPresenter app2AppPasswordPresenter) {
      injectApp2AppPasswordPresenter(app2AppPasswordPresenter);
    }

    @Override
    public void inject(App2AppProfileSelectionPresenter app2AppProfileSelectionPresenter) {
      injectApp2AppProfileSelectionPresenter(app2AppProfileSelectionPresenter);
    }

    @Override
    public void inject(FlyBeneficiaryIbanPresenter flyBeneficiaryIbanPresenter) {
      injectFlyBeneficiaryIbanPresenter(flyBeneficiaryIbanPresenter);
    }

    @Override
    public void inject(SelectTransferPresenter selectTransferPresenter) {
      injectSelectTransferPresenter(selectTransferPresenter);
    }

    @Override
    public void inject(SelectTransferIssuerPresenter selectTransferIssuerPresenter) {
      injectSelectTransferIssuerPresenter(selectTransferIssuerPresenter);
    }

    @Override
    public void inject(OppositionPasswordReceiveMethodViewModel oppositionPasswordReceiveMethodViewModel) {
      injectOppositionPasswordReceiveMethodViewModel(oppositionPasswordReceiveMethodViewModel);
    }

    @Override
    public void inject(TakeAppointmentSummaryViewModel takeAppointmentSummaryViewModel) {
      injectTakeAppointmentSummaryViewModel(takeAppointmentSummaryViewModel);
    }

    @Override
    public void inject(TakeAppointmentViewModel takeAppointmentViewModel) {
      injectTakeAppointmentViewModel(takeAppointmentViewModel);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter waitingScreenPresenter) {
      injectWaitingScreenPresenter2(waitingScreenPresenter);
    }

    @Override
    public void inject(InsurancesSynthesisPresenter insurancesSynthesisPresenter) {
      injectInsurancesSynthesisPresenter(insurancesSynthesisPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.transfers.TakeSmsOtpPresenter takeSmsOtpPresenter) {
      injectTakeSmsOtpPresenter2(takeSmsOtpPresenter);
    }

    @Override
    public void inject(SelectPhoneNumberStrongAuthPresenter selectPhoneNumberStrongAuthPresenter) {
      injectSelectPhoneNumberStrongAuthPresenter(selectPhoneNumberStrongAuthPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter personalCodeStrongAuthRefactorPresenter) {
      injectPersonalCodeStrongAuthPresenter2(personalCodeStrongAuthRefactorPresenter);
    }

    @Override
    public void inject(ManualSynchroPollingPresenter manualSynchroPollingPresenter) {
      injectManualSynchroPollingPresenter(manualSynchroPollingPresenter);
    }

    @Override
    public void inject(TransferOperationDatePresenter transferOperationDatePresenter) {
      injectTransferOperationDatePresenter(transferOperationDatePresenter);
    }

    @Override
    public void inject(PersonalCodeStrongAuthPresenter personalCodeStrongAuthPresenter) {
      injectPersonalCodeStrongAuthPresenter(personalCodeStrongAuthPresenter);
    }

    @Override
    public void inject(App2AppConfirmOnTrustedDevicePresenter app2AppConfirmOnTrustedDevicePresenter) {
      injectApp2AppConfirmOnTrustedDevicePresenter(app2AppConfirmOnTrustedDevicePresenter);
    }

    @Override
    public void inject(App2AppLoginPresenter app2AppLoginPresenter) {
      injectApp2AppLoginPresenter(app2AppLoginPresenter);
    }

    @Override
    public void inject(App2AppPersonalCodePresenter app2AppPersonalCodePresenter) {
      injectApp2AppPersonalCodePresenter(app2AppPersonalCodePresenter);
    }

    @Override
    public void inject(PispOperationsPresenter pispOperationsPresenter) {
      injectPispOperationsPresenter(pispOperationsPresenter);
    }

    @Override
    public void inject(WaitingScreenPresenter waitingScreenPresenter) {
      injectWaitingScreenPresenter(waitingScreenPresenter);
    }

    @Override
    public void inject(TrustDevicePresenter trustDevicePresenter) {
      injectTrustDevicePresenter(trustDevicePresenter);
    }

    @Override
    public void inject(UnenrollmentProposalPresenter unenrollmentProposalPresenter) {
      injectUnenrollmentProposalPresenter(unenrollmentProposalPresenter);
    }

    @Override
    public void inject(PendingSuccessOperationPresenter pendingSuccessOperationPresenter) {
      injectPendingSuccessOperationPresenter(pendingSuccessOperationPresenter);
    }

    @Override
    public void inject(ForgottenCodeChangePasswordPresenter forgottenCodeChangePasswordPresenter) {
      injectForgottenCodeChangePasswordPresenter(forgottenCodeChangePasswordPresenter);
    }

    @Override
    public void inject(MessagingWltiPresenter messagingWltiPresenter) {
      injectMessagingWltiPresenter(messagingWltiPresenter);
    }

    @Override
    public void inject(ChooseAccountPresenter chooseAccountPresenter) {
      injectChooseAccountPresenter(chooseAccountPresenter);
    }

    @Override
    public void inject(SOSCardOppositionViewModel sosCardOppositionViewModel) {
      injectSOSCardOppositionViewModel(sosCardOppositionViewModel);
    }

    @Override
    public void inject(OppositionDeeplinkViewModel oppositionDeeplinkViewModel) {
      injectOppositionDeeplinkViewModel(oppositionDeeplinkViewModel);
    }

    @Override
    public void inject(AfAccountOperationsPresenter afAccountOperationsPresenter) {
      injectAfAccountOperationsPresenter(afAccountOperationsPresenter);
    }

    @Override
    public void inject(ExternalAppLauncherPresenter externalAppLauncherPresenter) {
      injectExternalAppLauncherPresenter(externalAppLauncherPresenter);
    }

    @Override
    public void inject(PrivacyContentPresenter privacyContentPresenter) {
      injectPrivacyContentPresenter(privacyContentPresenter);
    }

    @Override
    public void inject(SOSCardsViewModel sosCardsViewModel) {
      injectSOSCardsViewModel(sosCardsViewModel);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.enrollment.TrustDevicePresenter legacyTrustDevicePresenter) {
      injectBasePresenterMembers(legacyTrustDevicePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.enrollment.RenamePhonePresenter legacyRenamePhonePresenter) {
      injectBasePresenterMembers(legacyRenamePhonePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.connexion.ChangePhonePresenter changePhonePresenter) {
      injectBasePresenterMembers(changePhonePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.reliability.PhonesEmptyPresenter phonesEmptyPresenter) {
      injectBasePresenterMembers(phonesEmptyPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.reliability.PhonesInformationPresenter phonesInformationPresenter) {
      injectBasePresenterMembers(phonesInformationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.reliability.PhonesListPresenter phonesListPresenter) {
      injectBasePresenterMembers(phonesListPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.reliability.PhonesModificationPresenter phonesModificationPresenter) {
      injectBasePresenterMembers(phonesModificationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.reliability.PhonesValidationPresenter phonesValidationPresenter) {
      injectBasePresenterMembers(phonesValidationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.enrollment.PhoneNumberChoicePresenter phoneNumberChoicePresenter) {
      injectBasePresenterMembers(phoneNumberChoicePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.enrollment.RegisterTutorialPresenter registerTutorialPresenter) {
      injectBasePresenterMembers(registerTutorialPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.enrollment.PersonalCodeEnrolmentPresenter personalCodeEnrolmentPresenter) {
      injectBasePresenterMembers(personalCodeEnrolmentPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.dsp2.enrollment.EnterActivationCodePresenter enterActivationCodePresenter) {
      injectBasePresenterMembers(enterActivationCodePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.savingcard.SavingCardSettingsValidationPresenter savingCardSettingsValidationPresenter) {
      injectBasePresenterMembers(savingCardSettingsValidationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.watch.WatchParametersPresenter watchParametersPresenter) {
      injectBasePresenterMembers(watchParametersPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.newsfeed.BankWithdrawalsPresenter bankWithdrawalsPresenter) {
      injectBasePresenterMembers(bankWithdrawalsPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.bankadvisor.BankAdvisorPresenter bankAdvisorPresenter) {
      injectBasePresenterMembers(bankAdvisorPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.contact.ContactPresenter contactPresenter) {
      injectBasePresenterMembers(contactPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverIdPresenter recoverIdPresenter) {
      injectBasePresenterMembers(recoverIdPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.CheckPasswordPresenter checkPasswordPresenter) {
      injectBasePresenterMembers(checkPasswordPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentDetailPresenter appointmentDetailPresenter) {
      injectBasePresenterMembers(appointmentDetailPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentTypesPresenter appointmentTypesPresenter) {
      injectBasePresenterMembers(appointmentTypesPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentSlotPresenter appointmentSlotPresenter) {
      injectBasePresenterMembers(appointmentSlotPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentRecapPresenter appointmentRecapPresenter) {
      injectBasePresenterMembers(appointmentRecapPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentListPresenter appointmentListPresenter) {
      injectBasePresenterMembers(appointmentListPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentDeepLinkPresenter appointmentDeepLinkPresenter) {
      injectBasePresenterMembers(appointmentDeepLinkPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentConfirmationPresenter appointmentConfirmationPresenter) {
      injectBasePresenterMembers(appointmentConfirmationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.receivers.BootReceiver bootReceiver) {
      injectBootReceiver(bootReceiver);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.wear.services.WearListenerService wearListenerService) {
      injectWearListenerService(wearListenerService);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView synthesisNewsView) {
      injectSynthesisNewsView(synthesisNewsView);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.messaging.SendNewMessagePresenter sendNewMessagePresenter) {
      injectSendNewMessagePresenter(sendNewMessagePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingPresenter messagingPresenter) {
      injectMessagingPresenter(messagingPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.ChangePasswordPresenter changePasswordPresenter) {
      injectChangePasswordPresenter(changePasswordPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintOnboardingPresenter fingerprintOnboardingPresenter) {
      injectFingerprintOnboardingPresenter(fingerprintOnboardingPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.PasswordPresenter passwordPresenter) {
      injectLegacyPasswordPresenter(passwordPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintActivationPresenter fingerprintActivationPresenter) {
      injectFingerprintActivationPresenter(fingerprintActivationPresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginNewProfilePresenter loginNewProfilePresenter) {
      injectLoginNewProfilePresenter(loginNewProfilePresenter);
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginRegisteredProfilePresenter loginRegisteredProfilePresenter) {
      injectLoginRegisteredProfilePresenter(loginRegisteredProfilePresenter);
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.receivers.BootReceiver injectBootReceiver(fr.caldetro.android.customerarea.receivers.BootReceiver instance) {
      fr.caldetro.android.customerarea.receivers.BootReceiver_MembersInjector.injectMUserSession(instance, provideUserSessionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.wear.services.WearListenerService injectWearListenerService(fr.caldetro.android.customerarea.wear.services.WearListenerService instance) {
      fr.caldetro.android.customerarea.wear.services.WearListenerService_MembersInjector.injectMUserSession(instance, provideUserSessionProvider.get());
      fr.caldetro.android.customerarea.wear.services.WearListenerService_MembersInjector.injectMXitiManager(instance, provideXitiManagerProvider.get());
      fr.caldetro.android.customerarea.wear.services.WearListenerService_MembersInjector.injectMRequestManager(instance, provideWSRequestManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView injectSynthesisNewsView(fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView instance) {
      fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView_MembersInjector.injectDatabaseService(instance, getDatabaseServiceProvider.get());
      fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.messaging.SendNewMessagePresenter injectSendNewMessagePresenter(fr.caldetro.android.customerarea.presentations.presenters.messaging.SendNewMessagePresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.messaging.SendNewMessagePresenter_MembersInjector.injectMSessionManager(instance, provideWSSessionManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingPresenter injectMessagingPresenter(fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingPresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingPresenter_MembersInjector.injectStorageProvider(instance, provideInternalStorageProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.authentication.ChangePasswordPresenter injectChangePasswordPresenter(fr.caldetro.android.customerarea.presentations.presenters.authentication.ChangePasswordPresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.authentication.ChangePasswordPresenter_MembersInjector.injectMFingerprintAuthentManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintOnboardingPresenter injectFingerprintOnboardingPresenter(fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintOnboardingPresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintOnboardingPresenter_MembersInjector.injectMFingerprintAuthenticationManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.authentication.PasswordPresenter injectLegacyPasswordPresenter(fr.caldetro.android.customerarea.presentations.presenters.authentication.PasswordPresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintPresenter_MembersInjector.injectFingerprintAuthenticationManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintActivationPresenter injectFingerprintActivationPresenter(fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintActivationPresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintPresenter_MembersInjector.injectFingerprintAuthenticationManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginNewProfilePresenter injectLoginNewProfilePresenter(fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginNewProfilePresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.authentication.BaseLoginPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      fr.caldetro.android.customerarea.presentations.presenters.authentication.BaseLoginPresenter_MembersInjector.injectFingerprintAuthManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginRegisteredProfilePresenter injectLoginRegisteredProfilePresenter(fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginRegisteredProfilePresenter instance) {
      injectBasePresenterMembers(instance);
      fr.caldetro.android.customerarea.presentations.presenters.authentication.BaseLoginPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      fr.caldetro.android.customerarea.presentations.presenters.authentication.BaseLoginPresenter_MembersInjector.injectFingerprintAuthManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginRegisteredProfilePresenter_MembersInjector.injectMFingerprintAuthenticationManager(instance, provideFingerprintAuthenticationManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(fr.caldetro.android.customerarea.transfers.presentations.presenters.TakeSmsOtpPresenter transfersTakeSmsOtpPresenter) {
      injectBasePresenterMembers(transfersTakeSmsOtpPresenter);
    }

    /**
     * The BasePresenter member set, for presenters that have no member of their own.
     */
    @CanIgnoreReturnValue
    public final <T extends fr.caldetro.android.customerarea.presentations.presenters.BasePresenter<?>> T injectBasePresenterMembers(T instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }
    }

  /**
   * Wires the application's providers in initialize and forwards each inject call
   * to the matching injector method.
   */

  /**
   * Holds one provider per dependency and copies their values into targets through the static
   * setters on each _MembersInjector class. Every get() asks the provider again, so sharing
   * between targets depends on how each provider is bound.
   */


  /**
   * Each inject method writes the same twelve base presenter members in the same order, then any
   * members specific to that presenter type. Adding a member to the base presenter means adding
   * its line to every method here, or that presenter type is left with the member unset.
   */


    /**
     * Holds one provider per shared dependency and offers one method per injectable type. Each
     * method fills the fields of an object built elsewhere and never constructs it.
     */

  /**
   * Implements AppComponent by copying values from the provider fields below into presenter
   * members. Each inject method writes into the instance it is given and returns that same object,
   * so a caller may chain on the result or ignore it.
   */

  /**
   * Holds one provider per dependency and one inject method per injectable type. Each method fills
   * fields on an instance that already exists and never creates one.
   */

  /**
   * Holds one Provider per shared dependency and fills presenters that were already built
   * elsewhere. Each inject method writes into the object it is given and returns that same object.
   * It never creates a presenter.
   */


    /**
     * Every provider field is public and non-final, so each must be assigned before any inject
     * method runs. A null field throws NullPointerException at its first get(), and the presenter
     * is left partly filled. Nothing is cached here: each inject call asks every provider again,
     * so whether two presenters share a manager depends only on how that provider was built.
     */

  /**
   * Implements AppComponent by filling fields of objects that were built elsewhere. Each inject
   * method changes the object it receives and returns that same reference. It never creates the
   * target.
   */


  /**
   * Implements AppComponent by writing dependencies into objects the caller has already built.
   * Each inject method changes the argument and returns that same reference, so callers may ignore
   * the return value.
   */


  /**
   * Each inject method below reads the provider fields at call time. Nothing here assigns them, so
   * every field must be set before the first injection, or the matching get() call throws
   * NullPointerException.
   */

  /**
   * Each inject method reads only from the provider fields below. Every one of them must be
   * assigned before the first inject call, or the matching get() throws a NullPointerException.
   */


    /**
     * The implementation of the {@link AppComponent}.
     */


  /**
   * Fills presenter fields from the providers held here. Every provider field must be assigned
   * before any inject method runs, since each method calls get() on all of them and a null field
   * throws NullPointerException partway through.
   */


    /**
     * Member injection for AppComponent. Each inject method takes an object that already exists,
     * writes its dependencies through the matching *_MembersInjector helpers and returns that same
     * object. Values are pulled from the provider fields at injection time, so the provider
     * assigned to each field decides whether get() hands out a shared or a new instance.
     */

  /**
   * Implements AppComponent by keeping one Provider per shared dependency. Every inject method
   * below reads these fields, so all of them must be assigned before the first injection call.
   */


  /**
   * Holds one Provider per shared dependency and one inject method per target type. Every inject
   * method calls get() on these fields, so all of them must be assigned before the first
   * injection. A field that is still null throws NullPointerException at the first get() on it,
   * and the instance is left with only the members set before that call.
   */


  /**
   * The component implementation. Every inject method sets the same thirteen base members in the
   * same order before any members specific to its view model, so a change to the base set has to
   * be repeated in each method.
   */


  /**
   * Holds one provider per shared dependency and copies their values into objects that were
   * constructed elsewhere. None of the inject methods here create their target; they only fill
   * fields on the instance they are given. Every dispatcher lookup uses the same appModule, so all
   * objects injected by one component draw on one module instance.
   */


  /**
   * The constructor is private, so instances are created only inside DaggerAppComponent. build()
   * may be called more than once. Each call creates new AppModule, WSModule and ConverterModule
   * objects and a separate component, so two components never share modules; only the Application
   * is passed to both.
   */
  public static final class Builder implements AppComponent.Builder {
    public Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so a component is never
      // built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new WSModule(), new ConverterModule(), application);
    }
  }

}
