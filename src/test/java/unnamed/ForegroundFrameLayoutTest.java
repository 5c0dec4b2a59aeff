/*
 * Checks where ForegroundFrameLayout places its foreground drawable. A helper lays the view out at
 * a fixed size with equal padding, draws it once and returns the drawable's bounds. The test
 * compares the default placement with one set through XML attributes for gravity and padding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ForegroundFrameLayoutTest {
    /**
     * The layout is built in an AppCompat-themed context rather than the bare application.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);

    /** Lays the layout out at 100x80 with padding 5, draws it, and gives the foreground's bounds. */
    Rect foregroundBounds(AttributeSet attrs) {
        ForegroundFrameLayout layout = new ForegroundFrameLayout(context, attrs);
        // Its own size of 20x10 lets a gravity placement be told apart from filling the view.
        GradientDrawable foreground = new GradientDrawable();
        foreground.setSize(20, 10);
        layout.setForeground(foreground);
        layout.setPadding(5, 5, 5, 5);
        // Both specs are exact, so the view measures 100x80 whatever its content.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 80);
        layout.draw(new Canvas(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)));
        return layout.getForeground().getBounds();
    }

    @Test
    public void foregroundFillsTheViewByDefaultAndFollowsGravityAndPaddingFromAttributes() {
        // With no attributes the foreground covers the whole view, padding included, and its own
        // 20x10 size is not used.
        assertEquals(new Rect(0, 0, 100, 80), foregroundBounds(null));

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(R.attr.foregroundInsidePadding, "false")
                .build();
        // Its own 20x10 size, in the bottom right corner of the area inside the padding.
        assertEquals(new Rect(75, 65, 95, 75), foregroundBounds(attrs));
        // The parsed gravity can also be read back from the view.
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, new ForegroundFrameLayout(context, attrs).getForegroundGravity());
    }
}
