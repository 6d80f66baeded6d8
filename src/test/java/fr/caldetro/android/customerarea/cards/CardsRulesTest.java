/*
 * Checks the card-ceiling raise and cheque book delivery rules against mock-mode screens and
 * requests. A shared helper builds a ceiling wrapper with two derogatory thresholds, and only the
 * starting ceiling changes between tests. The raise tests feed a mocked limit-update answer
 * straight into the raise screen and read back the wrapper it returns as its result. Other tests
 * rotate the raise screen to count its pickers, click the ceiling screen at the top threshold, and
 * rebuild cheque book destinations after flipping an account flag.
 */
package fr.caldetro.android.customerarea.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.card.RaiseCeilingActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountSubmit;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSInfoGroup;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery.DerogatoryThreshold;
import fr.caldetro.android.customerarea.fragments.synthesis.ceiling.CeilingActivity;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Rules of the cards and cheque book jobs. */
@RunWith(RobolectricTestRunner.class)
public class CardsRulesTest {

    /**
     * Gives every test the same wrapper: eligible for modification, with thresholds D1 at 2500 and
     * D2 at 3500. The other constructor values stay fixed, so a test chooses only where the
     * ceiling starts.
     */
    private static CardCeilingWrapper ceiling(int modifiedCeiling) {
        CardCeilingWrapper ceiling = new CardCeilingWrapper(modifiedCeiling, 1500, 500, 300, 300);
        ceiling.setEligibleModificationThreshold(true);
        // Thresholds are listed in rising order. A ceiling of 3500 equals D2, so no higher
        // threshold is left to raise to.
        ceiling.setDerogatoryThresholds(Arrays.asList(new DerogatoryThreshold("DerogatoryThreshold", "D1", 2500),
                new DerogatoryThreshold("DerogatoryThreshold", "D2", 3500)));
        return ceiling;
    }

    @Test
    public void aRaisedCeilingIsTheCeilingTheNextRaiseStartsFrom() {
        Application app = MockMode.on();
        // The request object comes from a presenter's request manager, built after MockMode.on(),
        // so updateCardLimit answers from the mock and blockingGet waits for that answer on the
        // test thread.
        CardRequestApollo cards = new EmptyPresenter().getWsRequestManager().getCardRequestApollo();
        RaiseCeilingActivity raise = Robolectric.buildActivity(RaiseCeilingActivity.class,
                RaiseCeilingActivity.newIntent(app, "CARTE0001", 0, ceiling(0))).setup().get();

        // Hands the D1 answer to the screen's callback directly, as if the screen had received it,
        // without clicking through the picker.
        raise.onCeilingRaised(cards.updateCardLimit("CARTE0001", "D1").blockingGet().getUpdateCardLimit());

        // The raised wrapper comes back as a parcelable extra of the result intent, which is what
        // the calling screen reads.
        CardCeilingWrapper raised = IntentCompat.getParcelableExtra(shadowOf(raise).getResultIntent(),
                RaiseCeilingActivity.EXTRA_RAISE_CEILING_BUNDEL, CardCeilingWrapper.class);
        // Starting from 0 and raising to D1 gives 2500. The returned wrapper carries that amount
        // as its modified ceiling, so the next raise starts from it.
        assertEquals(2500, raised.getModifiedCeiling());
    }

    @Test
    public void aRaisedCeilingReturnsEachThresholdOnce() {
        Application app = MockMode.on();
        CardRequestApollo cards = new EmptyPresenter().getWsRequestManager().getCardRequestApollo();
        RaiseCeilingActivity raise = Robolectric.buildActivity(RaiseCeilingActivity.class,
                RaiseCeilingActivity.newIntent(app, "CARTE0001", 0, ceiling(0))).setup().get();

        raise.onCeilingRaised(cards.updateCardLimit("CARTE0001", "D1").blockingGet().getUpdateCardLimit());

        CardCeilingWrapper raised = IntentCompat.getParcelableExtra(shadowOf(raise).getResultIntent(),
                RaiseCeilingActivity.EXTRA_RAISE_CEILING_BUNDEL, CardCeilingWrapper.class);
        // The two thresholds given by the helper must come back as two entries, with none added
        // twice by the raise.
        assertEquals(2, raised.getDerogatoryThresholds().size());
    }

    @Test
    public void aTurnedScreenKeepsOnePickerForTheRaise() {
        Application app = MockMode.on();
        ActivityController<RaiseCeilingActivity> raise = Robolectric.buildActivity(RaiseCeilingActivity.class,
                RaiseCeilingActivity.newIntent(app, "CARTE0001", 0, ceiling(0))).setup();
        // Runs the posted fragment transactions so the picker is attached before the screen is
        // rebuilt.
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating restores saved fragments. If the screen also added a fresh picker on
        // creation, the loop below would count two.
        raise.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        int pickers = 0;
        for (Fragment shown : raise.get().getSupportFragmentManager().getFragments()) {
            // The tag is matched exactly as spelled here.
            if ("CHOOSE_CELLING".equals(shown.getTag())) {
                pickers++;
            }
        }
        assertEquals(1, pickers);
    }

    @Test
    public void noHigherThresholdTellsTheLimitIsReachedInsteadOfRaising() {
        Application app = MockMode.on();
        // Starts at 3500, which is D2, the highest threshold.
        CeilingActivity activity = Robolectric.buildActivity(CeilingActivity.class,
                CeilingActivity.newIntent(app, "CARTE0001", 0, ceiling(3500))).setup().get();

        activity.findViewById(R.id.ceiling_reached_actual_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A click at the top threshold must start no activity. It must show the fragment tagged
        // reached_limit_ceiling instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("reached_limit_ceiling"));
    }

    @Test
    public void chequeBooksGoBySimpleLetterOnlyWhereTheAccountAllowsIt() {
        Application app = MockMode.on();
        ChequeBookAccountSubmit account = new ChequeBookAccountSubmit();
        // With the flag at "N", registered letter is the first destination offered. After the flag
        // changes to "O", the same account is rebuilt and simple letter comes first.
        account.setFlagEnableSimpleLetter("N");
        List<ChequeBookDestinationViewModel> destinations = ChequeBookDestinationViewModel.build(app, ChequeBookType.CLASSICAL, account, new CMSInfoGroup());
        assertEquals(ChequeBookDestination.HOME_REGISTERED_LETTER, destinations.get(0).getChequeBookDestination());

        account.setFlagEnableSimpleLetter("O");
        destinations = ChequeBookDestinationViewModel.build(app, ChequeBookType.CLASSICAL, account, new CMSInfoGroup());
        assertEquals(ChequeBookDestination.HOME_SIMPLE_LETTER, destinations.get(0).getChequeBookDestination());
    }
}
