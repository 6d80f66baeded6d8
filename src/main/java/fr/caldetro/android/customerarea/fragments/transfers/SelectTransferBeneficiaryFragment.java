/*
 * Lets the user pick the credit account of a transfer from a list passed in the arguments, with
 * extra entries for adding another beneficiary and, when allowed, Paylib. newInstance stores the
 * list and two flags in the arguments. onViewCreated reads the flags while building the adapter
 * and the footer views, and onActivityCreated then fills the list or shows the empty child of the
 * ViewFlipper. Each choice is reported to a SelectTransferBeneficiariesListener, looked up first
 * on the parent fragment and then on the activity. When saving accounts are blocked, the
 * add-beneficiary, Paylib and foreign-beneficiary entries are hidden and a description is kept
 * visible instead.
 */
package fr.caldetro.android.customerarea.fragments.transfers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.transfers.TransferAccountChooserAdapter;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.SelectTransferBeneficiaryContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.SelectTransferBeneficiaryPresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;
import fr.caldetro.android.customerarea.views.PaletteLinkTextView;
import fr.caldetro.android.customerarea.views.PaylibButtonIconSeparator;

import java.util.ArrayList;
import java.util.List;

public class SelectTransferBeneficiaryFragment extends BaseFragment<SelectTransferBeneficiaryPresenter> implements TransferAccountChooserAdapter.AccountChooserListener, SelectTransferBeneficiaryContract.View
{
	/**
	 * Argument keys: the list is stored as a Parcelable ArrayList and the two flags as booleans,
	 * which are read with a default of false.
	 */
	private static final String EXTRA_LIST = "ExtraListKey";
	private static final String EXTRA_WITH_PAYLIB = "fr.caldetro.android.customerarea.fragments.transfers.EXTRA_WITH_PAYLIB";
	private static final String EXTRA_BLOCKING_SAVING_ACCOUNT = "fr.caldetro.android.customerarea.fragments.transfers.EXTRA_BLOCKING_SAVING_ACCOUNT";

	private TransferAccountChooserAdapter mAdapter;
	/**
	 * Child 0 shows the account list and child 1 the empty-state view.
	 */
	private ViewFlipper mViewFlipper;

	/**
	 * Stays false until buildAdapter reads it from the arguments, so initBlockingSavingAccountView
	 * must run after initRecycler to see the real value.
	 */
	private boolean isBlockingSavingAccount = false;

	/**
	 * Implemented by the parent fragment or the hosting activity. When neither implements it,
	 * clicks are not reported anywhere.
	 */
	public interface SelectTransferBeneficiariesListener
	{
		/**
		 * On beneficiary account clicked
		 */
		void onSelectTransferBeneficiariesItemClicked(@NonNull TransferAccountViewModel account);

		/**
		 * On other beneficiaries account clicked
		 */
		void onSelectTransferBeneficiariesOtherClicked();

		/**
		 * On Paylib beneficiary clicked
		 */
		void onSelectTransferBeneficiariesPaylibClicked();

	}

	/**
	 * Creates a new instance of this fragment given a list of accounts.
	 *
	 * @param list List of beneficiary accounts
	 * @param isPaylibAccountAllowed if Paylib account is allowed to appear in account list
	 * @param isBlockingSavingAccount if saving accounts are blocked
	 * @return An instance of this fragment.
	 */
	public static SelectTransferBeneficiaryFragment newInstance(List<TransferAccountViewModel> list, boolean isPaylibAccountAllowed, boolean isBlockingSavingAccount)
	{
		SelectTransferBeneficiaryFragment fragment = new SelectTransferBeneficiaryFragment();
		Bundle args = new Bundle();
		// Copied into a new ArrayList because Bundle.putParcelableArrayList takes an ArrayList, so
		// callers can pass any List implementation.
		args.putParcelableArrayList(EXTRA_LIST, new ArrayList<>(list));
		args.putBoolean(EXTRA_WITH_PAYLIB, isPaylibAccountAllowed);
		args.putBoolean(EXTRA_BLOCKING_SAVING_ACCOUNT, isBlockingSavingAccount);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_select_beneficiaries_transfer_account, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		sendStats();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		// Runs after onViewCreated, so the adapter and the flipper already exist when the list is
		// displayed.
		super.onActivityCreated(savedInstanceState);

		// Throws IllegalStateException when the fragment has no arguments; a missing list key
		// gives null.
		ArrayList<TransferAccountViewModel> list = loadDataFromBundle(getArguments());
		// A null or empty list shows child 1. For example, an empty list passed to newInstance
		// lands on the empty view, while the add-beneficiary entry set up in initViews stays in
		// place.
		if (list != null && !list.isEmpty())
		{
			displayBeneficiariesListSuccess(list);
		}
		else
		{
			displayBeneficiariesListEmpty();
		}
	}

	private void sendStats()
	{
		getPresenter().getXitiManager().sendPage(getContext(), "Operations::Virement::Choix_Compte_Credit");
	}

	private void initViews(@NonNull View view)
	{
		mViewFlipper = view.findViewById(R.id.select_transfer_account_view_flipper);
		// Starts on the list child; onActivityCreated then keeps it or switches to the empty
		// child.
		mViewFlipper.setDisplayedChild(0);

		// Both containers are forced visible whatever the layout declares, before the blocking
		// rules in initBlockingSavingAccountView may hide parts of them.
		view.findViewById(R.id.transfer_choose_beneficiary_add_beneficiary_container).setVisibility(View.VISIBLE);
		view.findViewById(R.id.transfer_choose_beneficiary_footer_container).setVisibility(View.VISIBLE);

		// The foreign-beneficiary link and the floating add button both lead to
		// onAddBeneficiaryClick.
		view.findViewById(R.id.transfer_choose_beneficiary_foreigner_beneficiary).setOnClickListener(v -> onAddBeneficiaryClick());

		View addBankSendMyMoneyButton = view.findViewById(R.id.transfer_choose_beneficiary_add_beneficiary);
		addBankSendMyMoneyButton.setOnClickListener(v -> onAddBeneficiaryClick());
		addBankSendMyMoneyButton.setBackgroundTintList(PaletteHelper.getTextSelector(getBaseActivity()));

		View payLibView = view.findViewById(R.id.transfer_choose_beneficiary_paylib);
		// Reads the Paylib flag straight from the arguments set by newInstance. The visibility
		// chosen here can still be overridden by initBlockingSavingAccountView.
		if (getArguments().getBoolean(EXTRA_WITH_PAYLIB, false))
		{
			payLibView.setOnClickListener(v -> onPaylibBeneficiaryClick());
			payLibView.setVisibility(View.VISIBLE);
		}
		else
		{
			payLibView.setVisibility(View.GONE);
		}

		// initRecycler builds the adapter, which also loads isBlockingSavingAccount, so it has to
		// come before initBlockingSavingAccountView.
		initRecycler(view);
		initBlockingSavingAccountView(view);
	}

	private void initRecycler(@NonNull View view)
	{
		buildAdapter();

		RecyclerView recyclerView = view.findViewById(R.id.select_transfer_account_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(mAdapter);
	}

	private void initBlockingSavingAccountView(View view)
	{
		FloatingActionButton addBankSendMyMoneyButton = view.findViewById(R.id.transfer_choose_beneficiary_add_beneficiary);
		PaylibButtonIconSeparator payLibView = view.findViewById(R.id.transfer_choose_beneficiary_paylib);
		PaletteLinkTextView foreignerBeneficiaryTextView = view.findViewById(R.id.transfer_choose_beneficiary_foreigner_beneficiary);
		LinearLayout beneficiaryContainer = view.findViewById(R.id.transfer_choose_beneficiary_add_beneficiary_container);
		// Blocking overrides the earlier setup: with Paylib allowed and saving accounts blocked,
		// the Paylib view still ends up GONE. INVISIBLE keeps the foreign link's space in the
		// layout, and hide animates the button away.
		if (isBlockingSavingAccount)
		{
			foreignerBeneficiaryTextView.setVisibility(View.INVISIBLE);
			payLibView.setVisibility(View.GONE);
			addBankSendMyMoneyButton.hide();
		}
		else
		{
			// Without blocking, only the description inside the add-beneficiary container is
			// removed.
			beneficiaryContainer.findViewById(R.id.transfer_account_beneficiary_desc).setVisibility(View.GONE);
		}
	}

	private void buildAdapter()
	{
		// Without arguments both flags stay false, so the adapter is built with Paylib not allowed
		// and saving accounts not blocked.
		boolean isPaylibAccountAllowed = false;
		if (getArguments() != null)
		{
			isBlockingSavingAccount = getArguments().getBoolean(EXTRA_BLOCKING_SAVING_ACCOUNT, false);
			isPaylibAccountAllowed = getArguments().getBoolean(EXTRA_WITH_PAYLIB, false);
		}
		mAdapter = new TransferAccountChooserAdapter(this, isPaylibAccountAllowed, isBlockingSavingAccount);
	}

	private ArrayList<TransferAccountViewModel> loadDataFromBundle(Bundle bundles)
	{
		if (bundles == null)
		{
			throw new IllegalStateException("Fragment called with null arguments");
		}
		else
		{
			// Returns null if the key is missing, which onActivityCreated handles like an empty
			// list.
			return bundles.getParcelableArrayList(EXTRA_LIST);
		}

	}

	// ===========================================================================================
	// Acton methods
	// ===========================================================================================

	/**
	 * Add a banking account to make a transfer
	 */
	@Override
	public void onAddBeneficiaryClick()
	{
		getPresenter().getXitiManager().sendAction(getContext(), "Operations::Virement::Choix_Compte_Credit::Clic_Autre_Compte");

		// Load beneficiaries into the cache
		getPresenter().getBeneficiariesIncache();
		// The parent fragment takes precedence over the activity, so when both implement the
		// listener only the parent fragment is told.
		if (getParentFragment() instanceof SelectTransferBeneficiariesListener)
		{
			((SelectTransferBeneficiariesListener) getParentFragment()).onSelectTransferBeneficiariesOtherClicked();
		}
		else if (getActivity() instanceof SelectTransferBeneficiariesListener)
		{
			((SelectTransferBeneficiariesListener) getActivity()).onSelectTransferBeneficiariesOtherClicked();
		}
	}

	@Override
	public void onAccountItemClick(@NonNull TransferAccountViewModel account)
	{
		// Uses the same lookup order as onAddBeneficiaryClick, but no statistics are sent for a
		// plain account choice.
		if (getParentFragment() instanceof SelectTransferBeneficiariesListener)
		{
			((SelectTransferBeneficiariesListener) getParentFragment()).onSelectTransferBeneficiariesItemClicked(account);
		}
		else if (getActivity() instanceof SelectTransferBeneficiariesListener)
		{
			((SelectTransferBeneficiariesListener) getActivity()).onSelectTransferBeneficiariesItemClicked(account);
		}
	}

	@Override
	public void onPaylibBeneficiaryClick()
	{
		getPresenter().getXitiManager().sendAction(getContext(), "Operations::Virement::Choix_Compte_Credit::Clic_Paylib");
		// Statistics are sent before the listener lookup, so they are recorded even when no
		// listener is found.
		if (getParentFragment() instanceof SelectTransferBeneficiariesListener)
		{
			((SelectTransferBeneficiariesListener) getParentFragment()).onSelectTransferBeneficiariesPaylibClicked();
		}
		else if (getActivity() instanceof SelectTransferBeneficiariesListener)
		{
			((SelectTransferBeneficiariesListener) getActivity()).onSelectTransferBeneficiariesPaylibClicked();
		}
	}

	// ===========================================================================================
	// Display methods
	// ===========================================================================================

	/**
	 * Display a list of banking accounts
	 *
	 * @param accounts List of banking accounts
	 */
	private void displayBeneficiariesListSuccess(List<TransferAccountViewModel> accounts)
	{
		// The accounts go to the adapter together with true, and the flipper is set back to the
		// list child.
		mAdapter.setBeneficiaryAccounts(accounts, true);
		mViewFlipper.setDisplayedChild(0);
	}

	/**
	 * Display an empty list of banking accounts, with the possibility to create a new one
	 */
	private void displayBeneficiariesListEmpty()
	{
		mViewFlipper.setDisplayedChild(1);
	}

	@NonNull
	@Override
	protected SelectTransferBeneficiaryPresenter instantiatePresenter()
	{
		return new SelectTransferBeneficiaryPresenter();
	}
}
