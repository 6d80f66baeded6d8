/*
 * Checks rules of the bank aggregation feature under Robolectric in mock mode. Most tests build a
 * presenter and swap its view or request field for a java.lang.reflect.Proxy that either records
 * calls or returns a fixed Single. They then check what the presenter tells the view, what it
 * caches or what it returns. The last two tests write models to a Parcel and read them back,
 * checking that nested credential parameters and a connection's last event survive.
 */
package fr.caldetro.android.customerarea.activities.banks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.core.os.ParcelCompat;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationSynchroCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialExtended;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroEventDetails;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationBankAccountsContract;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationBanksContract;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationCheckEnrolmentContract;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregEnrolmentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules: an enrolled contract goes straight to the bank search; a failed enrolment check counts as enrolled in the
 * banks settings; a new bank's connection keeps the queue and connection ids the service answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregationRulesTest {

    @Test
    public void enrolledContractGoesToTheBankSearch() {
        MockMode.on();
        List<String> shown = new ArrayList<>();
        // The proxy records each called method name in order and returns null. List.add returns
        // true, so the ternary gives null either way.
        AggregationCheckEnrolmentContract.View view = (AggregationCheckEnrolmentContract.View) Proxy.newProxyInstance(
                AggregationCheckEnrolmentContract.View.class.getClassLoader(), new Class<?>[]{AggregationCheckEnrolmentContract.View.class},
                (proxy, method, args) -> shown.add(method.getName()) ? null : null);

        // The status answer is built by hand with the enrolled flag true, so no request runs; the
        // presenter handles it directly as a success.
        new AggregEnrolmentPresenter().handleCheckEnrolmentSuccess(view, new AccountEnrollmentStatusQuery.Data(
                new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("GetAccountEnrollmentResult", true)));

        // Exactly these two view calls must happen, in this order; any extra or missing call makes
        // the lists differ.
        assertEquals(List.of("hideProgressDialog", "displayBankSearch"), shown);
    }

    @Test
    public void failedEnrolmentCheckCountsAsEnrolled() {
        MockMode.on();
        SettingsBanksPresenter presenter = new SettingsBanksPresenter();
        // Every request method on this proxy answers with a Single failing with
        // GeneralErrorException.
        presenter.mAggregationRequestApollo = (AggregationRequest) Proxy.newProxyInstance(
                AggregationRequest.class.getClassLoader(), new Class<?>[]{AggregationRequest.class},
                (proxy, method, args) -> Single.error(new GeneralErrorException()));

        // blockingGet would throw if the Single failed, so the presenter must turn the request
        // error into status data. isEnrolled must then read that data as enrolled.
        AccountEnrollmentStatusQuery.Data data = presenter.getEnrolmentStatusSingle("0123456789").blockingGet();

        assertTrue(presenter.isEnrolled(data.getGetAccountEnrollmentStatus()));
    }

    @Test
    public void newBankConnectionKeepsTheIdsTheServiceAnswers() {
        MockMode.on();
        LoginSession.logIn();
        // EmptyPresenter is used here only to reach the request manager and the session caches.
        EmptyPresenter presenter = new EmptyPresenter();

        // blockingAwait waits until both the queue and the connection have been created from the
        // mock answers.
        presenter.getWsRequestManager().getAggregationRequest()
                .createQueueAndCreateConnection(new AggregConnexionParams("5", new ArrayList<>())).blockingAwait();

        AggregationSynchroCache synchro = presenter.getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache();
        // The ids kept in the session's synchro cache must be the ones the mock service answers:
        // queue 1 and connection 2.
        assertEquals("1", synchro.getCurrentQueueId());
        assertEquals("2", synchro.getCurrentConnexionId());
    }

    @Test
    public void deletingASavingsAccountWhileACurrentAccountRemainsGoesToTheAccountsPage() throws InterruptedException {
        MockMode.on();
        List<SynthesisPageType> pages = new ArrayList<>();
        // Only displayDeleteAccountsSuccess is recorded, with its page argument. hashCode and
        // equals answer by identity so that code hashing or comparing the view does not get null.
        AggregationBankAccountsContract.View view = (AggregationBankAccountsContract.View) Proxy.newProxyInstance(
                AggregationBankAccountsContract.View.class.getClassLoader(), new Class<?>[]{AggregationBankAccountsContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("displayDeleteAccountsSuccess")) {
                        pages.add((SynthesisPageType) args[0]);
                    }
                    return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                            : method.getName().equals("equals") ? proxy == args[0] : null;
                });
        AggregBankAccountsPresenter presenter = new AggregBankAccountsPresenter();
        // Every request on this proxy returns Single.just(true), so the deletion succeeds.
        presenter.aggregRequest = (AggregRequest) Proxy.newProxyInstance(
                AggregRequest.class.getClassLoader(), new Class<?>[]{AggregRequest.class},
                (proxy, method, args) -> Single.just(true));
        // the bank holds a current account and two savings accounts; one savings account is deleted
        presenter.accountListViewModel = new AggregAccountListViewModel();
        presenter.accountListViewModel.getAccountViewModels().add(account("1", FamilyCode.CC));
        presenter.accountListViewModel.getAccountViewModels().add(account("2", FamilyCode.CE));
        presenter.accountListViewModel.getAccountViewModels().add(account("3", FamilyCode.CE));
        // The view is attached after the account list is filled, so the presenter reports the
        // deletion result to this proxy.
        presenter.onViewAttached(view);

        // The account passed in is a new instance with id 2 and family CE, not the object held in
        // the list.
        presenter.deleteBankAccounts(List.of(account("2", FamilyCode.CE)));

        // The result arrives asynchronously and waitUntil polls for up to ten seconds. With a
        // current account and one savings account left, exactly one ACCOUNTS page must be
        // reported.
        assertTrue(ScreenText.waitUntil(() -> !pages.isEmpty()));
        assertEquals(List.of(SynthesisPageType.ACCOUNTS), pages);
    }

    @Test
    public void aBankSearchWhoseListFailsShowsTheNetworkError() throws InterruptedException {
        MockMode.on();
        List<String> shown = new ArrayList<>();
        AggregationBanksContract.View view = (AggregationBanksContract.View) Proxy.newProxyInstance(
                AggregationBanksContract.View.class.getClassLoader(), new Class<?>[]{AggregationBanksContract.View.class},
                (proxy, method, args) -> method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? proxy == args[0] : shown.add(method.getName()) ? null : null);
        AggregBanksPresenter presenter = new AggregBanksPresenter();
        // Every bank request on this proxy fails with NoInternetConnectionException.
        presenter.mAggregationRequest = (AggregRequest) Proxy.newProxyInstance(
                AggregRequest.class.getClassLoader(), new Class<?>[]{AggregRequest.class},
                (proxy, method, args) -> Single.error(new NoInternetConnectionException()));
        presenter.onViewAttached(view);

        // the user types the name letter after letter
        presenter.loadSearchBanks("c");
        // The pause lets the first query's work start before the second query arrives.
        Thread.sleep(100);
        presenter.loadSearchBanks("credit");

        // The request failure must reach the view as the network-error placeholder within the
        // ten-second wait.
        assertTrue(ScreenText.waitUntil(() -> shown.contains("displayPlaceholderWSError")));
    }

    @Test
    public void aStrongAuthenticationEventKeepsEveryCredentialParameterThroughAParcel() {
        // One credential carries two parameters and the other carries none, so both a filled map
        // and an empty map go through the parcel.
        AggregCredentialExtended credential = new AggregCredentialExtended();
        credential.getParams().put("timeout", "90");
        credential.getParams().put("length", "6");
        AggregSynchroEventDetails details = new AggregSynchroEventDetails();
        details.getParams().add(credential);
        details.getParams().add(new AggregCredentialExtended());
        Parcel parcel = Parcel.obtain();
        details.writeToParcel(parcel, 0);
        // The position is reset to 0 so that createFromParcel reads from the start of the written
        // data.
        parcel.setDataPosition(0);

        AggregSynchroEventDetails restored = AggregSynchroEventDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Map equality ignores entry order, so only the keys and values are compared.
        assertEquals(Map.of("timeout", "90", "length", "6"), restored.getParams().get(0).getParams());
        assertEquals(Map.of(), restored.getParams().get(1).getParams());
    }

    @Test
    public void aSynchronisationConnectionKeepsItsLastEventThroughAParcel() {
        AggregSynchroLastEvent event = new AggregSynchroLastEvent();
        event.setId("42");
        AggregResourceConnection connection = new AggregResourceConnection();
        connection.setLastEvent(event);
        Parcel parcel = Parcel.obtain();
        // writeParcelable also writes the class name, which readParcelable uses with the given
        // class loader to find the creator.
        parcel.writeParcelable(connection, 0);
        parcel.setDataPosition(0);

        AggregResourceConnection restored = ParcelCompat.readParcelable(parcel,
                AggregResourceConnection.class.getClassLoader(), AggregResourceConnection.class);
        parcel.recycle();

        // The id is checked through the restored connection, so it proves the nested last event
        // was written and read back.
        assertEquals("42", restored.getLastEvent().getId());
    }

    /**
     * Builds an account with only its id and family set, which is all the deletion test uses to
     * tell accounts apart.
     */
    private static LightAccountViewModel account(String id, FamilyCode family) {
        LightAccountViewModel account = new LightAccountViewModel();
        account.setId(id);
        account.setFamily(family);
        return account;
    }
}
