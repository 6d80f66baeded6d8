/*
 * Defines the int flags that mark which customer markets a news feed item targets. The values are
 * distinct powers of two and the IntDef sets flag = true, so they can be combined bitwise: for
 * example, PARTICULAR | PROFESSIONAL gives 5.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = true,
        value = {
            NewsFeedMarket.PARTICULAR,
            NewsFeedMarket.PRIVATE_BANK,
            NewsFeedMarket.PROFESSIONAL
        })

@Retention(RetentionPolicy.SOURCE)
public @interface NewsFeedMarket
{
    public static final int PARTICULAR = 1;
    public static final int PRIVATE_BANK = 2;
    public static final int PROFESSIONAL = 4;
}
