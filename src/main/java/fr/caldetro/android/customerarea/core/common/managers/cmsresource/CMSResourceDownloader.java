/*
 * Fetches CMS resources by URL, keeps their raw bytes in a disk LRU cache under the app cache
 * directory and hands the decoded result to a ResourceViewContract. download checks the URL, skips
 * URLs already being fetched from the network, and starts a task for the resource type. Each task
 * builds an RxJava Single that reads the cache, falls back to the web-service request, stores the
 * bytes, then converts them to a Bitmap or a String. Work runs on the io scheduler and results
 * reach the view on the main thread. The cache, the in-flight URL list and the disposable set are
 * shared by all tasks of one downloader.
 */
package fr.caldetro.android.customerarea.core.common.managers.cmsresource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.disklrucache.DiskLruCache;

import fr.caldetro.android.customerarea.core.common.models.enums.CMSResourceType;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.requests.cmsresource.CmsResourcesRequestWS;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * RemoteSource des resources CMS
 */
public class CMSResourceDownloader {

    public static final String TAG = "CMSResourceDownloader";

    /**
     * May be null when buildCache fails; every use of it sits in a try block that logs the
     * exception.
     */
    public DiskLruCache mCache;
    public WSRequestManager mWSRequestManager;

    /*
    Gestion des tasks courantes pour éviter de les créer une seconde fois
     */
    public List<String> mCurrentTasks = new ArrayList<>();
    /**
     * Holds the subscription of each running task so it stays referenced; each task removes its
     * own entry when its chain ends.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();

    public CMSResourceDownloader(Context context, WSRequestManager wsRequestManager) {
        mCache = buildCache(context);
        mWSRequestManager = wsRequestManager;
    }

    /**
     * Opens the cache with app version 1, one value per entry and the last argument as the maximum
     * size in bytes; any failure is logged and yields null.
     */
    public final DiskLruCache buildCache(Context context) {
        try {
            return DiskLruCache.open(new File(context.getCacheDir(), "cmsResources"),
                    1,
                    1,
                    61644800L);
        } catch (Exception e) {
            GlobalLogger.log(e);
            return null;
        }
    }

    public void clearCache() {
        try {
            // DiskLruCache.delete closes the cache and removes all of its files.
            mCache.delete();
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
    }

    public void download(String resourceUrl, @NonNull CMSResourceType type, @NonNull ResourceViewContract resourceView) {
        // Called before any check, so even an empty URL gets a start callback followed by the
        // error callback.
        resourceView.onDownloadStart(resourceUrl);

        if (TextUtils.isEmpty(resourceUrl)) {
            resourceView.onDownloadError();
            return;
        }

        // A duplicate returns with no further callback for this call. URLs are only recorded on a
        // cache miss, so cache hits are never skipped here.
        if (mCurrentTasks.contains(resourceUrl)) {
            return; //On retourne si une tache similaire est en cours de traitement
        }

        // Any type not listed in the switch starts no task and sends no result.
        switch (type) {
            case IMAGE:
                new ImageDownloadTask(resourceUrl, resourceView).start();
                break;
            case ANIMATION:
                new AnimDownloadTask(resourceUrl, resourceView).start();
                break;
        }
    }

    /**
     * Generic download pipeline; subclasses only supply convertResponse, and T must match what
     * onDownloadSuccess casts to for mType.
     */
    public abstract class ResourceDownloadTask<T> {

        public CMSResourceType mType;
        public String mUrl;
        public ResourceViewContract mCMSResourceView;
        public CmsResourcesRequestWS mResourcesRequestWS;
        /**
         * Written on the calling thread after subscribe and read in doFinally on the main thread,
         * hence volatile.
         */
        private volatile Disposable mDisposable;

        private ResourceDownloadTask(String url, CMSResourceType type, ResourceViewContract cmsResourceView) {
            mUrl = url;
            mCMSResourceView = cmsResourceView;
            // Each task asks the request manager for its own request object.
            mResourcesRequestWS = mWSRequestManager.getCMSResourceRequest();
            mType = type;
        }

        /**
         * Work runs on the io scheduler and callbacks on the main thread. The disposable is held
         * in the shared mDisposables until the task ends.
         */
        public void start() {
            Disposable disposable = getDownloadResourceSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // If the Single ends before mDisposable is assigned, this sees null and
                        // removes nothing; the isDisposed check below then keeps the finished
                        // subscription out of the set.
                        if (mDisposable != null) {
                            mDisposables.delete(mDisposable);
                        }
                    })
                    .subscribe(t -> {
                        // The view may have been rebound to another URL while the download ran;
                        // stale results and errors are then dropped silently.
                        if (isTheSameResource()) {
                            onDownloadSuccess(t);
                        }
                    }, throwable -> {
                        if (isTheSameResource()) {
                            onDownloadError();
                        }
                    });
            mDisposable = disposable;
            if (!disposable.isDisposed()) {
                mDisposables.add(disposable);
            }
        }

        public void onDownloadSuccess(T t) {
            switch (mType) {
                case IMAGE:
                    // The cast relies on ImageDownloadTask producing a Bitmap for IMAGE and
                    // AnimDownloadTask a String for ANIMATION.
                    mCMSResourceView.onDownloadSuccess((Bitmap) t);
                    break;
                case ANIMATION:
                    mCMSResourceView.onDownloadSuccess((String) t);
                    break;
            }
        }

        public final void onDownloadError() {
            mCMSResourceView.onDownloadError();
        }

        public final boolean isTheSameResource() {
            // Compared with equals against the view's current URL.
            return mUrl.equals(mCMSResourceView.getResourceUrl());
        }

        public abstract T convertResponse(byte[] response) throws Exception;

        public final Single<T> getDownloadResourceSingle() {
            // Key derivation runs inside fromCallable so a digest failure becomes an error on the
            // Single instead of a thrown exception.
            return Single.fromCallable(() -> generateCacheKey(mUrl))
                    .flatMap(cacheKey -> {
                        byte[] fromCache = getFromCache(cacheKey);
                        // An empty array means a miss, so a resource cached with zero bytes is
                        // fetched again.
                        if (fromCache.length > 0) {
                            return Single.just(fromCache);
                        }
                        mCurrentTasks.add(mUrl);
                        return mResourcesRequestWS.getResourceContent(mUrl); //Appel réseau
                    }).map(bytes -> {
                        // Runs for cache hits as well, rewriting the same bytes under the same
                        // key. The trailing doFinally removes the URL from mCurrentTasks whether
                        // the chain succeeds or fails.
                        saveInCache(generateCacheKey(mUrl), bytes);
                        // If the conversion returns null, RxJava map raises a
                        // NullPointerException, which ends in onDownloadError.
                        return convertResponse(bytes);
                    }).doFinally(() -> mCurrentTasks.remove(mUrl));
        }

        public final String generateCacheKey(String url) throws Exception {
            MessageDigest digester;
            digester = MessageDigest.getInstance("MD5");
            digester.reset();
            // Uses the platform default charset.
            digester.update(url.getBytes());
            // Signum 1 keeps the number positive. toString(16) drops leading zeros, so the key is
            // lowercase hex of up to 32 characters.
            BigInteger hash = new BigInteger(1, digester.digest());
            return hash.toString(16);
        }

        public final void saveInCache(String cacheKey, byte[] bytes) {
            try {
                DiskLruCache.Editor editor = mCache.edit(cacheKey);
                // edit returns null while another edit of the same key is open; the write is then
                // skipped and the download still succeeds.
                if (editor == null) {
                    return;
                }
                // Index 0 is the only value slot, because the cache was opened with one value per
                // entry.
                OutputStream outputStream = editor.newOutputStream(0);
                writeByteArrayToStream(bytes, outputStream);
                // Entry becomes readable only after commit.
                editor.commit();
            } catch (Exception e) {
                // Write failures are logged and not rethrown, so caching never fails the download.
                GlobalLogger.log(e);
            }
        }

        @NonNull
        public final byte[] getFromCache(String cacheKey) {
            try {
                // get returns null for a missing key; the NullPointerException on the next line is
                // caught and turned into the empty-array miss.
                DiskLruCache.Snapshot snapshot = mCache.get(cacheKey);
                return readStreamAsByteArray(snapshot.getInputStream(0));
            } catch (Exception e) {
                GlobalLogger.log(e);
            }
            return new byte[0];
        }

        public final void writeByteArrayToStream(byte[] bytes, OutputStream outputStream) throws IOException {
            try {
                outputStream.write(bytes);
            } finally {
                // Closed in finally so the editor stream is released even if the write fails.
                outputStream.close();
            }
        }

        @NonNull
        public final byte[] readStreamAsByteArray(@Nullable InputStream is) throws IOException {
            if (is == null) {
                return new byte[0];
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            // Copies in 1024-byte chunks until read returns -1, then closes the input stream.
            byte[] data = new byte[1024];
            try {
                while ((nRead = is.read(data, 0, data.length)) != -1) {
                    buffer.write(data, 0, nRead);
                }
            } finally {
                is.close();
            }
            buffer.flush();

            return buffer.toByteArray();
        }

    }

    public class ImageDownloadTask extends ResourceDownloadTask<Bitmap> {

        public ImageDownloadTask(String url, ResourceViewContract cmsResourceView) {
            super(url, CMSResourceType.IMAGE, cmsResourceView);
        }

        @Override
        public Bitmap convertResponse(byte[] response) {
            // decodeByteArray returns null for bytes it cannot decode, which the map step turns
            // into an error.
            return BitmapFactory.decodeByteArray(response, 0, response.length);
        }
    }

    public class AnimDownloadTask extends ResourceDownloadTask<String> {

        public AnimDownloadTask(String url, ResourceViewContract cmsResourceView) {
            super(url, CMSResourceType.ANIMATION, cmsResourceView);
        }

        @Override
        public String convertResponse(byte[] response){
            // Decoded with the platform default charset.
            return new String(response);
        }
    }
}
