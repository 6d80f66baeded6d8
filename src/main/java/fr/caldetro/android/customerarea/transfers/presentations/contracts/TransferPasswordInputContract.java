package fr.caldetro.android.customerarea.transfers.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPasswordContract;

/**
 * Password input that ends a transfer: the password screen of a transfer, whose result is the
 * execution of [TransferExecutionContract].
 */
public interface TransferPasswordInputContract {

    interface View extends TransferPasswordContract.View, TransferExecutionContract.View {
    }
}
