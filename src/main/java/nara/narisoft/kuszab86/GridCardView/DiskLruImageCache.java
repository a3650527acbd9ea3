package nara.narisoft.kuszab86.GridCardView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Images kept as PNG files in a folder of the app's cache, at most maxBytes in all.
public class DiskLruImageCache {
    // Corner radius, in pixels, of an image read back; a card's RoundedImageView clips to its own.
    private static final float RADIUS = 8;
    private DiskLruCache mDiskCache;

    public DiskLruImageCache(Context context, String uniqueName, int maxBytes) {
        try {
            // The cache is opened with app version 1 and one value per entry, which is index 0
            // below. If it fails to open, construction throws.
            mDiskCache = DiskLruCache.open(new File(context.getCacheDir(), uniqueName), 1, 1, maxBytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean containsKey(String key) {
        try (DiskLruCache.Snapshot snapshot = mDiskCache.get(key)) {
            return snapshot != null;
        } catch (IOException e) {
            // A read failure counts as not cached.
            return false;
        }
    }

    // Stores the drawable's bitmap; a drawable without one is not stored.
    public void putObject(String key, Drawable drawable) {
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap()
                : drawable instanceof RoundedDrawable ? ((RoundedDrawable) drawable).getBitmap() : null;
        if (bitmap == null)
            return;
        try {
            DiskLruCache.Editor editor = mDiskCache.edit(key);
            // The library gives null while another edit of the same key is open; the store is then
            // skipped.
            if (editor == null)
                return;
            try (OutputStream out = editor.newOutputStream(0)) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Commit makes the entry readable, and flush writes the journal.
            editor.commit();
            mDiskCache.flush();
        } catch (IOException e) {
        }
    }

    // A RoundedDrawable of the stored bitmap, or null.
    public Drawable getObject(String key) {
        try (DiskLruCache.Snapshot snapshot = mDiskCache.get(key)) {
            if (snapshot == null)
                return null;
            InputStream in = snapshot.getInputStream(0);
            return new RoundedDrawable(BitmapFactory.decodeStream(in), RADIUS);
        } catch (IOException e) {
            return null;
        }
    }

    public void remove(String key) {
        try {
            mDiskCache.remove(key);
        } catch (IOException e) {
        }
    }

    public void clearCache() {
        try {
            // This deletes the whole folder and every entry in it.
            mDiskCache.delete();
        } catch (IOException e) {
        }
    }
}
