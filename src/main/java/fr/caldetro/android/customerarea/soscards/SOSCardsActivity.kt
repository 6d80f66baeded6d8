/*
 * Hosts the SOS card screens. The launching intent may carry a card index, a pro-market flag and a
 * parcelable CardDetailViewModel, and onCreate passes them to SOSCardsViewModel.onViewLoaded.
 * bindViewModel registers the observers before that call. Each uiState places a card list, a
 * single card or the opposition fragment in the single container, and the loader state shows or
 * hides a progress dialog.
 */
package fr.caldetro.android.customerarea.soscards

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.os.BundleCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardFragment
import fr.caldetro.android.customerarea.fragments.soscards.SOSChooseCardListFragment
import fr.caldetro.android.customerarea.helpers.FragmentHelper
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionFragment
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel

class SOSCardsActivity : BaseActivityNoPresenter() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: SOSCardsViewModel by viewModels()

    /**
     * Read lazily with BundleCompat for a typed parcelable lookup. It is null when the intent has
     * no extras or no card was passed.
     */
    val cardData: CardDetailViewModel? by lazy {
        intent.extras?.let { extras->
            BundleCompat.getParcelable(
                extras,
                "keySelectedCardViewModel",
                CardDetailViewModel::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sos_cards)
        initBackground(R.id.sos_cards_mainLayout)
        initToolbar(R.id.sos_cards_toolbar, 2, R.string.sos_carte_toolbar_title)

        bindViewModel()
        // getInt and getBoolean give 0 and false for absent keys, so index and market are null
        // only when the intent carries no extras at all, as with startActivity.
        viewModel.onViewLoaded(
            index = intent.extras?.getInt("keyIndexSelectedCard"),
            isProMarket = intent.extras?.getBoolean("keySelectedMarket"),
            viewModel = cardData
        )
    }

    fun bindViewModel() {
        // Observed with the activity as lifecycle owner, so updates are delivered only while it is
        // active.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is SOSCardsViewModel.State.ShowCardListState -> showCardFragment(
                    index = uiState.index,
                    isProMarket = uiState.isProMarket,
                    showSosCardList = uiState.showSosCardList,
                )
                is SOSCardsViewModel.State.ShowOppositionCardState -> showOppositionCardFragment(
                    index = uiState.index,
                    isProMarket = uiState.isProMarket,
                    isEligibleNewCard = uiState.isEligibleNewCard,
                )
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            when (isLoading) {
                is BaseViewModel.Loader.Show -> showProgressDialog()
                is BaseViewModel.Loader.Hide -> hideProgressDialog()
            }
        }
    }

    fun showCardFragment(index: Int, isProMarket: Boolean, showSosCardList: Boolean) {
        // showSosCardList picks the list picker over the single-card screen; both receive the same
        // index and market flag.
        val fragment = if (showSosCardList) {
            SOSChooseCardListFragment.newInstance(index, isProMarket)
        } else {
            SOSCardFragment.newInstance(index, isProMarket)
        }
        FragmentHelper.showFragment(
            supportFragmentManager,
            fragment,
            R.id.sos_cards_container,
            false
        )
    }

    /**
     * The state supplies eligibility, but the card id comes from the launching intent, so it is
     * null when no CardDetailViewModel was passed.
     */
    fun showOppositionCardFragment(index: Int, isProMarket: Boolean, isEligibleNewCard: Boolean) {
        FragmentHelper.showFragment(
            supportFragmentManager,
            SOSCardOppositionFragment.newInstance(
                index = index,
                isProMarket = isProMarket,
                cardId = cardData?.id,
                isEligibleNewCard = isEligibleNewCard,
            ),
            R.id.sos_cards_container,
            false
        )
    }

    companion object {

        /**
         * Starts with no extras, so onViewLoaded gets null for index, market and card data.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SOSCardsActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(createIntent(context))
        }

        /**
         * Keys must match those read in cardData and onCreate. A null cardViewModel leaves
         * cardData null.
         */
        @JvmStatic
        fun createIntent(context: Context, index: Int, isProMarket: Boolean, cardViewModel: CardDetailViewModel?): Intent {
            return Intent(context, SOSCardsActivity::class.java).apply {
                putExtra("keyIndexSelectedCard", index)
                putExtra("keySelectedMarket", isProMarket)
                putExtra("keySelectedCardViewModel", cardViewModel)
            }
        }
    }
}
