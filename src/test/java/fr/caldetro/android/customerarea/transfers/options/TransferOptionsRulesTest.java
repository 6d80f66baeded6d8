/*
 * Plain unit tests, without Robolectric, of two builders from the transfer options. PendingStatus
 * is built from two O/N flags, and TransferValidateChangeViewModel from a ceiling change answer
 * that holds a failure count and a code.
 */
package fr.caldetro.android.customerarea.transfers.options;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.caldetro.android.customerarea.core.network.models.transfers.ValiderChgtPlafondResponse;
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel.PendingStatus;
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferValidateChangeViewModel;

/**
 * A change of the transfer ceiling or of the allowed countries is pending until the customer
 * confirms it (by letter, or with the code received), and the code check counts the failures.
 */
public class TransferOptionsRulesTest {

    @Test
    public void pendingRequestStatusFollowsTheRequestAndLetterFlags() {
        // With the first flag N the status is OK. With O it is MAIL for a second flag N,
        // VALIDATION for O and UNKNOWN for null.
        assertEquals(PendingStatus.PENDING_STATUS_OK, PendingStatus.Companion.build("N", "O"));
        assertEquals(PendingStatus.PENDING_STATUS_MAIL, PendingStatus.Companion.build("O", "N"));
        assertEquals(PendingStatus.PENDING_STATUS_VALIDATION, PendingStatus.Companion.build("O", "O"));
        assertEquals(PendingStatus.UNKNOWN, PendingStatus.Companion.build("O", null));
    }

    @Test
    public void onlyAnOkCodeIsValidAndAMissingCountIsNoFailure() {
        // Only the exact uppercase OK is accepted, so lowercase ok yields KO. A null failure count
        // reads as 0.
        TransferValidateChangeViewModel accepted =
                TransferValidateChangeViewModel.Companion.build(new ValiderChgtPlafondResponse(2, "OK"));
        TransferValidateChangeViewModel refused =
                TransferValidateChangeViewModel.Companion.build(new ValiderChgtPlafondResponse(null, "ok"));

        assertEquals(TransferValidateChangeViewModel.CodeState.OK, accepted.isCodeValid());
        assertEquals(TransferValidateChangeViewModel.CodeState.KO, refused.isCodeValid());
        assertEquals(0, refused.getNbEchecs());
    }
}
