package fr.caldetro.android.customerarea.adapters.synthesis.credit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cards.ActionView;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.aggregation.AccountViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.ActionViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.BankHeaderViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.CGSynthesisViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.ItemHeaderSeparatorViewHolder;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditsSynthesisViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  Adapter pour les crédits
 */
public class CreditsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids stored in each ItemWrapper. onCreateViewHolder and onBindViewHolder both
     * switch on them, so a wrapper with any other type makes onCreateViewHolder throw.
     */
    private static final int ITEM_IMMO_CREDIT = 7;
    private static final int ITEM_CGU = 8;
    private static final int ITEM_CREDIT = 9;
    private static final int ITEM_AGGREGATION_HS = 11;
    private static final int ITEM_BANK_HEADER = 14;
    private static final int ITEM_DAY_SEPARATOR = 20;
    private static final int ITEM_DUE_TIME = 21;
    private static final int ITEM_CONSUMER_CREDIT = 22;
    private static final int ITEM_SIMUL_INSTANT_CREDIT = 24;

    /**
     * Backing list for getItemCount and getItemViewType. Any change made to it from outside needs
     * a notify call, or the RecyclerView reads a stale size.
     */
    public List<ItemWrapper<?>> wrappers = new ArrayList<>();
    public ItemClickListener listener;

    public CreditsAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return wrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return wrappers.get(position).getType();
    }

    /**
     * Set des crédits
     *
     * @param viewModel le view model à afficher
     */
    public void setCredits(@NonNull CreditsSynthesisViewModel viewModel) {
        // Each call rebuilds the list from scratch, so calling it twice never duplicates rows.
        wrappers.clear();

        // Aucun crédit : on n'affiche que les boutons d'actions
        if (viewModel.getShouldShowNoCreditsView()) {
            // With no credits, the list is only the action buttons followed by the CGU row.
            addActionsBtn(viewModel);
        } else {
            addCredits(viewModel);
        }

        // CGU
        wrappers.add(new ItemWrapper<>(ITEM_CGU, R.string.credits_cgu_content));

        // The whole list is replaced, so a full refresh is used rather than per-item
        // notifications.
        notifyDataSetChanged();
    }

    /**
     * Ajoute les crédits de chaque banque dans la liste
     *
     * @param viewModel le view model
     */
    public final void addCredits(@NonNull CreditsSynthesisViewModel viewModel) {
        // Nombre de banques déjà ajoutées à la liste
        var externalBanks = 0;

        // Rows follow the map's iteration order. A bank with no credits is skipped unless it is
        // LCL, which still gets a header with no credit rows below it.
        for (var entry : viewModel.getBankCreditViewModels().entrySet()) {
            // Si le bloc n'a pas de crédits et n'est pas LCL
            if (entry.getValue().isEmpty() && !entry.getKey().isLclBank()) {
                continue;
            }

            // Ligne de séparation de la banque
            wrappers.add(new ItemWrapper<>(ITEM_BANK_HEADER, entry.getKey()));

            // On va itérer sur tous les crédits et ajouter ceux-ci dans la liste
            for (var credit : entry.getValue()) {
                wrappers.add(new ItemWrapper<>(ITEM_CREDIT, credit));
            }

            // Si la première banque ajoutée est LCL, on ajoute les boutons d'actions
            if (entry.getKey().isLclBank() && externalBanks == 0) {
                addActionsBtn(viewModel);
            }
            externalBanks++;
        }
    }

    /**
     * Ajoute les boutons d'actions dans la liste
     *
     * @param viewModel le view model
     */
    public final void addActionsBtn(@NonNull CreditsSynthesisViewModel viewModel) {
        // Simulation de prêt instantané
        if (viewModel.getInstantCreditButtonDisplay() != CreditsSynthesisViewModel.InstantCreditDisplay.NO_DISPLAY) {
            // Buttons are added in this fixed order: instant, consumer, immo (always added), due
            // time, aggregation.
            wrappers.add(new ItemWrapper<>(ITEM_SIMUL_INSTANT_CREDIT, viewModel.getInstantCreditButtonDisplay()));
        }

        // Credit conso
        if (viewModel.getShouldDisplayConsumerCreditView()) {
            wrappers.add(new ItemWrapper<>(ITEM_CONSUMER_CREDIT));
        }

        // Crédit immobilier
        wrappers.add(new ItemWrapper<>(ITEM_IMMO_CREDIT));

        // Echéances
        if (viewModel.getShouldDisplayDueTimeButton()) {
            wrappers.add(new ItemWrapper<>(ITEM_DUE_TIME));
        }

        // Aggregation
        if (viewModel.getShouldDisplayAggregationButton()) {
            wrappers.add(new ItemWrapper<>(ITEM_AGGREGATION_HS));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_BANK_HEADER:
                return createBankHeaderViewHolder(parent);
            case ITEM_CREDIT:
                return createCreditViewHolder(parent);
            case ITEM_CONSUMER_CREDIT:
            case ITEM_SIMUL_INSTANT_CREDIT:
            case ITEM_IMMO_CREDIT:
            case ITEM_DUE_TIME:
            case ITEM_AGGREGATION_HS:
                // One holder class serves all five action types. onBindViewHolder sets the icon,
                // texts and click action each time, so a recycled holder can move between these
                // types.
                ActionViewHolder actionViewHolder = new ActionViewHolder(parent.getContext());
                // The view is built in code, not inflated against parent, so it needs explicit
                // params to fill the row width.
                actionViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return actionViewHolder;
            case ITEM_CGU:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_synthesis_cgu, parent, false);
                return new CGSynthesisViewHolder(itemView);
            case ITEM_DAY_SEPARATOR:
                View separatorView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_day_separator, parent, false);

                return new ItemHeaderSeparatorViewHolder(separatorView);
            default:
                throw new IllegalArgumentException("This item type is not exists");
        }
    }

    /**
     * Needed for the cast to the generic AccountViewHolder<CreditViewModel>, which cannot be
     * checked at runtime.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Inutile de faire un instanceOf
        switch (getItemViewType(position)) {
            // Credit conso
            case ITEM_CONSUMER_CREDIT:
                ActionView consumerView = ((ActionViewHolder) holder).getActionView();
                // The checked state is reset on every bind because holders are reused across
                // action types. The click listener is only replaced when listener is non-null.
                consumerView.setChecked(null);
                consumerView.setContent(R.drawable.ic_credit_conso,
                        R.string.digiconso_consumer_credit_title,
                        R.string.digiconso_consumer_credit_desc);

                if (listener != null) {
                    consumerView.setOnClickListener(view -> listener.onConsumerCreditClicked());
                }

                break;
            // Simulation de prêt instantané
            case ITEM_SIMUL_INSTANT_CREDIT:
                bindInstantCredit((ActionViewHolder) holder);
                break;
            // Crédit immobilier
            case ITEM_IMMO_CREDIT:
                ActionView immoView = ((ActionViewHolder) holder).getActionView();
                immoView.setChecked(null);
                immoView.setContent(R.drawable.ic_immo_credit,
                        R.string.synthesis_access_immo_credit,
                        R.string.synthesis_access_immo_credit_desc);

                if (listener != null) {
                    immoView.setOnClickListener(view -> listener.onImmoCreditClicked());
                }
                break;
            // Echéances
            case ITEM_DUE_TIME:
                ActionView dueTimeView = ((ActionViewHolder) holder).getActionView();
                dueTimeView.setChecked(null);
                dueTimeView.setContent(R.drawable.ic_echeances,
                        R.string.synthesis_access_due_time,
                        R.string.synthesis_access_due_time_desc);

                if (listener != null) {
                    dueTimeView.setOnClickListener(view -> listener.onDueTimeClicked());
                }
                break;
            // Aggregation
            case ITEM_AGGREGATION_HS:
                ActionView aggregationView = ((ActionViewHolder) holder).getActionView();
                aggregationView.setChecked(null);
                aggregationView.setContent(R.drawable.ic_add_bank,
                        R.string.synthesis_access_aggregation,
                        R.string.synthesis_access_aggregation_desc);

                if (listener != null) {
                    aggregationView.setOnClickListener(view -> listener.onAggregationButtonClicked());
                }
                break;
            // Le View Holder du header
            case ITEM_BANK_HEADER:
                BankHeaderViewHolder bankHeaderHolder = (BankHeaderViewHolder) holder;

                // On vérifie qu'on a bien une banque à afficher
                SynthesisBankViewModel viewModel = (SynthesisBankViewModel) wrappers.get(position).getItem();
                if (viewModel != null) {
                    // On bind la banque sur la vue
                    bankHeaderHolder.bindView(viewModel);
                    // The method reference reads listener here, so a null listener throws
                    // NullPointerException at bind time, not at click time.
                    bankHeaderHolder.setListener(listener::onBankHeaderClicked);
                }
                break;
            // CGU
            case ITEM_CGU:
                ((CGSynthesisViewHolder) holder).bindView((Integer) wrappers.get(position).getItem());
                break;
            // Les cartes
            case ITEM_CREDIT:
                ((AccountViewHolder<CreditViewModel>) holder).bindWithAmount((CreditViewModel) wrappers.get(position).getItem());
                break;
            case ITEM_DAY_SEPARATOR:
                // Unboxing cast; the item must be a non-null Integer. position == 0 tells the
                // separator it is the first row.
                int titleValue = (int) wrappers.get(position).getItem();
                ((ItemHeaderSeparatorViewHolder) holder).bind(titleValue, position == 0);
                break;
            default:
                break;
        }
    }

    /**
     * On crée la view holder du header des banques
     *
     * @param parent le parent
     * @return le view holder
     */
    @NonNull
    public final RecyclerView.ViewHolder createBankHeaderViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_synthesis_bank_header, parent, false);
        return new BankHeaderViewHolder(headerView);
    }

    /**
     * Bind le crédit instantané
     *
     * @param holder le view holder
     */
    public final void bindInstantCredit(@NonNull ActionViewHolder holder) {
        ActionView view = holder.getActionView();
        view.setChecked(null);
        view.setContent(R.drawable.ic_instant_loan,
                R.string.synthesis_access_flex_instant_credit,
                R.string.synthesis_access_instant_credit_desc);

        if (listener != null) {
            view.setOnClickListener(item -> listener.onInstantCreditClicked());
        }
    }

    /**
     * Crée les view holders pour les crédits
     *
     * @param parent le parent
     * @return le view holder
     */
    public final RecyclerView.ViewHolder createCreditViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_aggregation_choose_account, parent, false);

        AccountViewHolder<CreditViewModel> holder = new AccountViewHolder<>(view);
        // The listener is set once per holder. The field is read at click time, so a later change
        // to the public listener field still applies.
        holder.setOnClickListener((AccountViewHolder.OnClickListener<CreditViewModel>) item -> {
            if (listener != null) {
                listener.onCreditClicked(item);
            }
        });

        return holder;
    }

    /**
     * On gère les click sur les items (crédits, banques, boutons...)
     */
    public interface ItemClickListener {
        /**
         * Click sur le bouton de la simulatio de prêt instantané
         */
        void onInstantCreditClicked();

        /**
         * Click sur le bouton des crédits immo
         */
        void onImmoCreditClicked();

        /**
         * Click sur le bouton des crédits conso
         */
        void onConsumerCreditClicked();

        /**
         * Click sur le bouton des échéances
         */
        void onDueTimeClicked();

        /**
         * Click sur le bouton des agrégations
         */
        void onAggregationButtonClicked();

        /**
         * Click sur le credit header de la banque pour voir le détail des crédits
         */
        void onBankHeaderClicked(@NonNull SynthesisBankViewModel viewModel);

        /**
         * Click sur une carte de crédit
         * @param creditViewModel le view model du crédit cliqué
         */
        void onCreditClicked(@NonNull CreditViewModel creditViewModel);
    }
}
