/*
 * Resolves an interface uuid to the path of its main file, using the stored copy or downloading,
 * unzipping and storing the archive, and posts the outcome on the Otto bus. fetchInterface checks
 * InterfacesStore and either posts Result at once or calls fetchInterfaceUrl. The download
 * response is handled on the executor: onWebApiResult records the etag and sha in the in-memory
 * map and passes the body to FileCache. FileCache results come back through the bus; status 1
 * starts an unzip, and status 2 reads the meta json and calls updateCache, which persists the
 * entry and posts Result. onStart must run before fetching, because the map is null until then and
 * again after onFinish.
 */
package com.renmevel.providers;

import android.net.Uri;

import com.renmevel.model.stores.InterfacesStore;
import com.renmevel.services.FileCache;
import com.renmevel.util.preference.InterfacesPreference;
import com.renmevel.util.retrofit.RenmevelApiService;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

@Singleton
public class InterfaceProvider {

    @Inject
    InterfacesPreference interfacesPreference;
    @Inject
    FileCache fileCache;
    @Inject
    RenmevelApiService renmevelApiService;
    @Inject
    ExecutorService executorService;
    private Listener listener;
    /**
     * Volatile so executor threads see the swaps made by onStart and onFinish; readers copy it
     * into a local first, so a concurrent onFinish cannot null it between the check and the use.
     */
    private volatile Map<String, Meta> map;

    @Inject
    public InterfaceProvider() {

    }

    public void onStart(Listener listener) {
        map = new ConcurrentHashMap<String, Meta>();
        BusProvider.getInstance().register(this);
        registerListener(listener);
    }

    /**
     * With map null, downloads that finish later fail addValuesToMap and post the "Invalid
     * headers" Error instead of being saved.
     */
    public void onFinish() {
        map = null;
        BusProvider.getInstance().unregister(this);
        unregisterListener();
    }

    public void registerListener(Listener listener) {
        this.listener = listener;
    }

    public void unregisterListener() {
        this.listener = null;
    }

    public void onWebApiResult(final Response<ResponseBody> result) {

        executorService.execute(new Runnable() {
            @Override
            public void run() {

                // EXPENSIVE OPERATIONS BELOW //

                if (result != null && result.body() != null) {

                    // For a request URL ending in "/widgets/abc/archive", the path gives uuid
                    // "abc".
                    Uri uri = Uri.parse(result.raw().request().url().toString());
                    String uuid = getUuidfromPath(uri.getPath());
                    String etag = getValueFromWebResult(result, "Etag");
                    String sha = getValueFromWebResult(result, "Content-SHA256");

                    // addValuesToMap comes last, so it only runs when all three values exist. If
                    // it returns false because map is null, the else branch runs as well. The url
                    // slot is stored as null.
                    if (uuid != null && etag != null && sha != null && addValuesToMap(uuid, null, etag, sha)) {
                        try {

                            // The etag and sha recorded just above are read back in
                            // onFileCacheResult's status 2 branch.
                            fileCache.saveFile(uuid, "archive.zip", result.body().byteStream(), false, sha);

                        } catch (IOException e) {
                            // A save failure is posted with network false; only onWebApiError can
                            // set it true.
                            BusProvider.getInstance().post(new Error(e, false));
                        }
                    }else{
                        Exception ex = new RuntimeException("Invalid headers from HTTP GET request");
                        BusProvider.getInstance().post(new Error(ex, false));
                    }

                } else {
                    Exception ex = new RuntimeException("Invalid response from HTTP GET request");
                    BusProvider.getInstance().post(new Error(ex, false));
                }
            }
        });

    }

    /**
     * A Throwable that is not an Exception is wrapped, so Error always holds an Exception.
     */
    public void onWebApiError(Throwable error) {
        // Network is true for an I/O failure, so subscribers can tell connectivity failures apart.
        BusProvider.getInstance().post(new Error(error instanceof Exception ? (Exception) error : new Exception(error), error instanceof IOException));
    }

    @Subscribe
    public void onFileCacheResult(final FileCache.Result result) {

        // Status 1 means the archive was saved and status 2 means it was unzipped; any other value
        // posts an Error.
        switch (result.getStatus()) {
            // archive saved: unzip it
            case 1: {
                // Unzipping is moved onto the executor so it does not run on the thread that
                // delivered the bus event.
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        fileCache.unzip(result.getId(), result.getResult());
                    }
                });
                break;
            }
            // archive unzipped: result is the path of the meta json
            case 2: {
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        String path = result.getResult();
                        String mainFile = fileCache.getPropertyFromJson(path, "main");
                        String uuid = fileCache.getPropertyFromJson(path, "uuid");

                        if (mainFile != null && uuid != null) {
                            // For example, ".../abc/interface-meta.json" with main "index.html"
                            // becomes ".../abc/index.html".
                            path = injectMainFilePath(path, mainFile);
                            Timber.d("Path:" + path);
                            // The etag comes from the map entry written when the download arrived.
                            // If onFinish has run since then, it is null.
                            updateCache(uuid, path, getEtag(uuid), getSha(uuid));
                        }
                    }
                });
                break;
            }
            default: {
                Exception ex = new Exception("Invalid file cache status");
                BusProvider.getInstance().post(new Error(ex, false));
            }
        }
    }

    @Subscribe
    public void onFileCacheError(FileCache.Error error) {
        BusProvider.getInstance().post(new Error(error.getException(), false));
    }

    private void updateCache(String uuid, String path, String etag, String sha) {

        // Reads the store, adds the entry and writes the whole store back. Result is posted only
        // after it has been persisted.
        InterfacesStore store = interfacesPreference.get();
        store.addInterface(uuid, path, etag);
        interfacesPreference.set(store);
        BusProvider.getInstance().post(new Result(uuid, path));
    }

    public void fetchInterfaceUrl(String uuid) {
        // The listener hears of the network fetch before the request is made. With no listener
        // registered, the fetch still runs.
        if (listener != null) {
            listener.onFetchFromNetwork();
        }
        // Runs on the io scheduler. Success goes to onWebApiResult and failure goes to
        // onWebApiError.
        renmevelApiService.getInterfaceArchive(uuid).subscribeOn(Schedulers.io()).subscribe(this::onWebApiResult, this::onWebApiError);
    }

    public void fetchInterface(String uuid, String etag) {

        InterfacesStore store = interfacesPreference.get();

        // check if cache contains interface
        if (!store.containsInterface(uuid)) {

            fetchInterfaceUrl(uuid);

        }
        // check if etag is the same
        else if (!store.isNewEtag(uuid, etag)) {

            // Cached with an unchanged etag: the stored path is posted without any download.
            String path = store.getPath(uuid);
            BusProvider.getInstance().post(new Result(uuid, path));

        }
        // download interface from network
        else {

            fetchInterfaceUrl(uuid);
        }
    }

    /**
     * Takes the segment before the last. For "/widgets/abc/archive" it is "abc".
     */
    private String getUuidfromPath(String path){
        String[] segments = path.split("/");
        // A path with fewer than two segments, such as "/", throws ArrayIndexOutOfBoundsException
        // on the executor thread.
        return segments[segments.length - 2];
    }

    private String getValueFromWebResult(Response<ResponseBody> result, String key){
        // OkHttp header lookup ignores case and returns null when the header is absent.
        // onWebApiResult treats that null as invalid headers.
        return result.headers().get(key);
    }

    private String injectMainFilePath(String path, String file) {
        // Replaces every occurrence of the meta file name, not only the last path segment.
        return path.replace("interface-meta.json", file);
    }

    private String getEtag(String uuid){
        String etag = null;
        // getSha reads the map the same way, taking a local snapshot before the null check.
        Map<String, Meta> current = map;
        if (current != null) {
            Meta meta = current.get(uuid);
            if (meta != null) {
                etag =  meta.etag;
            }
        }
        return etag;
    }

    private String getSha(String uuid){
        String sha = null;
        Map<String, Meta> current = map;
        if (current != null) {
            Meta meta = current.get(uuid);
            if (meta != null) {
                sha =  meta.sha;
            }
        }
        return sha;
    }

    private boolean addValuesToMap(String uuid, String url, String etag, String sha){

        boolean added = false;

        Map<String, Meta> current = map;
        if (current != null) {
            // A repeat download of the same uuid replaces its earlier entry.
            current.put(uuid, new Meta(uuid, url, etag, sha));
            added = true;
        }

        return added;
    }

    /**
     * Notified only by fetchInterfaceUrl, just before a download starts.
     */
    public interface Listener {
        public void onFetchFromNetwork();
    }

    /**
     * Posted on the bus both for a cache hit and after a fresh download has been stored.
     */
    public class Result {

        private String uuid;
        private String path;

        public Result(String uuid, String path) {
            this.uuid = uuid;
            this.path = path;
        }

        public String getUuid() {
            return uuid;
        }

        public String getPath() {
            return path;
        }

    }

    /**
     * Per-download metadata keyed by uuid. When created from onWebApiResult, path is null because
     * the url argument is null.
     */
    public class Meta {
        private String uuid;
        private String path;
        private String etag;
        private String sha;

        public Meta(String uuid, String path, String etag, String sha) {
            this.uuid = uuid;
            this.path = path;
            this.etag = etag;
            this.sha = sha;
        }
    }

    /**
     * network is true only for a download's I/O failure. File, header and status failures post
     * false.
     */
    public class Error {

        private Exception exception;
        private boolean network;

        public Error(Exception exception, boolean network) {
            this.exception = exception;
            this.network = network;
        }

        public Exception getException() {
            return exception;
        }

        public boolean isNetwork() {
            return network;
        }
    }
}
