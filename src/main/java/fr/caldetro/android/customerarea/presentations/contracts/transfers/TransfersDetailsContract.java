/*
 * Reuses the base transfer details view and presenter unchanged, adding no methods.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

public interface TransfersDetailsContract {
    interface View extends TransferBaseDetailsContract.View {
    }

    interface Presenter extends TransferBaseDetailsContract.Presenter {
    }
}
