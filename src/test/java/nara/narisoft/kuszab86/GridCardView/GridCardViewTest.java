/*
 * Tests GridCardView under Robolectric on a fixed 360x640dp screen. Each test gets a new Host
 * screen that records every event a GridCardView raises, plus an arrangement and a grid. The
 * grid's licence check leaves the arrangement empty for this package, so behindLicence does what a
 * passed check would: it builds the grid's CustomAdapter and a ListView and puts them into the
 * grid's private fields ls2 and lvAdapter by reflection. Tests then call Start, idle the main
 * looper to lay out the rows, and read them through texts and card. Those helpers expect each row
 * to hold its banner slot at child 0 and its cards at child 1.
 */
package nara.narisoft.kuszab86.GridCardView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fixed width makes the list width and card sizes the same on every run, which the card-width
 * assertion depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GridCardViewTest {
    /** An app's screen that records the events its grid raises. */
    public static class Host extends Form {
        /**
         * Events are kept in the order they were raised, each as {eventName, args}.
         */
        final List<Object[]> events = new ArrayList<Object[]>();

        @Override
        public void $define() {
            // In EventDispatcher a screen receives generic events only once it has registered
            // something. Without this line the registry would not hold the screen, and events
            // would never be recorded.
            EventDispatcher.registerEventForDelegation(this, "GridCardView1", "Clicked");
        }

        @Override
        public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
            // The screen's own Initialize also arrives here, so the filter keeps only the grid's
            // events.
            if (component instanceof GridCardView)
                events.add(new Object[] {eventName, args});
        }

        /**
         * Gives the args of each matching event as text, for example "[2, [, Title 2, Sub 2, Tip
         * 2, 1], false]".
         */
        List<String> named(String eventName) {
            List<String> found = new ArrayList<String>();
            for (Object[] event : events)
                if (event[0].equals(eventName))
                    found.add(Arrays.deepToString((Object[]) event[1]));
            return found;
        }
    }

    private Host form;
    private GridCardView grid;
    private VerticalArrangement holder;
    private ListView list;
    private GridCardView.CustomAdapter adapter;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(Host.class).setup().get();
        holder = new VerticalArrangement(form);
        holder.Width(Component.LENGTH_FILL_PARENT);
        // The fill-parent height gives the list room to lay out several rows at once.
        holder.Height(Component.LENGTH_FILL_PARENT);
        grid = new GridCardView(form);
    }

    /**
     * Each item has four fields: an empty image, then a title, subtitle and tip numbered from 1.
     * So items(3) holds Title 1 to Title 3.
     */
    static YailList items(int count) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 1; i <= count; i++)
            items.add(YailList.makeList(Arrays.asList("", "Title " + i, "Sub " + i, "Tip " + i)));
        return YailList.makeList(items);
    }

    /** Registers the arrangement, then does what a passed licence check would: a list of the grid's rows in it. */
    private void behindLicence() throws Exception {
        grid.RegisHVA(holder);
        // The adapter starts empty; Start fills it later, which the tests read through
        // adapter.getCount.
        adapter = grid.new CustomAdapter(new ArrayList());
        list = new ListView(form);
        list.setAdapter(adapter);
        ((ViewGroup) ((ViewGroup) holder.getView()).getChildAt(0)).addView(list,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These names must match GridCardView's private fields, or getDeclaredField throws
        // NoSuchFieldException.
        for (String name : new String[] {"ls2", "lvAdapter"}) {
            Field field = GridCardView.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(grid, name.equals("ls2") ? list : adapter);
        }
    }

    private void layout() {
        // Idling runs the pending layout passes and posted work, so the list has child views to
        // read.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Walks depth first, skipping views that are not VISIBLE along with their children, and
     * skipping TextViews with empty text. A Button is a TextView, so the banner's text is
     * included.
     */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE)
            return found;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    /** Card c of a row view: the row holds the banner slot, then its cards. */
    private static ViewGroup card(View row, int c) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(c);
    }

    @Test
    public void theLicenceLeavesTheArrangementEmptyForThisPackage() {
        grid.RegisHVA(holder);
        grid.Start(items(3));
        // No child views means the licence check stopped the grid from adding anything.
        assertEquals(0, ((ViewGroup) ((ViewGroup) holder.getView()).getChildAt(0)).getChildCount());
    }

    @Test
    public void startReplacesTheItemsInRowsRoundedUpAndClearEmptiesThem() throws Exception {
        behindLicence();
        // Two items go in a row, so 5 items need 3 rows and 4 items need 2. The second Start
        // replaces the rows rather than adding to them.
        grid.Start(items(5));
        assertEquals(3, adapter.getCount());
        grid.Start(items(4));
        assertEquals(2, adapter.getCount());
        grid.Clear();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void rowZeroShowsTheBannerAboveCardsOfItsItems() throws Exception {
        Button header = new Button(form);
        header.Text("Banner");
        grid.RegisHeader(header);
        behindLicence();
        grid.Start(items(3));
        layout();
        View row0 = list.getChildAt(0);
        // Row 0 holds the banner and items 1 and 2, and row 1 holds item 3 alone.
        assertEquals(Arrays.asList("Banner", "Title 1", "Sub 1", "Tip 1", "Title 2", "Sub 2", "Tip 2"), texts(row0));
        assertEquals(Arrays.asList("Title 3", "Sub 3", "Tip 3"), texts(list.getChildAt(1)));
        // When row 0's view is reused for position 1 it shows only item 3, with no banner text.
        View recycled = adapter.getView(1, row0, list);
        assertEquals(Arrays.asList("Title 3", "Sub 3", "Tip 3"), texts(recycled));
    }

    @Test
    public void cardsTakeTheDesignerLook() throws Exception {
        grid.FontItemSize(20);
        grid.FontItemColor(Color.BLUE);
        grid.SubLines(1);
        grid.FooterHeight(30);
        grid.ScaleType(6);
        grid.LabelCorner(4);
        grid.SingleImageFit(true);
        behindLicence();
        YailList items = items(3);
        // The fifth field gives card 1 a label text; card 2 has none, so its label view is GONE.
        items.set(0, YailList.makeList(Arrays.asList("", "Title 1", "Sub 1", "Tip 1", "NEW", "")));
        grid.Start(items);
        layout();
        ViewGroup card1 = card(list.getChildAt(0), 0);
        ViewGroup content = (ViewGroup) card1.getChildAt(0);
        // Inside a card's content view the children are image 0, title 1, subtitle 2 and footer 3.
        TextView title = (TextView) content.getChildAt(1);
        assertEquals(grid.getPixel(20), (int) title.getTextSize());
        assertEquals(Color.BLUE, title.getCurrentTextColor());
        assertEquals(1, ((TextView) content.getChildAt(2)).getMaxLines());
        assertEquals(grid.getPixel(30), content.getChildAt(3).getHeight());
        // These assertions tie ScaleType 6 to CENTER_CROP and LabelCorner 4 to the bottom right
        // corner.
        assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) content.getChildAt(0)).getScaleType());
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) card1.getChildAt(1).getLayoutParams()).gravity);
        assertEquals(View.GONE, card(list.getChildAt(0), 1).getChildAt(1).getVisibility());
        ViewGroup lone = card(list.getChildAt(1), 0);
        // With SingleImageFit on, the lone card in row 1 spans the list width less one margin on
        // each side.
        assertEquals(list.getWidth(), lone.getWidth() + 2 * grid.getPixel(grid.Margin()));
    }

    @Test
    public void tapsRaiseTheirEventsEachMatchedByRippled() throws Exception {
        behindLicence();
        grid.Start(items(3));
        layout();
        ViewGroup card2 = card(list.getChildAt(0), 1);
        ViewGroup content = (ViewGroup) card2.getChildAt(0);
        // A tap on the image adds 1 to the item's args, a tap on the footer adds 2 and a tap on
        // the whole card adds 0. The first argument counts items from 1, so row 1's card gives 3.
        content.getChildAt(0).performClick();
        content.getChildAt(3).performClick();
        card(list.getChildAt(1), 0).performClick();
        assertEquals(Arrays.asList("[2, [, Title 2, Sub 2, Tip 2, 1], false]", "[2, [, Title 2, Sub 2, Tip 2, 2], false]",
                "[3, [, Title 3, Sub 3, Tip 3, 0], false]"), form.named("Clicked"));
        assertEquals(Arrays.asList("[2, [, Title 2, Sub 2, Tip 2, 1], false]"), form.named("ImageClicked"));
        assertEquals(Arrays.asList("[2, [, Title 2, Sub 2, Tip 2, 2], false]"), form.named("FooterClicked"));
        // Without RippleEffect each of the three taps raises Rippled at once. SelectionIndex keeps
        // the last item tapped.
        assertEquals(3, form.named("Rippled").size());
        assertEquals(3, grid.SelectionIndex());
    }

    @Test
    public void withRippleEffectRippledFollowsWhenTheRippleEnds() throws Exception {
        grid.RippleEffect(true);
        grid.RippleZoom(true);
        behindLicence();
        grid.Start(items(2));
        layout();
        card(list.getChildAt(0), 0).performClick();
        assertEquals(1, form.named("Clicked").size());
        // With the ripple on, Rippled waits until the ripple ends, which happens only when the
        // main looper's clock moves on. That event carries just the item.
        assertEquals(0, form.named("Rippled").size());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("[[, Title 1, Sub 1, Tip 1, 0]]"), form.named("Rippled"));
    }

    @Test
    public void bindingTheNextRowRaisesScrolling() throws Exception {
        behindLicence();
        // This adapter is not attached to the list. Binding positions 1, 0 and 2 gives two
        // Scrolling events, first true and then false.
        GridCardView.CustomAdapter rows = grid.new CustomAdapter(items(6));
        rows.getView(1, null, list);
        rows.getView(0, null, list);
        rows.getView(2, null, list);
        assertEquals(Arrays.asList("[true]", "[false]"), form.named("Scrolling"));
    }

    @Test
    public void goToPosShowsTheItemsRowFirst() throws Exception {
        behindLicence();
        grid.Start(items(20));
        layout();
        // At two items a row, item 7 sits in row 3, which becomes the first visible row.
        grid.GoToPos(7);
        layout();
        assertEquals(3, list.getFirstVisiblePosition());
    }
}
