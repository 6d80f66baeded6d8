/*
 * Declares a credit details list adapter contract whose presenter takes title labels and operation
 * summaries and exposes them as ItemWrapper entries by position and count; its View declares no
 * methods.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel;

import java.util.List;

public interface CreditDetailsAdapterContract {
    interface View {}
    interface Presenter {
        ItemWrapper getItemWrapper(int position);

        int getItemWrappersSize();

        void setItems(@Nullable List<TitleLabel> titleLabelsList,
                      @Nullable List<OperationViewModel> summariesList);
    }
}
