/*
 * Defines the int codes for the screen areas where a news item can be published. Unlike
 * NewsFeedMarket, the IntDef has no flag, so the values 1 to 5 are single choices, not combinable
 * bits. SynthesisNewsItem defaults to NEW_FEED and falls back to ordering items by this number.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All available publication areas
 */
@IntDef(value = {
        NewsFeedPublicationArea.NEW_FEED,
        NewsFeedPublicationArea.SYNTHESIS_ACCOUNTS,
        NewsFeedPublicationArea.SYNTHESIS_CARDS,
        NewsFeedPublicationArea.SYNTHESIS_SAVINGS,
        NewsFeedPublicationArea.SYNTHESIS_CREDITS,
    })

@Retention(RetentionPolicy.SOURCE)
public @interface NewsFeedPublicationArea
{
    public static final int NEW_FEED = 1;
    public static final int SYNTHESIS_ACCOUNTS = 2;
    public static final int SYNTHESIS_CARDS = 3;
    public static final int SYNTHESIS_SAVINGS = 4;
    public static final int SYNTHESIS_CREDITS = 5;
}
