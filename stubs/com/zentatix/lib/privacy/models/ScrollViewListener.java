// Stand-in for the consent vendor's privacy-center scroll callback (TCScrollView): called when the
// content has been scrolled to its end.
package com.zentatix.lib.privacy.models;

public interface ScrollViewListener {

    void onBottomReached();
}
