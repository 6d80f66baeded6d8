/*
 * Narrows RxJava's Consumer to a callback that always receives a non-null source.
 */
package com.obleren.android.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public interface OnCompleted<U> extends Consumer<U> {
	@Override
	void accept (@NonNull U source) throws Exception;
}
