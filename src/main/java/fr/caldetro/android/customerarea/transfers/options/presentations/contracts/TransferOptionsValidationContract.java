/*
 * Empty presenter and view pair; the view has only the base view members it extends.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferOptionsValidationContract {

    interface Presenter {

    }

    interface View extends BaseContract.BaseView {

    }
}
