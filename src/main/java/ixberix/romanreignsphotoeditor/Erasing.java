/*
 * Shows a picture that a finger can wipe away. The constructor copies the source into a
 * screen-sized transparent overlay, then turns the shared paint into a clearing brush. Each touch
 * extends drawPath and strokes it onto the overlay, which makes those pixels transparent. onDraw
 * paints the overlay, on top of a screen-stretched copy of the source when showBitmap is true. A
 * second finger enters ZOOM mode, which tracks finger spacing and midpoint to update matrix.
 */
package ixberix.romanreignsphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class Erasing extends View implements View.OnTouchListener {

    Bitmap scaledSource;
    Boolean showBitmap = false;



    Bitmap overlay;

    Paint paint = new Paint();
    private int brushSize=30;
    Path drawPath = new Path();
    Canvas canvas;

    int width;
    int height;
    DisplayMetrics displayMetrics;
    public Erasing(Context context, Bitmap bit) {
        super(context);

        setFocusableInTouchMode(true);
        setOnTouchListener(this);


        displayMetrics = context.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // Stretched to the exact display size, ignoring aspect ratio. A filter of false means no
        // smoothing while resizing.
        scaledSource = Bitmap.createScaledBitmap(bit,width,height,false);


        overlay = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(overlay);
        // Runs before paint becomes a clearing brush, so the source is copied at its own size to
        // the top-left corner. Anything past the screen size is cut off, and any uncovered area
        // stays transparent.
        canvas.drawBitmap(bit, 0f, 0f, paint);
        // From here on the paint clears pixels instead of drawing them
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }


    @Override
    protected void onDraw(Canvas canvas) {

        if(showBitmap) {
            canvas.drawBitmap(scaledSource, 0f, 0f, null);
        }
        canvas.drawBitmap(overlay,0f,0f,null);
    }

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;


    PointF start = new PointF();
    PointF mid = new PointF();



    float oldDist = 1f;

    Matrix savedMatrix = new Matrix();
    Matrix matrix = new Matrix();
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();

        paint.setStrokeWidth(40);

        // ACTION_MASK drops the pointer index bits, so a second finger going down or up matches
        // the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(touchX, touchY);
                // drawPath is never reset, so each draw clears every earlier stroke again as well.
                canvas.drawPath(drawPath, paint);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(touchX, touchY);
                canvas.drawPath(drawPath, paint);
                invalidate();

                if (mode == ZOOM) {
                        float newDist = spacing(event);
                        // Example: fingers 150 apart at POINTER_DOWN and 300 apart now give scale
                        // 2 about mid. The scale is applied to savedMatrix, not compounded on
                        // matrix.
                        if (newDist > 5f) {
                            matrix.set(savedMatrix);
                            float scale = (newDist / oldDist);
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }
                }


                break;

            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                oldDist = spacing(event);
                // Fingers 5 pixels apart or closer do not start a zoom, which keeps oldDist away
                // from zero as a divisor.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
        }
        v.invalidate();

        return true;
    }


    /**
     * Distance between pointers 0 and 1; for example, (0,0) and (3,4) give 5. Two pointers must be
     * down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamps to 0.1 through 5, so a factor of 7 becomes 5 and 0.05 becomes 0.1.
            float scaleFactor = Math.max(0.1f, Math.min(detector.getScaleFactor(), 5f));

            matrix.setScale(scaleFactor, scaleFactor);


            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }

    }



    /**
     * Stores the average of pointers 0 and 1 in point; for example, (100,200) and (300,400) give
     * (200,300).
     */
    private boolean midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        point.set(x / 2, y / 2);
        return true;
    }




}
