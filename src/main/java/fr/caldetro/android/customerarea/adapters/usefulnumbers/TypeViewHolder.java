/*
 * Declares the two view-type values used by UsefulNumbersDetailsAdapter, with an IntDef that
 * limits annotated ints to them, plus a holder for one immutable item type.
 */
package fr.caldetro.android.customerarea.adapters.usefulnumbers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypeViewHolder {
    public static final int EXTERNAL_APP = 0;
    public static final int NUMBER_DETAILS = 1;

    /**
     * SOURCE retention means the annotation is checked only by lint and the compiler and is gone
     * at runtime.
     */
    @IntDef({EXTERNAL_APP, NUMBER_DETAILS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeViewHolderTypeDef
    {
    }

    public final int itemType;

    public TypeViewHolder(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
