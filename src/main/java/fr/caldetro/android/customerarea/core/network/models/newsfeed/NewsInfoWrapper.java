/*
 * Bundles four results into one object that can be passed around as a unit: feed items, synthesis
 * items, dialog boxes and the unread-message query data. The constructor stores the references it
 * is given, and each getter returns that same reference. As a result, changes to a returned list
 * are seen by every holder of this wrapper.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import fr.caldetro.android.customerarea.core.network.requests.newsfeed.NumberOfUnreviewedMessagesQuery;

import java.util.List;

public class NewsInfoWrapper {

    private List<NewsFeedItem> mNewsFeedList;
    private List<SynthesisNewsItem> mSynthesisNewsList;
    private List<CMSDialogBox> mDialogBoxList;
    private NumberOfUnreviewedMessagesQuery.Data mNumberOfUnreviewedMessagesData;

    /**
     * Takes no defensive copies and does no null checks; any argument may be null, and the
     * matching getter then returns null.
     */
    public NewsInfoWrapper(List<NewsFeedItem> newsFeedList, List<SynthesisNewsItem> synthesisNewsList, List<CMSDialogBox> dialogBoxList, NumberOfUnreviewedMessagesQuery.Data aNumberOfUnreviewedMessagesData) {
        mNewsFeedList = newsFeedList;
        mSynthesisNewsList = synthesisNewsList;
        mDialogBoxList = dialogBoxList;
        mNumberOfUnreviewedMessagesData = aNumberOfUnreviewedMessagesData;
    }

    public List<NewsFeedItem> getNewsFeedList() {
        return mNewsFeedList;
    }

    public List<SynthesisNewsItem> getSynthesisNewsList() {
        return mSynthesisNewsList;
    }

    public List<CMSDialogBox> getDialogBoxList() {
        return mDialogBoxList;
    }


    public NumberOfUnreviewedMessagesQuery.Data getNumberOfUnreviewedMessagesData() {
        return mNumberOfUnreviewedMessagesData;
    }
}
