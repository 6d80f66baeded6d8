/*
 * Shows a vertical list of account view models supplied at creation, and turns a tapped account
 * into a RIB account code that opens RibDetailsActivity. newInstance stores the list in the
 * argument bundle, and onCreate reads it back into mAccountViewModels. onViewCreated then hands
 * that list to an AccountsChooserAdapter along with two resource texts. Clicks come back through
 * AccountChooserListener.onAccountItemClick, and onStart reports a page view through the
 * presenter's Xiti manager.
 */
package fr.caldetro.android.customerarea.fragments.rib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.rib.RibDetailsActivity;
import fr.caldetro.android.customerarea.adapters.AccountsChooserAdapter;
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclWsHelper;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;

/**
 * Fragment qui affiche la liste des comptes bancaires.
 */
public class RibAccountChooserFragment extends BaseFragmentNoPresenter implements AccountsChooserAdapter.AccountChooserListener {

    public static final String TAG = "RibAccountChooserFragment";

    /**
     * Bundle key shared by newInstance and onCreate; if the two ever differ, the list reads back
     * as null.
     */
    private static final String RIBS_KEY = "RIBS_KEY";

    /**
     * Liste des ribs à afficher
     */
    public ArrayList<LightAccountViewModel> mAccountViewModels;

    /**
     * The list goes into the arguments rather than a field, so it is still there when the system
     * re-creates the fragment through its no-argument constructor and restores the arguments.
     */
    public static RibAccountChooserFragment newInstance(ArrayList<LightAccountViewModel> accounts) {
        RibAccountChooserFragment fragment = new RibAccountChooserFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(RIBS_KEY, accounts);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent only when the fragment is built without newInstance;
        // mAccountViewModels then stays null and is passed unchanged to the adapter in
        // onViewCreated.
        if (getArguments() != null) {
            mAccountViewModels = BundleCompat.getParcelableArrayList(getArguments(), RIBS_KEY, LightAccountViewModel.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back to this screen from the RIB details reports the
        // page again.
        getPresenter().getXitiManager().sendPage("Comptes_et_Cartes::Affichage_RIB::Choix_Comptes");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_chooser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.accounts_chooser_recyclerView);

        // A vertical LinearLayoutManager gives one account per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        AccountsChooserAdapter adapter = new AccountsChooserAdapter(this);
        recyclerView.setAdapter(adapter);
        // This relies on onCreate having already filled mAccountViewModels, which the fragment
        // lifecycle ensures. The two strings go to the adapter together with the accounts, and by
        // its resource name the second is the footer text.
        adapter.setAccountsWithFooter(mAccountViewModels,
                getString(R.string.iban_choose_account),
                getString(R.string.iban_choose_account_footer));
    }

    /**
     * The code for the detail screen is built from three parts of the tapped account: agency,
     * account and key letter. The true flag is passed on to RibDetailsActivity unchanged.
     */
    @Override
    public void onAccountItemClick(@NonNull LightAccountViewModel account) {
        // Récupération de l'identifiant permettant d'avoir le Rib du compte.
        String ribAccountCode = AccountLclWsHelper.getRibAccountCode(account.getAgency(),
                account.getAccount(),
                account.getKeyLetter());
        // lancement de l'activité permettant d'avoir le détail du Rib du compte
        RibDetailsActivity.startActivity(getBaseActivity(), ribAccountCode, true);
    }
}
