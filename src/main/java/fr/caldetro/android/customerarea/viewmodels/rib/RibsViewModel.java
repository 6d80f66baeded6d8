/*
 * Chooses between a list of accounts and a single RIB from a RibListResponse. build fills
 * mRibsAccounts when the response carries a non-empty list, or else mRibViewModel when a single
 * Rib is present, and leaves the other field null. With neither, both fields stay null.
 */
package fr.caldetro.android.customerarea.viewmodels.rib;

import fr.caldetro.android.customerarea.core.network.models.rib.Rib;
import fr.caldetro.android.customerarea.core.network.models.rib.RibListResponse;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;

public class RibsViewModel {

    public RibViewModel mRibViewModel;

    public ArrayList<LightAccountViewModel> mRibsAccounts;

    public static RibsViewModel build(RibListResponse ribListResponse) {
        RibsViewModel model = new RibsViewModel();

        // The list takes priority over the single Rib: when both are present, only the list is
        // used. ribListResponse itself must be non-null.
        if (ribListResponse.getRibs() != null && !ribListResponse.getRibs().isEmpty()) {
            model.mRibsAccounts = buildRibsAccounts(ribListResponse.getRibs());

        } else if (ribListResponse.getRib() != null) {
            model.mRibViewModel = RibViewModel.build(ribListResponse.getRib());
        }

        return model;
    }

    /**
     * Keeps the input order, with one LightAccountViewModel per Rib. An empty list gives an empty
     * result, and a null list throws in the loop.
     */
    public static ArrayList<LightAccountViewModel> buildRibsAccounts(ArrayList<Rib> list) {
        ArrayList<LightAccountViewModel> ribsAccounts = new ArrayList<>();

        for (Rib rib : list) {
            ribsAccounts.add(LightAccountViewModel.build(rib));
        }

        return ribsAccounts;
    }

    public ArrayList<LightAccountViewModel> getRibsAccounts() {
        return mRibsAccounts;
    }

    public RibViewModel getRibViewModel() {
        return mRibViewModel;
    }
}
