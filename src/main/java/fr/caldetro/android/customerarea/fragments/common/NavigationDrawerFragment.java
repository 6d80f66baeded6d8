/*
 * Builds the navigation drawer panel: it inflates a layout with a close button and a list of
 * "more" sections, and asks its DrawerPresenter for drawer data each time it resumes. The
 * presenter calls back through displayDrawerInfo, which sends the main navigation items to the
 * host and the "more" sections to DrawerMoreAdapter. Row clicks come back from the adapter into
 * onDrawerMoreItemClick, which either memorizes the profile or forwards the item. All host
 * notifications go through requireListener, so the parent fragment or the activity must implement
 * NavigationDrawerListener.
 */
package fr.caldetro.android.customerarea.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.drawer.DrawerMoreAdapter;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.models.drawer.INavigationItem;
import fr.caldetro.android.customerarea.models.drawer.NavigationItem;
import fr.caldetro.android.customerarea.models.drawer.NavigationMoreItem;
import fr.caldetro.android.customerarea.presentations.contracts.drawer.DrawerContract;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter;
import fr.caldetro.android.customerarea.viewmodels.DrawerViewModel;

import java.util.List;

import morpho.ccmid.api.error.exceptions.CcmidException;

public class NavigationDrawerFragment extends BaseFragment<DrawerPresenter> implements
        DrawerContract.View, DrawerMoreAdapter.ItemClickListener {
    /**
     * Assigned only in onViewCreated and null before then, so displayDrawerInfo depends on the
     * presenter answering after the view exists. The load starts from onResume, which runs after
     * onViewCreated.
     */
    public DrawerMoreAdapter mAdapter;

    @NonNull
    public static NavigationDrawerFragment newInstance() {
        return new NavigationDrawerFragment();
    }

    @NonNull
    @Override
    public DrawerPresenter instantiatePresenter() {
        return new DrawerPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View closeButton = ViewCompat.requireViewById(view, R.id.close);
        // The listener is looked up at click time rather than captured, so the host that is
        // attached when the button is pressed is the one notified.
        closeButton.setOnClickListener(view1 -> requireListener().onCloseClick());

        // Set up the recyclerView
        RecyclerView recyclerView = ViewCompat.requireViewById(view, R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The fragment itself is the adapter's ItemClickListener, which routes every row click to
        // onDrawerMoreItemClick.
        recyclerView.setAdapter(mAdapter = new DrawerMoreAdapter(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, not just once, so the drawer content is fetched again whenever
        // the fragment comes back to the foreground.
        loadDrawerInfo();
    }

    public void loadDrawerInfo() {
        getPresenter().loadDrawerInfo();
    }

    /**
     * Cloud card errors from the presenter are deliberately ignored by this view.
     */
    @Override
    public void showCloudCardError(@NonNull CcmidException error, int sourceId, @Nullable Runnable task) {
        // Nothing to do here
    }

    // drawer view
    @Override
    public void displayDrawerInfo(DrawerViewModel viewModel) {
        // Display navigation items
        requireListener().setNavigationItems(viewModel.getNavigationItems());
        // Display more navigation items
        mAdapter.setMoreNavigationItems(viewModel.getNavigationMoreSections());
    }

    @Override
    public void displayMemorizeProfileSuccess() {
        requireListener().onProfileMemorized();
    }

    // drawer adapter listener
    @Override
    public void onDrawerMoreItemClick(@NonNull NavigationMoreItem drawerItem) {
        // 21: memorize profile item
        if (drawerItem.getType() == 21) {
            // The profile is memorized first, and then the host is told about the profile click
            // right away. Success comes back separately through displayMemorizeProfileSuccess,
            // which calls onProfileMemorized, so the two host callbacks can arrive at different
            // times.
            getPresenter().memorizeProfile();
            getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Memoriser_Profil");
            requireListener().onProfileItemClick();
            getPresenter().getXitiManager().sendAction("Menu::Clic_Profil");
        } else {
            // Every other item type goes to the host unchanged; a NavigationMoreItem is passed
            // where an INavigationItem is expected.
            requireListener().onNavigationItemClick(drawerItem);
        }
    }

    // get listener
    public final NavigationDrawerListener requireListener() {
        // The parent fragment is checked before the activity, so if both implement the listener
        // the parent wins. If neither does, or the fragment is detached and both are null, this
        // throws IllegalStateException with no message.
        if (getParentFragment() instanceof NavigationDrawerListener) {
            return (NavigationDrawerListener) getParentFragment();
        }
        if (getActivity() instanceof NavigationDrawerListener) {
            return (NavigationDrawerListener) getActivity();
        }
        throw new IllegalStateException();
    }

    /**
     * The host implements this contract. Only the main items go through setNavigationItems; the
     * "more" sections stay inside this fragment's adapter.
     */
    public interface NavigationDrawerListener {
        void onCloseClick();

        void onProfileItemClick();

        void setNavigationItems(@NonNull List<NavigationItem> items);

        void onNavigationItemClick(INavigationItem navigationItem);

        void onProfileMemorized();
    }
}
