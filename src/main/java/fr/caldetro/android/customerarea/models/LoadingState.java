/*
 * Integer states for a loading row, checked only by lint through the source-retained @IntDef; NONE
 * is 0, the default value of a Java int.
 */
package fr.caldetro.android.customerarea.models;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoadingState.LOADING, LoadingState.SUCCESS, LoadingState.ERROR, LoadingState.END, LoadingState.NONE})
public @interface LoadingState {
    int NONE = 0;
    int LOADING = 1;
    int SUCCESS = 2;
    int ERROR = 3;
    int END = 4;
}
