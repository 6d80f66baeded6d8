// Stand-in for the consent vendor's vendor screen of the privacy center: the list of every vendor
// with its consent switch (TCVendorsViewsListAdapter), for the TCPrivacyCenter hosting it.
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TCVendorsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TCPrivacyUIManager uiManager = ((TCPrivacyCenter) requireActivity()).getUiManager();
        uiManager.mManageVendorsFragment = this;
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new TCVendorsViewsListAdapter(requireContext(), null, uiManager));
        return list;
    }
}
