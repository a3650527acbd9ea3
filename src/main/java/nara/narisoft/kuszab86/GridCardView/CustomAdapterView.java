/*
 * Builds one row of the grid as a vertical layout: a banner holder above a horizontal strip of
 * cards, one per column. setAllValue picks this row's slice of the item list by absolute index,
 * sizes every card and binds it, and hides cards past the end of the list. Each card reports taps
 * to grid.Clicked with a copy of its item plus a source code, then reports grid.Rippled either at
 * once or when a ripple animation ends. setBanner moves the grid's single shared banner view into
 * or out of this row.
 */
package nara.narisoft.kuszab86.GridCardView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.util.YailList;

import java.util.List;

/**
 * One row of the grid: a slot for the banner above the row's cards. Card c shows item
 * mRow * columns + c; each item is a list of image, title, subtitle, tip, label prime and label
 * second.
 */
public class CustomAdapterView {
    /**
     * Public and not final; setAllValue reads it on each call, so changing it rebinds the same
     * views to another slice of items.
     */
    public int mRow;
    private final GridCardView grid;
    private final int mColumns;
    private final LinearLayout mView;
    /**
     * Empty unless this row currently holds grid.vBanner.
     */
    private final FrameLayout mBanner;
    /**
     * Created once in the constructor and reused by every setAllValue call.
     */
    private final Card[] mCards;

    public CustomAdapterView(GridCardView grid, int columns, int row) {
        this.grid = grid;
        mColumns = columns;
        mRow = row;
        Context context = grid.context;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mBanner = new FrameLayout(context);
        mView.addView(mBanner);
        // LinearLayout defaults to horizontal, so the cards sit side by side.
        LinearLayout cards = new LinearLayout(context);
        mView.addView(cards);
        mCards = new Card[columns];
        for (int c = 0; c < columns; c++) {
            mCards[c] = new Card(context);
            cards.addView(mCards[c].card);
        }
    }

    public View getView() {
        return mView;
    }

    // Row 0 carries the view registered by RegisHeader; any other row gives it up.
    public void setBanner(boolean show) {
        // Nothing happens until a banner view is registered.
        View banner = grid.vBanner;
        if (banner == null)
            return;
        // The parent check makes repeated calls no-ops. A view may have only one parent, and
        // grid.Hapus is given the banner before addView.
        if (show && banner.getParent() != mBanner) {
            grid.Hapus(banner);
            mBanner.addView(banner);
        } else if (!show && banner.getParent() == mBanner) {
            // Removes it only if this row holds it, so a row without it leaves another row's
            // banner alone.
            mBanner.removeView(banner);
        }
    }

    public void setAllValue(List list) {
        // The card size is known once the arrangement has a width; until then the cards share
        // the row. A row's lone card may take the whole row.
        int rowWidth = grid.getPixel(grid.hColumns());
        int first = mRow * mColumns;
        // Example: 3 columns, 7 items, row 2 gives first 6 and 7 - 6 = 1, so with mFit the single
        // card is lone.
        boolean lone = grid.mFit && list.size() - first == 1;
        int width = lone ? rowWidth : grid.getPixel(grid.mWidth);
        // A lone card is sized from the row, e.g. rowWidth 900 and mIscale 0.75 give height 675.
        // If the width is 0 or less, bind falls back to sharing by weight.
        int height = lone ? (int) (rowWidth * grid.mIscale) : grid.getPixel(grid.mHeight);
        for (int c = 0; c < mColumns; c++) {
            int index = first + c;
            if (index < list.size()) {
                mCards[c].bind(index, (List) list.get(index), width, height);
            } else {
                // In the lone row the empty cards are GONE so the one card has the row; elsewhere
                // they stay INVISIBLE and keep their slots. Example: 5 items, 3 columns, row 1
                // hides index 5 as INVISIBLE.
                mCards[c].card.setVisibility(lone ? View.GONE : View.INVISIBLE);
            }
        }
    }

    private static String field(List item, int k) {
        // Missing trailing fields read as "", so a two-element item has no footer, labels or
        // subtitle image path issue; a null element becomes the text "null".
        return k < item.size() ? String.valueOf(item.get(k)) : "";
    }

    /**
     * The card stacks the content column, then the corner label, then the ripple on top covering
     * the whole card.
     */
    private class Card {
        final FrameLayout card;
        final RoundedImageView image;
        final TextView title, subtitle, footer, labelPrime, labelSecond;
        final LinearLayout label;
        final View ripple;
        /**
         * Set by bind and read by click, which reports index + 1.
         */
        int index;
        List item;

        Card(Context context) {
            card = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            image = new RoundedImageView(context);
            title = new TextView(context);
            subtitle = new TextView(context);
            footer = new TextView(context);
            footer.setGravity(Gravity.CENTER_VERTICAL);
            content.addView(image);
            content.addView(title);
            content.addView(subtitle);
            content.addView(footer);
            card.addView(content);
            label = new LinearLayout(context);
            label.setOrientation(LinearLayout.VERTICAL);
            labelPrime = new TextView(context);
            labelSecond = new TextView(context);
            label.addView(labelPrime);
            label.addView(labelSecond);
            card.addView(label);
            // Added last so it draws above the content; it stays INVISIBLE except while a click
            // animates it.
            ripple = new View(context);
            ripple.setVisibility(View.INVISIBLE);
            card.addView(ripple, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Source codes are "0" for the card, "1" for the image and "2" for the footer. The
            // label also sends "0" but with isLabel true. Children with their own listeners take
            // their taps, so those never reach the card's listener.
            card.setOnClickListener(v -> click("0", false));
            image.setOnClickListener(v -> click("1", false));
            footer.setOnClickListener(v -> click("2", false));
            label.setOnClickListener(v -> click("0", true));
        }

        void bind(int index, List item, int width, int height) {
            this.index = index;
            this.item = item;
            card.setVisibility(View.VISIBLE);
            int margin = grid.getPixel(grid.mMargin);
            // A known width gives a fixed card width less both margins, e.g. 300 and margin 8 give
            // 284; otherwise each card takes weight 1 of the row.
            LinearLayout.LayoutParams params = width > 0
                    ? new LinearLayout.LayoutParams(width - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(margin, margin, margin, margin);
            card.setLayoutParams(params);
            card.setElevation(grid.getPixel(grid.mShadow));
            GradientDrawable back = new GradientDrawable();
            back.setColor(grid.mCardColor);
            back.setCornerRadius(grid.getPixel(grid.mRadius));
            card.setBackground(back);

            image.setRadius(grid.getPixel(grid.mRadius));
            // mScale indexes ImageView.ScaleType in declaration order, so 0 is MATRIX; a value
            // outside the enum's range throws.
            image.setScaleType(ImageView.ScaleType.values()[grid.mScale]);
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    width > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
            String path = field(item, 0);
            // Clearing matters because cards are reused; without it the previous item's picture
            // would stay.
            if (path.isEmpty()) {
                image.setImageDrawable(null);
            } else {
                // Both directions are recorded before the load starts: image to path in dataLoad,
                // path to image in dataDraw.
                grid.dataLoad.put(image, path);
                grid.dataDraw.put(path, image);
                grid.picasso.Picture(path, image);
            }

            text(title, field(item, 1), grid.mFisize, grid.mFicolor);
            text(subtitle, field(item, 2), grid.mFssize, grid.mFscolor);
            // A positive limit ends the subtitle with an ellipsis; 0 or less lets it take any
            // number of lines.
            if (grid.mSubLines > 0) {
                subtitle.setMaxLines(grid.mSubLines);
                subtitle.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                subtitle.setMaxLines(Integer.MAX_VALUE);
            }
            text(footer, field(item, 3), grid.mFtsize, grid.mFtcolor);
            footer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, grid.getPixel(grid.mFooter)));

            text(labelPrime, field(item, 4), grid.LabelPrimeSize(), grid.LabelPrimeColor());
            text(labelSecond, field(item, 5), grid.LabelSecondSize(), grid.LabelSecondColor());
            label.setBackgroundColor(grid.LabelBackColor());
            // The label is removed from layout when both of its texts are empty.
            label.setVisibility(labelPrime.getText().length() + labelSecond.getText().length() == 0
                    ? View.GONE : View.VISIBLE);
            // Traced: 1 is top-left, 2 top-right, 3 bottom-left and 4 bottom-right; 0 also gives
            // top-right.
            int corner = grid.LabelCorner();
            label.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (corner <= 2 ? Gravity.TOP : Gravity.BOTTOM) | (corner % 2 == 1 ? Gravity.LEFT : Gravity.RIGHT)));
        }

        void text(TextView view, String value, int size, int color) {
            view.setText(value);
            // The int size is taken in scaled pixels by TextView.setTextSize.
            view.setTextSize(size);
            view.setTextColor(color);
            // Without a grid font the view keeps whatever typeface it already has.
            if (grid.font != null)
                view.setTypeface(grid.font);
        }

        void click(String source, boolean isLabel) {
            // A copy with the source appended, e.g. an image tap on item index 2 gives Clicked(3,
            // [..., "1"], false).
            final YailList clicked = YailList.makeList(item);
            clicked.add(source);
            grid.Clicked(index + 1, clicked, isLabel);
            // Clicked is always reported first; Rippled follows at once when rippling is off.
            if (!grid.mRippled) {
                grid.Rippled(clicked);
                return;
            }
            ripple.setBackgroundColor(grid.mRColor);
            // Maps 0–255 onto 0–1, e.g. 128 gives about 0.5.
            ripple.setAlpha(grid.mRalpha / 255f);
            // Zoom grows to 110% about the centre and, with one reversed repeat, shrinks back over
            // 600 ms in all; otherwise the ripple fades from opaque to clear in 300 ms.
            Animation animation = grid.mZoom
                    ? new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f)
                    : new AlphaAnimation(1f, 0f);
            animation.setDuration(300);
            if (grid.mZoom) {
                animation.setRepeatCount(1);
                animation.setRepeatMode(Animation.REVERSE);
            }
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation a) {
                }

                public void onAnimationRepeat(Animation a) {
                }

                public void onAnimationEnd(Animation a) {
                    // Hidden again before reporting, so Rippled arrives only once the animation
                    // has ended.
                    ripple.setVisibility(View.INVISIBLE);
                    grid.Rippled(clicked);
                }
            });
            ripple.setVisibility(View.VISIBLE);
            ripple.startAnimation(animation);
        }
    }
}
