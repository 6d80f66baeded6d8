/*
 * Drives the strong-authentication waiting screen for a transfer under the mock backend and checks
 * where it leads. The test turns mock mode on and opens a device-security risk session. It then
 * builds the waiting activity from an eligible-device view model, a null argument and the TRANSFER
 * operation type. Last, it reads the next activity the application was asked to start.
 */
package fr.caldetro.android.customerarea.strongauth.activities;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel;
import fr.caldetro.android.customerarea.dsp2.validation.PendingSuccessOperationActivity;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A transfer waiting for validation on the trusted device polls its status (mock: valid), finalises it and shows the success. */
@RunWith(RobolectricTestRunner.class)
public class WaitingScreenActivityTest {

    @Test
    public void validatedOperationShowsTheSuccess() throws InterruptedException {
        Application app = MockMode.on();
        // As the login does: the device-security risk session of the user.
        TalratiaSessionManager.createSession("12345678901");

        // setup() takes the activity through create, start and resume, so whatever the screen
        // starts on its way in is already recorded when the next started activity is read.
        Robolectric.buildActivity(WaitingScreenActivity.class, WaitingScreenActivity.newIntent(app,
                new EligibleViewModel("Mon téléphone", "request-1", "uid-1"), null, BaseStrongAuthPresenter.OperationType.TRANSFER)).setup();
        Intent next = nextStartedActivity(app);
        // A null here means nothing was started during setup.
        assertNotNull(next);
        assertEquals(PendingSuccessOperationActivity.class.getName(), next.getComponent().getClassName());
    }
}
