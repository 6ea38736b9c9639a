/*
 * Drives a bare StickerView laid out at 200x200 with single-pointer events and reads back the
 * pixels it draws. The tests check the size of the flip icon's hit area, and that touching a
 * sticker makes it current and dragging moves it.
 */
package ixberix.romanreignsphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StickerView view;

    @Before
    public void setUp() {
        view = new StickerView(context, null);
        // The size must come before addSticker, which centres each sticker using getWidth and
        // getHeight.
        view.layout(0, 0, 200, 200);
    }

    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Renders the whole view, flip icon included, into a fresh bitmap and reads one pixel's alpha.
     */
    private int alphaAt(int x, int y) {
        Bitmap shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return Color.alpha(shown.getPixel(x, y));
    }

    @Test
    public void aTapOnTheFlipIconMirrorsTheCurrentStickerAndATapBesideItDoesNot() {
        // 64x64, centred at (68, 68); the flip icon sits at its top-right corner (132, 68). The
        // art is a triangle over the upper right half, so its lower left is empty.
        view.addSticker(context.getDrawable(R.drawable.beard_1));
        assertEquals(0, alphaAt(78, 118));
        // This tap is 35 pixels right of the corner, outside the 30-pixel radius, so nothing
        // flips.
        tap(167, 68);
        assertEquals(0, alphaAt(78, 118));
        tap(132, 68);
        // Mirrored about the sticker's centre x = 100, the pixel at (78, 118) now shows what was
        // at (122, 118), which lies inside the triangle.
        assertEquals(255, alphaAt(78, 118));
    }

    @Test
    public void touchingAStickerMakesItCurrentAndDraggingMovesIt() {
        Drawable first = context.getDrawable(R.drawable.beard_1);
        view.addSticker(first);
        // The down at (100, 100) lands on the first sticker, and the 50-pixel move shifts it to
        // span x 118 to 182.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 100);
        touch(MotionEvent.ACTION_UP, 150, 100);
        // The second sticker spans x 68 to 132, so a tap at x 170 hits only the moved first
        // sticker, which becomes current again.
        view.addSticker(context.getDrawable(R.drawable.beard_2));
        tap(170, 100);
        assertSame(first, view.getCurrentSticker());
    }
}
