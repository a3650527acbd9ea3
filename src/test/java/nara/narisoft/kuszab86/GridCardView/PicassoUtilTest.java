/*
 * Tests the grid's image loader, grid.picasso, with real files and a local HTTP server. setUp
 * builds a grid on a Host screen and starts a server on a free loopback port that answers every
 * path with the same 8x8 blue PNG; tearDown stops the server. Images load into plain ImageViews
 * through Picture, and show polls until a BitmapDrawable arrives. The top-left pixel's colour
 * tells which source supplied the image. Disk-cache entries are looked up by the decimal hashCode
 * of the URL.
 */
package nara.narisoft.kuszab86.GridCardView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

/**
 * Native graphics keeps real pixel colours when a PNG is encoded and decoded, and the assertions
 * compare those colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicassoUtilTest {
    private GridCardView grid;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        grid = new GridCardView(Robolectric.buildActivity(GridCardViewTest.Host.class).setup().get());
        byte[] png = png(Color.BLUE);
        // Port 0 makes the system pick a free port, which url reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path, including names that were never created, gets status 200 with the same
            // body.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void file(String name, int color) throws Exception {
        // The name is taken relative to the external storage folder, which the tests then reach by
        // path or by file URI.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            out.write(png(color));
        }
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /**
     * Shows the image in a new ImageView, waiting for Picasso's background work to land: its
     * dispatcher batches results by the clock, which moves only when a test moves it.
     */
    private ImageView show(String image) throws Exception {
        ImageView view = new ImageView(grid.context);
        grid.picasso.Picture(image, view);
        // The loop runs at most 250 rounds of 20ms real sleep and 50ms of clock time. If no bitmap
        // arrives, the view is returned anyway and pixel then throws ClassCastException.
        for (int i = 0; i < 250 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            shadowOf(getMainLooper()).idle();
        }
        return view;
    }

    private static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void aFileShowsByItsPathUnderExternalStorageOrItsUri() throws Exception {
        file("red.png", Color.RED);
        assertEquals(Color.RED, pixel(show("/red.png")));
        file("yellow.png", Color.YELLOW);
        assertEquals(Color.YELLOW, pixel(show("file://" + new File(Environment.getExternalStorageDirectory(), "yellow.png"))));
    }

    @Test
    public void imageLoadingIsShownWhileAnImageLoads() throws Exception {
        file("wait.png", Color.GREEN);
        grid.ImageLoading("/wait.png");
        ImageView view = new ImageView(grid.context);
        grid.picasso.Picture("/missing.png", view);
        // The placeholder, taken from the ImageLoading file, is set before the call returns, while
        // the missing file is still loading.
        assertSame(grid.picasso.mNunggu, view.getDrawable());
        assertEquals(Color.GREEN, pixel(view));
    }

    @Test
    public void aCachedUrlImageIsShownFromStorage() throws Exception {
        grid.UseChachetoStorage(true);
        String url = url("neymar.png");
        ImageView first = show(url);
        assertEquals(Color.BLUE, pixel(first));
        assertTrue(grid.picasso.mDiskCache.containsKey(String.valueOf(url.hashCode())));
        // With the server stopped, the second image can only come from storage. It is set as a
        // RoundedDrawable before Picture returns, so no polling is needed.
        server.stop(0);
        ImageView second = new ImageView(grid.context);
        grid.picasso.Picture(url, second);
        assertTrue(second.getDrawable() instanceof RoundedDrawable);
        assertEquals(Color.BLUE, ((RoundedDrawable) second.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void clearSpecifiedRemovesOneEntryAndClearEmptiesTheCache() throws Exception {
        grid.UseChachetoStorage(true);
        String one = url("one.png"), two = url("two.png");
        show(one);
        show(two);
        // Only the entry under the first URL's hash goes; the second stays until ClearChache.
        grid.ClearSpecifiedChache(one);
        assertFalse(grid.picasso.mDiskCache.containsKey(String.valueOf(one.hashCode())));
        assertTrue(grid.picasso.mDiskCache.containsKey(String.valueOf(two.hashCode())));
        grid.ClearChache();
        assertFalse(grid.picasso.mDiskCache.containsKey(String.valueOf(two.hashCode())));
    }
}
