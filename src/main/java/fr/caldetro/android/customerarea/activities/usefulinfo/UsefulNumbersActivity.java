/*
 * Lists useful phone-number categories. onCreate asks the presenter for the categories, and
 * displayPhoneNumberCategories binds the list it gets to a RecyclerView. A tap sends an analytics
 * action for the entry type. Entries with details open UsefulNumbersDetailsActivity, and the
 * connected flag is carried over. Other entries open a call dialog for their first number.
 * newIntent stores the connected flag as an extra.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.usefulnumbers.UsefulNumbersAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.NumerosUtilesEnum;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers.UsefulNumbersContract;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import java.util.List;

public class UsefulNumbersActivity extends BaseActivity<UsefulNumbersPresenter> implements UsefulNumbersContract.View, UsefulNumbersAdapter.OnItemClickListener {

    //region Static Method
    public static @NonNull Intent newIntent(@NonNull Context context, boolean isConnectedActivity) {
        Intent intent = new Intent(context, UsefulNumbersActivity.class);
        // The flag is read back through isConnectedActivity() and passed on to the details screen.
        intent.putExtra("isConnectedActivity", isConnectedActivity);
        return intent;
    }
    //endregion

    //region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_useful_numbers);
        initBackground(R.id.useful_numbers_mainLayout);
        initToolbar(R.id.useful_numbers_toolbar, 2, R.string.useful_numbers_toolbar_title);

        // Requested after the layout is set, so the RecyclerView exists when the list is
        // displayed.
        getPresenter().loadPhoneNumberCategories();
    }
    //endregion

    @NonNull
    @Override
    public UsefulNumbersPresenter instantiatePresenter() {
        return new UsefulNumbersPresenter();
    }

    @Override
    public void displayPhoneNumberCategories(List<UsefulNumber> usefulNumbers) {
        // The layout manager and adapter are created again on each call, so a second call replaces
        // the whole list.
        final RecyclerView recyclerView = findViewById(R.id.useful_numbers_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new UsefulNumbersAdapter(usefulNumbers, this));

    }

    @Override
    public void onStart() {
        super.onStart();
        getXitiManager().sendPage("Numeros_Utiles::Accueil");
    }

    //region UsefulNumbersAdapter.OnItemClickListener
    @Override
    public void onItemClick(@NonNull UsefulNumber item) {
        // The analytics action is sent before navigating, on both branches.
        sendTag(item.getEntreeType());
        // Entries with details get their own screen. Entries without details go straight to the
        // call dialog.
        if (item.hasDetails()) {
            displayPhoneDetails(item);
        } else {
            displayPhonePopup(item);
        }
    }
    //endregion

    public final void displayPhoneDetails(@NonNull UsefulNumber item) {
        // The connected flag is passed on so the details screen picks the same analytics tag set.
        startActivity(UsefulNumbersDetailsActivity.newIntent(this, isConnectedActivity(), item));
    }

    public final void displayPhonePopup(UsefulNumber item) {
        // Only the first content entry is dialled. The list must not be empty, or get(0) throws
        // IndexOutOfBoundsException.
        final String phoneNumber = item.getUsefulNumberContents().get(0).getPhoneNumber();
        // The dialog shows the number with the local-call-cost caption. Its confirm button dials
        // the number.
        DialogUtils.showAlertDialogForSosCards(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                IntentHelper.launchActionDial(UsefulNumbersActivity.this.getContext(), phoneNumber);
            }

            // Dismissing the dialog needs no extra action.
            @Override
            public void onClickNegative() {

            }
        }, this, phoneNumber, getString(R.string.cout_local),
                R.string.dialog_ask_new_code_no_number_button_call, R.string.ignorer_maj);

    }

    public final void sendTag(NumerosUtilesEnum type) {
        // Only four entry types send an action, and all other types send nothing. The type must
        // not be null, because a switch on a null enum throws NullPointerException.
        switch (type) {
            case CONTACTER_UN_CONSEILLER:
                getXitiManager().sendAction("Numeros_Utiles::Accueil::Clic_Contacter_Conseiller");
                break;
            case CHEQUIER:
                getXitiManager().sendAction("Numeros_Utiles::Accueil::Clic_Chequier");
                break;
            case ASSURANCE:
                getXitiManager().sendAction("Numeros_Utiles::Accueil::Clic_Assurances");
                break;
            case SERVICE_MEMO_PERSO:
                getXitiManager().sendAction("Numeros_Utiles::Accueil::Clic_Service_Memo_Perso");
                break;
            default:
                break;
        }
    }
}
