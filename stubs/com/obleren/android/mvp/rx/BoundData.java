// Stand-in for the MVP library's BoundData (the library's own class is not in the tree): one
// result notification of a subscription proxy together with the view it is delivered to.
package com.obleren.android.mvp.rx;

import io.reactivex.Notification;

public final class BoundData<View, Result> {

	private final View view;
	private final Notification<Result> notification;

	public BoundData (View view, Notification<Result> notification) {
		this.view = view;
		this.notification = notification;
	}

	public View getView () {
		return view;
	}

	public Notification<Result> getNotification () {
		return notification;
	}
}
