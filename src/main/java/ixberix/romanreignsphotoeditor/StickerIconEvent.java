/*
 * Callback contract for a sticker icon, receiving down, move and up touches with their
 * StickerView.
 */
package ixberix.romanreignsphotoeditor;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
