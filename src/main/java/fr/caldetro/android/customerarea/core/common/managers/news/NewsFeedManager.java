/*
 * Builds the news components around one NewsDao taken from the DatabaseService, and gives the app
 * a single entry point to them. It creates a NewsLocalBuilder and a NewsDownloader that share that
 * dao and the user session. Its download and CRUD methods all work on the session's current
 * profile. When there is no profile, they skip the work, complete, return zero, or fail, depending
 * on the method. Download success events come from the downloader's BehaviorSubject.
 */
package fr.caldetro.android.customerarea.core.common.managers.news;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.daos.NewsDao;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedManager
{
	@NonNull
	public NewsDownloader downloader;
	@NonNull
	public NewsLocalBuilder newsLocalBuilder;
	@NonNull
	public UserSession userSession;

	public NewsDao newsDao;

	public NewsFeedManager(@NonNull Context context,
                           @NonNull UserSession userSession,
                           @NonNull CachesProvider cachesProvider,
                           @NonNull SharedPreferencesProvider sharedPreferencesProvider,
                           @NonNull DatabaseService databaseService,
                           @NonNull WSRequestManager wsRequestManager,
                           @NonNull AccessRightManager accessRightManager)
	{
		// The dao is fetched first because both the local builder and the downloader are built
		// with it, and the downloader also needs the builder.
		newsDao = databaseService.getNewsDao();
		newsLocalBuilder = new NewsLocalBuilder(context, userSession, newsDao, sharedPreferencesProvider);
		downloader = new NewsDownloader(context, userSession, newsDao, cachesProvider, wsRequestManager, newsLocalBuilder, accessRightManager);
		this.userSession = userSession;
	}

	// region Download
	public void downloadNews(@NonNull String currentLCLEnvironnement,
                             @NonNull String currentMileRixEnvironnement)
	{
		Profile profil = getCurrentProfile();
		// The download starts only for a current profile with a non-empty identifier; otherwise
		// nothing happens.
		if (profil != null && !TextUtils.isEmpty(profil.getIdentifier()))
		{
			downloader.start(profil.getIdentifier(), profil.isPersisted(), currentLCLEnvironnement, currentMileRixEnvironnement);
		}
	}

	public void downloadMileRixNews(@NonNull String currentLCLEnvironnement,
                                      @NonNull String currentMileRixEnvironnement)
	{
		Profile profil = getCurrentProfile();
		if (profil != null && !TextUtils.isEmpty(profil.getIdentifier()))
		{
			// Runs only the MileRix source, without cleaning, dialog box selection or local
			// messages.
			downloader.startMileRixNews(profil.getIdentifier(), profil.isPersisted(), currentLCLEnvironnement, currentMileRixEnvironnement);
		}
	}

	public void stopDownload()
	{
		downloader.stop();
	}
	// endregion

	// region CRUD
	public Completable saveOrUpdateNewsFeed(@NonNull NewsFeedItem newsFeedItem)
	{
		// Wraps the single item in a list for the bulk update. With no current profile, it
		// completes without writing anything.
		Profile profil = getCurrentProfile();
		if (profil != null)
		{
			List<NewsFeedItem> newsFeedList = new ArrayList<>();
			newsFeedList.add(newsFeedItem);
			return saveOrUpdateNewsFeed(profil.getIdentifier(), profil.isPersisted(), newsFeedList);
		}

		return Completable.complete();
	}

	public final Completable saveOrUpdateNewsFeed(@NonNull String profilIdentifier,
                                             boolean isPersisted,
                                             @NonNull List<NewsFeedItem> newsFeedList)
	{
		// Fails instead of throwing when no dao was obtained from the DatabaseService.
		if (newsDao == null)
		{
			return Completable.error(new Exception("NewsFeedItem null"));
		}

		return newsDao.updateNewsFeed(profilIdentifier, isPersisted, newsFeedList);
	}

    public Completable persistCurrentProfileNews()
    {
        Profile currentProfile = getCurrentProfile();
        if (currentProfile != null)
        {
            // Errors are swallowed, so callers always see completion.
            return newsDao.persistDataForProfile(currentProfile.getIdentifier())
                    .onErrorComplete();
        }

        return Completable.complete();
    }

    public Single<Integer> countUnreadNewsSingle()
    {
        Profile currentProfile = getCurrentProfile();
        if (currentProfile != null)
        {
            // A count error or a missing profile both give 0, so callers cannot tell them apart
            // from an empty feed.
            return newsDao.countUnreadNews(currentProfile.getIdentifier())
                    .onErrorReturnItem(0);
        }

        return Single.just(0);
    }

	@NonNull
	public NewsLocalBuilder getNewsLocalBuilder()
	{
		return newsLocalBuilder;
	}

	// region helpers
    public final Profile getCurrentProfile()
    {
        return userSession.getCurrentProfile();
    }

	public Single<List<NewsFeedItem>> getNewsListObservable()
    {
		// Unlike the methods above, a missing profile is reported as an error here, and also in
		// updateNewsFeedAsRead.
		if (userSession.getCurrentProfile() == null)
		{
			return Single.error(new Throwable("Profile is null"));
		}

		return newsDao.getNewsFeed(userSession.getCurrentProfile().getIdentifier());
	}

	public Completable updateNewsFeedAsRead()
    {
		if (userSession.getCurrentProfile() == null)
		{
			return Completable.error(new Throwable("Profile is null"));
		}

		return newsDao.updateNewsFeedAsRead(userSession.getCurrentProfile().getIdentifier(), userSession.getCurrentProfile().isPersisted());
	}

	/**
	 * Exposes the downloader's subject, so callers can observe RECEIVER_EVENT_IN_APP_SUCCESS after
	 * each completed download.
	 */
	public BehaviorSubject<String> getBehaviorSubjectNewsDownloader() {return downloader.getBehaviorSubject();}
	// endregion
}
