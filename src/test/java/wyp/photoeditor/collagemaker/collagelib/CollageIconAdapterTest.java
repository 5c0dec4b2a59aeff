/*
 * Hosts a horizontal RecyclerView in a Robolectric activity, attaches a CollageIconAdapter in a
 * chosen mode, lays the rows out by hand and clicks them. Every value the adapter passes to its
 * callback collects in reported, and the premium flags are read back from the app's shared
 * preferences. After any notifyDataSetChanged the test must call layOut again, since only a layout
 * pass rebinds the rows and repaints them.
 */
package wyp.photoeditor.collagemaker.collagelib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wyp.photoeditor.collagemaker.R;

/** The icon list's selection: what it reports, what it marks premium, which row it paints. */
@RunWith(RobolectricTestRunner.class)
public class CollageIconAdapterTest {
    Activity activity;
    RecyclerView list;
    /**
     * Fresh for each test, as JUnit builds a new test object per method; filled through
     * reported::add in click order.
     */
    List<Integer> reported = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // getChildAt(row) is treated as the adapter position, which holds only while every row
        // fits the 2000-pixel width and nothing has scrolled.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.setContentView(list);
    }

    CollageIconAdapter attach(boolean patternMode, boolean selectable, int layoutType, int... ids) {
        // The asserts below find RED on the selected row and WHITE on the rest; each call swaps
        // the list's adapter but keeps the same reported list.
        CollageIconAdapter adapter = new CollageIconAdapter(ids, reported::add, Color.WHITE, Color.RED, patternMode, selectable, layoutType, activity);
        list.setAdapter(adapter);
        layOut();
        return adapter;
    }

    void layOut() {
        // Needed because the main looper is never idled here, so without this pass no row views
        // would exist yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
    }

    String pref(String key) {
        // Null when the key was never written; apply() updates the in-memory values at once, so a
        // read right after a click needs no wait.
        return activity.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).getString(key, null);
    }

    int colour(int row) {
        return ((ColorDrawable) list.getChildAt(row).getBackground()).getColor();
    }

    @Test
    public void layoutModeReportsPositionAndMarksPremiumVariants() {
        int icon = R.drawable.pattern_04_ori;
        // Five rows with layout type 3: row 0 starts selected, and by the asserts below position 2
        // counts as premium while position 1 does not.
        attach(false, true, 3, icon, icon, icon, icon, icon);
        assertEquals(Color.RED, colour(0));

        list.getChildAt(2).performClick();
        assertEquals(List.of(2), reported);
        assertEquals("yes", pref("premiumlayout_selected"));
        assertEquals(Color.WHITE, colour(0));
        assertEquals(Color.RED, colour(2));

        list.getChildAt(1).performClick();
        assertEquals("no", pref("premiumlayout_selected"));
        assertEquals(Color.WHITE, colour(2));
        assertEquals(Color.RED, colour(1));
    }

    @Test
    public void notSelectableKeepsTheHighlightOffAndClearSelectionDropsIt() {
        int icon = R.drawable.pattern_04_ori;
        // With selectable false the click still writes the premium flag, but selectedPosition
        // stays 0 and no row turns RED.
        CollageIconAdapter adapter = attach(false, false, 17, icon, icon);
        list.getChildAt(1).performClick();
        assertEquals(0, adapter.selectedPosition);
        assertEquals("yes", pref("premiumlayout_selected"));
        assertEquals(Color.WHITE, colour(0));
        assertEquals(Color.WHITE, colour(1));

        adapter.selectable = true;
        list.getChildAt(1).performClick();
        adapter.clearSelection();
        // clearSelection alone repaints nothing; the rebind and the layout pass below are what
        // bring row 1 back to WHITE.
        adapter.notifyDataSetChanged();
        layOut();
        assertEquals(Color.WHITE, colour(1));
    }

    @Test
    public void aClickWhileTheRowsAreLaidOutAnewIsIgnored() {
        int icon = R.drawable.pattern_04_ori;
        CollageIconAdapter patterns = attach(true, true, 0, icon, icon);
        // With no layOut after this, the rows stay pending a rebind, and the asserts show a click
        // in that state reports nothing and leaves selectedPosition at 0.
        patterns.notifyDataSetChanged();
        list.getChildAt(1).performClick();
        assertEquals(List.of(), reported);
        assertEquals(0, patterns.selectedPosition);

        CollageIconAdapter layouts = attach(false, true, 3, icon, icon);
        layouts.notifyDataSetChanged();
        list.getChildAt(1).performClick();
        assertEquals(List.of(), reported);
    }

    @Test
    public void patternModeReportsAnUnlistedDrawableAsItself() {
        // In pattern mode the callback gets the drawable's resource id rather than its position,
        // and this drawable sets the background premium flag to "no".
        attach(true, true, 0, R.drawable.pattern_12_ori);
        list.getChildAt(0).performClick();
        assertEquals(List.of(R.drawable.pattern_12_ori), reported);
        assertEquals("no", pref("premiumbck_selected"));
    }
}
