/*
 * Holds the state and operators shared by proxies that pair a result stream with a stream of view
 * wrappers. Subclasses merge each view with materialized result notifications through
 * boundDataCombiner, drop pairs without a view through viewFilter, and keep the source subscriber
 * and the downstream subscription in one CompositeDisposable.
 */
package com.obleren.android.mvp.rx.proxies;

import com.obleren.android.mvp.rx.BoundData;
import com.obleren.android.mvp.rx.RxView;

import io.reactivex.Notification;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public abstract class AbstractSubscriptionProxy<View, Result> {

	final CompositeDisposable disposables = new CompositeDisposable();
	Disposable subscription;

	final BiFunction<RxView<View>, Notification<Result>, BoundData<View, Result>>
			boundDataCombiner = (view, resultNotification) -> {

				boolean unbound = view.view == null;

				// Once the view is gone, the current downstream subscription is disposed; the pair
				// is still built, and viewFilter then drops it.
				if (unbound && subscription != null) {
					dispose();
				}

				return new BoundData<>(view.view, resultNotification);
	};

	final Predicate<BoundData<View, Result>> viewFilter =
			boundData -> boundData.getView() != null;

	AbstractSubscriptionProxy () {
	}

	public abstract Disposable subscribe (Consumer<BoundData<View, Result>> consumer);

	/**
	 * Subclasses remove the subscription from the composite, and CompositeDisposable.remove also
	 * disposes it.
	 */
	public abstract void dispose();

	/**
	 * Disposes the source subscriber and any subscription together, so the source is no longer
	 * followed afterwards.
	 */
	public void cancel() {
		disposables.dispose();
	}
}
