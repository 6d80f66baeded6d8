/*
 * Turns one useful-number category into the list of rows shown on its details screen.
 * loadPhoneNumbers runs getPhoneNumbersSingle through the base presenter's start and hands the
 * list to the view's displayPhoneNumbers. Errors are swallowed, so the view receives nothing on
 * failure. Each content entry becomes one wrapped row: type 0 for an app entry, or type 1 for a
 * phone number with a price label chosen from that number.
 */
package fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.HelpNumbers;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumberContent;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.promotedapps.ExternalAppItem;
import fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers.UsefulNumbersDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.promotedapps.PromotedExternalApps;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class UsefulNumbersDetailsPresenter extends BasePresenter<UsefulNumbersDetailsContract.View> implements UsefulNumbersDetailsContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadPhoneNumbers(UsefulNumber pUsefulNumber) {
        // The failure callback does nothing, so after an error the view keeps its current state.
        start("loadUtilPhoneNumberstask", getPhoneNumbersSingle(pUsefulNumber), UsefulNumbersDetailsContract.View::displayPhoneNumbers, (view, throwable) -> {
            // NOOP
        });

    }

    public final Single<List<ItemWrapper<?>>> getPhoneNumbersSingle(UsefulNumber pUsefulNumber) {
        // fromCallable defers the loop until subscription, so resources are read when start
        // subscribes, not when this method is called.
        return Single.fromCallable(() -> {
            List<ItemWrapper<?>> itemWrappers = new ArrayList<>();
            // Rows follow the order of the category's contents, and an empty content list yields
            // an empty row list.
            for (UsefulNumberContent usefulNumberContent : pUsefulNumber.getUsefulNumberContents()) {
                if (usefulNumberContent.isAnApp()) {
                    ExternalAppItem externalAppItem = new ExternalAppItem(usefulNumberContent.getDescription(), R.drawable.ic_lclassurance, PromotedExternalApps.LCL_ASSURANCE);
                    // View type 0 marks an app row. The icon and target are fixed, and only the
                    // description comes from the content.
                    itemWrappers.add(new ItemWrapper<>(0, externalAppItem));
                } else {
                    // This is the default price label, used when the number matches neither check
                    // below.
                    String price = getContext().getResources().getString(R.string.cout_local);
                    String phone = usefulNumberContent.getPhoneNumber();
                    // The substring checks run in this order. For example, "+33 8 92 00 00 00"
                    // gets the first alternate label, and only numbers containing "+33 800 300"
                    // get the second. A null phone number would throw here and fail the Single,
                    // and the error is then ignored.
                    if (phone.contains("+33 8 92")) {
                        price = getContext().getString(R.string.prix_appel_035_minute);
                    } else if (phone.contains("+33 800 300")) {
                        price = getContext().getString(R.string.prix_appel_service_gratuit);
                    }
                    // View type 1 marks a phone row that carries the description, the number and
                    // the chosen price label.
                    itemWrappers.add(new ItemWrapper<>(1, new HelpNumbers(usefulNumberContent.getDescription(), phone, price)));
                }
            }
            return itemWrappers;
        });
    }
}
