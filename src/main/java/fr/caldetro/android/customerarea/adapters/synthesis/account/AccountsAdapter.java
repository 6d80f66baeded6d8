/*
 * RecyclerView adapter for the accounts synthesis. setAccounts rebuilds wrappers by walking the
 * bank-to-accounts map in its iteration order, and each row's wrapper type is its view type.
 * onCreateViewHolder maps each type to a holder and throws on unknown types; onBindViewHolder
 * casts the wrapped item by type. Bank headers show a loading state read from the injected sync
 * manager at each bind, so refreshAccounts only needs to notify. Clicks go to the listener,
 * checked for null when they happen. Account clicks also carry the account count computed from the
 * last view model given to setAccounts.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.cards.ActionView;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.common.ActionViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.BankHeaderViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.account.SynthesisAccountViewHolder;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.WithdrawalsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Flattens a SynthesisAccountListViewModel into ItemWrapper rows, where the wrapper type is the
 * view type: 14 bank header, 2 account (with its deferred cards), 27 bank withdrawals, 11
 * aggregation. Each bank header is followed by its accounts; the actions come after the own
 * bank.
 */
public class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_BANK_HEADER = 14;
    public static final int TYPE_ACCOUNT = 2;
    public static final int TYPE_AGGREGATION = 11;
    public static final int TYPE_WITHDRAWALS = 27;

    /**
     * Cleared and refilled in place by setAccounts; it is the only source for the count, the types
     * and the bound items.
     */
    public List<ItemWrapper> wrappers = new ArrayList<>();
    /**
     * May be null; every click path checks it before calling.
     */
    public ItemClickListener listener;
    /**
     * The last model given to setAccounts, kept so countAccountsOfBank can look up an account's
     * bank later.
     */
    public SynthesisAccountListViewModel synthesisAccountListViewModel;
    @Inject
    public BanksManualSynchroManager mSynchroManager;

    public interface ItemClickListener {
        /**
         * numberOfAccounts comes from countAccountsOfBank, so it is -1 for an own-bank account.
         */
        void onAccountClicked(SynthesisAccountViewModel viewModel, int numberOfAccounts);

        void onCardClicked(SynthesisAccountViewModel account, CardDelayedViewModel card);

        void onBankHeaderClicked(SynthesisBankViewModel viewModel);

        void onBankWithdrawalsClicked();

        void onAggregationButtonClicked();
    }

    public AccountsAdapter(ItemClickListener listener) {
        this.listener = listener;
        // Injected here so that mSynchroManager is set before the first bind reads it.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        return wrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored wrapper type is used directly as the RecyclerView view type.
        return wrappers.get(position).getType();
    }

    /**
     * Replaces every row.
     */
    public void setAccounts(@NonNull SynthesisAccountListViewModel viewModel) {
        synthesisAccountListViewModel = viewModel;
        wrappers.clear();
        // Records whether the own bank was met; when the map has no own bank, the actions go after
        // all the banks.
        boolean actionsAdded = false;
        for (Map.Entry<SynthesisBankViewModel, List<SynthesisAccountViewModel>> bankAccounts : viewModel.getBankAccountViewModels().entrySet()) {
            SynthesisBankViewModel bankVM = bankAccounts.getKey();
            List<SynthesisAccountViewModel> accounts = bankAccounts.getValue();
            // Another bank with no accounts gets no header, but the own bank keeps its header even
            // when it has no accounts. Example: {Other1:[a], Own:[b, c], Other2:[]} gives header
            // Other1, a, header Own, b, c, the actions, and nothing for Other2.
            if (accounts.isEmpty() && !bankVM.isLclBank()) {
                continue;
            }
            wrappers.add(new ItemWrapper(TYPE_BANK_HEADER, bankVM));
            for (SynthesisAccountViewModel account : accounts) {
                wrappers.add(new ItemWrapper(TYPE_ACCOUNT, account));
            }
            if (bankVM.isLclBank()) {
                addActions(viewModel);
                actionsAdded = true;
            }
        }
        if (!actionsAdded) {
            addActions(viewModel);
        }
        // Every row may have changed, so a full refresh is sent.
        notifyDataSetChanged();
    }

    /**
     * Shows the withdrawals row once their count is known.
     */
    public void setWithdrawals(@NonNull SynthesisAccountListViewModel viewModel) {
        // Rebuilds every row from the new model, which is how the withdrawals row can appear.
        setAccounts(viewModel);
    }

    public final void addActions(@NonNull SynthesisAccountListViewModel viewModel) {
        WithdrawalsViewModel withdrawals = viewModel.getWithdrawalsViewModel();
        // The withdrawals row needs a model, a count above 0 and availability; a count of 0 hides
        // it.
        if (withdrawals != null && withdrawals.getCount() > 0 && !withdrawals.getNotAvailable()) {
            wrappers.add(new ItemWrapper(TYPE_WITHDRAWALS, withdrawals));
        }
        if (viewModel.getShouldDisplayAggregationButton()) {
            // This row wraps no item, and its bind never reads one.
            wrappers.add(new ItemWrapper(TYPE_AGGREGATION));
        }
    }

    /**
     * Rebinds the current rows without rebuilding them, to redraw the loading state of the bank
     * headers.
     */
    public void refreshAccounts() {
        // Keeps the rows and only rebinds them, so each header reads the manager's loading state
        // again.
        notifyDataSetChanged();
    }

    /**
     * True while a synchronization runs for this connection, or for every bank when no
     * connection id is given to the manager.
     */
    public final boolean isBankLoading(@Nullable String connectionId) {
        // Example: while loading with no current id, every header shows loading; with current id
        // "c1", only the header whose connection id is "c1" does. A header with a null id never
        // matches a non-null current id.
        String currentLoadingConnectionId = mSynchroManager.getCurrentConnectionId();
        return mSynchroManager.isLoading()
                && (currentLoadingConnectionId == null || currentLoadingConnectionId.equals(connectionId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BANK_HEADER:
                return new BankHeaderViewHolder(inflater.inflate(R.layout.listitem_synthesis_bank_header, parent, false));
            case TYPE_ACCOUNT:
                return createAccountViewHolder(inflater, parent);
            case TYPE_AGGREGATION:
            case TYPE_WITHDRAWALS:
                ActionViewHolder actionViewHolder = new ActionViewHolder(parent.getContext());
                // The holder is built in code, not inflated into the parent, so it has no layout
                // params; these make it full width and as tall as its content.
                actionViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return actionViewHolder;
            default:
                // Every type that setAccounts produces is handled above, so only a foreign type
                // reaches this.
                throw new IllegalArgumentException("This item type is not exists");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemWrapper wrapper = wrappers.get(position);
        switch (getItemViewType(position)) {
            case TYPE_BANK_HEADER:
                // The cast depends on setAccounts having wrapped a bank view model in every header
                // row.
                SynthesisBankViewModel bankViewModel = (SynthesisBankViewModel) wrapper.getItem();
                BankHeaderViewHolder bankHeaderViewHolder = (BankHeaderViewHolder) holder;
                // The loading state is read at each bind, which is what refreshAccounts depends
                // on.
                bankHeaderViewHolder.bindView(bankViewModel, isBankLoading(bankViewModel.getConnectionId()));
                // Set again on each bind; it reads the listener field when the click happens.
                bankHeaderViewHolder.setListener(viewModel -> {
                    if (listener != null) {
                        listener.onBankHeaderClicked(viewModel);
                    }
                });
                break;
            case TYPE_ACCOUNT:
                ((SynthesisAccountViewHolder) holder).bindWithAmount((SynthesisAccountViewModel) wrapper.getItem());
                break;
            case TYPE_WITHDRAWALS:
                ActionView withdrawalsView = ((ActionViewHolder) holder).getActionView();
                withdrawalsView.setChecked(null);
                withdrawalsView.setContent(R.drawable.ic_compte, R.string.accounts_bank_withdrawals, R.string.accounts_bank_withdrawals_desc);
                if (listener != null) {
                    // The lambda reads the listener field when the click happens, not when the row
                    // is bound.
                    withdrawalsView.setOnClickListener(view -> listener.onBankWithdrawalsClicked());
                }
                break;
            case TYPE_AGGREGATION:
                ActionView aggregationView = ((ActionViewHolder) holder).getActionView();
                aggregationView.setChecked(null);
                aggregationView.setContent(R.drawable.ic_add_bank, R.string.synthesis_access_aggregation, R.string.synthesis_access_aggregation_desc);
                if (listener != null) {
                    aggregationView.setOnClickListener(view -> listener.onAggregationButtonClicked());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The listeners are attached once per holder, when it is created, not on every bind; the
     * holder supplies the account, and the card, with each click.
     */
    public final RecyclerView.ViewHolder createAccountViewHolder(LayoutInflater inflater, ViewGroup parent) {
        SynthesisAccountViewHolder holder = new SynthesisAccountViewHolder(inflater.inflate(R.layout.listitem_aggregation_choose_account, parent, false));
        holder.setOnClickListener(accountViewModel -> {
            if (listener != null) {
                listener.onAccountClicked(accountViewModel, countAccountsOfBank(accountViewModel));
            }
        });
        holder.setCardClickListener((account, card) -> {
            if (listener != null) {
                listener.onCardClicked(account, card);
            }
        });
        return holder;
    }

    /**
     * Number of accounts of the other bank the account belongs to, or -1 for an account of the own bank (or
     * one whose bank is not listed).
     */
    public final int countAccountsOfBank(@NonNull SynthesisAccountViewModel accountViewModel) {
        // Stays -1 when no model is set, when the account has no connection id, or when no other
        // bank matches. Example: an account with connection id "c2" under another bank holding 3
        // accounts gives 3. Own-bank entries are skipped, and if several entries match, the last
        // one wins.
        int count = -1;
        if (synthesisAccountListViewModel != null && accountViewModel.getConnectionId() != null) {
            for (Map.Entry<SynthesisBankViewModel, List<SynthesisAccountViewModel>> bankAccounts : synthesisAccountListViewModel.getBankAccountViewModels().entrySet()) {
                if (!bankAccounts.getKey().isLclBank() && accountViewModel.getConnectionId().equals(bankAccounts.getKey().getConnectionId())) {
                    count = bankAccounts.getValue().size();
                }
            }
        }
        return count;
    }
}
