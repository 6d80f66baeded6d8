/*
 * Shows a life-insurance contract as a vertical list. The rows are built from two things: the view
 * model passed in the arguments and the CMS info group from the presenter's cache. createInstance
 * stores the parcelable view model in the arguments. onCreateView builds the list and its adapter
 * in code, with no layout. onViewCreated runs after it, reads the model back and hands the built
 * rows to that adapter.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.adapters.synthesis.account.LifeInsuranceDetailsAdapter;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsuranceDetailsPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceDetailsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceSubDetailsViewModel;

/**
 * The life-insurance contract as the app shows it (no detail URL): capital, then the contract's
 * details, then the insurer's legal notice from the CMS.
 */
public class LifeInsuranceDetailsFragment extends BaseFragment<LifeInsuranceDetailsPresenter> {

    private static final String ARG_VIEW_MODEL = "ARG_VIEW_MODEL";

    /**
     * Created in onCreateView and filled only in onViewCreated. It is null before the view exists
     * and is replaced each time the view is rebuilt.
     */
    public LifeInsuranceDetailsAdapter mAdapter;

    public static LifeInsuranceDetailsFragment createInstance(@NonNull LifeInsuranceDetailsViewModel viewModel) {
        LifeInsuranceDetailsFragment fragment = new LifeInsuranceDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_VIEW_MODEL, viewModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    protected LifeInsuranceDetailsPresenter instantiatePresenter() {
        return new LifeInsuranceDetailsPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new LifeInsuranceDetailsAdapter();
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BundleCompat reads the parcelable by its class on every API level. When the argument is
        // absent, the adapter gets no rows and the list stays empty.
        LifeInsuranceDetailsViewModel viewModel = BundleCompat.getParcelable(requireArguments(), ARG_VIEW_MODEL, LifeInsuranceDetailsViewModel.class);
        if (viewModel != null) {
            // The rows combine the contract with the CMS info group, so the CMS cache is read at
            // the moment the view is created.
            mAdapter.setListDetails(LifeInsuranceSubDetailsViewModel.build(requireContext(), viewModel,
                    getPresenter().getCachesProvider().getCMSCache().getInfoGroup()));
        }
    }
}
