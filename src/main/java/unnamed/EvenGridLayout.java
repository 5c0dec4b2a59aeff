/*
 * Builds one axis-aligned grid of rectangles for any photo count and hands it to LayoutBase as a
 * single PolygonGroup.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout for a photo count that no hand-made layout class serves: count cells as an even
 * grid of ceil(sqrt(count)) columns. The last row may hold fewer cells; they share its width, so
 * the grid still covers the whole w x h rectangle. One group only, so there are no variants.
 */
public class EvenGridLayout extends LayoutBase {

    public EvenGridLayout(int count, int w, int h) {
        polygonGroups = new ArrayList<>();
        List<PointF[]> polygons = new ArrayList<>();
        // count must be at least 1: with 0 columns, the row calculation below would divide by
        // zero.
        int columns = (int) Math.ceil(Math.sqrt(count));
        // Ceiling division: count 5 gives 3 columns and 2 rows, and the second row holds 2 cells,
        // each half the width.
        int rows = (count + columns - 1) / columns;
        for (int r = 0; r < rows; r++) {
            // Every row but the last is full.
            int inRow = r < rows - 1 ? columns : count - columns * (rows - 1);
            float top = (float) h * r / rows, bottom = (float) h * (r + 1) / rows;
            for (int c = 0; c < inRow; c++) {
                // Multiplying before dividing gives neighbouring cells the same edge coordinate,
                // so no gap opens between them.
                float left = (float) w * c / inRow, right = (float) w * (c + 1) / inRow;
                polygons.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)});
            }
        }
        polygonGroups.add(new PolygonGroup(polygons));
    }
}
