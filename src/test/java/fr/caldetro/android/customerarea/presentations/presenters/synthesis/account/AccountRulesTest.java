/*
 * Checks two account rules. A life insurance's partner-site link needs both the caller's flag and
 * the life-insurance access right. An insurance synthesis error with code "FORBIDDEN_OPERATION"
 * leads to the empty view, while any other code leads to the web-service error placeholder. A
 * dynamic proxy stands in for the view and records each method it is asked to run.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseLightException;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.synthesis.insurances.InsurancesSynthesisContract;
import fr.caldetro.android.customerarea.synthesis.insurances.InsurancesSynthesisPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: the partner site of a life insurance, a refused insurance synthesis. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void aLifeInsuranceOpensItsPartnerSiteOnlyWithThePartnerRight() {
        // This manager starts without the life-insurance right, so the first assertion expects
        // false.
        AccessRightManager rights = new EmptyPresenter().getAccessRightManager();
        ClientAccountsQuery.LifeInsurance insurance = new ClientAccountsQuery.LifeInsurance("LifeInsurance", "AV0001", null, null, null, null,
                new ClientAccountsQuery.Redirections("Redirections", false, true, false), null, null, null, "AV0001", null, "AV0001", null,
                new ClientAccountsQuery.Partner("Partner", "02", "ASSUREUR"), null);

        // The first argument is true here but the right is missing, so the result is false.
        assertFalse(LifeInsuranceViewModel.Companion.buildShowUrlDetailsView(true, insurance, rights));
        // Grants the right as a login right, with an empty second list.
        rights.setLoginRight(List.of(AccessRight.LIFE_INSURANCE.getText()), Collections.emptyList());
        assertTrue(LifeInsuranceViewModel.Companion.buildShowUrlDetailsView(true, insurance, rights));
        // With the right granted but the first argument false, the result is false again, so both
        // conditions are needed.
        assertFalse(LifeInsuranceViewModel.Companion.buildShowUrlDetailsView(false, insurance, rights));
    }

    @Test
    public void aForbiddenInsuranceSynthesisShowsTheEmptyViewNotAnError() {
        List<String> calls = new ArrayList<>();
        // Every call on the view is logged by method name, in order, into `calls`.
        InsurancesSynthesisContract.View view = (InsurancesSynthesisContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InsurancesSynthesisContract.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Methods returning primitive boolean get false, because returning null would
                    // fail when it is unboxed. All other methods get null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        InsurancesSynthesisPresenter presenter = new InsurancesSynthesisPresenter();

        // Both errors go through one presenter and one log, so the expected list holds both
        // sequences back to back.
        presenter.loadContentOnError(view, new ApolloResponseLightException("FORBIDDEN_OPERATION", "forbidden"));
        presenter.loadContentOnError(view, new ApolloResponseLightException("500", "down"));
        // Each error first hides the progress dialog. The forbidden code then shows the empty
        // view, and "500" shows the placeholder error view.
        assertEquals(List.of("hideProgressDialog", "showEmptyView", "hideProgressDialog", "displayPlaceholderWSErrorView"), calls);
    }
}
