/*
 * Builds six tilings of a width-by-height area into axis-aligned rectangles and stores each tiling
 * as a PolygonGroup in the inherited polygonGroups list. Every corner is a fixed fraction of width
 * or height, so each tiling scales with the size passed in. Each rectangle is a four-point PointF
 * array ordered top-left, top-right, bottom-right, bottom-left, with y growing downward. Each of
 * the six groups holds exactly 20 rectangles, and within each group the rectangles cover the whole
 * area with no overlap.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LayoutBase and fills its polygonGroups field; the class adds nothing beyond the
 * constructor.
 */
public class ShapeSetBuilder extends LayoutBase {
    /**
     * width and height only scale the fractions and are not kept. There is no range check: a zero
     * size collapses every corner onto the origin, and negative values mirror the layout across
     * the axes.
     */
    public ShapeSetBuilder(int width, int height) {
        // The new list goes into the inherited field and is also held in a local alias, so each
        // add below lands straight in the field's list; any list the field held before is
        // replaced.
        List<PolygonGroup> shapeGroups = polygonGroups = new ArrayList<>();
        List<PointF[]> shapeVertices;

        // Converting once to float makes each corner a float product such as w * 0.28f. With width
        // 1001 that gives about 280.28, so corners can fall between whole pixels.
        float w = width;
        float h = height;

        // First group: a ring of 19 rectangles around one centre square spanning 0.28 to 0.72 on
        // both axes. The ring has four pinwheel blocks, each 0.28 deep: a left column, a top row,
        // a right column and a bottom row. Together with the centre they cover the area exactly.
        shapeVertices = new ArrayList<>();
        // upper left
        shapeVertices.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.28f, h * 0.0f), new PointF(w * 0.28f, h * 0.18f), new PointF(w * 0.0f, h * 0.18f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.0f, h * 0.18f), new PointF(w * 0.28f, h * 0.18f), new PointF(w * 0.28f, h * 0.36f), new PointF(w * 0.0f, h * 0.36f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.0f, h * 0.36f), new PointF(w * 0.28f, h * 0.36f), new PointF(w * 0.28f, h * 0.54f), new PointF(w * 0.0f, h * 0.54f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.0f, h * 0.54f), new PointF(w * 0.28f, h * 0.54f), new PointF(w * 0.28f, h * 0.72f), new PointF(w * 0.0f, h * 0.72f)});
        // upper right
        shapeVertices.add(new PointF[]{new PointF(w * 0.28f, h * 0.0f), new PointF(w * 0.46f, h * 0.0f), new PointF(w * 0.46f, h * 0.28f), new PointF(w * 0.28f, h * 0.28f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.46f, h * 0.0f), new PointF(w * 0.64f, h * 0.0f), new PointF(w * 0.64f, h * 0.28f), new PointF(w * 0.46f, h * 0.28f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.64f, h * 0.0f), new PointF(w * 0.82f, h * 0.0f), new PointF(w * 0.82f, h * 0.28f), new PointF(w * 0.64f, h * 0.28f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.82f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.28f), new PointF(w * 0.82f, h * 0.28f)});
        // right
        shapeVertices.add(new PointF[]{new PointF(w * 0.72f, h * 0.28f), new PointF(w * 1.0f, h * 0.28f), new PointF(w * 1.0f, h * 0.46f), new PointF(w * 0.72f, h * 0.46f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.72f, h * 0.46f), new PointF(w * 1.0f, h * 0.46f), new PointF(w * 1.0f, h * 0.64f), new PointF(w * 0.72f, h * 0.64f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.72f, h * 0.64f), new PointF(w * 1.0f, h * 0.64f), new PointF(w * 1.0f, h * 0.82f), new PointF(w * 0.72f, h * 0.82f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.72f, h * 0.82f), new PointF(w * 1.0f, h * 0.82f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.72f, h * 1.0f)});
        // bottom
        shapeVertices.add(new PointF[]{new PointF(w * 0f, h * 0.72f), new PointF(w * 0.18f, h * 0.72f), new PointF(w * 0.18f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.18f, h * 0.72f), new PointF(w * 0.36f, h * 0.72f), new PointF(w * 0.36f, h * 0.86f), new PointF(w * 0.18f, h * 0.86f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.18f, h * 0.86f), new PointF(w * 0.36f, h * 0.86f), new PointF(w * 0.36f, h * 1.0f), new PointF(w * 0.18f, h * 1.0f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.36f, h * 0.72f), new PointF(w * 0.54f, h * 0.72f), new PointF(w * 0.54f, h * 0.86f), new PointF(w * 0.36f, h * 0.86f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.36f, h * 0.86f), new PointF(w * 0.54f, h * 0.86f), new PointF(w * 0.54f, h * 1.0f), new PointF(w * 0.36f, h * 1.0f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.54f, h * 0.72f), new PointF(w * 0.72f, h * 0.72f), new PointF(w * 0.72f, h * 0.86f), new PointF(w * 0.54f, h * 0.86f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.54f, h * 0.86f), new PointF(w * 0.72f, h * 0.86f), new PointF(w * 0.72f, h * 1.0f), new PointF(w * 0.54f, h * 1.0f)});
        // middle
        shapeVertices.add(new PointF[]{new PointF(w * 0.28f, h * 0.28f), new PointF(w * 0.72f, h * 0.28f), new PointF(w * 0.72f, h * 0.72f), new PointF(w * 0.28f, h * 0.72f)});
        // Group one holds 4 + 4 + 4 + 7 + 1 = 20 rectangles. Neighbours compute each shared edge
        // from the same fraction times the same float, so their coordinates match exactly.
        shapeGroups.add(new PolygonGroup(shapeVertices));

        // A fresh list per group keeps later adds out of the list already handed to the previous
        // PolygonGroup.
        shapeVertices = new ArrayList<>();
        // Second group's top-left block is one cell 0.32 wide and 0.40 high, spanning the height
        // of the first two rows.
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.00f), new PointF(w * 0.32f, h * 0.00f), new PointF(w * 0.32f, h * 0.40f), new PointF(w * 0.00f, h * 0.40f)});
        // The rest of the top band, x 0.32 to 1.0, is cut into four equal 0.17-wide cells (0.68 /
        // 4), each 0.20 high. Row two repeats these columns from y 0.20 to 0.40.
        shapeVertices.add(new PointF[]{new PointF(w * 0.32f, h * 0.00f), new PointF(w * 0.49f, h * 0.00f), new PointF(w * 0.49f, h * 0.20f), new PointF(w * 0.32f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.49f, h * 0.00f), new PointF(w * 0.66f, h * 0.00f), new PointF(w * 0.66f, h * 0.20f), new PointF(w * 0.49f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.66f, h * 0.00f), new PointF(w * 0.83f, h * 0.00f), new PointF(w * 0.83f, h * 0.20f), new PointF(w * 0.66f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.83f, h * 0.00f), new PointF(w * 1.00f, h * 0.00f), new PointF(w * 1.00f, h * 0.20f), new PointF(w * 0.83f, h * 0.20f)});
        // 第二行
        shapeVertices.add(new PointF[]{new PointF(w * 0.32f, h * 0.20f), new PointF(w * 0.49f, h * 0.20f), new PointF(w * 0.49f, h * 0.40f), new PointF(w * 0.32f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.49f, h * 0.20f), new PointF(w * 0.66f, h * 0.20f), new PointF(w * 0.66f, h * 0.40f), new PointF(w * 0.49f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.66f, h * 0.20f), new PointF(w * 0.83f, h * 0.20f), new PointF(w * 0.83f, h * 0.40f), new PointF(w * 0.66f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.83f, h * 0.20f), new PointF(w * 1.00f, h * 0.20f), new PointF(w * 1.00f, h * 0.40f), new PointF(w * 0.83f, h * 0.40f)});
        // 第三行
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.40f), new PointF(w * 0.16f, h * 0.40f), new PointF(w * 0.16f, h * 0.70f), new PointF(w * 0.00f, h * 0.70f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.16f, h * 0.40f), new PointF(w * 0.32f, h * 0.40f), new PointF(w * 0.32f, h * 0.70f), new PointF(w * 0.16f, h * 0.70f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.32f, h * 0.40f), new PointF(w * 0.5466f, h * 0.40f), new PointF(w * 0.5466f, h * 0.70f), new PointF(w * 0.32f, h * 0.70f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.5466f, h * 0.40f), new PointF(w * 0.7732f, h * 0.40f), new PointF(w * 0.7732f, h * 0.70f), new PointF(w * 0.5466f, h * 0.70f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.7732f, h * 0.40f), new PointF(w * 1.00f, h * 0.40f), new PointF(w * 1.00f, h * 0.70f), new PointF(w * 0.7732f, h * 0.70f)});
        // 第四行
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.70f), new PointF(w * 0.16f, h * 0.70f), new PointF(w * 0.16f, h * 1.00f), new PointF(w * 0.00f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.16f, h * 0.70f), new PointF(w * 0.32f, h * 0.70f), new PointF(w * 0.32f, h * 1.00f), new PointF(w * 0.16f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.32f, h * 0.70f), new PointF(w * 0.5466f, h * 0.70f), new PointF(w * 0.5466f, h * 1.00f), new PointF(w * 0.32f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.5466f, h * 0.70f), new PointF(w * 0.7732f, h * 0.70f), new PointF(w * 0.7732f, h * 1.00f), new PointF(w * 0.5466f, h * 1.00f)});
        // Only the last column of the bottom row is split, at y 0.85, into two 0.15-high cells,
        // bringing group two to 5 + 4 + 5 + 6 = 20.
        shapeVertices.add(new PointF[]{new PointF(w * 0.7732f, h * 0.70f), new PointF(w * 1.00f, h * 0.70f), new PointF(w * 1.00f, h * 0.85f), new PointF(w * 0.7732f, h * 0.85f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.7732f, h * 0.85f), new PointF(w * 1.00f, h * 0.85f), new PointF(w * 1.00f, h * 1.00f), new PointF(w * 0.7732f, h * 1.00f)});
        shapeGroups.add(new PolygonGroup(shapeVertices));

        // Third group is a plain 4-column by 5-row grid of cells 0.25 wide and 0.20 high. Cells
        // are added row by row, left to right, so row r, column c sits at index 4r + c.
        shapeVertices = new ArrayList<>();
        // For width 800 and height 600 each cell is 200 by 120; this first one covers (0, 0) to
        // (200, 120).
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.00f), new PointF(w * 0.25f, h * 0.00f), new PointF(w * 0.25f, h * 0.20f), new PointF(w * 0.00f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.00f), new PointF(w * 0.50f, h * 0.00f), new PointF(w * 0.50f, h * 0.20f), new PointF(w * 0.25f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.00f), new PointF(w * 0.75f, h * 0.00f), new PointF(w * 0.75f, h * 0.20f), new PointF(w * 0.50f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.00f), new PointF(w * 1.00f, h * 0.00f), new PointF(w * 1.00f, h * 0.20f), new PointF(w * 0.75f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.20f), new PointF(w * 0.25f, h * 0.20f), new PointF(w * 0.25f, h * 0.40f), new PointF(w * 0.00f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.20f), new PointF(w * 0.50f, h * 0.20f), new PointF(w * 0.50f, h * 0.40f), new PointF(w * 0.25f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.20f), new PointF(w * 0.75f, h * 0.20f), new PointF(w * 0.75f, h * 0.40f), new PointF(w * 0.50f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.20f), new PointF(w * 1.00f, h * 0.20f), new PointF(w * 1.00f, h * 0.40f), new PointF(w * 0.75f, h * 0.40f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.40f), new PointF(w * 0.25f, h * 0.40f), new PointF(w * 0.25f, h * 0.60f), new PointF(w * 0.00f, h * 0.60f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.40f), new PointF(w * 0.50f, h * 0.40f), new PointF(w * 0.50f, h * 0.60f), new PointF(w * 0.25f, h * 0.60f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.40f), new PointF(w * 0.75f, h * 0.40f), new PointF(w * 0.75f, h * 0.60f), new PointF(w * 0.50f, h * 0.60f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.40f), new PointF(w * 1.00f, h * 0.40f), new PointF(w * 1.00f, h * 0.60f), new PointF(w * 0.75f, h * 0.60f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.60f), new PointF(w * 0.25f, h * 0.60f), new PointF(w * 0.25f, h * 0.80f), new PointF(w * 0.00f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.60f), new PointF(w * 0.50f, h * 0.60f), new PointF(w * 0.50f, h * 0.80f), new PointF(w * 0.25f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.60f), new PointF(w * 0.75f, h * 0.60f), new PointF(w * 0.75f, h * 0.80f), new PointF(w * 0.50f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.60f), new PointF(w * 1.00f, h * 0.60f), new PointF(w * 1.00f, h * 0.80f), new PointF(w * 0.75f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.80f), new PointF(w * 0.25f, h * 0.80f), new PointF(w * 0.25f, h * 1.00f), new PointF(w * 0.00f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.80f), new PointF(w * 0.50f, h * 0.80f), new PointF(w * 0.50f, h * 1.00f), new PointF(w * 0.25f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.80f), new PointF(w * 0.75f, h * 0.80f), new PointF(w * 0.75f, h * 1.00f), new PointF(w * 0.50f, h * 1.00f)});
        // Index 19, the cell touching the bottom-right corner (w, h).
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.80f), new PointF(w * 1.00f, h * 0.80f), new PointF(w * 1.00f, h * 1.00f), new PointF(w * 0.75f, h * 1.00f)});

        shapeGroups.add(new PolygonGroup(shapeVertices));


        // Fourth group is the transposed grid: 5 columns by 4 rows of cells 0.20 wide and 0.25
        // high, also added row by row, so index 5r + c.
        shapeVertices = new ArrayList<>();
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.00f), new PointF(w * 0.20f, h * 0.00f), new PointF(w * 0.20f, h * 0.25f), new PointF(w * 0.00f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.20f, h * 0.00f), new PointF(w * 0.40f, h * 0.00f), new PointF(w * 0.40f, h * 0.25f), new PointF(w * 0.20f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.40f, h * 0.00f), new PointF(w * 0.60f, h * 0.00f), new PointF(w * 0.60f, h * 0.25f), new PointF(w * 0.40f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.60f, h * 0.00f), new PointF(w * 0.80f, h * 0.00f), new PointF(w * 0.80f, h * 0.25f), new PointF(w * 0.60f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.80f, h * 0.00f), new PointF(w * 1.00f, h * 0.00f), new PointF(w * 1.00f, h * 0.25f), new PointF(w * 0.80f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.25f), new PointF(w * 0.20f, h * 0.25f), new PointF(w * 0.20f, h * 0.50f), new PointF(w * 0.00f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.20f, h * 0.25f), new PointF(w * 0.40f, h * 0.25f), new PointF(w * 0.40f, h * 0.50f), new PointF(w * 0.20f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.40f, h * 0.25f), new PointF(w * 0.60f, h * 0.25f), new PointF(w * 0.60f, h * 0.50f), new PointF(w * 0.40f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.60f, h * 0.25f), new PointF(w * 0.80f, h * 0.25f), new PointF(w * 0.80f, h * 0.50f), new PointF(w * 0.60f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.80f, h * 0.25f), new PointF(w * 1.00f, h * 0.25f), new PointF(w * 1.00f, h * 0.50f), new PointF(w * 0.80f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.50f), new PointF(w * 0.20f, h * 0.50f), new PointF(w * 0.20f, h * 0.75f), new PointF(w * 0.00f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.20f, h * 0.50f), new PointF(w * 0.40f, h * 0.50f), new PointF(w * 0.40f, h * 0.75f), new PointF(w * 0.20f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.40f, h * 0.50f), new PointF(w * 0.60f, h * 0.50f), new PointF(w * 0.60f, h * 0.75f), new PointF(w * 0.40f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.60f, h * 0.50f), new PointF(w * 0.80f, h * 0.50f), new PointF(w * 0.80f, h * 0.75f), new PointF(w * 0.60f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.80f, h * 0.50f), new PointF(w * 1.00f, h * 0.50f), new PointF(w * 1.00f, h * 0.75f), new PointF(w * 0.80f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.75f), new PointF(w * 0.20f, h * 0.75f), new PointF(w * 0.20f, h * 1.00f), new PointF(w * 0.00f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.20f, h * 0.75f), new PointF(w * 0.40f, h * 0.75f), new PointF(w * 0.40f, h * 1.00f), new PointF(w * 0.20f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.40f, h * 0.75f), new PointF(w * 0.60f, h * 0.75f), new PointF(w * 0.60f, h * 1.00f), new PointF(w * 0.40f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.60f, h * 0.75f), new PointF(w * 0.80f, h * 0.75f), new PointF(w * 0.80f, h * 1.00f), new PointF(w * 0.60f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.80f, h * 0.75f), new PointF(w * 1.00f, h * 0.75f), new PointF(w * 1.00f, h * 1.00f), new PointF(w * 0.80f, h * 1.00f)});

        shapeGroups.add(new PolygonGroup(shapeVertices));


        // Fifth group: top and bottom rows of four 0.25-wide cells, each 0.20 high, frame two
        // middle rows 0.30 high (0.20–0.50 and 0.50–0.80).
        shapeVertices = new ArrayList<>();
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.00f), new PointF(w * 0.25f, h * 0.00f), new PointF(w * 0.25f, h * 0.20f), new PointF(w * 0.00f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.00f), new PointF(w * 0.50f, h * 0.00f), new PointF(w * 0.50f, h * 0.20f), new PointF(w * 0.25f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.00f), new PointF(w * 0.75f, h * 0.00f), new PointF(w * 0.75f, h * 0.20f), new PointF(w * 0.50f, h * 0.20f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.00f), new PointF(w * 1.00f, h * 0.00f), new PointF(w * 1.00f, h * 0.20f), new PointF(w * 0.75f, h * 0.20f)});
        // The middle rows use six columns, 0.10, 0.20, 0.20, 0.20, 0.20 and 0.10 wide, so a narrow
        // cell sits against each side edge. Their cuts at 0.10, 0.30, 0.50, 0.70 and 0.90 are
        // offset from the top and bottom rows' cuts at 0.25, 0.50 and 0.75.
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.20f), new PointF(w * 0.10f, h * 0.20f), new PointF(w * 0.10f, h * 0.50f), new PointF(w * 0.00f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.10f, h * 0.20f), new PointF(w * 0.30f, h * 0.20f), new PointF(w * 0.30f, h * 0.50f), new PointF(w * 0.10f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.30f, h * 0.20f), new PointF(w * 0.50f, h * 0.20f), new PointF(w * 0.50f, h * 0.50f), new PointF(w * 0.30f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.20f), new PointF(w * 0.70f, h * 0.20f), new PointF(w * 0.70f, h * 0.50f), new PointF(w * 0.50f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.70f, h * 0.20f), new PointF(w * 0.90f, h * 0.20f), new PointF(w * 0.90f, h * 0.50f), new PointF(w * 0.70f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.90f, h * 0.20f), new PointF(w * 1.00f, h * 0.20f), new PointF(w * 1.00f, h * 0.50f), new PointF(w * 0.90f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.50f), new PointF(w * 0.10f, h * 0.50f), new PointF(w * 0.10f, h * 0.80f), new PointF(w * 0.00f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.10f, h * 0.50f), new PointF(w * 0.30f, h * 0.50f), new PointF(w * 0.30f, h * 0.80f), new PointF(w * 0.10f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.30f, h * 0.50f), new PointF(w * 0.50f, h * 0.50f), new PointF(w * 0.50f, h * 0.80f), new PointF(w * 0.30f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.50f), new PointF(w * 0.70f, h * 0.50f), new PointF(w * 0.70f, h * 0.80f), new PointF(w * 0.50f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.70f, h * 0.50f), new PointF(w * 0.90f, h * 0.50f), new PointF(w * 0.90f, h * 0.80f), new PointF(w * 0.70f, h * 0.80f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.90f, h * 0.50f), new PointF(w * 1.00f, h * 0.50f), new PointF(w * 1.00f, h * 0.80f), new PointF(w * 0.90f, h * 0.80f)});
        // The bottom row repeats the top row's four 0.25-wide cells, completing 4 + 6 + 6 + 4 =
        // 20.
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.80f), new PointF(w * 0.25f, h * 0.80f), new PointF(w * 0.25f, h * 1.00f), new PointF(w * 0.00f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.25f, h * 0.80f), new PointF(w * 0.50f, h * 0.80f), new PointF(w * 0.50f, h * 1.00f), new PointF(w * 0.25f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.50f, h * 0.80f), new PointF(w * 0.75f, h * 0.80f), new PointF(w * 0.75f, h * 1.00f), new PointF(w * 0.50f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.75f, h * 0.80f), new PointF(w * 1.00f, h * 0.80f), new PointF(w * 1.00f, h * 1.00f), new PointF(w * 0.75f, h * 1.00f)});

        shapeGroups.add(new PolygonGroup(shapeVertices));


        // Sixth group has four rows 0.25 high. The top two rows start with a 0.28-wide cell
        // followed by four 0.18-wide cells (0.28 + 4 × 0.18 = 1.0).
        shapeVertices = new ArrayList<>();
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.00f), new PointF(w * 0.28f, h * 0.00f), new PointF(w * 0.28f, h * 0.25f), new PointF(w * 0.00f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.28f, h * 0.00f), new PointF(w * 0.46f, h * 0.00f), new PointF(w * 0.46f, h * 0.25f), new PointF(w * 0.28f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.46f, h * 0.00f), new PointF(w * 0.64f, h * 0.00f), new PointF(w * 0.64f, h * 0.25f), new PointF(w * 0.46f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.64f, h * 0.00f), new PointF(w * 0.82f, h * 0.00f), new PointF(w * 0.82f, h * 0.25f), new PointF(w * 0.64f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.82f, h * 0.00f), new PointF(w * 1.00f, h * 0.00f), new PointF(w * 1.00f, h * 0.25f), new PointF(w * 0.82f, h * 0.25f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.25f), new PointF(w * 0.28f, h * 0.25f), new PointF(w * 0.28f, h * 0.50f), new PointF(w * 0.00f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.28f, h * 0.25f), new PointF(w * 0.46f, h * 0.25f), new PointF(w * 0.46f, h * 0.50f), new PointF(w * 0.28f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.46f, h * 0.25f), new PointF(w * 0.64f, h * 0.25f), new PointF(w * 0.64f, h * 0.50f), new PointF(w * 0.46f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.64f, h * 0.25f), new PointF(w * 0.82f, h * 0.25f), new PointF(w * 0.82f, h * 0.50f), new PointF(w * 0.64f, h * 0.50f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.82f, h * 0.25f), new PointF(w * 1.00f, h * 0.25f), new PointF(w * 1.00f, h * 0.50f), new PointF(w * 0.82f, h * 0.50f)});
        // The bottom two rows reverse that order: four 0.18-wide cells from the left, then a
        // 0.28-wide cell ending at 1.0. The wide cells therefore sit top-left and bottom-right.
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.50f), new PointF(w * 0.18f, h * 0.50f), new PointF(w * 0.18f, h * 0.75f), new PointF(w * 0.00f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.18f, h * 0.50f), new PointF(w * 0.36f, h * 0.50f), new PointF(w * 0.36f, h * 0.75f), new PointF(w * 0.18f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.36f, h * 0.50f), new PointF(w * 0.54f, h * 0.50f), new PointF(w * 0.54f, h * 0.75f), new PointF(w * 0.36f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.54f, h * 0.50f), new PointF(w * 0.72f, h * 0.50f), new PointF(w * 0.72f, h * 0.75f), new PointF(w * 0.54f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.72f, h * 0.50f), new PointF(w * 1.00f, h * 0.50f), new PointF(w * 1.00f, h * 0.75f), new PointF(w * 0.72f, h * 0.75f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.00f, h * 0.75f), new PointF(w * 0.18f, h * 0.75f), new PointF(w * 0.18f, h * 1.00f), new PointF(w * 0.00f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.18f, h * 0.75f), new PointF(w * 0.36f, h * 0.75f), new PointF(w * 0.36f, h * 1.00f), new PointF(w * 0.18f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.36f, h * 0.75f), new PointF(w * 0.54f, h * 0.75f), new PointF(w * 0.54f, h * 1.00f), new PointF(w * 0.36f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.54f, h * 0.75f), new PointF(w * 0.72f, h * 0.75f), new PointF(w * 0.72f, h * 1.00f), new PointF(w * 0.54f, h * 1.00f)});
        shapeVertices.add(new PointF[]{new PointF(w * 0.72f, h * 0.75f), new PointF(w * 1.00f, h * 0.75f), new PointF(w * 1.00f, h * 1.00f), new PointF(w * 0.72f, h * 1.00f)});

        // Last add: polygonGroups now holds the six groups in build order, indices 0 to 5.
        shapeGroups.add(new PolygonGroup(shapeVertices));
    }
}
