/*
 * Process-wide photo loader. load answers from an LRU cache when it can; otherwise it decodes the
 * asset on one background thread and hands the result back on the main thread, filling the cache
 * and calling the ImageLoadCallback. Callers must handle both a direct return and a later
 * callback, which PhotoViewerFragment does through the view's tag.
 */
package com.ixlerel.dev18615.app911885;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes the gallery's photos from the assets off the main thread and keeps the recent ones.
 */
public class ThumbnailLoader {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ThumbnailLoader instance;

    private final Context context;
    /**
     * sizeOf is not overridden, so the limit is 16 photos, whatever their size in bytes.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>(16);
    /**
     * One worker thread, so decodes run one at a time in request order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThumbnailLoader(Context context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two first calls on different threads cannot create two instances.
     */
    public static synchronized ThumbnailLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ThumbnailLoader(context);
        }
        return instance;
    }

    /**
     * Returns the photo at once when it is cached. Otherwise returns null, and the callback gets
     * the photo on the main thread once it is decoded.
     */
    public BitmapDrawable load(final String assetPath, final ImageLoadCallback callback) {
        BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; only the cache write and the callback go to the main
                // thread.
                final BitmapDrawable drawable = decode(assetPath);
                if (drawable == null) {
                    // When the asset cannot be opened the callback never runs, so the view keeps
                    // its tag and stays empty.
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cache.put(assetPath, drawable);
                        callback.onImageLoaded(drawable);
                    }
                });
            }
        });
        return null;
    }

    private BitmapDrawable decode(String assetPath) {
        // try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
