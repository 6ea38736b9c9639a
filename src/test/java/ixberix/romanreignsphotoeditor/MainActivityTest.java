/*
 * Robolectric tests that start MainActivity fully and drive it the way a user would. Native
 * graphics mode gives real pixels, so bitmaps can be compared with sameAs and read with getPixel.
 * The tests cover the starting grid and banner, and each category button filling the grid so that
 * a tapped cell becomes the current sticker. They also cover erase with and without a sticker, a
 * stroke on the erase screen coming back onto the sticker after the dialog closes, and the
 * pinch-zoom matrix of the Erasing view.
 */
package ixberix.romanreignsphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity activity;
    private GridView grid;
    private StickerView stickerView;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the layout, the adapter and the click listener
        // exist before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid);
        stickerView = activity.findViewById(R.id.stickerView);
    }

    /**
     * Casts, so any drawable that is not a BitmapDrawable throws ClassCastException here.
     */
    private Bitmap bitmapOf(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void startsWithTheBeardGridLoadedByPicassoAndTheAdBanner() throws Exception {
        assertTrue(grid.getAdapter() instanceof BeardImageAdapter);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals("Erase", ((Button) activity.findViewById(R.id.erase)).getText().toString());

        // Picasso keeps loaded cells in a memory cache for the whole run: the last cell is
        // loaded by no other test, so its placeholder shows first.
        ImageView cell = (ImageView) grid.getAdapter().getView(53, null, grid);
        assertTrue(bitmapOf(activity.getDrawable(R.drawable.icon_loading))
                .sameAs(bitmapOf(cell.getDrawable())));
        // Polls up to 100 rounds, sleeping for the background load and then running the main
        // looper so the result is delivered; it stops once the 200-pixel-wide image has replaced
        // the placeholder.
        for (int i = 0; i < 100 && bitmapOf(cell.getDrawable()).getWidth() != 200; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(200, bitmapOf(cell.getDrawable()).getWidth());
        assertEquals(200, bitmapOf(cell.getDrawable()).getHeight());
    }

    @Test
    public void eachCategoryFillsTheGridAndATappedCellBecomesTheSticker() {
        // Each row gives the category button, the expected cell count, the position to tap and the
        // drawable that cell must yield; for example, jacket position 0 must give jecket_2.
        int[][] cases = {
                {R.id.belt, 12, 11, R.drawable.belt_12},
                {R.id.jacket, 8, 0, R.drawable.jecket_2},
                {R.id.tattoo, 40, 39, R.drawable.tatto_40},
                {R.id.beard, 54, 4, R.drawable.beard_6},
        };
        Class<?>[] adapters = {BeltImageAdapter.class, JacketImageAdapter.class,
                TattooImageAdapter.class, BeardImageAdapter.class};
        for (int i = 0; i < cases.length; i++) {
            activity.findViewById(cases[i][0]).performClick();
            ListAdapter adapter = grid.getAdapter();
            assertEquals(adapters[i], adapter.getClass());
            assertEquals(cases[i][1], adapter.getCount());
            // A null view still reaches the activity's listener, which only reads getItem at the
            // position.
            grid.performItemClick(null, cases[i][2], 0);
            assertTrue(bitmapOf(activity.getDrawable(cases[i][3]))
                    .sameAs(bitmapOf(stickerView.getCurrentSticker())));
        }
    }

    @Test
    public void eraseWithNoStickerShowsNothing() {
        activity.findViewById(R.id.erase).performClick();
        // onErase returns before building a dialog, so none was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Taps the first cell of the starting beard grid so a current sticker exists, then opens erase
     * and returns the view the dialog holds as its content.
     */
    private Erasing openEraseScreen() {
        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.erase).performClick();
        View erasing = ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(erasing instanceof Erasing);
        return (Erasing) erasing;
    }

    @Test
    public void strokesOnTheEraseScreenClearTheCurrentStickerAfterBack() {
        Erasing erasing = openEraseScreen();
        // A single-finger stroke along y = 10 from x 10 to x 60, in the erase view's coordinates.
        erasing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        erasing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 10, 0));
        erasing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 10, 0));
        // Back closes the dialog, and idling the looper delivers the dismiss listener that
        // replaces the sticker.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The art is a triangle over the upper right half; the stroke ran along y = 10.
        Bitmap erased = bitmapOf(stickerView.getCurrentSticker());
        // (40, 10) lies inside the art and on the stroke, so it is now transparent, while (60, 50)
        // lies inside the art but off the stroke, so it stays opaque.
        assertEquals(0, Color.alpha(erased.getPixel(40, 10)));
        assertEquals(255, Color.alpha(erased.getPixel(60, 50)));
    }

    /**
     * Builds a two-pointer event with ids 0 and 1, both fingers at y = 100 and at the given x
     * values.
     */
    private static MotionEvent twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 100;
        }
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchOnTheEraseScreenScalesAboutTheFingersMidpoint() {
        Erasing erasing = openEraseScreen();
        erasing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Puts pointer index 1 into the action's index bits, so the second finger goes down at x =
        // 200.
        erasing.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        assertEquals(Erasing.ZOOM, erasing.mode);
        // The finger gap grows from 100 to 200, giving scale 2 about the midpoint x = 150, so the
        // translation is 150 - 2 * 150 = -150.
        erasing.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 50, 250));
        float[] values = new float[9];
        erasing.matrix.getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(-150f, values[Matrix.MTRANS_X], 0.001f);
    }
}
