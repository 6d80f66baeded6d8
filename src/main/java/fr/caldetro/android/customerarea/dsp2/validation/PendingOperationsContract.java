package fr.caldetro.android.customerarea.dsp2.validation;

/**
 * The list of the operations waiting for a validation on this trusted device.
 */
public interface PendingOperationsContract {

    interface View extends BasePendingOperationContract.PendingOperationView {
    }
}
