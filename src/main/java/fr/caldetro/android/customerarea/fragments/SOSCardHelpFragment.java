/*
 * Shows a vertical list of card-related advice. The list is built once by AdvicesCardHelper from
 * the host activity and handed to SosCardsAdviceAdapter. TAG is a fixed string that callers can
 * use to identify this fragment.
 */
package fr.caldetro.android.customerarea.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardsAdviceAdapter;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.helpers.AdvicesCardHelper;

public class SOSCardHelpFragment extends BaseFragmentNoPresenter {

    public static final String TAG = "SOSCardHelpFragment";

    public static SOSCardHelpFragment newInstance() {
        return new SOSCardHelpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity is the Context for both the layout manager and the advice helper.
        FragmentActivity activity = this.getActivity();
        View view = inflater.inflate(R.layout.fragment_sos_cards_help, container, false);
        RecyclerView advicesRV = view.findViewById(R.id.sos_cards_help_recyclerview);
        // Declaring a fixed size tells the RecyclerView that its size does not depend on the
        // adapter's content, so it can skip a full re-layout when items change.
        advicesRV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        advicesRV.setLayoutManager(linearLayoutManager);
        // Advices are read only here, at view creation; a new list appears only when the view is
        // recreated.
        SosCardsAdviceAdapter sosCardsAdviceAdapter = new SosCardsAdviceAdapter(new AdvicesCardHelper(activity).getAdvices());
        advicesRV.setAdapter(sosCardsAdviceAdapter);
        return view;
    }

}
