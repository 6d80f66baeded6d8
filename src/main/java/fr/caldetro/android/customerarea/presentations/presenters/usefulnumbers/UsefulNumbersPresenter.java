/*
 * Builds a fixed list of useful-number categories from string resources and sends it to the view.
 * loadPhoneNumberCategories runs getUsefulNumbersListSingle through the base presenter's start and
 * passes the result to displayPhoneNumberCategories, ignoring errors. The list always has three
 * categories in this order: advisor, checkbook and insurance, and each one owns its own content
 * list. getDeviceId is unrelated to the list and only returns the cloud card provider's UUID.
 */
package fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.NumerosUtilesEnum;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumberContent;
import fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers.UsefulNumbersContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class UsefulNumbersPresenter extends BasePresenter<UsefulNumbersContract.View> implements UsefulNumbersContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadPhoneNumberCategories() {
        // The error callback is empty, so a failed build leaves the view with no categories and no
        // error message.
        start("loadUtilPhoneCategoriestask", getUsefulNumbersListSingle(), UsefulNumbersContract.View::displayPhoneNumberCategories, (view, throwable) -> {
            // NOOP
        });
    }

    public String getDeviceId() {
        // Delegates to the injected cloud card provider and plays no part in loading the
        // categories.
        return cloudCardProvider.getUuid();
    }

    public final Single<List<UsefulNumber>> getUsefulNumbersListSingle() {
        // Building is deferred until subscription, and every call creates fresh lists, so two
        // loads never share list instances.
        return Single.fromCallable(() -> {
            List<UsefulNumber> usefulNumberList = new ArrayList<>();
            // This variable is reassigned to a new list for each category so that each
            // UsefulNumber owns a separate list. Reusing one list would merge the contents of all
            // three categories.
            List<UsefulNumberContent> usefulNumberContentList;

            // Advisor.
            usefulNumberContentList = new ArrayList<>();
            // The advisor entry has a phone number but an empty description. Its third argument is
            // false, like every content except the last insurance one.
            UsefulNumberContent advisor = new UsefulNumberContent("", getContext().getString(R.string.useful_numbers_advisor_phone), false);
            usefulNumberContentList.add(advisor);
            // The third UsefulNumber argument is false for the advisor and true for the checkbook
            // and insurance categories.
            UsefulNumber advisorUsefulNumber = new UsefulNumber(NumerosUtilesEnum.CONTACTER_UN_CONSEILLER, getContext().getString(R.string.useful_numbers_advisor_title), false, usefulNumberContentList);
            usefulNumberList.add(advisorUsefulNumber);

            // Checkbook.
            usefulNumberContentList = new ArrayList<>();
            // The checkbook entry carries only a description, and its phone string is empty.
            UsefulNumberContent checkbook = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_checkbook_desc), "", false);
            usefulNumberContentList.add(checkbook);
            UsefulNumber checkbookUsefulNumber = new UsefulNumber(NumerosUtilesEnum.CHEQUIER, getContext().getString(R.string.useful_numbers_checkbook_title), true, usefulNumberContentList);
            usefulNumberList.add(checkbookUsefulNumber);

            // Insurance.
            usefulNumberContentList = new ArrayList<>();
            // Insurance gets six entries, indices 0 to 5, each with a description and a phone
            // number from paired resources.
            UsefulNumberContent insurance0 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_0), getContext().getString(R.string.useful_numbers_insurance_phone_0), false);
            UsefulNumberContent insurance1 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_1), getContext().getString(R.string.useful_numbers_insurance_phone_1), false);
            UsefulNumberContent insurance2 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_2), getContext().getString(R.string.useful_numbers_insurance_phone_2), false);
            UsefulNumberContent insurance3 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_3), getContext().getString(R.string.useful_numbers_insurance_phone_3), false);
            UsefulNumberContent insurance4 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_4), getContext().getString(R.string.useful_numbers_insurance_phone_4), false);
            UsefulNumberContent insurance5 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_5), getContext().getString(R.string.useful_numbers_insurance_phone_5), false);
            // This is the only content built with true as its last argument, and it has an empty
            // phone string.
            UsefulNumberContent insurance6 = new UsefulNumberContent(getContext().getString(R.string.useful_numbers_insurance_desc_6), "", true);
            // Entries are added in index order, and the details screen iterates them in this same
            // order.
            usefulNumberContentList.add(insurance0);
            usefulNumberContentList.add(insurance1);
            usefulNumberContentList.add(insurance2);
            usefulNumberContentList.add(insurance3);
            usefulNumberContentList.add(insurance4);
            usefulNumberContentList.add(insurance5);
            usefulNumberContentList.add(insurance6);
            UsefulNumber insuranceUsefulNumber = new UsefulNumber(NumerosUtilesEnum.ASSURANCE, getContext().getString(R.string.useful_numbers_insurance_title), true, usefulNumberContentList);
            usefulNumberList.add(insuranceUsefulNumber);

            // The result holds advisor with one content, checkbook with one and insurance with
            // seven.
            return usefulNumberList;
        });
    }
}
