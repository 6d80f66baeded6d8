/*
 * Shows the numbers and promoted apps for one useful-number category, which arrives as a
 * parcelable extra. onCreate sets the toolbar title, sends a page tag in connected mode and asks
 * the presenter for items. displayPhoneNumbers then binds those items to the RecyclerView. Tapping
 * a number sends a tag and then either opens a call dialog or, when the number is empty, opens a
 * web link found in the title. Tapping a promoted app sends a tag and launches it. sendAction
 * chooses between the connected and disconnected tag for each event.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.usefulnumbers.UsefulNumbersDetailsAdapter;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.HelpNumbers;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.promotedapps.ExternalAppItem;
import fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers.UsefulNumbersDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersDetailsPresenter;
import fr.caldetro.android.customerarea.promotedapps.ExternalAppLauncherActivity;
import fr.caldetro.android.customerarea.promotedapps.PromotedExternalApps;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsefulNumbersDetailsActivity extends BaseActivity<UsefulNumbersDetailsPresenter> implements UsefulNumbersDetailsContract.View, UsefulNumbersDetailsAdapter.OnItemClickListener {

    //region Views
    public RecyclerView mRecyclerView;
    //endregion

    //region Static Method
    public static @NonNull Intent newIntent(@NonNull Context context, boolean isConnectedActivity, @NonNull UsefulNumber usefulNumber) {
        Intent intent = new Intent(context, UsefulNumbersDetailsActivity.class);
        intent.putExtra("isConnectedActivity", isConnectedActivity);
        // The key must match the one read in onCreate.
        intent.putExtra("USEFUL_NUMBERS_DETAIL_EXTRA", usefulNumber);
        return intent;
    }
    //endregion

    //region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_useful_numbers_details);
        // The toolbar starts with a placeholder title. initViews replaces it with the category
        // title when the extra is present.
        initToolbar(R.id.useful_numbers_details_toolbar, 2, 0);
        // The value may be null if the extra is missing. initViews tolerates that, and the
        // presenter receives it unchanged.
        final UsefulNumber usefulNumber = IntentCompat.getParcelableExtra(getIntent(), "USEFUL_NUMBERS_DETAIL_EXTRA", UsefulNumber.class);

        // Must run before loadPhoneNumbers, because displayPhoneNumbers uses the mRecyclerView
        // assigned here.
        initViews(usefulNumber);

        maybeSendPageTag();

        getPresenter().loadPhoneNumbers(usefulNumber);
    }
    //endregion

    //region UI
    public final void initViews(UsefulNumber usefulNumber) {
        mRecyclerView = findViewById(R.id.useful_numbers_details_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        // Without the category, the toolbar keeps the placeholder title it got at creation.
        if (usefulNumber != null) {
            ((CustomToolbar) findViewById(R.id.useful_numbers_details_toolbar)).setPageTitle(usefulNumber.getTitle());
        }
    }
    //endregion

    public final void maybeSendPageTag() {
        // Page tags are sent only in connected mode. Disconnected visits send none here.
        if (isConnectedActivity()) {
            getXitiManager().sendPage("Menu::Plus::Numero_Utiles");
        }
    }

    @NonNull
    @Override
    public UsefulNumbersDetailsPresenter instantiatePresenter() {
        return new UsefulNumbersDetailsPresenter();
    }

    @Override
    public void displayPhoneNumbers(List<ItemWrapper<?>> items) {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // A new layout manager and adapter are set on each call, so new items replace the list
        // shown before.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new UsefulNumbersDetailsAdapter(items, this));
    }

    @Override
    public void onItemClick(@NonNull HelpNumbers item) {
        // The tag is sent first, whatever branch follows.
        sendTag(item);
        // An empty number means the entry is a link. The first URL-like part of its title is
        // opened, and a title with no match does nothing. getNumber must not return null.
        if (item.getNumber().isEmpty()) {
            Pattern p = Patterns.WEB_URL;
            Matcher m = p.matcher(item.getTitle());
            if (m.find()) {
                String url = m.group();

                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } else {
            // Otherwise a call dialog opens, with the entry's mention as the caption.
            showAlertDialogForSosCards(item.getNumber(), item.getMention());
        }
    }

    public final void showAlertDialogForSosCards(final String phoneNumber, String caption) {
        DialogUtils.showAlertDialogForSosCards(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // This number gets extra call and cancel tags, and only in disconnected mode. The
                // dial itself always happens.
                if (getString(R.string.useful_numbers_insurance_phone_0).equals(phoneNumber)
                        && !isConnectedActivity()) {
                    getXitiManager().sendAction("Numeros_Utiles::Accueil::Assurances::Contrats_Assurances::Clic_Appeler");
                }
                IntentHelper.launchActionDial(UsefulNumbersDetailsActivity.this, phoneNumber);
            }

            @Override
            public void onClickNegative() {
                if (getString(R.string.useful_numbers_insurance_phone_0).equals(phoneNumber)
                        && !isConnectedActivity()) {
                    getXitiManager().sendAction("Numeros_Utiles::Accueil::Assurances::Contrats_Assurances::Clic_Annuler");
                }
            }
        }, this, phoneNumber, caption, R.string.dialog_ask_new_code_no_number_button_call, R.string.ignorer_maj);
    }


    public final void sendTag(@NonNull HelpNumbers helpNumbers) {
        // Compares the number with six insurance number resources in a fixed order, and the first
        // match picks the tag pair. A number that matches none sends no tag.
        String number = helpNumbers.getNumber();
        if (getString(R.string.useful_numbers_insurance_phone_1).equals(number)) {
            sendAction("Menu::Plus::Numeros_Utiles::Clic_Appel_France",
                    "Numeros_Utiles::Accueil::Assurances::Clic_Appel_France");
        } else if (getString(R.string.useful_numbers_insurance_phone_5).equals(number)) {
            sendAction("Menu::Plus::Numeros_Utiles::Clic_Protection_Juridique_Pacifica",
                    "Numeros_Utiles::Accueil::Assurances::Clic_Protection_Juridique_Pacifica");
        } else if (getString(R.string.useful_numbers_insurance_phone_4).equals(number)) {
            sendAction("Menu::Plus::Numeros_Utiles::Clic_Protection_Juridique_Equite",
                    "Numeros_Utiles::Accueil::Assurances::Clic_Protection_Juridique_Equite");
        } else if (getString(R.string.useful_numbers_insurance_phone_2).equals(number)) {
            sendAction("Menu::Plus::Numeros_Utiles::Clic_Appel_Etranger",
                    "Numeros_Utiles::Accueil::Assurances::Clic_Appel_Etranger");
        } else if (getString(R.string.useful_numbers_insurance_phone_3).equals(number)) {
            sendAction("Menu::Plus::Numeros_Utiles::Clic_Appel_Service",
                    "Numeros_Utiles::Accueil::Assurances::Clic_Appel_Service");
        } else if (getString(R.string.useful_numbers_insurance_phone_0).equals(number)) {
            sendAction("Menu::Plus::Numero_Utiles::Clic_Contrats_Assurances",
                    "Numeros_Utiles::Accueil::Assurances::Clic_Contrats_Assurances");

        }
    }

    //region OnItemClickListener for PromotedExternalApps
    @Override
    public void onItemClick(@NonNull ExternalAppItem item) {
        sendTag(item);
        // The tag is sent before the launcher screen starts for the chosen app.
        startActivity(ExternalAppLauncherActivity.newIntent(this, item.getPromotedExternalApps()));
    }

    public final void sendTag(@NonNull ExternalAppItem item) {
        final PromotedExternalApps promotedExternalApps = item.getPromotedExternalApps();
        // Only this one enum value sends a tag. Other promoted apps launch with no tag.
        if (PromotedExternalApps.LCL_ASSURANCE == promotedExternalApps) {
            sendAction("Menu::Plus::Numeros_Utiles::Clic_Vers_App_lclassurances", "Numeros_Utiles::Accueil::Assurances::Clic_Vers_App_lclassurances");
        }
    }
    //endregion

    public final void sendAction(@NonNull String connectedTag, @NonNull String disconnectedTag) {
        // In connected mode the first tag is sent alone. Otherwise the second tag is sent together
        // with a null second argument.
        if (isConnectedActivity()) {
            this.getXitiManager().sendAction(connectedTag);
        } else {
            this.getXitiManager().sendAction(disconnectedTag, null);
        }
    }
}
