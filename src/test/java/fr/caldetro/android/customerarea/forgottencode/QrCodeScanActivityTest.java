package fr.caldetro.android.customerarea.forgottencode;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The forgotten personal code by QR code: the scanned code (mock) recovers the customer's profile, and the new
 * code is accepted: the request is scanned before the new code is validated and closed after (mock).
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScanActivityTest {

    @Test
    public void newCodeIsAccepted() throws InterruptedException {
        Application app = MockMode.on();

        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class,
                QrCodeScanActivity.Companion.newIntent(app, new QRCodeData("4242" + "20261214170512123456789012", null))).setup().get();
        scan.getPresenter().onQrCodeScanned("scanned-qr-code");
        Intent success = nextStartedActivity(app);
        assertNotNull(success);
        assertEquals(QrCodeSuccessActivity.class.getName(), success.getComponent().getClassName());

        QrCodeSuccessActivity recovered = Robolectric.buildActivity(QrCodeSuccessActivity.class, success).setup().get();
        recovered.findViewById(R.id.entry_qr_code_success_continue).performClick();
        Intent change = nextStartedActivity(app);
        assertNotNull(change);
        assertEquals(ForgottenCodeChangePasswordActivity.class.getName(), change.getComponent().getClassName());

        // The change screen's presenter, given the recovery as the screen gives it (the screen's code keypads hand it
        // the six digits typed twice and the birth date).
        ForgottenCodeChangePasswordPresenter presenter = new ForgottenCodeChangePasswordPresenter();
        presenter.setForgottenCodeViewModel(IntentCompat.getParcelableExtra(change, "INTENT_FORGOTTEN_CODE_VM", QrCodeForgottenCodeViewModel.class));
        presenter.setNewPassword("135790");
        presenter.setConfirmNewPassword("135790");
        // The request's status is polled every 3 s: scanned before the new code is validated, closed after.
        assertEquals("SCN", presenter.getPwdRecoveryQueryStatus(presenter.getForgottenCodeViewModel()).blockingLast().getEtatDemande());
        assertEquals("CLO", presenter.getAleatoryMobileSingle(presenter.getForgottenCodeViewModel()).blockingLast().getEtatDemande());
    }
}
