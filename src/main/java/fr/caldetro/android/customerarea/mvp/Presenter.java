package fr.caldetro.android.customerarea.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleren.android.mvp.rx.BoundData;
import com.obleren.android.mvp.rx.RxView;
import com.obleren.android.mvp.rx.proxies.AbstractSubscriptionProxy;
import com.obleren.android.mvp.rx.proxies.FlowableSubscriptionProxy;
import com.obleren.android.mvp.rx.proxies.ObservableSubscriptionProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Presenter of a screen. It outlives the view's attach/detach cycles: each task started by name runs
 * in the background and its results reach the view only while one is attached, in the order they
 * came (they wait while the view is detached). The callbacks are the app's or the MVP library's
 * {@code OnNext}, {@code OnError} and {@code OnCompleted}, or any lambda of their shape.
 *
 * @param <V> the view type
 */
public class Presenter<V> {

    private final BehaviorSubject<RxView<V>> views = BehaviorSubject.createDefault(new RxView<>(null));
    private final Map<String, Task<V, ?>> tasks = new HashMap<>();

    @Nullable
    protected V view;

    public void onCreate(@Nullable Bundle savedState) {
    }

    public void onViewAttached(@NonNull V view) {
        this.view = view;
        // a detached view dropped the tasks' deliveries: they resume for the new view, which
        // receives each running task's results from the first one
        views.onNext(new RxView<>(view));
        // a copy: a task that ends while its results are handed over leaves the map
        for (Task<V, ?> task : new ArrayList<>(tasks.values())) {
            task.subscribe();
        }
    }

    public void onViewDetached() {
        this.view = null;
        views.onNext(new RxView<>(null));
    }

    public void onDestroy() {
        for (Task<V, ?> task : tasks.values()) {
            task.proxy.cancel();
        }
        tasks.clear();
    }

    @Nullable
    public V getView() {
        return view;
    }

    public <T> void start(String name, Observable<T> source, BiConsumer<V, T> onNext, BiConsumer<V, Throwable> onError) {
        start(name, source, true, onNext, onError, null);
    }

    public <T> void start(String name, Observable<T> source, BiConsumer<V, T> onNext, BiConsumer<V, Throwable> onError,
                          @Nullable Consumer<V> onCompleted) {
        start(name, source, true, onNext, onError, onCompleted);
    }

    public <T> void start(String name, Single<T> source, BiConsumer<V, T> onNext, BiConsumer<V, Throwable> onError) {
        start(name, source.toObservable(), true, onNext, onError, null);
    }

    public <T> void start(String name, Maybe<T> source, BiConsumer<V, T> onNext, BiConsumer<V, Throwable> onError) {
        start(name, source.toObservable(), true, onNext, onError, null);
    }

    public void start(String name, Completable source, BiConsumer<V, Throwable> onError, Consumer<V> onCompleted) {
        start(name, source.<Object>toObservable(), true, null, onError, onCompleted);
    }

    public <T> void start(String name, Flowable<T> source, BiConsumer<V, T> onNext, BiConsumer<V, Throwable> onError) {
        cancel(name);
        run(name, new FlowableSubscriptionProxy<>(
                source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), views),
                onNext, onError, null);
    }

    /**
     * @param inBackground false runs the source on the calling thread (sources bound to the main
     *                     thread, such as the fingerprint reader)
     */
    public <T> void start(String name, Observable<T> source, boolean inBackground, @Nullable BiConsumer<V, T> onNext,
                          BiConsumer<V, Throwable> onError, @Nullable Consumer<V> onCompleted) {
        cancel(name);
        Observable<T> scheduled = inBackground ? source.subscribeOn(Schedulers.io()) : source;
        run(name, new ObservableSubscriptionProxy<>(scheduled.observeOn(AndroidSchedulers.mainThread()), views),
                onNext, onError, onCompleted);
    }

    /**
     * Runs the action once a view is attached (at once if one is).
     */
    public void startOnViewAttached(String name, Consumer<V> action) {
        if (view == null) {
            start(name, Observable.just(Boolean.TRUE), false, (v, ignored) -> action.accept(v), (v, e) -> { }, null);
            return;
        }
        try {
            action.accept(view);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Whether the named task is still running (a finished task is forgotten).
     */
    public boolean isTaskInProgress(String name) {
        return tasks.containsKey(name);
    }

    /**
     * Stops the named task; its pending results are dropped.
     */
    public void cancel(String name) {
        Task<V, ?> task = tasks.remove(name);
        if (task != null) {
            task.proxy.cancel();
        }
    }

    private <T> void run(String name, AbstractSubscriptionProxy<V, T> proxy, @Nullable BiConsumer<V, T> onNext,
                         BiConsumer<V, Throwable> onError, @Nullable Consumer<V> onCompleted) {
        Task<V, T> task = new Task<>(proxy);
        task.consumer = boundData -> {
            Notification<T> notification = boundData.getNotification();
            if (notification.isOnNext()) {
                if (onNext != null) {
                    onNext.accept(boundData.getView(), notification.getValue());
                }
                return;
            }
            // a finished task is forgotten, unless a newer one took its name meanwhile
            if (tasks.get(name) == task) {
                tasks.remove(name);
            }
            proxy.cancel();
            if (notification.isOnError()) {
                onError.accept(boundData.getView(), notification.getError());
            } else if (onCompleted != null) {
                onCompleted.accept(boundData.getView());
            }
        };
        tasks.put(name, task);
        task.subscribe();
    }

    private static final class Task<V, T> {
        final AbstractSubscriptionProxy<V, T> proxy;
        Consumer<BoundData<V, T>> consumer;

        Task(AbstractSubscriptionProxy<V, T> proxy) {
            this.proxy = proxy;
        }

        void subscribe() {
            proxy.subscribe(consumer);
        }
    }
}
