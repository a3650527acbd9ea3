/*
 * Runs GridCardView under Robolectric so its output can be looked at by hand. main joins its
 * arguments into the grid.items property, and ViewStart then runs the test method, which reads
 * them back. The test method builds a host screen, gives the grid its header and arrangement,
 * starts it and idles the main looper so posted work runs. The grid's own Start may leave the
 * arrangement empty, so the method also binds the grid's CustomAdapter to a ListView of its own.
 * It then prints each row's texts, taps the first card and prints every event the host recorded.
 */
package nara.narisoft.kuszab86.GridCardView;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import io.zaldatec.aniketprajapati0011.NeymarWallpaper.ViewStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An app hosting the extension under Robolectric: an arrangement on screen, a header and a
 * GridCardView that starts the items given on the command line, each as
 * "image,title,subtitle,tip,label prime,label second". Prints the events the grid raises and what
 * the screen shows, and writes target/gridcardview.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class GridCardViewExample {
    public static void main(String[] args) {
        // The items use commas between their fields, so a newline separates one argument from the
        // next.
        System.setProperty("grid.items", String.join("\n", args));
        ViewStart.run(GridCardViewExample.class);
    }

    @Test
    public void start() throws Exception {
        // setup() runs the screen's onCreate, so Host.$define has registered the screen with the
        // dispatcher before any component exists.
        GridCardViewTest.Host form = Robolectric.buildActivity(GridCardViewTest.Host.class).setup().get();
        VerticalArrangement holder = new VerticalArrangement(form);
        holder.Width(Component.LENGTH_FILL_PARENT);
        Button header = new Button(form);
        header.Text("Neymar wallpapers");
        GridCardView grid = new GridCardView(form);
        grid.CardColor(Color.WHITE);
        grid.FontItemColor(Color.BLACK);
        grid.FontSubColor(Color.DKGRAY);
        grid.FontTipColor(Color.GRAY);
        grid.LabelBackColor(Color.RED);
        grid.LabelPrimeColor(Color.WHITE);
        grid.LabelSecondColor(Color.WHITE);
        List<Object> items = new ArrayList<Object>();
        // With no arguments the property is empty and split gives one empty string, which the
        // isEmpty check skips. The limit -1 keeps trailing empty fields, so "a,b,,,," gives six
        // fields, not two.
        for (String item : System.getProperty("grid.items", "").split("\n"))
            if (!item.isEmpty())
                items.add(YailList.makeList(Arrays.asList(item.split(",", -1))));

        grid.RegisHeader(header);
        grid.RegisHVA(holder);
        grid.Start(YailList.makeList(items));
        // Idling runs whatever Start posted to the main thread before the arrangement's children
        // are counted.
        shadowOf(getMainLooper()).idle();
        // The grid puts its views in the inner layout at child 0 of the arrangement's view, the
        // same slot GridCardViewTest reads.
        ViewGroup arrangement = (ViewGroup) ((ViewGroup) holder.getView()).getChildAt(0);
        System.out.println("the registered arrangement holds " + arrangement.getChildCount() + " views"
                + (grid.ceker() ? "" : ": the licence check refuses this package outside the companion"));

        // A try behind the licence check, as the tests do: the grid's rows in a list of the host's own.
        ListView list = new ListView(form);
        // The list goes into the screen's layout next to the arrangement, not inside it, so its
        // rows show whether or not the grid filled the arrangement.
        list.setAdapter(grid.new CustomAdapter(items));
        ((ViewGroup) holder.getView().getParent()).addView(list);
        shadowOf(getMainLooper()).idle();
        // getChildAt counts only laid-out rows, so the first visible position is added to give the
        // adapter position.
        for (int row = 0; row < list.getChildCount(); row++)
            System.out.println("row " + (list.getFirstVisiblePosition() + row) + " shows " + GridCardViewTest.texts(list.getChildAt(row)));
        if (list.getChildCount() > 0) {
            ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // Each event is {name, args}; deepToString also prints the nested item lists inside args.
        for (Object[] event : form.events)
            System.out.println("event " + event[0] + " " + Arrays.deepToString((Object[]) event[1]));

        // This comes last, so the picture shows the screen as it is after the tap.
        ViewStart.writePng(form, "target/gridcardview.png");
    }
}
