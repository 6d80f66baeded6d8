// Stand-in for the consent vendor's privacy center activity: shows the pop-up (TCPopUpFragment)
// and, on request, the purpose and vendor screens, all backed by one TCPrivacyUIManager.
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TCPrivacyCenter extends FragmentActivity {

    public TCPrivacyUIManager uiManager;
    public final int containerId = R.id.tc_privacy_center_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiManager = new TCPrivacyUIManager(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(containerId, new TCPopUpFragment()).commit();
        }
    }

    public TCPrivacyUIManager getUiManager() {
        return uiManager;
    }

    public void popVendorsFragment() {
        show(new TCVendorsFragment());
    }

    public void popPurposesFragment() {
        TCPurposesFragment fragment = new TCPurposesFragment();
        uiManager.mManagePurposesFragment = fragment;
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }
}
