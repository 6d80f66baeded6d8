package fr.caldetro.android.customerarea.activities.banks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationSynchroCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationCheckEnrolmentContract;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregEnrolmentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J29 rules: an enrolled contract goes straight to the bank search; a failed enrolment check counts as enrolled in the
 * banks settings; a new bank's connection keeps the queue and connection ids the service answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregationRulesTest {

    @Test
    public void enrolledContractGoesToTheBankSearch() {
        MockMode.on();
        List<String> shown = new ArrayList<>();
        AggregationCheckEnrolmentContract.View view = (AggregationCheckEnrolmentContract.View) Proxy.newProxyInstance(
                AggregationCheckEnrolmentContract.View.class.getClassLoader(), new Class<?>[]{AggregationCheckEnrolmentContract.View.class},
                (proxy, method, args) -> shown.add(method.getName()) ? null : null);

        new AggregEnrolmentPresenter().handleCheckEnrolmentSuccess(view, new AccountEnrollmentStatusQuery.Data(
                new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("GetAccountEnrollmentResult", true)));

        assertEquals(List.of("hideProgressDialog", "displayBankSearch"), shown);
    }

    @Test
    public void failedEnrolmentCheckCountsAsEnrolled() {
        MockMode.on();
        SettingsBanksPresenter presenter = new SettingsBanksPresenter();
        presenter.mAggregationRequestApollo = (AggregationRequest) Proxy.newProxyInstance(
                AggregationRequest.class.getClassLoader(), new Class<?>[]{AggregationRequest.class},
                (proxy, method, args) -> Single.error(new GeneralErrorException()));

        AccountEnrollmentStatusQuery.Data data = presenter.getEnrolmentStatusSingle("0123456789").blockingGet();

        assertTrue(presenter.isEnrolled(data.getGetAccountEnrollmentStatus()));
    }

    @Test
    public void newBankConnectionKeepsTheIdsTheServiceAnswers() {
        MockMode.on();
        LoginSession.logIn();
        EmptyPresenter presenter = new EmptyPresenter();

        presenter.getWsRequestManager().getAggregationRequest()
                .createQueueAndCreateConnection(new AggregConnexionParams("5", new ArrayList<>())).blockingAwait();

        AggregationSynchroCache synchro = presenter.getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache();
        assertEquals("1", synchro.getCurrentQueueId());
        assertEquals("2", synchro.getCurrentConnexionId());
    }
}
