/*
 * Checks how the e-signature presenter handles answers that carry no body. A 202 status shows the
 * no-proposal message and an empty 200 shows the temporary-error message. A proxy view keeps the
 * last resource id passed to `displayError` in `shownError`.
 */
package fr.caldetro.android.customerarea.presentations.presenters.vadd;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.vadd.VaddResponse;
import fr.caldetro.android.customerarea.presentations.contracts.vadd.VaddContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** E-signature space answers: 202 means no proposal to sign, an empty 200 is a temporary error. */
@RunWith(RobolectricTestRunner.class)
public class VaddPresenterTest {

    /**
     * Overwritten by every `displayError` call, so each assertion sees only the latest message.
     */
    private int shownError;

    private final VaddContract.View view = (VaddContract.View) Proxy.newProxyInstance(VaddContract.View.class.getClassLoader(),
            new Class<?>[] {VaddContract.View.class}, (proxy, method, args) -> {
                if (method.getName().equals("displayError")) {
                    // The single argument is expected to be a string resource id.
                    shownError = (Integer) args[0];
                }
                return null;
            });

    @Test
    public void noProposalAndEmptyAnswerShowTheirOwnMessages() {
        MockMode.on();
        VaddPresenter presenter = new VaddPresenter();

        // Both answers have a null body, so the presenter can only tell them apart by status code.
        presenter.handleSuccessResponse(view, Response.<VaddResponse>success(202, null));
        assertEquals(R.string.vadd_no_prop_error, shownError);

        presenter.handleSuccessResponse(view, Response.<VaddResponse>success(200, null));
        assertEquals(R.string.vadd_temp_error, shownError);
    }
}
