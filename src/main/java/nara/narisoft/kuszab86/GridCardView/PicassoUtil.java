package nara.narisoft.kuszab86.GridCardView;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicassoUtil extends AndroidNonvisibleComponent implements Component {

    public BitmapDrawable mNunggu;
    private ComponentContainer container;
    private Context context;
    private Activity acty;
    private List<String> antrian;
    private List<ImageView> mListImg;
    private HashMap<String, List<ImageView>> data;
    private BitmapDrawable bd;
    public DiskLruImageCache mDiskCache;
    private LruCache memoryCache;
    private Animation mAnimationFIN;
    private Animation mAnimationFOUT;
    public boolean isRepl = false;
    public boolean stChache = false;
    public boolean mFade = false;
    public int mWidth = 200;
    public int mHeight = 200;


    public PicassoUtil(ComponentContainer container) {
        super(container.$form());
        this.data = new HashMap();
        this.antrian = new ArrayList();
        this.mListImg = new ArrayList();
        this.bd = null;
        this.container = container;
        this.context = this.container.$context();
        this.acty = (Activity) this.context;
        // The REPL flag decides how RealPath and Drawing resolve "//" names.
        if (this.form instanceof ReplForm) {
            this.isRepl = true;
        }
        // An Image component is built here only so that its view can be detached right away by
        // Hapus.
        Image img = new Image(this.container);
        Hapus(img.getView());
        int memClass = ((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // getMemoryClass reports megabytes, so this is one eighth of the app's heap in bytes; a
        // memory class of 128 gives 16777216.
        int cacheSize = 1048576 * memClass / 8;
        this.mDiskCache = new DiskLruImageCache(this.context, "GroupedList", 52428800);
        this.memoryCache = new LruCache(cacheSize);
    }

    // Detaches the view from its parent, if it has one.
    public void Hapus(View view) {
        if (view != null) {
            try {

                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Exception err) {
            }
        }
    }

    public void ImageLoaded(String imageURL, boolean img) {
    }

    public void ImageLoadFailed(String url) {
    }

    public void Picture(String filename, ImageView imgView) {
        imgView.clearAnimation();
        // Clearing first stops any fade still running on the view before the next load starts.
        Picture(filename, imgView, false);
    }

    public void Picture(final String filename, final ImageView imgView, boolean st) {
        final String mfilename = RealPath(filename);

        // Inside the REPL a "//" name skips this branch but still matches the next one, because it
        // starts with "/". It then loads from the external-storage path that RealPath built.
        if ((filename.startsWith("//")) && (!this.isRepl)) {
            Picasso.with(this.context).load("file:///android_asset/" + mfilename)
                    .resize(mWidth, mHeight)
                    .placeholder(this.mNunggu)
                    .into(imgView);
        } else if (filename.startsWith("/") || filename.startsWith("file:///")) {
            File file = new File(mfilename);
            Picture(file, imgView);
        } else {
            if (this.stChache) {
                // Only names that reach this branch are hashed, and RealPath returns them
                // unchanged. So remove(name) with the same name hits the same key that getCache
                // and putCache use.
                if (!this.mDiskCache.containsKey(String.valueOf(mfilename.hashCode()))) {
                    Picture(imgView, mfilename, true);
                } else {
                    getCache(mfilename, imgView);
                }
            } else {
                Picture(imgView, mfilename, false);
            }
        }
    }

    /**
     * put is true only on a cache miss with stChache set.
     */
    public void Picture(final ImageView imgview, final String rpath, final boolean put) {
        Picasso.with(this.context).load(rpath).
                placeholder(this.mNunggu).
                resize(this.mWidth, this.mHeight).
                into(imgview, new Callback() {
                    // Picasso runs this only after it has set the image, so putCache reads the
                    // freshly loaded drawable from the view. On error nothing is stored and no
                    // fade runs.
                    public void onSuccess() {
                        if (put) {
                            putCache(rpath, imgview);
                        }
                        if (mFade) {
                            Fadein(imgview);
                        }
                    }

                    public void onError() {
                    }
                });
    }

    // The load path is never valid, so the given drawable stays shown as the placeholder.
    public void Picture(RoundedDrawable bmp, ImageView imgView) {
        Picasso.with(this.context).load("nulll").resize(mWidth, mHeight).placeholder(bmp).into(imgView);
    }

    public void Picture(File file, ImageView imgView) {
        Picasso.with(this.context).load(file).resize(mWidth, mHeight).placeholder(this.mNunggu).into(imgView);
    }

    public void Fadein(View view) {
        if (this.mAnimationFIN == null) {
            // The fade animation is looked up by the resource name "fadein" in the app's package.
            // It is loaded once and reused for every later view, as is "fadeout" below.
            this.mAnimationFIN = AnimationUtils.loadAnimation(view.getContext(),
                    view.getContext()
                            .getResources()
                            .getIdentifier("fadein", "anim", view.getContext().getPackageName()));
        }
        view.startAnimation(this.mAnimationFIN);
    }

    public void Fadeout(View view) {
        if (this.mAnimationFOUT == null) {
            this.mAnimationFOUT = AnimationUtils.loadAnimation(view.getContext(),
                    view.getContext()
                            .getResources()
                            .getIdentifier("fadeout", "anim", view.getContext().getPackageName()));
        }
        view.startAnimation(this.mAnimationFOUT);
    }

    private void getCache(final String path, final ImageView imgView) {
        this.acty.runOnUiThread(new Runnable() {
            public void run() {
                // The cached object is cast to RoundedDrawable and handed to the overload that
                // shows it as the placeholder.
                RoundedDrawable cacheBmp = (RoundedDrawable) mDiskCache.getObject(String.valueOf(path.hashCode()));
                Picture(cacheBmp, imgView);
            }
        });
    }

    private void putCache(final String path, final ImageView view) {
        this.acty.runOnUiThread(new Runnable() {
            public void run() {
                mDiskCache.putObject(String.valueOf(path.hashCode()), view.getDrawable());
            }
        });
    }

    /**
     * rpath is expected to be RealPath(filename). The result is null when the file does not exist,
     * when the asset cannot be opened or decoded, or when the name starts with neither "//" nor
     * "/", for example a web URL.
     */
    public static Bitmap Drawing(Context context, String filename, String rpath, boolean iRepl) {
        Bitmap bitmap = null;
        if (filename.startsWith("//")) {
            if (iRepl) {
                File file = new File(rpath);
                bitmap = file.exists() ? BitmapFactory.decodeFile(rpath) : null;
            } else {
                try (InputStream in = context.getAssets().open(rpath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Throwable e) {
                }
            }
        } else if (filename.startsWith("/")) {
            File file = new File(rpath);
            bitmap = file.exists() ? BitmapFactory.decodeFile(rpath) : null;
        }

        return bitmap;
    }

    public void clearCache() {
        if (this.mDiskCache != null) {
            this.mDiskCache.clearCache();
            // A fresh cache is created after clearing, so later stores still have somewhere to go.
            this.mDiskCache = new DiskLruImageCache(this.context, "GroupedList", 52428800);
        }
    }

    public void remove(String scr) {
        if (this.mDiskCache != null) {
            this.mDiskCache.remove(String.valueOf(scr.hashCode()));
        }
    }

    public void mLoading(String fileName) {
        // Both a plain file name and a "//" asset name are resolved and decoded at once. If
        // Drawing returns null, the drawable wraps a null bitmap.
        this.mNunggu = new BitmapDrawable(Drawing(this.context, fileName, RealPath(fileName), this.isRepl));
    }

    public String RealPath(String filename) {
        File sd = Environment.getExternalStorageDirectory();
        String mRealPath;
        if (filename.startsWith("file:///")) {
            mRealPath = filename.substring(7);
        } else {
            if (filename.startsWith("//")) {
                filename = filename.substring(2);
                if (this.isRepl) {
                    // In the REPL, "//img/a.png" becomes the external storage path followed by
                    // "/AppInventor/assets/img/a.png".
                    mRealPath = Environment.getExternalStorageDirectory().getPath() + "/AppInventor/assets/" + filename;
                } else {
                    mRealPath = filename;
                }
            } else {
                if (filename.startsWith("/")) {
                    // Here the File's path is prefixed to the name, so "/pics/a.png" resolves
                    // under external storage.
                    mRealPath = sd + filename;
                } else {
                    mRealPath = filename;
                }
            }
        }
        return mRealPath;
    }
}
