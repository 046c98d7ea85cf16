/*
 * Decodes image files into bitmaps and keeps them in a static in-memory cache keyed by path, an
 * optional sub-key and the file's last-modified time. Each decodeFile overload fills in defaults
 * and hands off to the five-argument version, which checks the cache, decodes on a miss and stores
 * the result. Lookups go through one shared, reused Key, while stores create a new Key.
 */
package com.chinamobile.ysx.widget.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.chinamobile.ysx.utils.StringUtil;

import java.io.File;
import java.util.WeakHashMap;

public class MyBitmapFactory {
    private static final String TAG = MyBitmapFactory.class.getSimpleName();

    public static Bitmap decodeFile(Context context, String pathName) {
        return decodeFile(context, pathName, false);
    }

    public static Bitmap decodeFile(Context context, String pathName, int maxArea) {
        return decodeFile(context, pathName, maxArea, false);
    }

    public static Bitmap decodeFile(Context context, String pathName, boolean onlyFromCache) {
        return decodeFile(context, pathName, -1, onlyFromCache);
    }

    public static Bitmap decodeFile(Context context, String pathName, int maxArea, boolean onlyFromCache) {
        return decodeFile(context, pathName, maxArea, true, onlyFromCache);
    }

    /**
     * Returns null for an empty path or a missing file; otherwise returns the cached bitmap, or a
     * freshly decoded one when allowed.
     */
    public static Bitmap decodeFile(Context context, String pathName, int maxArea, boolean useCache,
            boolean onlyFromCache) {
        if (StringUtil.isEmptyOrNull(pathName)) {
            return null;
        }
        File file = new File(pathName);
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        // The modification time is part of the cache key, so rewriting the file makes older
        // entries miss.
        long lastModified = file.lastModified();
        if (useCache) {
            bitmap = getCachedBitmap(pathName, null, lastModified);
        }
        // Decoding happens on a cache miss unless the caller asked for cache-only results; with
        // caching off, onlyFromCache is ignored.
        if (bitmap == null && (!useCache || !onlyFromCache)) {
            if (maxArea <= 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                try {
                    // On out-of-memory, retry with a larger sample size until it exceeds 32
                    while (true) {
                        try {
                            bitmap = BitmapFactory.decodeFile(pathName, options);
                            break;
                        } catch (OutOfMemoryError e) {
                            // Sample sizes 1 through 32 are tried in turn, e.g. failing at 1
                            // retries at 2, which decodes at half width and half height; failing
                            // at 32 gives null.
                            options.inSampleSize++;
                            if (options.inSampleSize > 32) {
                                return null;
                            }
                        }
                    }
                } catch (Exception e2) {
                    return null;
                }
            } else {
                // A positive maxArea hands the whole decode and any downscaling to ImageUtil.
                bitmap = ImageUtil.translateImageAsSmallBitmapInArea(context, Uri.fromFile(file), maxArea, false);
            }
            if (bitmap != null && useCache) {
                cacheBitmap(pathName, null, bitmap, lastModified);
            }
        }
        return bitmap;
    }

    public static void cacheBitmap(String path, String subKey, Bitmap bitmap, long timeStamp) {
        if ((path != null || subKey != null) && bitmap != null) {
            // Entries vanish once the new Key is garbage collected, so a later lookup can miss
            // even after a store.
            cachedMap.put(new Key(path, subKey, timeStamp), bitmap);
        }
    }

    public static Bitmap getCachedBitmap(String path, String subKey, long timeStamp) {
        if (path == null && subKey == null) {
            return null;
        }
        Bitmap bitmap = cachedMap.get(Key.getFlyweightInstance(path, subKey, timeStamp));
        // A bitmap recycled elsewhere is evicted and treated as a miss.
        if (bitmap != null && bitmap.isRecycled()) {
            cachedMap.remove(Key.getFlyweightInstance(path, subKey, timeStamp));
            bitmap = null;
        }
        return bitmap;
    }

    private static WeakHashMap<Key, Bitmap> cachedMap = new WeakHashMap<>();

    static class Key {
        String path;
        String subKey;
        long timestamp = 0;
        /**
         * Overwritten on every lookup, so its fields always hold the most recent query.
         */
        private static Key flyWeightInstance = new Key(null, null, 0);

        public Key(String path, String subKey, long timestamp) {
            this.path = path;
            this.subKey = subKey;
            this.timestamp = timestamp;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            // A null path or subKey only matches another null, assuming isSameString treats two
            // nulls as equal.
            if (StringUtil.isSameString(this.path, other.path) && StringUtil.isSameString(this.subKey, other.subKey)
                    && this.timestamp == other.timestamp) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Only the timestamp feeds the hash, truncated to int, so entries for files with equal
            // times share a bucket and equals tells them apart.
            return (int) this.timestamp;
        }

        // Reuses a single shared instance for lookups to avoid allocating a key each time
        static Key getFlyweightInstance(String path, String subKey, long timestamp) {
            flyWeightInstance.path = path;
            flyWeightInstance.subKey = subKey;
            flyWeightInstance.timestamp = timestamp;
            return flyWeightInstance;
        }
    }
}
