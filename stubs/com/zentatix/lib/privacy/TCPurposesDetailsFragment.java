// Stand-in for the consent vendor's purpose details screen of the privacy center (the fragment
// whose context TCCategoryView inflates with).
package com.zentatix.lib.privacy;

import androidx.fragment.app.Fragment;

public class TCPurposesDetailsFragment extends Fragment {
}
