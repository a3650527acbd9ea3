/*
 * Robolectric tests of the View screen. Before each test a Probe screen is built; Probe records
 * Initialize and Button1 clicks and makes Button2 fail. The tests check component creation,
 * dispatch of a real tap, the toast for a failing handler, and direct calls into the frame by
 * selector, including refused types and an unknown selector.
 */
package io.zaldatec.aniketprajapati0011.NeymarWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {
    /** The screen with its handlers recorded; the frame still calls them through $main. */
    public static class Probe extends View {
        /**
         * Set by the overridden Initialize, so it proves the frame called this instance.
         */
        boolean initialized;
        /**
         * Counts Button1$Click calls that reach this instance.
         */
        int button1Clicks;

        @Override
        public Object View$Initialize() {
            initialized = true;
            return super.View$Initialize();
        }

        @Override
        public Object Button1$Click() {
            button1Clicks++;
            return super.Button1$Click();
        }

        @Override
        public Object Button2$Click() {
            // Throws so the test can see processException's toast.
            throw new IllegalStateException("no wallpaper to set");
        }
    }

    private Probe screen;

    @Before
    public void start() {
        // setup() takes the activity through its start-up, after which the tests expect every
        // component to exist.
        screen = Robolectric.buildActivity(Probe.class).setup().get();
    }

    private Object component(String name) {
        return screen.lookupInFormEnvironment(Symbol.valueOf(name));
    }

    @Test
    public void startingTheScreenCreatesItsComponentsAndRaisesInitialize() {
        assertTrue(screen.initialized);
        assertTrue(component("Button1") instanceof Button);
        assertTrue(component("Clock1") instanceof Clock);
        // The button shows its own name, as its init thunk sets it.
        assertEquals("Button1", ((android.widget.Button) ((Button) component("Button1")).getView()).getText());
        assertSame(screen, component("View"));
    }

    @Test
    public void aTapReachesItsHandlerThroughTheFrame() {
        Button button1 = (Button) component("Button1");
        // A real click rather than a direct call, so the count proves the path through
        // dispatchEvent and the frame.
        button1.getView().performClick();
        assertEquals(1, screen.button1Clicks);
        // No LongClick handler is bound, so the dispatch reports false.
        assertFalse(EventDispatcher.dispatchEvent(button1, "LongClick"));
    }

    @Test
    public void anExceptionInAHandlerIsShownToTheUser() {
        ((Button) component("Button2")).getView().performClick();
        // The toast shows exactly the exception's message.
        assertEquals("no wallpaper to set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFrameAddsAndLooksUpInTheFormEnvironment() throws Throwable {
        View$frame frame = screen.frame;
        Symbol name = Symbol.valueOf("Wallpaper");
        // Binds a value through the frame and reads it back with the one- and two-argument
        // lookups; the unbound name yields the given default.
        frame.apply2(new ModuleMethod(frame, 3, "add-to-form-environment", 2), name, "neymar.jpg");
        assertEquals("neymar.jpg", frame.apply1(new ModuleMethod(frame, 4, "lookup-in-form-environment", 1), name));
        assertEquals("none", frame.apply2(new ModuleMethod(frame, 4, "lookup-in-form-environment", 2),
                Symbol.valueOf("Unbound"), "none"));
        // Unbound names report Boolean.FALSE.
        assertEquals(Boolean.FALSE, frame.apply1(new ModuleMethod(frame, 6, "is-bound-in-form-environment", 1),
                Symbol.valueOf("Unbound")));
    }

    @Test
    public void theFrameRefusesWrongTypesAndUnknownSelectors() throws Throwable {
        View$frame frame = screen.frame;
        ModuleMethod lookup = new ModuleMethod(frame, 4, "lookup-in-form-environment", 1);
        CallContext ctx = new CallContext();
        // A string where a Symbol is needed is refused with the code asserted here, leaving
        // ctx.proc unset.
        assertEquals(-786431, frame.match1(lookup, "Wallpaper", ctx));
        assertEquals(null, ctx.proc);
        try {
            frame.apply1(lookup, "Wallpaper");
            fail("a string is no symbol");
        } catch (WrongType expected) {
            // WrongType names the procedure and the position of the bad argument, 1.
            assertEquals("lookup-in-form-environment", expected.procname);
            assertEquals(1, expected.number);
        }
        ModuleMethod unknown = new ModuleMethod(frame, 99, "unknown", 0);
        // An unknown selector does not match, and applying it throws IllegalArgumentException.
        assertEquals(ModuleBody.NO_MATCH, frame.match0(unknown, ctx));
        try {
            frame.apply0(unknown);
            fail("selector 99 is unknown");
        } catch (IllegalArgumentException expected) {
        }
        // Selector 74 is Clock1$Timer, as listed in View's handler table, and it returns
        // Values.empty.
        assertEquals(Values.empty, frame.apply0(new ModuleMethod(frame, 74, "Clock1$Timer", 0)));
    }
}
