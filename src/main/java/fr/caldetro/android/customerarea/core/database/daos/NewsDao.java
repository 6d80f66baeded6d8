/*
 * Defines, as RxJava Completable and Single operations, the storage of three kinds of per-profile
 * records: news feed items, synthesis news filtered by zone, and dialog boxes. Every method except
 * cleanUnmemorizedProfilesData is scoped by a profile identifier, and methods that build records
 * from app models take a profileSaved flag that is passed to each record they build. In the Realm
 * implementation that flag drives the profile lifecycle: persistDataForProfile sets it to true for
 * one profile, and cleanUnmemorizedProfilesData deletes every record still holding false.
 */
package fr.caldetro.android.customerarea.core.database.daos;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.SynthesisNewsItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface NewsDao {
    /**
     * In the Realm implementation, old-format ids are rewritten first, and items whose id is
     * already stored are skipped rather than overwritten; updateNewsFeed is the overwriting
     * variant.
     */
    Completable saveNewsFeed(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<NewsFeedItem> newsFeed);

    Completable addNewsItem(@NonNull String profileIdentifier, boolean profileSaved, @NonNull NewsFeedItem newsFeedItem);

    Completable updateNewsFeed(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<NewsFeedItem> newsFeed);

    Completable updateNewsFeedAsRead(@NonNull String profileIdentifier, boolean profileSaved);

    Completable cleanExpiredCheckbooksWithdrawal(@NonNull String profileIdentifier);

    Completable cleanExpiredItemsFromNewsFeed(@NonNull String profileIdentifier);

    Completable deleteProfileCreationIncitementMessage(@NonNull String profileIdentifier);

    Single<List<NewsFeedItem>> getNewsFeed(@NonNull String profileIdentifier);

    Single<Integer> countUnreadNews(@NonNull String profileIdentifier);

    /**
     * Resolves to the number of items deleted, which is 0 when none matched.
     */
    Single<Integer> deleteOpinionNewsFeedItem(@NonNull String profileIdentifier, int opinionType);

    Single<Integer> countNewsByType(@NonNull String profileIdentifier, int newsType);

    /**
     * In the Realm implementation, this resolves to an empty NewsFeedItem rather than an error
     * when no item of the type exists.
     */
    Single<NewsFeedItem> findUniqueNewsByType(@NonNull String profileIdentifier, int newsType);

    Single<SynthesisNewsItem> getSynthesisFirstNews(@NonNull String profileIdentifier, int zone);

    Single<List<SynthesisNewsItem>> getSynthesisNews(@NonNull String profileIdentifier, int zone);

    Completable saveSynthesisNews(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<SynthesisNewsItem> synthesisNews);

    @SuppressWarnings("unused")
    Completable updateSynthesisNews(@NonNull String profileIdentifier, boolean profileSaved, @NonNull SynthesisNewsItem synthesisNews);

    Completable cleanExpiredItemsFromSynthesisNews(@NonNull String profileIdentifier);

    Single<List<DialogBoxItem>> getDialogBoxes(@NonNull String profileIdentifier);

    Completable saveDialogBoxes(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<DialogBoxItem> dialogBoxes);

    Completable setDialogBoxDisplayed(@NonNull String profileIdentifier, boolean profileSaved, @NonNull DialogBoxItem dialogBoxItem);

    Completable cleanExpiredDialogBoxItems(@NonNull String profileIdentifier);

    Single<List<NewsFeedItem>> getNewsItemsWithDialogBox(@NonNull String profileIdentifier);

    Completable setDialogBoxesDisplayedForNews(@NonNull String profileIdentifier);

    Completable deleteDataForProfile(@NonNull String profileIdentifier);

    /**
     * This is not scoped by profile: it deletes records of every profile whose profileSaved is
     * false.
     */
    Completable cleanUnmemorizedProfilesData();

    Completable persistDataForProfile(@NonNull String profileIdentifier);
}
