/*
 * Feeds a RecyclerView with a flat list of savings rows built from a SynthesisSavingListViewModel:
 * bank headers, account rows, life insurance rows and three kinds of action buttons. setSavings
 * clears and rebuilds the wrappers list through addSavings, addAllSavingsIntoWrappers and
 * addActionsBtn, then notifies the view. getItemViewType reads each wrapper's type, and
 * onCreateViewHolder and onBindViewHolder switch on that type to build and fill holders. Clicks go
 * out through ItemClickListener. Bank headers take a loading state from the injected
 * BanksManualSynchroManager, and account clicks read back the list model that addSavings stored.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account;

import android.view.LayoutInflater;
import android.view.View;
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
import fr.caldetro.android.customerarea.viewholders.synthesis.saving.InsuranceViewHolder;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SavingsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisSavingListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@SuppressWarnings("ConstantConditions")
public class SavingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows in display order; item count, row type and bound item are all looked up here by
     * adapter position, so edits show only after a notify call such as the one in setSavings.
     */
    public List<ItemWrapper> wrappers = new ArrayList<>();
    /**
     * May be null; each click path checks it before calling out.
     */
    public SavingsAdapter.ItemClickListener listener;
    /**
     * Last model given to addSavings; account-row clicks scan its banks to count accounts. The
     * no-savings path of setSavings leaves it unchanged.
     */
    public SynthesisSavingListViewModel synthesisSavingListViewModel;
    /**
     * Set by the injection call in the constructor; isBankLoading dereferences it for each bank
     * header it binds.
     */
    @Inject
    public BanksManualSynchroManager synchroManager;

    /**
     * Row callbacks; onSavingsClicked also receives the matching bank's account count, or -1 when
     * no bank matched.
     */
    public interface ItemClickListener {
        void onSavingsClicked(SynthesisAccountViewModel viewModel, int numberOfAccounts);

        void onBankHeaderClicked(SynthesisBankViewModel viewModel);

        void onStockExchangeClicked();

        void onInsuranceClicked(LifeInsuranceViewModel viewModel);

        void onNewsHeritageClicked();

        void onAggregationButtonClicked();
    }

    public SavingsAdapter(ItemClickListener listener) {
        this.listener = listener;
        // Injecting here means synchroManager is already set before RecyclerView can ask for any
        // header binding.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        return wrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types in use are 14 bank header, 2 account, 15 life insurance, and 3, 26 and 11 for the
        // action rows.
        return wrappers.get(position).getType();
    }

    public void setSavings(@NonNull SynthesisSavingListViewModel synthesisSavingsViewModel){
        wrappers.clear();
        // Empty case: one header wrapper without a bank is added when stock exchange or
        // aggregation is shown, then the action rows. If neither flag is set, only the news
        // heritage row remains.
        if (synthesisSavingsViewModel.getShouldDisplayNoSavings()) {
            if (synthesisSavingsViewModel.getShouldDisplayStockExchange()
                    || synthesisSavingsViewModel.getShouldDisplayAggregationButton()) {
                wrappers.add(new ItemWrapper(14));
            }
            addActionsBtn(synthesisSavingsViewModel);
        } else
            addSavings(synthesisSavingsViewModel);
        // A full notify, because the rebuild can change every row and its type.
        this.notifyDataSetChanged();
    }

    /**
     * Neither clears nor notifies; setSavings does both around this call. Banks appear in the
     * map's iteration order.
     */
    public final void addSavings(@NonNull SynthesisSavingListViewModel synthesisSavingsViewModel) {
        this.synthesisSavingListViewModel = synthesisSavingsViewModel;
        for (Map.Entry<SynthesisBankViewModel, SavingsViewModel> bankAccounts :
                synthesisSavingsViewModel.getBankAccountViewModels().entrySet()) {
            SavingsViewModel savingsVM = bankAccounts.getValue();
            List<SynthesisAccountViewModel> savingViewModels = savingsVM.getSavingViewModels();
            List<LifeInsuranceViewModel> lifeInsurances = savingsVM.getInsuranceViewModels();
            SynthesisBankViewModel bankVM = bankAccounts.getKey();

            // A bank with no savings and no insurance only gets rows when isLclBank() is true and
            // at least one optional action is shown; otherwise it is left out entirely.
            if (savingViewModels.isEmpty() && lifeInsurances.isEmpty()) {
                if (bankVM.isLclBank() && (synthesisSavingsViewModel.getShouldDisplayStockExchange()
                        || synthesisSavingsViewModel.getShouldDisplayAggregationButton())) {
                    wrappers.add(new ItemWrapper(14, bankVM));
                    addActionsBtn(synthesisSavingsViewModel);
                }
            } else {
                // Non-empty bank: its header, then its accounts and insurances, then the action
                // rows when isLclBank() is true.
                wrappers.add(new ItemWrapper(14, bankVM));
                addAllSavingsIntoWrappers(savingViewModels, lifeInsurances, synthesisSavingsViewModel.getShouldHideInsurances());
                if (bankVM.isLclBank()) {
                    addActionsBtn(synthesisSavingsViewModel);
                }
            }

        }
    }

    /**
     * Method to add all savings product into the items
     *
     * @param synthesisAccountViewModels the list of {@link SynthesisAccountViewModel}
     * @param lifeInsuranceViewModels    the list of {@link LifeInsuranceViewModel}
     */
    public final void addAllSavingsIntoWrappers(List<SynthesisAccountViewModel> synthesisAccountViewModels, List<LifeInsuranceViewModel> lifeInsuranceViewModels, boolean shouldHideInsurances) {
        for (SynthesisAccountViewModel accountVM : synthesisAccountViewModels) {
            wrappers.add(new ItemWrapper(2, accountVM));
        }

        // Accounts are always added first; when insurances are hidden, every insurance row of this
        // bank is skipped.
        if (!shouldHideInsurances) {
            for (LifeInsuranceViewModel lifeInsuranceViewModel : lifeInsuranceViewModels) {
                wrappers.add(new ItemWrapper(15, lifeInsuranceViewModel));
            }
        }

    }

    /**
     * Appends in a fixed order: stock exchange if enabled, news heritage always, then aggregation
     * if enabled.
     */
    public final void addActionsBtn(@NonNull SynthesisSavingListViewModel synthesisSavingsViewModel) {
        if (synthesisSavingsViewModel.getShouldDisplayStockExchange()) {
            wrappers.add(new ItemWrapper(3));
        }

        //News heritage
        wrappers.add(new ItemWrapper(26));

        if (synthesisSavingsViewModel.getShouldDisplayAggregationButton()) {
            // The wrapper carries a string resource id, but onBindViewHolder sets the aggregation
            // texts directly and does not read this item.
            wrappers.add(new ItemWrapper(11, Integer.valueOf(R.string.synthesis_access_aggregation)));
        }
    }

    /**
     * Rebinds every row without rebuilding wrappers, so headers recompute their loading state
     * through isBankLoading.
     */
    public void refreshAccounts() {
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder resultViewHolder;
        switch (viewType) {
            case 14:
                resultViewHolder = createBankHeaderViewHolder(parent);
                break;
            case 2:
                resultViewHolder = createAccountViewHolder(parent);
                break;
            case 11:
            case 3:
            case 26:
                resultViewHolder = new ActionViewHolder(parent.getContext());
                // Action holders are built in code rather than inflated, so width is set here to
                // fill the parent.
                resultViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 15:
                resultViewHolder = createInsuranceViewHolder(parent);
                break;
            default:
                // Any type outside the six listed fails here, before binding is reached.
                throw new IllegalArgumentException("This item type is not exists");

        }
        return resultViewHolder;
    }

    /**
     * Example: while loading with current id "A", a header with "A" gives true and one with "B"
     * gives false. A null current id makes every header show loading. When isLoading() is false,
     * every header gets false.
     */
    public final boolean isBankLoading(@Nullable String connectionId){
        String currentLoadingConnectionId = synchroManager.getCurrentConnectionId();

        return synchroManager.isLoading() &&
                (currentLoadingConnectionId == null || currentLoadingConnectionId.equals(connectionId));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 14:
                BankHeaderViewHolder mBankHeaderViewHolder = (BankHeaderViewHolder) holder;
                SynthesisBankViewModel accountsBankViewModel = (SynthesisBankViewModel) wrappers.get(position).getItem();
                // A null item leaves the header holder unbound.
                if (accountsBankViewModel != null) {
                    mBankHeaderViewHolder.bindView(accountsBankViewModel, isBankLoading(accountsBankViewModel.getConnectionId()));

                    // The lambda reads listener when clicked, not when bound, so a later null
                    // listener is still checked.
                    mBankHeaderViewHolder.setListener((viewModel) -> {
                        if (listener != null) {
                            listener.onBankHeaderClicked(viewModel);
                        }
                    });
                }
                break;
            case 11:
                ActionView actionView = ((ActionViewHolder) holder).getActionView();
                // The three action types share ActionViewHolder, so each bind resets its checked
                // state and content for the recycled view.
                actionView.setChecked(null);
                actionView.setContent(R.drawable.ic_add_bank, R.string.synthesis_access_aggregation, R.string.synthesis_access_aggregation_desc);
                // With no listener, no click handler is set here.
                if (listener != null) {
                    actionView.setOnClickListener(view -> listener.onAggregationButtonClicked());
                }
                break;
            case 2:
                SynthesisAccountViewHolder synthesisAccountViewHolder = (SynthesisAccountViewHolder) holder;
                SynthesisAccountViewModel accountViewModel = (SynthesisAccountViewModel) wrappers.get(position).getItem();
                synthesisAccountViewHolder.bindWithAmount(accountViewModel);
                break;
            case 3:
                ActionView actionViewStockExchange = ((ActionViewHolder) holder).getActionView();
                actionViewStockExchange.setChecked(null);
                actionViewStockExchange.setContent(R.drawable.ic_stock_exchange, R.string.synthesis_access_stock_exchange, R.string.synthesis_access_stock_exchange_desc);
                if (listener != null) {
                    actionViewStockExchange.setOnClickListener(view -> listener.onStockExchangeClicked());
                }
                break;
            case 26:
                ActionView actionViewNewsHeritage = ((ActionViewHolder) holder).getActionView();
                actionViewNewsHeritage.setChecked(null);
                actionViewNewsHeritage.setContent(R.drawable.logo_lcl_actu_patrimoine, R.string.synthesis_access_news_heritage, R.string.synthesis_access_news_heritage_desc);
                if (listener != null) {
                    actionViewNewsHeritage.setOnClickListener(view -> listener.onNewsHeritageClicked());
                }
                break;
            // The item is cast to LifeInsuranceViewModel, matching the wrappers that
            // addAllSavingsIntoWrappers creates for this type.
            case 15:
                ((InsuranceViewHolder) holder).bind((LifeInsuranceViewModel) wrappers.get(position).getItem());
                break;
            // Unknown types never get this far, because onCreateViewHolder throws for them.
            default:
                // NOOP
                break;
        }
    }

    public final RecyclerView.ViewHolder createBankHeaderViewHolder(ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the row takes the parent's layout
        // params and RecyclerView adds it itself.
        View mContactView = mInflater.inflate(R.layout.listitem_synthesis_bank_header, parent, false);
        return new BankHeaderViewHolder(mContactView);
    }

    public final RecyclerView.ViewHolder createAccountViewHolder(ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mContactView = mInflater.inflate(R.layout.listitem_aggregation_choose_account, parent, false);
        SynthesisAccountViewHolder newHolder = new SynthesisAccountViewHolder(mContactView);
        newHolder.setOnClickListener(accountViewModel -> {
            if (listener != null) {
                // Stays -1 when nothing matches, which includes accounts with a null connection id
                // and accounts of banks where isLclBank() is true.
                int nbAccountInBank = -1;
                for (Map.Entry<SynthesisBankViewModel, SavingsViewModel> bankAccounts :
                        synthesisSavingListViewModel.getBankAccountViewModels().entrySet()) {
                    if (!bankAccounts.getKey().isLclBank()
                            && accountViewModel.getConnectionId() != null
                            && accountViewModel.getConnectionId().equals(bankAccounts.getKey().getConnectionId())) {
                        // Example: a matching bank with 2 savings and 1 insurance gives 3. The
                        // loop keeps going after a match, so the last matching entry wins.
                        nbAccountInBank = bankAccounts.getValue().getSavingViewModels().size()
                                + bankAccounts.getValue().getInsuranceViewModels().size();
                    }
                }
                listener.onSavingsClicked(accountViewModel, nbAccountInBank);
            }
        });
        return newHolder;
    }

    public final RecyclerView.ViewHolder createInsuranceViewHolder(ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mContactView = mInflater.inflate(R.layout.listitem_life_inssurance, parent, false);
        InsuranceViewHolder insuranceViewHolder = new InsuranceViewHolder(mContactView);
        // Passes the clicked insurance model straight on, checking for a listener at click time.
        insuranceViewHolder.setOnClickListener(viewModel -> {
            if (listener != null)
                listener.onInsuranceClicked(viewModel);
        });
        return insuranceViewHolder;
    }
}
