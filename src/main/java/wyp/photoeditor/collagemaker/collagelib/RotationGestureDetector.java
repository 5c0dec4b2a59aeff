/*
 * Turns a touch stream into a rotation angle between two fingers. The first pointer is recorded on
 * ACTION_DOWN and the second on ACTION_POINTER_DOWN, when both positions are saved as a fixed
 * baseline. Each ACTION_MOVE then measures how far the line between the fingers has turned from
 * that baseline, stores the result in angle and calls the listener, which reads it through
 * getAngle. Lifting a finger or cancelling clears pointer ids, so moves stop reporting until a new
 * pair forms.
 */
package wyp.photoeditor.collagemaker.collagelib;

import android.view.MotionEvent;

public class RotationGestureDetector {
    public OnRotationListener listener;
    /**
     * Baseline positions captured at ACTION_POINTER_DOWN; moves do not update them, so angle is
     * the total turn since the second finger landed.
     */
    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;
    /**
     * INVALID_POINTER_ID means no finger is tracked; ACTION_MOVE does nothing until both ids are
     * valid.
     */
    public int firstPointerId = MotionEvent.INVALID_POINTER_ID;
    public int secondPointerId = MotionEvent.INVALID_POINTER_ID;
    public float angle;

    public interface OnRotationListener {
        void onRotation(RotationGestureDetector rotationGestureDetector);
    }

    public RotationGestureDetector(OnRotationListener onRotationListener) {
        this.listener = onRotationListener;
    }

    /**
     * Subtracts the new line's direction from the old one and wraps the result into [-180, 180].
     * Example: old 170°, new -170° gives 340, which becomes -20. Because Android's y axis points
     * down, a turn that looks clockwise on screen is negative: old along +x (0°) and new along +y
     * (90°) give -90.
     */
    public final float computeAngle(float prevX1, float prevY1, float prevX2, float prevY2, float curX1, float curY1, float curX2, float curY2) {
        float degrees = ((float) Math.toDegrees(
                ((float) Math.atan2(prevY1 - prevY2, prevX1 - prevX2)) - ((float) Math.atan2(curY1 - curY2, curX1 - curX2)))) % 360.0f;
        // Java's % keeps the sign of the dividend, so the remainder lies in (-360, 360) and both
        // ends need folding back.
        if (degrees < -180.0f) {
            degrees += 360.0f;
        }
        return degrees > 180.0f ? degrees - 360.0f : degrees;
    }

    public float getAngle() {
        return this.angle;
    }

    /**
     * Every event returns true.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                            if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                                return true;
                            }
                        } else {
                            // A third finger replaces the tracked second pointer and resets the
                            // baseline to the current pair.
                            this.secondPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                            int firstPointerIndex = motionEvent.findPointerIndex(this.firstPointerId);
                            int secondPointerIndex = motionEvent.findPointerIndex(this.secondPointerId);
                            int pointerCount = motionEvent.getPointerCount();
                            // If the first pointer is not in this event, for example when no
                            // ACTION_DOWN was seen, the second id is dropped so moves stay idle.
                            if (firstPointerIndex < 0 || firstPointerIndex >= pointerCount || secondPointerIndex < 0 || secondPointerIndex >= pointerCount) {
                                this.secondPointerId = MotionEvent.INVALID_POINTER_ID;
                                return true;
                            }
                            this.firstX = motionEvent.getX(firstPointerIndex);
                            this.firstY = motionEvent.getY(firstPointerIndex);
                            this.secondX = motionEvent.getX(secondPointerIndex);
                            this.secondY = motionEvent.getY(secondPointerIndex);
                            return true;
                        }
                    } else {
                        this.firstPointerId = MotionEvent.INVALID_POINTER_ID;
                    }
                    // Reached on ACTION_POINTER_UP and, after the first id is cleared, on
                    // ACTION_CANCEL; a lift clears the second id even when the lifted finger was
                    // the first one.
                    this.secondPointerId = MotionEvent.INVALID_POINTER_ID;
                } else {
                    int firstId = this.firstPointerId;
                    if (firstId == MotionEvent.INVALID_POINTER_ID || this.secondPointerId == MotionEvent.INVALID_POINTER_ID) {
                        return true;
                    }
                    int firstIndex = motionEvent.findPointerIndex(firstId);
                    int secondIndex = motionEvent.findPointerIndex(this.secondPointerId);
                    int count = motionEvent.getPointerCount();
                    if (firstIndex < 0 || firstIndex >= count || secondIndex < 0 || secondIndex >= count) {
                        return true;
                    }
                    float x = motionEvent.getX(motionEvent.findPointerIndex(this.firstPointerId));
                    float y = motionEvent.getY(motionEvent.findPointerIndex(this.firstPointerId));
                    // Baseline and current pair are both passed in the order (second, first), so
                    // both directions are measured from the first finger to the second.
                    this.angle = computeAngle(this.secondX, this.secondY, this.firstX, this.firstY, motionEvent.getX(motionEvent.findPointerIndex(this.secondPointerId)), motionEvent.getY(motionEvent.findPointerIndex(this.secondPointerId)), x, y);
                    OnRotationListener onRotationListener = this.listener;
                    if (onRotationListener != null) {
                        onRotationListener.onRotation(this);
                    }
                }
            } else {
                // ACTION_UP clears only the first id; with two fingers down, the ACTION_POINTER_UP
                // that comes before it has already cleared the second.
                this.firstPointerId = MotionEvent.INVALID_POINTER_ID;
            }
        } else {
            this.firstPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        }
        return true;
    }
}
