/*
 * Keeps a Flowable's results available across view changes. The constructor subscribes to the
 * source once and forwards every item, error and completion into a ReplayProcessor. Each call to
 * subscribe attaches the consumer to a stream that combines the latest view with those replayed
 * notifications. A new consumer therefore first receives everything emitted so far, paired with
 * the current view.
 */
package com.obleren.android.mvp.rx.proxies;

import com.obleren.android.mvp.rx.BoundData;
import com.obleren.android.mvp.rx.RxView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.ReplayProcessor;
import io.reactivex.subscribers.DisposableSubscriber;

public class FlowableSubscriptionProxy<View, Result>
		extends AbstractSubscriptionProxy<View, Result> {

	private final DisposableSubscriber<Result> sourceSubscriber;
	private Flowable<BoundData<View, Result>> boundFlowable;

	public FlowableSubscriptionProxy (Flowable<Result> source,
	                                  Observable<RxView<View>> viewObservable) {
		super();
		// Unbounded replay: every result is kept for later subscribers.
		ReplayProcessor<Result> replayProcessor = ReplayProcessor.create();

		this.sourceSubscriber = new DisposableSubscriber<Result>() {
			@Override
			public final void onNext (@NonNull Result result) {
				replayProcessor.onNext(result);
			}

			@Override
			public final void onError (@NonNull Throwable t) {
				replayProcessor.onError(t);
			}

			@Override
			public final void onComplete () {
				replayProcessor.onComplete();
			}
		};

		// The source is subscribed right away, so results are collected even before any consumer
		// subscribes.
		source.subscribe(sourceSubscriber);

		// Only the latest view is kept under backpressure. Results are materialized, so errors and
		// completion arrive as values and do not end the combined stream.
		this.boundFlowable = Flowable
				.combineLatest(viewObservable.toFlowable(BackpressureStrategy.LATEST),
				               replayProcessor.materialize(), boundDataCombiner)
				.filter(viewFilter);
		disposables.add(sourceSubscriber);
	}

	@Override
	public Disposable subscribe (Consumer<BoundData<View, Result>> onNext) {
		// Disposes any earlier downstream subscription first, so at most one consumer is active at
		// a time.
		dispose();
		subscription = boundFlowable.subscribe(onNext);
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
