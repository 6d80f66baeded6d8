/*
 * Mirrors the Flowable proxy for Observable sources. The constructor subscribes to the source once
 * and pushes every item, error and completion into a ReplaySubject. subscribe joins the latest
 * view with the materialized replay, so a late or re-attached consumer sees the full history
 * paired with the current view. Calling subscribe again replaces the previous downstream
 * subscription.
 */
package com.obleren.android.mvp.rx.proxies;

import com.obleren.android.mvp.rx.BoundData;
import com.obleren.android.mvp.rx.RxView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.ReplaySubject;

public class ObservableSubscriptionProxy <View, Result>
		extends AbstractSubscriptionProxy<View, Result> {

	private final DisposableObserver<Result> sourceObserver;
	private Observable<BoundData<View, Result>> boundObservable;

	public ObservableSubscriptionProxy (Observable<Result> source,
	                                    Observable<RxView<View>> viewObservable) {
		super();
		// Holds every result without limit, so each new downstream subscription replays all of
		// them.
		ReplaySubject<Result> replaySubject = ReplaySubject.create();

		this.sourceObserver = new DisposableObserver<Result>() {
			@Override
			public final void onNext (@NonNull Result result) {
				replaySubject.onNext(result);
			}

			@Override
			public final void onError (@NonNull Throwable t) {
				replaySubject.onError(t);
			}

			@Override
			public final void onComplete () {
				replaySubject.onComplete();
			}
		};

		// Subscribing here starts the source before any consumer exists.
		source.subscribe(sourceObserver);

		// Materializing turns onError and onComplete into notifications, so a failed source still
		// reaches the consumer as data while the view stays bound.
		this.boundObservable = Observable.combineLatest(viewObservable,
		                                                replaySubject.materialize(),
		                                                boundDataCombiner)
		                                 .filter(viewFilter);
		disposables.add(sourceObserver);
	}

	@Override
	public Disposable subscribe (Consumer<BoundData<View, Result>> onNext) {
		// Removes and disposes the previous downstream subscription, leaving only the new consumer
		// attached.
		dispose();
		subscription = boundObservable.subscribe(onNext);
		disposables.add(subscription);
		return subscription;
	}

	@Override
	public void dispose () {
		if (subscription != null) {
			disposables.remove(subscription);
		}
	}
}
