/*
 * Builds seven rectangular tile layouts for a w by h area and stores them, in order, as polygon
 * groups in the inherited polygonGroups list. Every tile is a four-point PointF array whose
 * corners are fixed fractions of w and h, so one set of fractions fits any canvas size. Each of
 * the seven groups holds seventeen rectangles that cover the whole area edge to edge. Together
 * they differ only in how the area is cut into large, medium and small cells. All the work happens
 * once, in the constructor, and nothing is read or recomputed later in this class.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no fields or methods of its own and relies on the polygonGroups list it inherits. The list
 * position of each group is set only by the order of the add calls below: the first layout goes in
 * at index 0 and the seventh at index 6.
 */
public class TileLayout extends LayoutBase{

    /**
     * Scales every corner by multiplying an int dimension by a float fraction, so each coordinate
     * is a float in the range 0 to w or 0 to h. For example, with w = 1000 and h = 2000, the first
     * layout's top band runs from (0, 0) to (1000, 640) and each grid cell below it is 250 by 340.
     * Sizes of zero give degenerate rectangles whose corners all collapse onto one point.
     */
    public TileLayout(int w, int h) {
        // Replaces whatever list the base class held, so a new instance never carries groups over
        // from elsewhere, and the seven adds below always start from an empty list.
        this.polygonGroups = new ArrayList<>();
        // Reused for every layout, and reassigned to a new ArrayList before each one, so each
        // PolygonGroup is built from its own list object and not from one that later layouts keep
        // adding to.
        List<PointF[]> polygons;

        //layout 1
        polygons = new ArrayList<>(); polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(1*w, 0*h), new PointF(1*w, 0.32f*h), new PointF(0*w, 0.32f*h)});
        // Corners are listed top-left, top-right, bottom-right, bottom-left, with y growing
        // downward. Neighbouring tiles repeat the same fraction expressions, such as 0.32f*h and
        // 0.25f*w, so a shared edge has exactly the same float value on both sides. Moving a
        // boundary means editing every tile that uses it.
        polygons.add(new PointF[]{new PointF(0*w, 0.32f*h), new PointF(0.25f*w, 0.32f*h), new PointF(0.25f*w, 0.49f*h), new PointF(0*w, 0.49f*h)});
        polygons.add(new PointF[]{new PointF(0.25f*w, 0.32f*h), new PointF(0.5f*w, 0.32f*h), new PointF(0.5f*w, 0.49f*h), new PointF(0.25f*w, 0.49f*h)});
        polygons.add(new PointF[]{new PointF(0.5f*w, 0.32f*h), new PointF(0.75f*w, 0.32f*h), new PointF(0.75f*w, 0.49f*h), new PointF(0.5f*w, 0.49f*h)});
        polygons.add(new PointF[]{new PointF(0.75f*w, 0.32f*h), new PointF(1f*w, 0.32f*h), new PointF(1f*w, 0.49f*h), new PointF(0.75f*w, 0.49f*h)});

        // The first layout puts one full-width band on top, with height 0 to 0.32 of h. Below it
        // are four rows of four equal columns, each row 0.17 of h tall: 0.32, 0.49, 0.66, 0.83 and
        // 1.0.
        polygons.add(new PointF[]{new PointF(0*w, 0.49f*h), new PointF(0.25f*w, 0.49f*h), new PointF(0.25f*w, 0.66f*h), new PointF(0*w, 0.66f*h)});
        polygons.add(new PointF[]{new PointF(0.25f*w, 0.49f*h), new PointF(0.5f*w, 0.49f*h), new PointF(0.5f*w, 0.66f*h), new PointF(0.25f*w, 0.66f*h)});
        polygons.add(new PointF[]{new PointF(0.5f*w, 0.49f*h), new PointF(0.75f*w, 0.49f*h), new PointF(0.75f*w, 0.66f*h), new PointF(0.5f*w, 0.66f*h)});
        polygons.add(new PointF[]{new PointF(0.75f*w, 0.49f*h), new PointF(1f*w, 0.49f*h), new PointF(1f*w, 0.66f*h), new PointF(0.75f*w, 0.66f*h)});

        polygons.add(new PointF[]{new PointF(0*w, 0.66f*h), new PointF(0.25f*w, 0.66f*h), new PointF(0.25f*w, 0.83f*h), new PointF(0*w, 0.83f*h)});
        polygons.add(new PointF[]{new PointF(0.25f*w, 0.66f*h), new PointF(0.5f*w, 0.66f*h), new PointF(0.5f*w, 0.83f*h), new PointF(0.25f*w, 0.83f*h)});
        polygons.add(new PointF[]{new PointF(0.5f*w, 0.66f*h), new PointF(0.75f*w, 0.66f*h), new PointF(0.75f*w, 0.83f*h), new PointF(0.5f*w, 0.83f*h)});
        polygons.add(new PointF[]{new PointF(0.75f*w, 0.66f*h), new PointF(1f*w, 0.66f*h), new PointF(1f*w, 0.83f*h), new PointF(0.75f*w, 0.83f*h)});

        // The last grid row ends at 1*h, the bottom edge, so this group's 1 + 16 = 17 rectangles
        // fill the area with no gap.
        polygons.add(new PointF[]{new PointF(0*w, 0.83f*h), new PointF(0.25f*w, 0.83f*h), new PointF(0.25f*w, 1*h), new PointF(0*w, 1*h)});
        polygons.add(new PointF[]{new PointF(0.25f*w, 0.83f*h), new PointF(0.5f*w, 0.83f*h), new PointF(0.5f*w, 1*h), new PointF(0.25f*w, 1*h)});
        polygons.add(new PointF[]{new PointF(0.5f*w, 0.83f*h), new PointF(0.75f*w, 0.83f*h), new PointF(0.75f*w, 1*h), new PointF(0.5f*w, 1*h)});
        polygons.add(new PointF[]{new PointF(0.75f*w, 0.83f*h), new PointF(1f*w, 0.83f*h), new PointF(1f*w, 1*h), new PointF(0.75f*w, 1*h)});

        // Adds the finished first layout at index 0 of polygonGroups.
        polygonGroups.add(new PolygonGroup(polygons));

        //layout 2
        polygons = new ArrayList<>();
        // The second layout is a frame of small tiles around a central square. Here the left
        // column spans x 0 to 0.28 and y 0 to 0.72, split into four 0.18-tall tiles.
        polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(0.28f*w, 0*h), new PointF(0.28f*w, 0.18f*h), new PointF(0*w, 0.18f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.18f*h), new PointF(0.28f*w, 0.18f*h), new PointF(0.28f*w, 0.36f*h), new PointF(0*w, 0.36f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.36f*h), new PointF(0.28f*w, 0.36f*h), new PointF(0.28f*w, 0.54f*h), new PointF(0*w, 0.54f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.54f*h), new PointF(0.28f*w, 0.54f*h), new PointF(0.28f*w, 0.72f*h), new PointF(0*w, 0.72f*h)});

        // The top row spans y 0 to 0.28 and starts at x 0.28, where the left column ends. It holds
        // four 0.18-wide tiles reaching x = 1.
        polygons.add(new PointF[]{new PointF(0.28f*w, 0*h), new PointF(0.46f*w, 0*h), new PointF(0.46f*w, 0.28f*h), new PointF(0.28f*w, 0.28f*h)});
        polygons.add(new PointF[]{new PointF(0.46f*w, 0*h), new PointF(0.64f*w, 0*h), new PointF(0.64f*w, 0.28f*h), new PointF(0.46f*w, 0.28f*h)});
        polygons.add(new PointF[]{new PointF(0.64f*w, 0*h), new PointF(0.82f*w, 0*h), new PointF(0.82f*w, 0.28f*h), new PointF(0.64f*w, 0.28f*h)});
        polygons.add(new PointF[]{new PointF(0.82f*w, 0*h), new PointF(1f*w, 0*h), new PointF(1f*w, 0.28f*h), new PointF(0.82f*w, 0.28f*h)});

        // The right column spans x 0.72 to 1 and starts at y 0.28, below the top row. It holds
        // four 0.18-tall tiles reaching y = 1.
        polygons.add(new PointF[]{new PointF(0.72f*w, 0.28f*h), new PointF(1f*w, 0.28f*h), new PointF(1f*w, 0.46f*h), new PointF(0.72f*w, 0.46f*h)});
        polygons.add(new PointF[]{new PointF(0.72f*w, 0.46f*h), new PointF(1f*w, 0.46f*h), new PointF(1f*w, 0.64f*h), new PointF(0.72f*w, 0.64f*h)});
        polygons.add(new PointF[]{new PointF(0.72f*w, 0.64f*h), new PointF(1f*w, 0.64f*h), new PointF(1f*w, 0.82f*h), new PointF(0.72f*w, 0.82f*h)});
        polygons.add(new PointF[]{new PointF(0.72f*w, 0.82f*h), new PointF(1f*w, 0.82f*h), new PointF(1f*w, 1f*h), new PointF(0.72f*w, 1f*h)});

        // The bottom row spans y 0.72 to 1 and x 0 to 0.72, stopping where the right column
        // begins. The four strips, each offset by one strip's thickness, meet like a pinwheel
        // without overlapping.
        polygons.add(new PointF[]{new PointF(0*w, 0.72f*h), new PointF(0.18f*w, 0.72f*h), new PointF(0.18f*w, 1f*h), new PointF(0*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.18f*w, 0.72f*h), new PointF(0.36f*w, 0.72f*h), new PointF(0.36f*w, 1f*h), new PointF(0.18f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.36f*w, 0.72f*h), new PointF(0.54f*w, 0.72f*h), new PointF(0.54f*w, 1f*h), new PointF(0.36f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.54f*w, 0.72f*h), new PointF(0.72f*w, 0.72f*h), new PointF(0.72f*w, 1f*h), new PointF(0.54f*w, 1f*h)});

        // The centre square, 0.28 to 0.72 on both axes, fills the hole left by the four strips and
        // brings this group to 17 tiles.
        polygons.add(new PointF[]{new PointF(0.28f*w, 0.28f*h), new PointF(0.72f*w, 0.28f*h), new PointF(0.72f*w, 0.72f*h), new PointF(0.28f*w, 0.72f*h)});

        polygonGroups.add(new PolygonGroup(polygons));

        //layout 3
        polygons = new ArrayList<>();
        // The third layout splits the width at 0.5. The left half has one large top tile, y 0 to
        // 0.4, then a row of three, then two rows of two.
        polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(0.5f*w, 0*h), new PointF(0.5f*w, 0.4f*h), new PointF(0*w, 0.4f*h)});
        // The three middle-row tiles are 0.165, 0.165 and 0.17 of w wide, because the cuts are at
        // 0.165, 0.33 and 0.5.
        polygons.add(new PointF[]{new PointF(0*w, 0.4f*h), new PointF(0.165f*w, 0.4f*h), new PointF(0.165f*w, 0.6f*h), new PointF(0*w, 0.6f*h)});
        polygons.add(new PointF[]{new PointF(0.165f*w, 0.4f*h), new PointF(0.33f*w, 0.4f*h), new PointF(0.33f*w, 0.6f*h), new PointF(0.165f*w, 0.6f*h)});
        polygons.add(new PointF[]{new PointF(0.33f*w, 0.4f*h), new PointF(0.5f*w, 0.4f*h), new PointF(0.5f*w, 0.6f*h), new PointF(0.33f*w, 0.6f*h)});

        polygons.add(new PointF[]{new PointF(0*w, 0.6f*h), new PointF(0.25f*w, 0.6f*h), new PointF(0.25f*w, 0.8f*h), new PointF(0*w, 0.8f*h)});
        polygons.add(new PointF[]{new PointF(0.25f*w, 0.6f*h), new PointF(0.5f*w, 0.6f*h), new PointF(0.5f*w, 0.8f*h), new PointF(0.25f*w, 0.8f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.8f*h), new PointF(0.25f*w, 0.80f*h), new PointF(0.25f*w, 1f*h), new PointF(0*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.25f*w, 0.8f*h), new PointF(0.5f*w, 0.8f*h), new PointF(0.5f*w, 1f*h), new PointF(0.25f*w, 1f*h)});

        // The right half uses four 0.25-tall rows. Their vertical cuts alternate between 0.665,
        // 0.83, 0.665, and both 0.665 and 0.83 in the last row, so 2 + 2 + 2 + 3 = 9 tiles here
        // and 8 on the left.
        polygons.add(new PointF[]{new PointF(0.5f*w, 0*h), new PointF(0.665f*w, 0*h), new PointF(0.665f*w, 0.25f*h), new PointF(0.5f*w, 0.25f*h)});
        polygons.add(new PointF[]{new PointF(0.665f*w, 0*h), new PointF(1f*w, 0*h), new PointF(1f*w, 0.25f*h), new PointF(0.665f*w, 0.25f*h)});

        polygons.add(new PointF[]{new PointF(0.5f*w, 0.25f*h), new PointF(0.83f*w, 0.25f*h), new PointF(0.83f*w, 0.5f*h), new PointF(0.5f*w, 0.5f*h)});
        polygons.add(new PointF[]{new PointF(0.83f*w, 0.25f*h), new PointF(1f*w, 0.25f*h), new PointF(1f*w, 0.5f*h), new PointF(0.83f*w, 0.5f*h)});

        polygons.add(new PointF[]{new PointF(0.5f*w, 0.5f*h), new PointF(0.665f*w, 0.5f*h), new PointF(0.665f*w, 0.75f*h), new PointF(0.5f*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.665f*w, 0.5f*h), new PointF(1f*w, 0.5f*h), new PointF(1f*w, 0.75f*h), new PointF(0.665f*w, 0.75f*h)});

        // The bottom-right row has three tiles, which is the only row on this side that uses both
        // cut positions.
        polygons.add(new PointF[]{new PointF(0.5f*w, 0.75f*h), new PointF(0.665f*w, 0.75f*h), new PointF(0.665f*w, 1f*h), new PointF(0.5f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.665f*w, 0.75f*h), new PointF(0.83f*w, 0.75f*h), new PointF(0.83f*w, 1f*h), new PointF(0.665f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.83f*w, 0.75f*h), new PointF(1f*w, 0.75f*h), new PointF(1f*w, 1f*h), new PointF(0.83f*w, 1f*h)});

        polygonGroups.add(new PolygonGroup(polygons));

        //layout 4
        polygons = new ArrayList<>();
        // The fourth layout has three bands: y 0 to 0.33, 0.33 to 0.66 and 0.66 to 1. Columns are
        // 0.2 of w wide, and some are merged or stacked in halves at y 0.165 or 0.495.
        polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(0.2f*w, 0*h), new PointF(0.2f*w, 0.165f*h), new PointF(0*w, 0.165f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.165f*h), new PointF(0.2f*w, 0.165f*h), new PointF(0.2f*w, 0.33f*h), new PointF(0*w, 0.33f*h)});
        // This large tile merges two columns, x 0.2 to 0.6, and the full top band. Its neighbours
        // on each side are stacked in pairs, so the top band holds 7 tiles.
        polygons.add(new PointF[]{new PointF(0.2f*w, 0*h), new PointF(0.6f*w, 0*h), new PointF(0.6f*w, 0.33f*h), new PointF(0.2f*w, 0.33f*h)});
        polygons.add(new PointF[]{new PointF(0.6f*w, 0*h), new PointF(0.8f*w, 0*h), new PointF(0.8f*w, 0.165f*h), new PointF(0.6f*w, 0.165f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0*h), new PointF(1f*w, 0*h), new PointF(1f*w, 0.165f*h), new PointF(0.8f*w, 0.165f*h)});
        polygons.add(new PointF[]{new PointF(0.6f*w, 0.165f*h), new PointF(0.8f*w, 0.165f*h), new PointF(0.8f*w, 0.33f*h), new PointF(0.6f*w, 0.33f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0.165f*h), new PointF(1f*w, 0.165f*h), new PointF(1f*w, 0.33f*h), new PointF(0.8f*w, 0.33f*h)});

        polygons.add(new PointF[]{new PointF(0*w, 0.33f*h), new PointF(0.2f*w, 0.33f*h), new PointF(0.2f*w, 0.66f*h), new PointF(0*w, 0.66f*h)});
        // These two tiles split x 0.2 to 0.4 in the middle band at y 0.495. Next to them, x 0.4 to
        // 0.8 is one merged tile, so the middle band has 5 tiles and the bottom band's five plain
        // columns complete 17.
        polygons.add(new PointF[]{new PointF(0.2f*w, 0.33f*h), new PointF(0.4f*w, 0.33f*h), new PointF(0.4f*w, 0.495f*h), new PointF(0.2f*w, 0.495f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0.495f*h), new PointF(0.4f*w, 0.495f*h), new PointF(0.4f*w, 0.66f*h), new PointF(0.2f*w, 0.66f*h)});
        polygons.add(new PointF[]{new PointF(0.4f*w, 0.33f*h), new PointF(0.8f*w, 0.33f*h), new PointF(0.8f*w, 0.66f*h), new PointF(0.4f*w, 0.66f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0.33f*h), new PointF(1f*w, 0.33f*h), new PointF(1f*w, 0.66f*h), new PointF(0.8f*w, 0.66f*h)});

        polygons.add(new PointF[]{new PointF(0*w, 0.66f*h), new PointF(0.2f*w, 0.66f*h), new PointF(0.2f*w, 1f*h), new PointF(0*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0.66f*h), new PointF(0.4f*w, 0.66f*h), new PointF(0.4f*w, 1f*h), new PointF(0.2f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.4f*w, 0.66f*h), new PointF(0.6f*w, 0.66f*h), new PointF(0.6f*w, 1f*h), new PointF(0.4f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.6f*w, 0.66f*h), new PointF(0.8f*w, 0.66f*h), new PointF(0.8f*w, 1f*h), new PointF(0.6f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0.66f*h), new PointF(1f*w, 0.66f*h), new PointF(1f*w, 1f*h), new PointF(0.8f*w, 1f*h)});

        polygonGroups.add(new PolygonGroup(polygons));

        //layout 5
        polygons = new ArrayList<>();
        // The fifth layout starts with five equal 0.2-wide columns across the top quarter, y 0 to
        // 0.25.
        polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(0.2f*w, 0*h), new PointF(0.2f*w, 0.25f*h), new PointF(0*w, 0.25f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0*h), new PointF(0.4f*w, 0*h), new PointF(0.4f*w, 0.25f*h), new PointF(0.2f*w, 0.25f*h)});
        polygons.add(new PointF[]{new PointF(0.4f*w, 0*h), new PointF(0.6f*w, 0*h), new PointF(0.6f*w, 0.25f*h), new PointF(0.4f*w, 0.25f*h)});
        polygons.add(new PointF[]{new PointF(0.6f*w, 0*h), new PointF(0.8f*w, 0*h), new PointF(0.8f*w, 0.25f*h), new PointF(0.6f*w, 0.25f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0*h), new PointF(1f*w, 0*h), new PointF(1f*w, 0.25f*h), new PointF(0.8f*w, 0.25f*h)});

        // The middle band, y 0.25 to 0.75, has its two outer columns split at y 0.5. The inner
        // area is cut at x 0.6 into a wide 0.2 to 0.6 tile and a narrow 0.6 to 0.8 tile, which
        // gives 6 tiles.
        polygons.add(new PointF[]{new PointF(0*w, 0.25f*h), new PointF(0.2f*w, 0.25f*h), new PointF(0.2f*w, 0.5f*h), new PointF(0*w, 0.5f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.5f*h), new PointF(0.2f*w, 0.5f*h), new PointF(0.2f*w, 0.75f*h), new PointF(0*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0.25f*h), new PointF(0.6f*w, 0.25f*h), new PointF(0.6f*w, 0.75f*h), new PointF(0.2f*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.6f*w, 0.25f*h), new PointF(0.8f*w, 0.25f*h), new PointF(0.8f*w, 0.75f*h), new PointF(0.6f*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0.25f*h), new PointF(1f*w, 0.25f*h), new PointF(1f*w, 0.5f*h), new PointF(0.8f*w, 0.5f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0.5f*h), new PointF(1f*w, 0.5f*h), new PointF(1f*w, 0.75f*h), new PointF(0.8f*w, 0.75f*h)});

        // In the bottom band only the first column is split, at y 0.875. The other four columns
        // run the full 0.25 height, which gives 6 more tiles and 17 in total.
        polygons.add(new PointF[]{new PointF(0*w, 0.75f*h), new PointF(0.2f*w, 0.75f*h), new PointF(0.2f*w, 0.875f*h), new PointF(0*w, 0.875f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.875f*h), new PointF(0.2f*w, 0.875f*h), new PointF(0.2f*w, 1f*h), new PointF(0*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0.75f*h), new PointF(0.4f*w, 0.75f*h), new PointF(0.4f*w, 1f*h), new PointF(0.2f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.4f*w, 0.75f*h), new PointF(0.6f*w, 0.75f*h), new PointF(0.6f*w, 1f*h), new PointF(0.4f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.6f*w, 0.75f*h), new PointF(0.8f*w, 0.75f*h), new PointF(0.8f*w, 1f*h), new PointF(0.6f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.8f*w, 0.75f*h), new PointF(1f*w, 0.75f*h), new PointF(1f*w, 1f*h), new PointF(0.8f*w, 1f*h)});

        polygonGroups.add(new PolygonGroup(polygons));

        //layout 6
        polygons = new ArrayList<>();
        // The sixth layout opens with a 2×2 grid of 0.2 cells in the top-left corner, covering x 0
        // to 0.4 and y 0 to 0.4.
        polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(0.2f*w, 0*h), new PointF(0.2f*w, 0.2f*h), new PointF(0*w, 0.2f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0*h), new PointF(0.4f*w, 0*h), new PointF(0.4f*w, 0.2f*h), new PointF(0.2f*w, 0.2f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.2f*h), new PointF(0.2f*w, 0.2f*h), new PointF(0.2f*w, 0.4f*h), new PointF(0*w, 0.4f*h)});
        polygons.add(new PointF[]{new PointF(0.2f*w, 0.2f*h), new PointF(0.4f*w, 0.2f*h), new PointF(0.4f*w, 0.4f*h), new PointF(0.2f*w, 0.4f*h)});
        // To the right of that grid, x 0.4 to 0.65 is one tall tile and x 0.65 to 1 is split at y
        // 0.2, so the top band ends with 7 tiles.
        polygons.add(new PointF[]{new PointF(0.4f*w, 0*h), new PointF(0.65f*w, 0*h), new PointF(0.65f*w, 0.4f*h), new PointF(0.4f*w, 0.4f*h)});
        polygons.add(new PointF[]{new PointF(0.65f*w, 0*h), new PointF(1f*w, 0*h), new PointF(1f*w, 0.2f*h), new PointF(0.65f*w, 0.2f*h)});
        polygons.add(new PointF[]{new PointF(0.65f*w, 0.2f*h), new PointF(1f*w, 0.2f*h), new PointF(1f*w, 0.4f*h), new PointF(0.65f*w, 0.4f*h)});
        // The middle band, y 0.4 to 0.75, is cut at x 0.15, 0.3 and 0.7. Only its last cell is
        // halved, at y 0.575, the midpoint of 0.4 and 0.75.
        polygons.add(new PointF[]{new PointF(0*w, 0.4f*h), new PointF(0.15f*w, 0.4f*h), new PointF(0.15f*w, 0.75f*h), new PointF(0*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.15f*w, 0.4f*h), new PointF(0.3f*w, 0.4f*h), new PointF(0.3f*w, 0.75f*h), new PointF(0.15f*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.3f*w, 0.4f*h), new PointF(0.7f*w, 0.4f*h), new PointF(0.7f*w, 0.75f*h), new PointF(0.3f*w, 0.75f*h)});
        // The bottom band, y 0.75 to 1, reuses the cuts at 0.15 and 0.3 and adds one at 0.5, which
        // gives five tiles with 0.7 as the last boundary.
        polygons.add(new PointF[]{new PointF(0.7f*w, 0.4f*h), new PointF(1f*w, 0.4f*h), new PointF(1f*w, 0.575f*h), new PointF(0.7f*w, 0.575f*h)});
        polygons.add(new PointF[]{new PointF(0.7f*w, 0.575f*h), new PointF(1f*w, 0.575f*h), new PointF(1f*w, 0.75f*h), new PointF(0.7f*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.75f*h), new PointF(0.15f*w, 0.75f*h), new PointF(0.15f*w, 1f*h), new PointF(0*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.15f*w, 0.75f*h), new PointF(0.3f*w, 0.75f*h), new PointF(0.3f*w, 1f*h), new PointF(0.15f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.3f*w, 0.75f*h), new PointF(0.5f*w, 0.75f*h), new PointF(0.5f*w, 1f*h), new PointF(0.3f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.5f*w, 0.75f*h), new PointF(0.7f*w, 0.75f*h), new PointF(0.7f*w, 1f*h), new PointF(0.5f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.7f*w, 0.75f*h), new PointF(1f*w, 0.75f*h), new PointF(1f*w, 1f*h), new PointF(0.7f*w, 1f*h)});

        polygonGroups.add(new PolygonGroup(polygons));

        //layout 7
        polygons = new ArrayList<>();
        // The seventh layout has a left column, x 0 to 0.4, stacked as a 0.25-tall tile, a thin
        // 0.1-tall strip split at x 0.18, a 0.4-tall tile and a 0.25-tall tile: 5 tiles in all.
        polygons.add(new PointF[]{new PointF(0*w, 0*h), new PointF(0.4f*w, 0*h), new PointF(0.4f*w, 0.25f*h), new PointF(0*w, 0.25f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.25f*h), new PointF(0.18f*w, 0.25f*h), new PointF(0.18f*w, 0.35f*h), new PointF(0*w, 0.35f*h)});
        polygons.add(new PointF[]{new PointF(0.18f*w, 0.25f*h), new PointF(0.4f*w, 0.25f*h), new PointF(0.4f*w, 0.35f*h), new PointF(0.18f*w, 0.35f*h)});

        polygons.add(new PointF[]{new PointF(0*w, 0.35f*h), new PointF(0.4f*w, 0.35f*h), new PointF(0.4f*w, 0.75f*h), new PointF(0*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0*w, 0.75f*h), new PointF(0.4f*w, 0.75f*h), new PointF(0.4f*w, 1f*h), new PointF(0*w, 1f*h)});

        // The right side, x 0.4 to 1, starts with a 0.15-tall top row cut at 0.55 and 0.73.
        polygons.add(new PointF[]{new PointF(0.4f*w, 0*h), new PointF(0.55f*w, 0*h), new PointF(0.55f*w, 0.15f*h), new PointF(0.4f*w, 0.15f*h)});
        polygons.add(new PointF[]{new PointF(0.55f*w, 0*h), new PointF(0.73f*w, 0*h), new PointF(0.73f*w, 0.15f*h), new PointF(0.55f*w, 0.15f*h)});
        polygons.add(new PointF[]{new PointF(0.73f*w, 0*h), new PointF(1f*w, 0*h), new PointF(1f*w, 0.15f*h), new PointF(0.73f*w, 0.15f*h)});
        // This wide tile spans the full right side from y 0.15 to 0.4, with no vertical cuts.
        polygons.add(new PointF[]{new PointF(0.40f*w, 0.15f*h), new PointF(1f*w, 0.15f*h), new PointF(1f*w, 0.40f*h), new PointF(0.40f*w, 0.40f*h)});

        // Below y 0.4 the x 0.4 to 0.55 column is halved at y 0.575. Beside it, the 0.55 to 0.7
        // cell covers only the lower half, because the upper half belongs to the wider 0.55 to
        // 0.825 tile.
        polygons.add(new PointF[]{new PointF(0.40f*w, 0.4f*h), new PointF(0.55f*w, 0.4f*h), new PointF(0.55f*w, 0.575f*h), new PointF(0.40f*w, 0.575f*h)});
        polygons.add(new PointF[]{new PointF(0.4f*w, 0.575f*h), new PointF(0.55f*w, 0.575f*h), new PointF(0.55f*w, 0.75f*h), new PointF(0.40f*w, 0.75f*h)});
        polygons.add(new PointF[]{new PointF(0.55f*w, 0.575f*h), new PointF(0.7f*w, 0.575f*h), new PointF(0.7f*w, 0.75f*h),new PointF(0.55f*w, 0.75f*h)});

        polygons.add(new PointF[]{new PointF(0.55f*w, 0.4f*h), new PointF(0.825f*w, 0.4f*h), new PointF(0.825f*w, 0.575f*h), new PointF(0.55f*w, 0.575f*h)});
        polygons.add(new PointF[]{new PointF(0.825f*w, 0.40f*h), new PointF(1f*w, 0.40f*h), new PointF(1f*w, 0.575f*h), new PointF(0.825f*w, 0.575f*h)});
        // The x 0.7 to 1 column from y 0.575 down is split at 0.7875, the midpoint of 0.575 and
        // 1.0. Together with the 0.4 to 0.7 tile at the bottom, this brings the layout to 17
        // tiles.
        polygons.add(new PointF[]{new PointF(0.7f*w, 0.575f*h), new PointF(1f*w, 0.575f*h), new PointF(1f*w, 0.7875f*h), new PointF(0.7f*w, 0.7875f*h)});
        polygons.add(new PointF[]{new PointF(0.7f*w, 0.7875f*h), new PointF(1f*w, 0.7875f*h), new PointF(1f*w, 1f*h), new PointF(0.7f*w, 1f*h)});
        polygons.add(new PointF[]{new PointF(0.4f*w, 0.75f*h), new PointF(0.7f*w, 0.75f*h), new PointF(0.7f*w, 1f*h), new PointF(0.4f*w, 1f*h)});

        // Adds the seventh layout as the last entry, at index 6 of polygonGroups.
        polygonGroups.add(new PolygonGroup(polygons));

        polygons = new ArrayList<>();
    }
}
