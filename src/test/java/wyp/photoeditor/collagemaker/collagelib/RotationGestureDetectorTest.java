/*
 * Drives RotationGestureDetector with hand-built MotionEvents and checks getAngle and how often
 * its listener fires. touch sets a reference line from a finger at the origin to a second finger
 * at the given point. Each later two-finger MOVE is measured against that line, not against the
 * previous move.
 */
package wyp.photoeditor.collagemaker.collagelib;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The turn of the line between two fingers since the second one touched. */
@RunWith(RobolectricTestRunner.class)
public class RotationGestureDetectorTest {
    /**
     * Counts listener calls; the lambda ignores its argument.
     */
    int calls;
    RotationGestureDetector detector = new RotationGestureDetector(d -> calls++);

    /**
     * Builds an event with one or two pointers, ids 0 and 1; xy has only two rows, so asking for
     * more pointers would throw ArrayIndexOutOfBoundsException.
     */
    static MotionEvent event(int action, float x0, float y0, float x1, float y1, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i][0];
            coords[i].y = xy[i][1];
        }
        return MotionEvent.obtain(0, 0, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The pointer index goes in the bits above the action: ACTION_POINTER_DOWN is 5 and the shift
     * is 8, so this is 5 | 256 = 261, and POINTER_1_UP is 6 | 256 = 262.
     */
    static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    static final int POINTER_1_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    void touch(float x1, float y1) {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0, 0, 0, 1));
        detector.onTouchEvent(event(POINTER_1_DOWN, 0, 0, x1, y1, 2));
    }

    @Test
    public void angleIsTheTurnSinceTheSecondFingerTouched() {
        touch(100, 0);
        // The line from (0,0) to (100,0) turned to (0,100) reads -90; the next move to (0,-100)
        // reads +90 against the first line, and only these two MOVEs call the listener.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 100, 2));
        assertEquals(-90f, detector.getAngle(), 0.01f);
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, -100, 2));
        assertEquals(90f, detector.getAngle(), 0.01f);
        assertEquals(2, calls);
    }

    @Test
    public void angleFoldsIntoPlusMinus180() {
        // From 170 degrees to -170 degrees is a turn of 20 degrees, not 340.
        double a = Math.toRadians(170), b = Math.toRadians(-170);
        touch((float) Math.cos(a) * 100, (float) Math.sin(a) * 100);
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, (float) Math.cos(b) * 100, (float) Math.sin(b) * 100, 2));
        assertEquals(-20f, detector.getAngle(), 0.01f);
    }

    @Test
    public void liftingTheSecondFingerStopsReports() {
        touch(100, 0);
        // After the second finger lifts, the one-finger MOVE reports nothing.
        detector.onTouchEvent(event(POINTER_1_UP, 0, 0, 100, 0, 2));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 0, 1));
        assertEquals(0, calls);
    }
}
