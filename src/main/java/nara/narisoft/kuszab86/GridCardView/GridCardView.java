/*
 * Shows a list of items as a grid of cards for an App Inventor app. It does this by hosting a
 * ListView whose rows each hold up to the column count of items. RegisHVA must run first: it
 * builds a VerticalArrangement inside the given holder, works out card width and height, and, when
 * ceker() passes, puts in the ListView with a CustomAdapter. Start then copies a YailList into
 * m_Items and hands that list to the adapter, which reports rows instead of items and has a
 * CustomAdapterView fill each row. Designer properties store sizes, colours and flags, and some of
 * them write straight into the shared PicassoUtil. Clicked, Rippled and Scrolling events are
 * raised back to the blocks.
 */
package nara.narisoft.kuszab86.GridCardView;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@DesignerComponent(version = 1,
        description = "Advance List Base on Component array.",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://images.example/ext.png"
)

@SimpleObject(external = true)
@UsesLibraries(libraries = "Extra3.jar")
@UsesPermissions(
        permissionNames =
                "android.permission.READ_EXTERNAL_STORAGE, "
                        + "android.permission.WRITE_EXTERNAL_STORAGE"
)

public class GridCardView extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 2;
    private static final String LOG_TAG = "GridCardView";
    /**
     * Set in the constructor when the form is a ReplForm. ceker() then always passes, and RealPath
     * maps "//" paths into the companion's AppInventor/assets folder.
     */
    public boolean isRepl = false;
    public ComponentContainer container;
    public Context context;
    /**
     * Created in the constructor, so the property setters that write its fields (storage cache,
     * fade, loading image, pixel size) work before any list exists.
     */
    public PicassoUtil picasso;
    public boolean stChache = false;

    public GridCardView(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        if (this.form instanceof ReplForm) {
            isRepl = true;
        }
        picasso = new PicassoUtil(container);
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden view takes no layout space. A null view is
     * ignored.
     */
    public void Visible(View v, boolean isShow) {
        if (v != null) {
            if (isShow) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hapus first detaches the header view from its current parent, since a view with a parent
     * cannot be added to another ViewGroup. The view is then kept in vBanner and made visible.
     */
    @SimpleFunction(description = "Regis HVArrangement")
    public void RegisHeader(AndroidViewComponent header) {
        vBanner = header.getView();
        Hapus(vBanner);
        Visible(vBanner, true);
    }

    public View vBanner;
    @SimpleFunction(description = "Regis HVArrangement")
    public void RegisHVA(HVArrangement holder) {
        // Each call makes a new arrangement inside the given holder, replacing the one used by
        // hColumns.
        mainvsa = new VerticalArrangement(holder);
        mainvsa.Width(LENGTH_FILL_PARENT);
        mainvsa.Height(LENGTH_FILL_PARENT);
        mainvsa.AlignHorizontal(3);
        // Card width is the arrangement width split by the column count, and height scales that by
        // ScaleImage. For example, 360 wide with 2 columns gives 180, and ScaleImage 1.5 gives
        // 270. hColumns recomputes these later, and only a positive width reaches PicassoUtil.
        mWidth = mainvsa.Width() / mColumn;
        mHeight = (int) ((double) mWidth * (double) mIscale);
        // Without the ceker() check nothing is put into the arrangement, and Start can only fill
        // an adapter that is not shown.
        if (ceker()) {
            if (ls2 == null) {
                ls2 = new ListView(context);
            }
            ls2.setCacheColorHint(0);
            // The old adapter is detached before m_Items is replaced. An adapter that already
            // exists keeps its own copy of the items until setAdapt is called.
            ls2.setAdapter(null);
            m_Items = new ArrayList();
            if (lvAdapter == null)
                lvAdapter = new CustomAdapter(m_Items);
            ls2.setAdapter(lvAdapter);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // All existing children of the arrangement are removed so that the ListView, added
            // with MATCH_PARENT, is its only content.
            ViewGroup vgmain = (ViewGroup) mainvsa.getView();
            vgmain.removeAllViews();
            vgmain.addView(ls2, lp);
        }
    }

    public LruCache memoryCache;
    public DiskLruImageCache mDiskCache;
    public Typeface font;
    public Typeface fonticon;

    private VerticalArrangement mainvsa;
    public boolean mFit = false;
    @SimpleFunction(description = "Add new List Item")
    public void Start(YailList docs) {
        Clear();
        m_Items.addAll(Arrays.asList(docs.toArray()));
        if (lvAdapter == null) {
            if (ceker()) {
                if (ls2 == null)
                    ls2 = new ListView(context);
                lvAdapter = new CustomAdapter(m_Items);
                ls2.setAdapter(lvAdapter);
            }
        } else
            lvAdapter.setAdapt(m_Items);
    }

    @SimpleFunction(description = "Clear Chace on Storage")
    public void ClearChache() {
        // Guarded against a null PicassoUtil, unlike ClearSpecifiedChache.
        if (picasso != null) {
            picasso.clearCache();
        }
    }

    @SimpleFunction(description = "Clear Specified Chace on Storage")
    public void ClearSpecifiedChache(String key) {
        // PicassoUtil.remove looks the entry up by the decimal hashCode of key. A null key throws.
        picasso.remove(key);
    }

    /**
     * Pair image views with strings in both directions. In the code shown, these maps are only
     * emptied, by Clear.
     */
    public HashMap<RoundedImageView, String> dataLoad = new HashMap<RoundedImageView, String>();
    public HashMap<String, RoundedImageView> dataDraw = new HashMap<String, RoundedImageView>();
    public int mColumn = 2;
    public int mScale = 0;
    public int mMargin = 4;
    public int mShadow = 4;
    public int mQua = 10;
    public int mRadius = 4;

    @DesignerProperty(defaultValue = "2", editorType = "non_negative_integer")
    @SimpleProperty
    public void Columns(int col) {
        mColumn = col;
        // Fewer than one column would divide by zero; it falls back to 1.
        if (mColumn < 1)
            mColumn = 1;
    }

    @SimpleProperty
    public int Columns() {
        return mColumn;
    }

    public boolean mRippled = false, mZoom = false;
    public int mRColor, mFtcolor, mFscolor, mFicolor;
    /**
     * Card width and height in dp until hColumns recomputes them. getPixel turns them into pixels
     * for PicassoUtil.
     */
    public int mHeight = 300, mWidth = 300, mRalpha = 45, mFisize = 14, mFssize = 18, mFtsize = 12, mSubLines, mFooter=20;
    public Integer[] mLabelData = new Integer[6];
    private int mLabelPrimeSize = 11,
            mLabelSecondSize = 8,
            mLabelCorner = 1;

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void LabelPrimeColor(int itemColor) {
        mLabelPrimeColor = itemColor;
    }

    @SimpleProperty
    public int LabelPrimeColor() {
        return mLabelPrimeColor;
    }

    private int mLabelPrimeColor;

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void LabelSecondColor(int itemColor) {
        mLabelSecondColor = itemColor;
    }

    @SimpleProperty
    public int LabelSecondColor() {
        return mLabelSecondColor;
    }

    private int mLabelSecondColor;

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void LabelBackColor(int itemColor) {
        mLabelBackColor = itemColor;
    }

    @SimpleProperty
    public int LabelBackColor() {
        return mLabelBackColor;
    }

    private int mLabelBackColor;
    public int mCardColor;

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void CardColor(int tColor) {
        mCardColor = tColor;
    }

    @SimpleProperty
    public int CardColor() {
        return mCardColor;
    }

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void FontTipColor(int tColor) {
        mFtcolor = tColor;
    }

    @SimpleProperty
    public int FontTipColor() {
        return mFtcolor;
    }

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void FontSubColor(int sColor) {
        mFscolor = sColor;
    }

    @SimpleProperty
    public int FontSubColor() {
        return mFscolor;
    }

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void FontItemColor(int iColor) {
        mFicolor = iColor;
    }

    @SimpleProperty
    public int FontItemColor() {
        return mFicolor;
    }

    @DesignerProperty(defaultValue = "&H00FFFFFF", editorType = "color")
    @SimpleProperty
    public void RippleColor(int rColor) {
        mRColor = rColor;
    }

    @SimpleProperty
    public int RippleColor() {
        return mRColor;
    }

    public float itemsize = 16f, subitemsize = 14f, tipsize = 14f;
    public float mIscale = 1f;

    @DesignerProperty(defaultValue = "1", editorType = "non_negative_float")
    @SimpleProperty
    public void ScaleImage(float scale) {
        mIscale = scale;
    }

    @SimpleProperty
    public float ScaleImage() {
        return mIscale;
    }

    @DesignerProperty(defaultValue = "45", editorType = "non_negative_integer")
    @SimpleProperty
    public void RippleAlpha(int alpha) {
        mRalpha = alpha;
    }

    @SimpleProperty
    public int RippleAlpha() {
        return mRalpha;
    }

    @DesignerProperty(defaultValue = "11", editorType = "non_negative_integer")
    @SimpleProperty
    public void LabelPrimeSize(int itemsize) {
        mLabelPrimeSize = itemsize;
    }

    @SimpleProperty
    public int LabelPrimeSize() {
        return mLabelPrimeSize;
    }

    @DesignerProperty(defaultValue = "8", editorType = "non_negative_integer")
    @SimpleProperty
    public void LabelSecondSize(int subsize) {
        mLabelSecondSize = subsize;
    }

    @SimpleProperty
    public int LabelSecondSize() {
        return mLabelSecondSize;
    }

    @DesignerProperty(defaultValue = "1", editorType = "non_negative_integer")
    @SimpleProperty
    public void LabelCorner(int tipe) {
        mLabelCorner = tipe;
        // Only corners 1 to 4 are kept. Any other value, for example 0 or 5, falls back to 1.
        if (mLabelCorner < 1 || mLabelCorner > 4)
            mLabelCorner = 1;
    }

    @SimpleProperty
    public int LabelCorner() {
        return mLabelCorner;
    }

    @DesignerProperty(defaultValue = "0", editorType = "non_negative_integer")
    @SimpleProperty
    public void ScaleType(int type) {
        mScale = type;
    }

    @SimpleProperty
    public int ScaleType() {
        return mScale;
    }

    @DesignerProperty(defaultValue = "4", editorType = "non_negative_integer")
    @SimpleProperty
    public void Margin(int margin) {
        mMargin = margin;
    }

    @SimpleProperty
    public int Margin() {
        return mMargin;
    }

    @DesignerProperty(defaultValue = "4", editorType = "non_negative_integer")
    @SimpleProperty
    public void Shadow(int shadow) {
        mShadow = shadow;
    }

    @SimpleProperty
    public int Shadow() {
        return mShadow;
    }

    @DesignerProperty(defaultValue = "4", editorType = "non_negative_integer")
    @SimpleProperty
    public void Radius(int radius) {
        mRadius = radius;
    }

    @SimpleProperty
    public int Radius() {
        return mRadius;
    }

    @DesignerProperty(defaultValue = "20", editorType = "integer")
    @SimpleProperty
    public void FooterHeight(int height) {
        mFooter = height;
    }

    @SimpleProperty
    public int FooterHeight() {
        return mFooter;
    }

    @DesignerProperty(defaultValue = "0", editorType = "integer")
    @SimpleProperty
    public void SubLines(int lines) {
        mSubLines = lines;
    }

    @SimpleProperty
    public int SubLines() {
        return mSubLines;
    }

    @DesignerProperty(defaultValue = "12", editorType = "non_negative_integer")
    @SimpleProperty
    public void FontTipSize(int ftsize) {
        mFtsize = ftsize;
    }

    @SimpleProperty
    public int FontTipSize() {
        return mFtsize;
    }

    @DesignerProperty(defaultValue = "18", editorType = "non_negative_integer")
    @SimpleProperty
    public void FontSubSize(int fssize) {
        mFssize = fssize;
    }

    @SimpleProperty
    public int FontSubSize() {
        return mFssize;
    }

    @DesignerProperty(defaultValue = "14", editorType = "non_negative_integer")
    @SimpleProperty
    public void FontItemSize(int fisize) {
        mFisize = fisize;
    }

    @SimpleProperty
    public int FontItemSize() {
        return mFisize;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void UseChachetoStorage(boolean use) {
        picasso.stChache = use;
    }

    @SimpleProperty
    public boolean UseChachetoStorage() {
        return picasso.stChache;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void SingleImageFit(boolean use) {
        mFit = use;
    }

    @SimpleProperty
    public boolean SingleImageFit() {
        return mFit;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void RippleEffect(boolean use) {
        mRippled = use;
    }

    @SimpleProperty
    public boolean RippleEffect() {
        return mRippled;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void RippleZoom(boolean zoom) {
        mZoom = zoom;
    }

    @SimpleProperty
    public boolean RippleZoom() {
        return mZoom;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void FadeImage(boolean use) {
        picasso.mFade = use;
    }

    @SimpleProperty
    public boolean FadeImage() {
        return picasso.mFade;
    }

    public int mSelidx = 0;
    @SimpleProperty
    public int SelectionIndex() {
        return mSelidx;
    }

    public BitmapDrawable mNunggu;
    public String nunggu = "";
    @DesignerProperty(defaultValue = "", editorType = "asset")
    @SimpleProperty
    public void ImageLoading(String nomap) {
        // A value starting with "/" is kept as a storage path. Anything else is prefixed with
        // "//", which RealPath reads as an asset name. For example, "load.gif" becomes
        // "//load.gif", which resolves to "load.gif" in a built app and to the AppInventor/assets
        // folder in the companion.
        if (nomap.startsWith("/")) {
            nunggu = nomap;
        } else {
            nunggu = "//" + nomap;
        }
        picasso.mLoading(nunggu);
    }

    @SimpleFunction(description = "Clear All Items")
    public void Clear() {
        // m_Items and f_Items are created with the component, so Clear is valid before
        // RegisHVA. The view maps are cleared along with the items, and a shown adapter is
        // emptied too.
        m_Items.clear();
        f_Items.clear();
        dataDraw.clear();
        dataLoad.clear();
        if (lvAdapter != null)
            lvAdapter.setAdapt(m_Items);
    }

    @SimpleProperty
    public void ScrollToPos(int posisi) {
        // Takes a 1-based item position and scrolls to the row holding it. For example, with 2
        // columns, position 5 becomes index 4, which is row 2. Nothing happens before the ListView
        // exists.
        if (ls2 != null)
            ls2.smoothScrollToPosition(getRow(posisi - 1));
    }

    @SimpleProperty
    public void GoToPos(int posisi) {
        // Same mapping as ScrollToPos, but jumps without animation.
        if (ls2 != null)
            ls2.setSelection(getRow(posisi - 1));
    }

    /**
     * An index at or below 0 gives row 0. An index inside the list is divided by the column count
     * and truncated: index 5 with 2 columns gives 2.5, so row 2. A positive index reads
     * lvAdapter.list, so the adapter must already exist.
     */
    private int getRow(int idx) {
        int row = 0;
        if (idx <= 0)
            row = 0;
        else if (idx >= lvAdapter.list.size())
            row = lvAdapter.list.size() - 1;
        else
            row = (int) ((double) idx / (double) mColumn);
        return row;
    }

    private ListView ls2;
    private CustomAdapter lvAdapter;
    private List m_Items = new ArrayList();
    private List f_Items = new ArrayList();

    /**
     * Keeps its own flat copy of the items. ListView positions are rows, and each row shows up to
     * mColumn items.
     */
    public class CustomAdapter extends BaseAdapter {
        public List list = new ArrayList();
        private int cLatest = 0;
        /**
         * Two parallel lists: index i in listOfcv is the row view created with the
         * CustomAdapterView at index i in listOfcav. A recycled view is matched back to its row
         * object by this index.
         */
        List<View> listOfcv = new ArrayList();
        List<CustomAdapterView> listOfcav = new ArrayList();

        public CustomAdapter() {
            super();
        }

        public CustomAdapter(List list) {
            this.list.clear();
            this.list.addAll(list);
        }

        /**
         * Copies the items instead of keeping the caller's list, then notifies, so the ListView
         * asks for the count and rows again.
         */
        public void setAdapt(List list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cekLength();
        }

        // Number of rows; a partly filled last row counts as a whole row
        private int cekLength() {
            // Rounds the row count up. For example, 5 items in 2 columns gives 2.5 against 2,
            // which are not equal, so 3 rows. 4 items gives 2.0, which equals 2, so 2 rows. An
            // empty list gives 0.
            int cek = list.size();
            double hit = (double) cek / (double) mColumn;
            if (hit == cek / mColumn)
                return (int) hit;
            else
                return (int) hit + 1;
        }

        @Override
        public Object getItem(int posisi) {
            // Indexes the flat item list with the position it is given. It does not map a row to
            // its items.
            return list.get(posisi);
        }

        @Override
        public long getItemId(int posisi) {
            return posisi;
        }

        @Override
        public View getView(final int posisi, View row, ViewGroup viewGroup) {
            // For a new view, sel is the row position. For a recycled view, sel is the index of
            // that view in creation order, and this is the value given to the click listener.
            int sel = posisi;
            CustomAdapterView item = null;
            if (row == null) {
                item = new CustomAdapterView(GridCardView.this, mColumn, posisi);
                row = item.getView();
                listOfcav.add(item);
                listOfcv.add(item.getView());
            } else {
                sel = listOfcv.indexOf(row);
                item = listOfcav.get(sel);
                // A recycled row object is moved to the row now being shown.
                item.mRow = posisi;
            }
            // Only the first row is flagged as the banner row. A recycled row must have the flag
            // cleared, or it would keep it.
            if (posisi == 0)
                item.setBanner(true);
            else
                item.setBanner(false);
            // Each row gets the whole flat list, not just its own items.
            item.setAllValue(list);
            row.setOnClickListener(new OnItemClickListener(sel));

            // Scrolling is raised only when the position differs from the previous call by exactly
            // one. It is true when the position moves down. For example, 7 then 8 fires true, 8
            // then 7 fires false, and a jump from 3 to 9 fires nothing. cLatest is updated in
            // every case.
            if (cLatest - posisi == 1 || cLatest - posisi == -1) {
                if (cLatest < posisi)
                    Scrolling(true);
                else
                    Scrolling(false);
            }
            cLatest = posisi;
            return row;
        }

        private class OnItemClickListener implements View.OnClickListener {
            private int mPosition;

            OnItemClickListener(int position) {
                mPosition = position;
            }

            @Override
            public void onClick(View arg0) {
            }
        }
    }

    /**
     * Stores the index for SelectionIndex and counts the click for Rippled. The first click since
     * the last Rippled is held in mHoldList. After the general Clicked event, the last element of
     * the item picks a second event: 1 gives ImageClicked and 2 gives FooterClicked. A non-numeric
     * last element makes Integer.valueOf throw.
     */
    @SimpleEvent
    public void Clicked(int index, YailList item, boolean isLabel) {
        mSelidx = index;
        mDelay++;
        if (!mClicked) {
            mHoldList = item;
            mClicked = true;
        }
        EventDispatcher.dispatchEvent(this, "Clicked", index, item, isLabel);
        int dari = Integer.valueOf(item.getString(item.size() - 1));
        if (dari == 1) {
            ImageClicked(index, item, isLabel);
        }
        if(dari == 2){
            FooterClicked(index, item, isLabel);
        }
    }

    @SimpleEvent
    public void ImageClicked(int index, YailList item, boolean isLabel) {
        EventDispatcher.dispatchEvent(this, "ImageClicked", index, item, isLabel);
    }

    @SimpleEvent
    public void FooterClicked(int index, YailList item, boolean isLabel) {
        EventDispatcher.dispatchEvent(this, "FooterClicked", index, item, isLabel);
    }

    @SimpleEvent
    public void Scrolling(boolean ke_bawah) {
        EventDispatcher.dispatchEvent(this, "Scrolling", ke_bawah);
    }

    /**
     * mClicked, mHoldList and mDelay link Clicked to Rippled. mDelay counts clicks that have not
     * yet been matched by a ripple.
     */
    private boolean mClicked = false;
    private YailList mHoldList;
    private int mDelay = 0;

    /**
     * Each call lowers the click count. The event fires only when the count reaches zero or below,
     * and it carries the item held from the first click, not the argument. For example, two
     * Clicked calls followed by two Rippled calls fire once, on the second Rippled, with the first
     * item.
     */
    @SimpleEvent
    public void Rippled(YailList item) {
        mDelay--;
        if (mDelay <= 0) {
            mClicked = false;
            EventDispatcher.dispatchEvent(this, "Rippled", mHoldList);
        }
    }

    /**
     * Needs RegisHVA to have run, since it reads the arrangement's width. It recomputes card size
     * in dp, and PicassoUtil gets pixel sizes only when the width is positive. It returns the
     * arrangement width.
     */
    public int hColumns() {
        mWidth = mainvsa.Width() / mColumn;
        mHeight = (int) ((double) mWidth * (double) mIscale);
        if (mWidth > 0) {
            picasso.mWidth = getPixel(mWidth);
            picasso.mHeight = getPixel(mHeight);
        }
        return mainvsa.Width();
    }

    /**
     * Multiplies dp by the display density and truncates the result. For example, 180 at density
     * 2.0 gives 360, and 101 at density 1.5 gives 151.
     */
    public int getPixel(int val) {
        int pixel = (int) (val
                * context.getResources().getDisplayMetrics().density);
        return pixel;
    }

    private String licens = "demouser@example";

    @DesignerProperty(
            defaultValue = "demouser@example",
            editorType = "String"
    )
    @SimpleProperty
    public void a_Key(final String val) {
        licens = val;
    }

    /**
     * Reads this app's package name through PackageManager. Any exception gives an empty string,
     * and then ceker's contains test fails.
     */
    public String NamaUser() {
        String rslt = "";
        try {
            rslt = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;
        } catch (Exception er) {
        }
        return rslt;
    }

    // Allowed in the companion, otherwise only when the package name contains the licensed name
    public boolean ceker() {
        boolean hasil = false;
        try {
            if (isRepl) {
                hasil = true;
            } else {
                String pencok2 = "sampleclient";
                if (pencok2 == "") {
                    hasil = false;
                } else {
                    String name = NamaUser().toUpperCase();
                    pencok2 = pencok2.toUpperCase();
                    hasil = name.contains(pencok2);
                }
            }
        } catch (Exception err) {
            hasil = false;
        }
        return hasil;
    }

    /**
     * A view with no parent, or with a parent that is not a ViewGroup, throws inside the try. That
     * exception is swallowed, so the call has no effect.
     */
    public void Hapus(View v1) {
        if (v1 != null) {
            try {
                ViewGroup parent = (ViewGroup) v1.getParent();
                parent.removeView(v1);
            } catch (Exception err) {
            }
        }
    }

    public String RealPath(String fnle) {
        String rslt = "";
        File sd = Environment.getExternalStorageDirectory();

        if (fnle.startsWith("file:///"))
            rslt = fnle.substring(7);
        else if (fnle.startsWith("//")) {
            fnle = fnle.substring(2);
            if (isRepl)
                rslt = Environment.getExternalStorageDirectory().getPath()
                        + "/AppInventor/assets/" + fnle;
            else
                rslt = fnle;
        } else if (fnle.startsWith("/"))
            rslt = sd + fnle;
        else
            rslt = fnle;
        return rslt;
    }
}
