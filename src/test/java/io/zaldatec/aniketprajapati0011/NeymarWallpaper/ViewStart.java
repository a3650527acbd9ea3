/*
 * Runs the View screen outside a normal test suite. main passes its arguments to the test through
 * a system property, runs the class with JUnitCore and exits with the result. The test builds the
 * activity, reports each component and each requested event, then saves a screenshot.
 */
package io.zaldatec.aniketprajapati0011.NeymarWallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the View screen under Robolectric, prints its components, dispatches the events named on
 * the command line (Component.Event) and whether each was handled, and writes target/view.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ViewStart {
    public static void main(String[] args) {
        // The test method takes no arguments, so they travel through a property; e.g.
        // "Button1.Click Clock1.Timer" is split on whitespace again below.
        System.setProperty("view.events", String.join(" ", args));
        run(ViewStart.class);
    }

    /** Runs a start under Robolectric. The sandbox leaves threads running, so it ends the JVM itself. */
    public static void run(Class<?> start) {
        Result result = JUnitCore.runClasses(start);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits 0 on success and 1 on any failure, after printing each failure's trace.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Writes a PNG of what the activity shows. */
    public static void writePng(Activity activity, String path) throws IOException {
        android.view.View root = activity.getWindow().getDecorView();
        // Sized from the decor view, which the w360dp-h640dp qualifier gives a real size; a zero
        // size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + path);
    }

    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(View.class).setup().get();
        // Runs tasks posted during setup before anything is printed.
        shadowOf(getMainLooper()).idle();
        for (Object[] component : View.COMPONENTS) {
            Object created = screen.lookupInFormEnvironment(Symbol.valueOf((String) component[1]));
            // Text is shown only for components whose view is a TextView, such as a Button.
            String shown = created instanceof AndroidViewComponent
                    && ((AndroidViewComponent) created).getView() instanceof TextView
                    ? " showing \"" + ((TextView) ((AndroidViewComponent) created).getView()).getText() + "\"" : "";
            System.out.println(component[1] + ": " + created.getClass().getSimpleName() + shown);
        }
        for (String event : System.getProperty("view.events", "").split("\\s+")) {
            if (event.isEmpty())
                continue;
            // "Button1.Click" gives ["Button1", "Click"]; an entry without a dot has no parts[1]
            // and throws.
            String[] parts = event.split("\\.");
            Object component = screen.lookupInFormEnvironment(Symbol.valueOf(parts[0]));
            Object handler = screen.lookupHandler(parts[0], parts[1]);
            // Arguments are counted from the handler, e.g. Download2.DownloadComplete gets three
            // empty strings; an unbound handler gets none.
            Object[] args = new Object[handler instanceof ModuleMethod ? ((ModuleMethod) handler).numArgs : 0];
            java.util.Arrays.fill(args, "");
            // A name not bound to a Component counts as not handled without dispatching.
            boolean handled = component instanceof Component
                    && EventDispatcher.dispatchEvent((Component) component, parts[1], args);
            System.out.println(event + ": " + (handled ? "handled" : "not handled"));
        }
        if (ShadowToast.getLatestToast() != null)
            System.out.println("shown to the user: " + ShadowToast.getTextOfLatestToast());
        writePng(screen, "target/view.png");
    }
}
