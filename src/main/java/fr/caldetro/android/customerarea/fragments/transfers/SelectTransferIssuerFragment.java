/*
 * Shows the transfer issuer accounts passed in its arguments as a list, where the user can pick
 * one, cancel, or contact an adviser. newInstance stores the list under "ExtraListKey".
 * onViewCreated builds the recycler, the ViewFlipper and the button listeners. onActivityCreated
 * then reads the list back and flips to the list child or the empty child. The lifecycle runs
 * onViewCreated before onActivityCreated, which this order relies on. Item and cancel clicks go to
 * the parent fragment if it implements SelectTransferIssuersListener, otherwise to the activity if
 * it does, and are dropped when neither does.
 */
package fr.caldetro.android.customerarea.fragments.transfers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.adapters.transfers.TransferAccountChooserAdapter;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectTransferIssuerFragment extends BaseFragmentNoPresenter implements TransferAccountChooserAdapter.AccountChooserListener {

    private TransferAccountChooserAdapter mAdapter;
    private ViewFlipper mViewFlipper;

    /**
     * The list is copied into a new ArrayList because putParcelableArrayList only accepts an
     * ArrayList, and the key must match the one read in loadDataFromBundle.
     */
    public static SelectTransferIssuerFragment newInstance(@NonNull List<TransferAccountViewModel> issuers) {
        SelectTransferIssuerFragment fragment = new SelectTransferIssuerFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("ExtraListKey", new ArrayList<>(issuers));

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_issuer_transfer_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        sendStats();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mAdapter and mViewFlipper used below were set by initViews in onViewCreated, so this
        // step depends on that callback having run first.
        ArrayList<TransferAccountViewModel> issuerList = loadDataFromBundle(getArguments());

        // A null list, from a missing key, and an empty list both lead to the empty screen.
        if (issuerList == null || issuerList.isEmpty()) {
            displayIssuersListEmpty();
        } else {
            displayIssuersListSuccess(issuerList);
        }
    }

    /**
     * Sends this screen's page tag to the stats manager each time the view is created.
     */
    protected void sendStats() {
        getBaseActivity().getXitiManager().sendPage(getActivity(), "Operations::Virement::Choix_Compte_Debit");
    }

    /**
     * Left empty: this screen takes no action on this adapter callback.
     */
    @Override
    public void onAddBeneficiaryClick() {
    }

    /**
     * Left empty: this screen takes no action on this adapter callback.
     */
    @Override
    public void onPaylibBeneficiaryClick() {
    }

    private void initRecycler(@NonNull View view) {
        // This fragment is passed as the listener, so item taps come back through
        // onAccountItemClick.
        mAdapter = new TransferAccountChooserAdapter(this, false, false);

        RecyclerView recyclerTransferAccount = view.findViewById(R.id.select_transfer_account_recycler);
        recyclerTransferAccount.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        recyclerTransferAccount.setAdapter(mAdapter);
    }

    private void initViews(@NonNull final View v) {
        initRecycler(v);

        mViewFlipper = v.findViewById(R.id.select_transfer_account_view_flipper);

        final View contactAdviserButton = v.findViewById(R.id.select_transfer_account_call_adviser);
        contactAdviserButton.setOnClickListener(v1 -> ContactsActivity.startActivity(v.getContext(), 1, true));

        final View cancelButton = v.findViewById(R.id.select_transfer_account_cancel_button);
        cancelButton.setOnClickListener(v1 -> {
            // The parent fragment is checked before the activity, so a listening parent fragment
            // receives the cancel even when the activity also listens.
            if (getParentFragment() instanceof SelectTransferIssuersListener) {
                ((SelectTransferIssuersListener) getParentFragment()).onSelectTransferIssuersCancelClicked();
            } else if (getActivity() instanceof SelectTransferIssuersListener) {
                ((SelectTransferIssuersListener) getActivity()).onSelectTransferIssuersCancelClicked();
            }
        });
    }

    /**
     * Throws when the fragment was created without arguments, for example not through newInstance;
     * a bundle without the key returns null, which onActivityCreated treats as empty.
     */
    private ArrayList<TransferAccountViewModel> loadDataFromBundle(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalStateException("Fragment called with null arguments");
        }
        return bundle.getParcelableArrayList("ExtraListKey");
    }

    @Override
    public void onAccountItemClick(@NonNull TransferAccountViewModel item) {
        // Same routing as the cancel button: parent fragment first, then activity, otherwise the
        // click is ignored.
        if (getParentFragment() instanceof SelectTransferIssuersListener) {
            ((SelectTransferIssuersListener) getParentFragment()).onSelectTransferIssuersItemClicked(item);
        } else if (getActivity() instanceof SelectTransferIssuersListener) {
            ((SelectTransferIssuersListener) getActivity()).onSelectTransferIssuersItemClicked(item);
        }
    }

    private void displayIssuersListSuccess(@NonNull List<TransferAccountViewModel> issuerList) {
        mAdapter.setIssuerAccounts(issuerList);
        // Child 0 must be the list view and child 1 the empty view in the layout, because these
        // indices select them.
        mViewFlipper.setDisplayedChild(0);
    }

    private void displayIssuersListEmpty() {
        mViewFlipper.setDisplayedChild(1);
    }

    /**
     * Contract the hosting fragment or activity implements to receive the cancel action and the
     * chosen issuer account.
     */
    public interface SelectTransferIssuersListener {
        void onSelectTransferIssuersCancelClicked();
        void onSelectTransferIssuersItemClicked(@NonNull TransferAccountViewModel item);
    }

}
