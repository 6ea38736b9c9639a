/*
 * A flip event that only hands direction code 1 to AbstractFlipEvent.
 */
package ixberix.romanreignsphotoeditor;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        // horizontal flip
        return 1;
    }
}
