// Stand-in for the consent vendor's purpose screen of the privacy center. It keeps the screen's
// place in the UI manager; its own consent rows are not in the tree, so a refresh has no view to
// redraw.
package com.zentatix.lib.privacy;

import androidx.fragment.app.Fragment;

public class TCPurposesFragment extends Fragment {

    public void refreshConsentViews() {
        // no consent rows held by this stand-in
    }
}
