/*
 * Lists emergency phone numbers for one card type and handles taps on them. newInstance stores the
 * card type's ordinal and a pro flag. onCreateView rebuilds the enum from them and feeds
 * InfoMenuHelper's list to SosCardsNumbersAdapter, with this fragment as listener. Number taps ask
 * for confirmation before dialing, while textual taps open a fixed web page in a Custom Tab. A
 * footer tap shows the help fragment in another container.
 */
package fr.caldetro.android.customerarea.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardsNumbersAdapter;
import fr.caldetro.android.customerarea.core.common.models.SosCardNumber;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.helpers.InfoMenuHelper;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.utils.DialogUtils;

public class SOSCardNumberFragment extends BaseFragmentNoPresenter implements SosCardsNumbersAdapter.SosCardsNumbersListener {

    public static final String TAG = "SOSCardNumberFragment";

    /**
     * Argument keys shared by newInstance and onCreateView; renaming either side alone breaks the
     * lookup.
     */
    public static final String CARD_TYPE_KEY = "card_type_key";
    public static final String CARD_IS_PRO_KEY = "card_is_pro_key";

    public SOSCardNumberFragment() {
        // required empty constructor
    }

    public static SOSCardNumberFragment newInstance(CardType cardType, boolean isProUser) {
        SOSCardNumberFragment fragment = new SOSCardNumberFragment();
        Bundle args = new Bundle();
        // The card type is stored as its ordinal, so reordering CardType constants would change
        // which type is restored by index at read time.
        args.putInt(CARD_TYPE_KEY, cardType.ordinal());
        args.putBoolean(CARD_IS_PRO_KEY, isProUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sos_cards_numbers, container, false);
        RecyclerView numbersRV = view.findViewById(R.id.sos_cards_numbers_recyclerView);
        numbersRV.setHasFixedSize(true);

        // Arguments are required, so creating the fragment without newInstance fails here with
        // IllegalStateException.
        if (getArguments() == null) {
            throw new IllegalStateException("This fragment must get " + CARD_TYPE_KEY + " in Argument");
        }

        // A missing key falls back to 0, the first CardType constant; an index past the end of
        // values() would throw ArrayIndexOutOfBoundsException.
        int cardTypeInt = getArguments().getInt(CARD_TYPE_KEY, 0);
        CardType cardType = CardType.values()[cardTypeInt];
        // A missing pro flag reads as false.
        boolean isProUser = getArguments().getBoolean(CARD_IS_PRO_KEY);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        numbersRV.setLayoutManager(linearLayoutManager);

        // The number list is looked up with the application context, while the adapter reports
        // taps back to this fragment through the listener interface.
        SosCardsNumbersAdapter sosCardsNumbersAdapter = new SosCardsNumbersAdapter(InfoMenuHelper.getNumberList(view.getContext().getApplicationContext(), cardType), this, isProUser);
        numbersRV.setAdapter(sosCardsNumbersAdapter);
        return view;
    }

    @Override
    public void onNumberItemClicked(@NonNull SosCardNumber sosCardNumber, @Nullable String xitiActionName) {
        final Context context = getContext();
        // A null context means the fragment is detached, so the tap is ignored and no dialog is
        // shown.
        if (context == null) {
            return;
        }
        DialogUtils.showAlertDialogForSosCards(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The analytics action, when given, is sent only after the user confirms;
                // cancelling sends nothing and dials nothing.
                if (xitiActionName != null) {
                    getPresenter().getXitiManager().sendAction(xitiActionName);
                }
                IntentHelper.launchActionDial(context, sosCardNumber.getNumber());
            }

            @Override
            public void onClickNegative() {
                // Nothing to do
            }
        }, context, sosCardNumber.getNumber(), sosCardNumber.getMention(), R.string.dialog_ask_new_code_no_number_button_call, R.string.ignorer_maj);
    }

    @Override
    public void onTextualItemClicked(@NonNull SosCardNumber sosCardNumber, @Nullable String xitiActionName) {
        // Here the analytics action is sent at once, without confirmation, and every textual item
        // opens the same fixed page.
        if (xitiActionName != null) {
            getPresenter().getXitiManager().sendAction(xitiActionName);
        }
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        final CustomTabsIntent customTabsIntent = builder.build();
        // The intent is taken out of the Custom Tabs builder and started with the fragment's
        // startActivity, with the URL set as its data.
        final Intent intent = customTabsIntent.intent;
        intent.setData(Uri.parse("https://www.bank.example/diglit"));
        startActivity(intent);
    }

    @Override
    public void onNumberFooterClicked() {
        // Each footer tap creates a new help fragment instance and shows it in the advices
        // container through the parent fragment manager.
        SOSCardHelpFragment fragment = SOSCardHelpFragment.newInstance();
        FragmentHelper.showFragment(getParentFragmentManager(), fragment, R.id.container_advices_frame_fragment, true);
    }
}
