/*
 * Keeps stickers as two parallel lists, a drawable and its matrix at the same index, with current
 * pointing at the selected one or -1 when there is none. onDraw applies each matrix in list order,
 * so later stickers cover earlier ones, and then draws the flip icon at the current sticker's
 * mapped top-right corner. ACTION_DOWN decides who owns the gesture: either the icon, whose events
 * go to flipIconEvent, or a sticker, which becomes current and follows the moves. That choice
 * holds until ACTION_UP.
 */
package ixberix.romanreignsphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Canvas of stickers, each a drawable with its own matrix, drawn in the order added. The current
 * sticker shows a flip icon at its top-right corner and can be dragged.
 */
public class StickerView extends View {

    /**
     * Radius of both the drawn icon circle and its circular hit area; the label's text size is 0.7
     * of it.
     */
    private static final float ICON_RADIUS = 30f;

    private final List<Drawable> stickers = new ArrayList<>();
    private final List<Matrix> matrices = new ArrayList<>();
    /**
     * Index into both lists; no shown method sets it back to -1 once a sticker is added.
     */
    private int current = -1;

    private final StickerIconEvent flipIconEvent = new FlipHorizontallyEvent();
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onIcon;
    /**
     * True only when ACTION_DOWN landed on a sticker, so a move that starts on empty space moves
     * nothing.
     */
    private boolean dragging;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconPaint.setTextAlign(Paint.Align.CENTER);
        iconPaint.setTextSize(ICON_RADIUS * 0.7f);
    }

    /** Adds a sticker at the centre, which becomes the current one. */
    public void addSticker(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        // Centres using the view's current size, so the view must be laid out first; before layout
        // the size is 0 and the sticker lands up and left of the origin. Example: a 64x64 sticker
        // in a 200x200 view is translated by (68, 68).
        matrix.setTranslate((getWidth() - drawable.getIntrinsicWidth()) / 2f,
                (getHeight() - drawable.getIntrinsicHeight()) / 2f);
        stickers.add(drawable);
        matrices.add(matrix);
        current = stickers.size() - 1;
        invalidate();
    }

    public Drawable getCurrentSticker() {
        return current < 0 ? null : stickers.get(current);
    }

    /** Puts another drawable in the place of the current sticker, keeping its matrix. */
    public void replaceCurrentSticker(Drawable drawable) {
        // Needs a current sticker; with current at -1, stickers.set throws.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        stickers.set(current, drawable);
        invalidate();
    }

    /** Direction 1 mirrors the current sticker left to right about its centre. */
    public void flipCurrentSticker(int direction) {
        // Only direction 1 is handled; any other value is ignored.
        if (current < 0 || direction != 1) {
            return;
        }
        Drawable sticker = stickers.get(current);
        // preScale mirrors in the drawable's own coordinates, before the translation, about the
        // bounds' centre x, so the sticker stays in place. For bounds 64 wide the pivot is 32, and
        // local x 0 maps to 64.
        matrices.get(current).preScale(-1f, 1f, sticker.getBounds().exactCenterX(), 0f);
        invalidate();
    }

    private RectF bounds(int i) {
        // mapRect returns the sorted axis-aligned box, so left stays below right even after a
        // flip.
        RectF rect = new RectF(stickers.get(i).getBounds());
        matrices.get(i).mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            // save and restore keep one sticker's matrix from compounding into the next.
            canvas.save();
            canvas.concat(matrices.get(i));
            stickers.get(i).draw(canvas);
            canvas.restore();
        }
        if (current >= 0) {
            RectF rect = bounds(current);
            iconPaint.setColor(Color.rgb(33, 150, 243));
            // The icon follows the mapped corner, so it moves with the sticker after a drag or
            // flip.
            canvas.drawCircle(rect.right, rect.top, ICON_RADIUS, iconPaint);
            iconPaint.setColor(Color.WHITE);
            canvas.drawText("flip", rect.right, rect.top + ICON_RADIUS * 0.25f, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onIcon = false;
                dragging = false;
                if (current >= 0) {
                    RectF rect = bounds(current);
                    // The icon is tested before any sticker, so a touch on it wins over stickers
                    // underneath.
                    onIcon = Math.hypot(x - rect.right, y - rect.top) <= ICON_RADIUS;
                }
                if (onIcon) {
                    flipIconEvent.onActionDown(this, event);
                } else {
                    // Searches from the last drawn, so overlapping stickers give the one on top; a
                    // touch on empty space leaves current unchanged and starts no drag.
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (bounds(i).contains(x, y)) {
                            current = i;
                            dragging = true;
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (onIcon) {
                    flipIconEvent.onActionMove(this, event);
                } else if (dragging) {
                    // postTranslate moves in view coordinates after the flip, so a 50-pixel move
                    // right shifts the sticker 50 pixels right whichever way it faces.
                    matrices.get(current).postTranslate(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (onIcon) {
                    flipIconEvent.onActionUp(this, event);
                }
                onIcon = false;
                dragging = false;
                break;
        }
        // Stored after every action, so the first move after a down is measured from the down
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        // Always consumes the touch, so the rest of the gesture keeps arriving here.
        return true;
    }
}
