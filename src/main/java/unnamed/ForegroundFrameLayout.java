/*
 * A LinearLayoutCompat that paints one optional Drawable over its children after the normal draw
 * pass. The constructor reads the gravity, the drawable and the inside-padding flag from the
 * ForegroundLinearLayout styleable, and setForeground and setForegroundGravity change them later.
 * Size, layout and drawable changes only set boundsChanged, and draw() recomputes the drawable's
 * bounds lazily from that flag. State, hotspot and jump-to-state callbacks are forwarded to the
 * drawable so it follows the view's state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class ForegroundFrameLayout extends LinearLayoutCompat {
    /**
     * Null when no foreground is set; while non-null, this view is registered as its callback.
     */
    public Drawable foreground;
    /**
     * Reused on every draw to avoid allocation; it holds the area the foreground is placed within,
     * either the whole view or the view minus its padding.
     */
    public final Rect selfBounds = new Rect();
    /**
     * Output of Gravity.apply, handed to the drawable's setBounds.
     */
    public final Rect overlayBounds = new Rect();
    public int foregroundGravity = Gravity.FILL;
    public boolean foregroundInPadding = true;
    /**
     * Set by any size, layout or drawable change, and cleared in draw() once the bounds have been
     * recomputed.
     */
    public boolean boundsChanged = false;

    public ForegroundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);

        // Falls back to FILL when the attribute is absent.
        foregroundGravity = styledAttributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, foregroundGravity);

        final Drawable d = styledAttributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (d != null) {
            // Goes through setForeground so the callback, state and draw flag are set up exactly
            // as for a later call.
            setForeground(d);
        }

        foregroundInPadding = styledAttributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        // The TypedArray must not be read after it is recycled.
        styledAttributes.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsChanged = true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
    }

    /**
     * Define the drawable to draw over the content. The drawable will be
     * drawn on top of all our child views, it will however respect padding if
     * foregroundInPadding is false.
     *
     * @param drawable The drawable to draw.
     */
    @Override
    public void setForeground(Drawable drawable) {
        // Setting the same drawable again is a no-op, so repeat calls trigger no relayout.
        if (foreground != drawable) {
            if (foreground != null) {
                // Detaches the old drawable so it can no longer invalidate this view or schedule
                // animations on it.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;
            boundsChanged = true;

            if (drawable != null) {
                // A ViewGroup skips its own drawing by default; clearing willNotDraw makes draw()
                // run so the foreground gets painted.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    // don't stress with static drawables
                    drawable.setState(getDrawableState());
                }
                if (foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                // With no foreground there is nothing extra to paint, so drawing can be skipped
                // again.
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Returns the drawable used as the foreground of this layout. The
     * foreground drawable, if non-null, is always drawn on top of the children.
     *
     * @return A Drawable or null if no foreground was set.
     */
    @Override
    public Drawable getForeground() {
        return foreground;
    }

    /**
     * Describes how the foreground is positioned. Defaults to FILL.
     *
     * @param foregroundGravity See {@link android.view.Gravity}
     */
    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // Default to start/top when no horizontal or vertical gravity is given
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.foregroundGravity = foregroundGravity;

            if (this.foregroundGravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    /**
     * Returns the drawable used to describe how the foreground is positioned.
     *
     * @return foregroundGravity
     */
    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Lets the foreground's invalidate and scheduling requests through, since the base check
        // only knows the view's own drawables.
        return super.verifyDrawable(who) || who == foreground;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The OR keeps a pending true from setForeground or onSizeChanged even when this layout
        // pass reports no change.
        boundsChanged |= changed;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        if (foreground != null && foreground.isStateful()) {
            // Only stateful drawables are updated, because others ignore state.
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn by super.draw first, so the foreground lands on top of them.
        super.draw(canvas);

        final Drawable foreground = this.foreground;
        if (foreground != null) {
            if (boundsChanged) {
                boundsChanged = false;
                Rect selfBounds = this.selfBounds;
                Rect overlayBounds = this.overlayBounds;

                // Sizes come from the view's own frame, so the bounds are in local coordinates
                // starting at 0,0.
                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                // Example: a 200x100 view with 10px padding on every side gives selfBounds
                // (0,0,200,100) when the flag is true and (10,10,190,90) when it is false.
                if (foregroundInPadding) {
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h
                            - getPaddingBottom());
                }

                // With FILL the drawable stretches over selfBounds; otherwise it keeps its
                // intrinsic size and is positioned inside it. For example, a 24x24 drawable with
                // CENTER in (0,0,200,100) gets (88,38,112,62).
                Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(),
                        foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }

            foreground.draw(canvas);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            // Skips any running state-change animation so the foreground shows the view's current
            // state at once.
            foreground.jumpToCurrentState();
        }
    }
}
