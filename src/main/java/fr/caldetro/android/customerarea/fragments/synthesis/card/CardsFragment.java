package fr.caldetro.android.customerarea.fragments.synthesis.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.synthesis.card.CardsAdapter;
import fr.caldetro.android.customerarea.cards.CardsActivity;
import fr.caldetro.android.customerarea.citystore.CityStoreHelper;
import fr.caldetro.android.customerarea.citystore.CityStoreWebViewActivity;
import fr.caldetro.android.customerarea.core.network.models.citystore.AdherentResponse;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisFragment;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardsContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardsSynthesisPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsSynthesisViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CityStoreViewModel;

public class CardsFragment extends AbstractSynthesisFragment<CardsContract.View, CardsSynthesisPresenter>
		implements CardsContract.View, CardsAdapter.BaseCardsClickListener
{

	private CardsAdapter mNoContentAdapter;

	public static CardsFragment newInstance()
	{
		return new CardsFragment();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void loadContent()
	{
		displayProgressView();
		getPresenter().getCardList();
	}

	@Override
	protected SynthesisPageType getSynthesisPageType()
	{
		return SynthesisPageType.CARDS;
	}

	@Override
	protected void initNoContentView(View contentView)
	{
		super.initNoContentView(contentView);
		setNoContentHeader(R.string.synthesis_card_empty_content, R.string.synthesis_advisor_available, R.drawable.ico_synthesis_card);
		// Created with no cards. They are supplied later by displayNoCards.
		mNoContentAdapter = new CardsAdapter(this,null);
		mNoContentRecyclerView.setAdapter(mNoContentAdapter);
	}

	@NonNull
	@Override
	protected CardsSynthesisPresenter instantiatePresenter()
	{
		return new CardsSynthesisPresenter();
	}


	@Override
	public void displayOneCardDetails(CardsDetailsViewModel card)
	{
		displayContentView();
		// The openings asked by the cards deep links (CardsActivity) travel with the cards.
		Bundle arguments = getArguments();
		if (arguments != null) {
			card.setSelectOptions(arguments.getBoolean(CardsActivity.EXTRA_OPEN_DETAILS, false));
			card.setOpenCityExplorer(arguments.getBoolean(CardsActivity.EXTRA_OPEN_CITY_EXPLORER, false));
		}
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// replace rather than add, so repeated calls leave a single details fragment in the
		// container.
		transaction.replace(
			R.id.fragment_synthesis_content_container, CardDetailsFragment.newInstance(card, 0, true));
		transaction.commit();
	}

	@Override
	public void displayNoCards(CardsSynthesisViewModel cardsSynthesisViewModel, Boolean bWealthManager)
	{
		// The adapter is set again before its cards change, so the recycler view shows
		// mNoContentAdapter even if another adapter was set on it in the meantime.
		mNoContentRecyclerView.setAdapter(mNoContentAdapter);
		mNoContentAdapter.setCards(cardsSynthesisViewModel);
		displayNoContentView();
	}

	@Override
	public void showRegisterMailCityStore(AdherentResponse response)
	{
		CityStoreHelper.showRegisterMailCityStore(getBaseActivity(), response, false);
	}

	@Override
	public void openWebViewCityStore(String urlCityStore)
	{
		Intent intent = CityStoreWebViewActivity.newIntent(getBaseActivity(), urlCityStore);
		startActivity(intent);
	}

	@Override
	public void onCityStoreClicked(CityStoreViewModel cityStoreViewModel)
	{
		getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_LCLCityStore");
		// The progress dialog covers the adherent request that follows.
		showProgressDialog();
		getPresenter().getAdherent();
	}

	@Override
	protected View onCreateContentView(LayoutInflater layoutInflater, @NonNull FrameLayout container, Bundle savedInstanceState)
	{
		// This fragment has no content view of its own. Card details are placed in
		// fragment_synthesis_content_container as a child fragment by displayOneCardDetails.
		return null;
	}
}
