/*
 * Shows one RIB, either from a ready RibViewModel or by asking RibDetailPresenter to load it from
 * an account string, and lets the user copy the IBAN or share the RIB as a PDF. A ViewFlipper
 * switches between three children: child 0 while loading starts, child 1 once displayRibDetails
 * fills the text fields, and child 2 for the network error placeholder, whose retry calls
 * loadRibDetails again. The presenter answers through the RibDetailContract.View callbacks
 * implemented here. Which of the two newInstance factories was used decides the path
 * loadRibDetails takes.
 */
package fr.caldetro.android.customerarea.fragments.rib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.presentations.contracts.rib.RibDetailContract;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibDetailPresenter;
import fr.caldetro.android.customerarea.viewmodels.rib.RibViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.io.File;

/**
 * Fragment qui affiche le détail d'un RIB.
 */
public class RibDetailsFragment extends BaseFragment<RibDetailPresenter> implements RibDetailContract.View {

    public static final String TAG = "RibDetailsFragment";

    private static final String ACCOUNT_STRING_KEY = "ACCOUNT_STRING_KEY";
    private static final String RIB_KEY = "RIB_KEY";
    /**
     * loadRibDetails passes the negation of this flag, so true here reaches the presenter as
     * false.
     */
    private static final String FROM_RIB_LIST = "from_ribList";

    public WSErrorPlaceHolderView mErrorPlaceHolderView;
    public ViewFlipper mViewFlipper;


    /**
     * Only RIB_KEY is set, so loadRibDetails skips loading and hands this model straight to the
     * presenter.
     */
    public static RibDetailsFragment newInstance(RibViewModel ribViewModel) {
        RibDetailsFragment ribDetailsFragment = new RibDetailsFragment();
        Bundle args = new Bundle();

        args.putParcelable(RIB_KEY, ribViewModel);
        ribDetailsFragment.setArguments(args);
        return ribDetailsFragment;
    }


    /**
     * @param accountString l'identifiant du compte dont on affiche le RIB.
     * @param fromRibList   true si l'on vient de la liste des RIB.
     */
    public static RibDetailsFragment newInstance(String accountString, boolean fromRibList) {
        // Only ACCOUNT_STRING_KEY and FROM_RIB_LIST are set. For example, newInstance("x", true)
        // leads to loadRibDetail("x", false).
        RibDetailsFragment ribDetailsFragment = new RibDetailsFragment();
        Bundle args = new Bundle();

        args.putString(ACCOUNT_STRING_KEY, accountString);
        args.putBoolean(FROM_RIB_LIST, fromRibList);
        ribDetailsFragment.setArguments(args);
        return ribDetailsFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the page again each time the fragment starts.
        getPresenter().getXitiManager().sendPage("Comptes_et_Cartes::Affichage_RIB::RIB_Compte_Selectionne");
    }

    @NonNull
    @Override
    public RibDetailPresenter instantiatePresenter() {
        return  new RibDetailPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class is called for its own setup, but its return value is ignored; the view
        // shown is the layout inflated below.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_rib_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must be bound before showFlipView(0) and before any presenter callback, since
        // showFlipView and displayNetworkErrorPlaceHolder use them.
        mViewFlipper = view
                .findViewById(R.id.fragment_rib_detail_viewFlipper);
        mErrorPlaceHolderView = view
                .findViewById(R.id.fragment_rib_detail_errorPlaceHolder);

        // Shows progress and logs the share click, then asks the presenter to build the PDF.
        // Launching the share intent happens in the shareRibPdf(File) callback.
        view.findViewById(R.id.share_rib).setOnClickListener(v -> {
            showProgressDialog();
            getPresenter().getXitiManager().sendAction("Comptes_et_Cartes::Affichage_RIB::RIB_Compte_Selectionne::Clic_Partager_RIB");
            getPresenter().shareRibPdf();
        });

        // Copies whatever the IBAN field holds at click time, so before displayRibDetails runs it
        // copies the layout's initial text.
        view.findViewById(R.id.btn_copy_iban).setOnClickListener(v -> addAccountToClipBoard(((TextView) view.findViewById(R.id.iban_account)).getText().toString()));

        // Child 0 is shown before loading starts. Later, displayRibDetails moves to child 1 and an
        // error moves to child 2.
        showFlipView(0);
        loadRibDetails();
    }

    public final void loadRibDetails() {
        // Missing arguments are treated as an error. The placeholder shows an
        // IllegalArgumentException, and its retry comes back here with the same outcome.
        if (getArguments() == null) {
            displayNetworkErrorPlaceHolder(new IllegalArgumentException());
            return;
        }
        // Progress is shown before either branch runs. If neither key is present, nothing more is
        // called here.
        showProgressDialog();

        // The account-string check comes first, so a bundle holding both keys loads through the
        // presenter and ignores the stored model.
        if (getArguments().containsKey(ACCOUNT_STRING_KEY)) {
            getPresenter().loadRibDetail(getArguments().getString(ACCOUNT_STRING_KEY), !getArguments().getBoolean(FROM_RIB_LIST));
        } else if (getArguments().containsKey(RIB_KEY)) {
            // BundleCompat reads the parcelable with its class given, as newer platform versions
            // require.
            getPresenter().setRibDetails(BundleCompat.getParcelable(getArguments(), RIB_KEY, RibViewModel.class));
        }
    }


    @Override
    public void displayRibDetails(RibViewModel ribViewModel) {
        View currentView = getView();
        // Text fields are filled only while the fragment's view exists; the flip to child 1 below
        // runs either way.
        if (null != currentView) {
            ((TextView) currentView.findViewById(R.id.iban_account)).setText(ribViewModel.getAccount());
            ((TextView) currentView.findViewById(R.id.iban_account_bic)).setText(ribViewModel.getBic());
            ((TextView) currentView.findViewById(R.id.iban_account_owner)).setText(ribViewModel.getOwner());
            ((TextView) currentView.findViewById(R.id.iban_account_rib_bank)).setText(ribViewModel.getBank());
            ((TextView) currentView.findViewById(R.id.iban_account_rib_counter)).setText(ribViewModel.getCounter());
            ((TextView) currentView.findViewById(R.id.iban_account_rib_account_eleven_chars_key_letter)).setText(ribViewModel.getKeyLetters());
            ((TextView) currentView.findViewById(R.id.iban_account_rib_rib_key)).setText(ribViewModel.getRibKey());
            ((TextView) currentView.findViewById(R.id.iban_account_agency_label)).setText(ribViewModel.getAgencyLabel());
        }
        showFlipView(1);
    }

    @Override
    public void displayNetworkErrorPlaceHolder(Throwable exception) {
        // The retry action re-runs the whole argument check in loadRibDetails, not just the failed
        // request.
        mErrorPlaceHolderView.setNetworkError(exception, this::loadRibDetails);
        showFlipView(2);
    }

    @Override
    public void displayRibPdf(File pdfFile) {
        IntentHelper.launchOpenFile(getActivity(), pdfFile);
    }

    @Override
    public void shareRibPdf(File pdfFile) {
        IntentHelper.launchSharePdfFile(getBaseActivity(), null, pdfFile);
    }


    /**
     * The index follows the order of the children inside fragment_rib_detail_viewFlipper: 0 shown
     * at load start, 1 for details, 2 for the error.
     */
    public final void showFlipView(int index) {
        mViewFlipper.setDisplayedChild(index);
    }

    /**
     * Both the context and the clipboard service are checked; without either, nothing is copied
     * and no snackbar appears. The clip is labeled with the iban_account_label string.
     */
    public final void addAccountToClipBoard(String accountNumberRib) {
        if(getContext() != null) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText(getString(R.string.iban_account_label), accountNumberRib);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(data);
                getBaseActivity().getTopSnackbarsDelegate().displayTopSnackbar(R.string.iban_copied_to_clipboard, R.drawable.ic_check_mark);
            }
        }
    }


}
