// Stand-in for the MVP library's RxView (the library's own class is not in the tree): the view
// that a subscription proxy pairs with each result; a null view means the view is unbound.
package com.obleren.android.mvp.rx;

public final class RxView<View> {

	public final View view;

	public RxView (View view) {
		this.view = view;
	}
}
