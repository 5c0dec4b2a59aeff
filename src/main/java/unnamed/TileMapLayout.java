/*
 * Builds eight fixed ways of splitting a width-by-height area into rectangles and stores them in
 * the inherited polygonGroups list. Each rectangle's corners are fractions of width and height, so
 * one set of proportions fits any size. Rectangles are added one band at a time to a working list.
 * When a layout is finished, the list is wrapped in a PolygonGroup, so each group's index follows
 * the order of the groups.add calls. All the work happens in the constructor, with no other state
 * and no call order to keep.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own. Its only output is the polygonGroups list it sets on the base
 * class during construction.
 */
public class TileMapLayout extends LayoutBase {
    /**
     * Multiplies each fraction by the given width or height as a float, and nothing checks the
     * inputs. A zero width puts every x at 0, giving zero-wide rectangles, and a negative size
     * mirrors every shape. Example with width 1000 and height 2000: the first rectangle has
     * corners (0,0), (200,0), (200,480), (0,480), because 0.2 × 1000 = 200 and 0.24 × 2000 = 480.
     */
    public TileMapLayout(int width, int height) {
        // The chained assignment replaces whatever polygonGroups held with a new list and keeps a
        // local alias, so every groups.add below lands in the field. The list ends with eight
        // entries, indexes 0 to 7 in the order added.
        List<PolygonGroup> groups = this.polygonGroups = new ArrayList<>();
        // Working list for the layout being built. Each entry is one rectangle as four PointF
        // corners in the order left-top, right-top, right-bottom, left-bottom, so on a canvas
        // whose y grows downward the array traces the outline clockwise.
        List<PointF[]> polygons = new ArrayList<>();

        // Row 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.2f, height * 0.24f), new PointF(width * 0.0f, height * 0.24f)});
        // Group 0 uses horizontal bands with edges at 0, 0.24, 0.48, 0.72 and 1.0 of the height,
        // and its first three bands split the width into five equal 0.2 columns. Neighbours
        // compute a shared edge from the same literal, such as width * 0.2f here and on the line
        // above. The results are therefore bit-for-bit equal, and rounding opens no gap or overlap
        // between them.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.4f, height * 0.24f), new PointF(width * 0.2f, height * 0.24f)});
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.6f, height * 0.0f), new PointF(width * 0.6f, height * 0.24f), new PointF(width * 0.4f, height * 0.24f)});
        // Fourth cell of the top band, 0.6 to 0.8 of the width. Example with width 1000: x runs
        // from 600 to 800.
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.0f), new PointF(width * 0.8f, height * 0.0f), new PointF(width * 0.8f, height * 0.24f), new PointF(width * 0.6f, height * 0.24f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.24f), new PointF(width * 0.8f, height * 0.24f)});

        // Row 2
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.24f), new PointF(width * 0.2f, height * 0.24f), new PointF(width * 0.2f, height * 0.48f), new PointF(width * 0.0f, height * 0.48f)});
        // Second band, 0.24 to 0.48 of the height. Its top edge reuses height * 0.24f, the bottom
        // of the band above, so the rows stay flush.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.24f), new PointF(width * 0.4f, height * 0.24f), new PointF(width * 0.4f, height * 0.48f), new PointF(width * 0.2f, height * 0.48f)});
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.24f), new PointF(width * 0.6f, height * 0.24f), new PointF(width * 0.6f, height * 0.48f), new PointF(width * 0.4f, height * 0.48f)});
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.24f), new PointF(width * 0.8f, height * 0.24f), new PointF(width * 0.8f, height * 0.48f), new PointF(width * 0.6f, height * 0.48f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.24f), new PointF(width * 1.0f, height * 0.24f), new PointF(width * 1.0f, height * 0.48f), new PointF(width * 0.8f, height * 0.48f)});

        // Row 3
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.48f), new PointF(width * 0.2f, height * 0.48f), new PointF(width * 0.2f, height * 0.72f), new PointF(width * 0.0f, height * 0.72f)});
        // Third band, 0.48 to 0.72, repeats the five-column split, so the first three bands hold
        // 15 cells together.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.48f), new PointF(width * 0.4f, height * 0.48f), new PointF(width * 0.4f, height * 0.72f), new PointF(width * 0.2f, height * 0.72f)});
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.48f), new PointF(width * 0.6f, height * 0.48f), new PointF(width * 0.6f, height * 0.72f), new PointF(width * 0.4f, height * 0.72f)});
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.48f), new PointF(width * 0.8f, height * 0.48f), new PointF(width * 0.8f, height * 0.72f), new PointF(width * 0.6f, height * 0.72f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.48f), new PointF(width * 1.0f, height * 0.48f), new PointF(width * 1.0f, height * 0.72f), new PointF(width * 0.8f, height * 0.72f)});

        // Row 4
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.72f), new PointF(width * 0.2f, height * 0.72f), new PointF(width * 0.2f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});
        // The last band is taller, 0.72 to 1.0 (0.28 of the height against 0.24 for the others),
        // and holds only three cells. This second cell ends at 0.4 of the width.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.72f), new PointF(width * 0.4f, height * 0.72f), new PointF(width * 0.4f, height * 1.0f), new PointF(width * 0.2f, height * 1.0f)});
        // One wide cell spans 0.4 to 1.0 of the width in place of three columns, so group 0 holds
        // 5 + 5 + 5 + 3 = 18 rectangles. Example with width 1000 and height 2000: corners
        // (400,1440), (1000,1440), (1000,2000), (400,2000).
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.72f), new PointF(width * 1.0f, height * 0.72f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.4f, height * 1.0f)});

        // Wraps the finished list in a new PolygonGroup and appends it as index 0.
        groups.add(new PolygonGroup(polygons));

        // A fresh list is needed because the previous one was passed to PolygonGroup. Adding to it
        // again would change the very list object that group 0 received.
        polygons = new ArrayList<>();

        // Row 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.2f, height * 0.28f), new PointF(width * 0.0f, height * 0.28f)});
        // Group 1 moves the wide cell to the top. Its first band, 0 to 0.28 of the height, has a
        // 0.2-wide cell at each side and one cell from 0.2 to 0.8 of the width, 0.6 wide.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.8f, height * 0.0f), new PointF(width * 0.8f, height * 0.28f), new PointF(width * 0.2f, height * 0.28f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.28f), new PointF(width * 0.8f, height * 0.28f)});

        // Row 2
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.28f), new PointF(width * 0.2f, height * 0.28f), new PointF(width * 0.2f, height * 0.52f), new PointF(width * 0.0f, height * 0.52f)});
        // The remaining three bands, with edges at 0.28, 0.52, 0.76 and 1.0, are each 0.24 high
        // and split into five 0.2-wide columns. That gives 3 + 15 = 18 rectangles in group 1.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.28f), new PointF(width * 0.4f, height * 0.28f), new PointF(width * 0.4f, height * 0.52f), new PointF(width * 0.2f, height * 0.52f)});
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.28f), new PointF(width * 0.6f, height * 0.28f), new PointF(width * 0.6f, height * 0.52f), new PointF(width * 0.4f, height * 0.52f)});
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.28f), new PointF(width * 0.8f, height * 0.28f), new PointF(width * 0.8f, height * 0.52f), new PointF(width * 0.6f, height * 0.52f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.28f), new PointF(width * 1.0f, height * 0.28f), new PointF(width * 1.0f, height * 0.52f), new PointF(width * 0.8f, height * 0.52f)});

        // Row 3
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.52f), new PointF(width * 0.2f, height * 0.52f), new PointF(width * 0.2f, height * 0.76f), new PointF(width * 0.0f, height * 0.76f)});
        // Second column of the 0.52 to 0.76 band. Example with height 2000: y runs from 1040 to
        // 1520.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.52f), new PointF(width * 0.4f, height * 0.52f), new PointF(width * 0.4f, height * 0.76f), new PointF(width * 0.2f, height * 0.76f)});
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.52f), new PointF(width * 0.6f, height * 0.52f), new PointF(width * 0.6f, height * 0.76f), new PointF(width * 0.4f, height * 0.76f)});
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.52f), new PointF(width * 0.8f, height * 0.52f), new PointF(width * 0.8f, height * 0.76f), new PointF(width * 0.6f, height * 0.76f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.52f), new PointF(width * 1.0f, height * 0.52f), new PointF(width * 1.0f, height * 0.76f), new PointF(width * 0.8f, height * 0.76f)});

        // Row 4
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.76f), new PointF(width * 0.2f, height * 0.76f), new PointF(width * 0.2f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.76f), new PointF(width * 0.4f, height * 0.76f), new PointF(width * 0.4f, height * 1.0f), new PointF(width * 0.2f, height * 1.0f)});
        // The bottom band starts at 0.76, so it is 0.24 high like the two above it. Only the top
        // band of this group differs in height.
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.76f), new PointF(width * 0.6f, height * 0.76f), new PointF(width * 0.6f, height * 1.0f), new PointF(width * 0.4f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.76f), new PointF(width * 0.8f, height * 0.76f), new PointF(width * 0.8f, height * 1.0f), new PointF(width * 0.6f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.76f), new PointF(width * 1.0f, height * 0.76f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.8f, height * 1.0f)});

        // Appended as index 1.
        groups.add(new PolygonGroup(polygons));

        polygons = new ArrayList<>();

        // Row 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.25f, height * 0.2f), new PointF(width * 0.0f, height * 0.2f)});
        // Group 2 uses four 0.25-wide columns and five 0.2-high bands. Each of its first three
        // bands holds four equal cells.
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.5f, height * 0.2f), new PointF(width * 0.25f, height * 0.2f)});
        polygons.add(new PointF[]{new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.75f, height * 0.0f), new PointF(width * 0.75f, height * 0.2f), new PointF(width * 0.5f, height * 0.2f)});
        polygons.add(new PointF[]{new PointF(width * 0.75f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 0.75f, height * 0.2f)});

        // Row 2
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.2f), new PointF(width * 0.25f, height * 0.2f), new PointF(width * 0.25f, height * 0.4f), new PointF(width * 0.0f, height * 0.4f)});
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.2f), new PointF(width * 0.5f, height * 0.2f), new PointF(width * 0.5f, height * 0.4f), new PointF(width * 0.25f, height * 0.4f)});
        polygons.add(new PointF[]{new PointF(width * 0.5f, height * 0.2f), new PointF(width * 0.75f, height * 0.2f), new PointF(width * 0.75f, height * 0.4f), new PointF(width * 0.5f, height * 0.4f)});
        // Right-hand cell of the 0.2 to 0.4 band. Example with width 1000 and height 2000: x 750
        // to 1000, y 400 to 800.
        polygons.add(new PointF[]{new PointF(width * 0.75f, height * 0.2f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 1.0f, height * 0.4f), new PointF(width * 0.75f, height * 0.4f)});

        // Row 3
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.4f), new PointF(width * 0.25f, height * 0.4f), new PointF(width * 0.25f, height * 0.6f), new PointF(width * 0.0f, height * 0.6f)});
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.4f), new PointF(width * 0.5f, height * 0.4f), new PointF(width * 0.5f, height * 0.6f), new PointF(width * 0.25f, height * 0.6f)});
        polygons.add(new PointF[]{new PointF(width * 0.5f, height * 0.4f), new PointF(width * 0.75f, height * 0.4f), new PointF(width * 0.75f, height * 0.6f), new PointF(width * 0.5f, height * 0.6f)});
        polygons.add(new PointF[]{new PointF(width * 0.75f, height * 0.4f), new PointF(width * 1.0f, height * 0.4f), new PointF(width * 1.0f, height * 0.6f), new PointF(width * 0.75f, height * 0.6f)});

        // Row 4
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.6f), new PointF(width * 0.25f, height * 0.6f), new PointF(width * 0.25f, height * 0.8f), new PointF(width * 0.0f, height * 0.8f)});
        // Under the Row 4 heading the order changes. The left half is split into two 0.2 bands
        // (0.6 to 0.8 here, 0.8 to 1.0 on the next lines), while the right half is two cells each
        // spanning 0.6 to 1.0.
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.6f), new PointF(width * 0.5f, height * 0.6f), new PointF(width * 0.5f, height * 0.8f), new PointF(width * 0.25f, height * 0.8f)});
        // Bottom-left cell, 0.8 to 1.0 of the height. It is listed before the tall right-hand
        // cells, so list order is not strictly top to bottom here.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.8f), new PointF(width * 0.25f, height * 0.8f), new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.8f), new PointF(width * 0.5f, height * 0.8f), new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.25f, height * 1.0f)});
        // Tall cell covering 0.6 to 1.0 of the height, twice the usual band. Example with height
        // 2000: top 1200, bottom 2000. Group 2 totals 12 + 6 = 18 rectangles.
        polygons.add(new PointF[]{new PointF(width * 0.5f, height * 0.6f), new PointF(width * 0.75f, height * 0.6f), new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.5f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.75f, height * 0.6f), new PointF(width * 1.0f, height * 0.6f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.75f, height * 1.0f)});

        // Appended as index 2. A new working list is started for the same reason as before.
        groups.add(new PolygonGroup(polygons));
        polygons = new ArrayList<>();

        // Column 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.1f, height * 0.0f), new PointF(width * 0.1f, height * 0.225f), new PointF(width * 0.0f, height * 0.225f)});
        // Group 3 is built column by column. The first column spans 0 to 0.25 of the width. Its
        // top part, down to 0.45 of the height, is a stack of two 0.1-wide cells split at 0.225
        // (half of 0.45) beside one 0.15-wide cell.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.225f), new PointF(width * 0.1f, height * 0.225f), new PointF(width * 0.1f, height * 0.45f), new PointF(width * 0.0f, height * 0.45f)});
        polygons.add(new PointF[]{new PointF(width * 0.1f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.25f, height * 0.45f), new PointF(width * 0.1f, height * 0.45f)});
        // Full-width cell of the first column from 0.45 to 0.775 of the height. Its bottom edge at
        // 0.775 is shared with the two cells below it and with the middle column.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.45f), new PointF(width * 0.25f, height * 0.45f), new PointF(width * 0.25f, height * 0.775f), new PointF(width * 0.0f, height * 0.775f)});
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.775f), new PointF(width * 0.1f, height * 0.775f), new PointF(width * 0.1f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});
        // The bottom of the first column splits at 0.1 of the width like the top, giving six cells
        // in this column.
        polygons.add(new PointF[]{new PointF(width * 0.1f, height * 0.775f), new PointF(width * 0.25f, height * 0.775f), new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.1f, height * 1.0f)});

        // Column 2
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.4f, height * 0.3f), new PointF(width * 0.25f, height * 0.3f)});
        // The middle column spans 0.25 to 0.65 of the width and splits at 0.4 into a 0.15-wide and
        // a 0.25-wide part. Its top band ends at 0.3, not at the first column's 0.225.
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.65f, height * 0.0f), new PointF(width * 0.65f, height * 0.3f), new PointF(width * 0.4f, height * 0.3f)});
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.3f), new PointF(width * 0.4f, height * 0.3f), new PointF(width * 0.4f, height * 0.45f), new PointF(width * 0.25f, height * 0.45f)});
        // The second row of the middle column ends at 0.45, in line with the first column's top
        // block, so the wide cell below starts on the same line in both columns.
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.3f), new PointF(width * 0.65f, height * 0.3f), new PointF(width * 0.65f, height * 0.45f), new PointF(width * 0.4f, height * 0.45f)});
        // One 0.4-wide cell across the whole middle column from 0.45 to 0.775. Example with width
        // 1000 and height 2000: x 250 to 650, y 900 to 1550.
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.45f), new PointF(width * 0.65f, height * 0.45f), new PointF(width * 0.65f, height * 0.775f), new PointF(width * 0.25f, height * 0.775f)});
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.775f), new PointF(width * 0.4f, height * 0.775f), new PointF(width * 0.4f, height * 1.0f), new PointF(width * 0.25f, height * 1.0f)});
        // Bottom pair of the middle column, again split at 0.4, making seven cells in this column.
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.775f), new PointF(width * 0.65f, height * 0.775f), new PointF(width * 0.65f, height * 1.0f), new PointF(width * 0.4f, height * 1.0f)});

        // Column 3
        polygons.add(new PointF[]{new PointF(width * 0.65f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 0.65f, height * 0.2f)});
        // The right column, 0.65 to 1.0 of the width, is five equal 0.2 bands whose edges ignore
        // the other columns' splits. Group 3 holds 6 + 7 + 5 = 18 rectangles.
        polygons.add(new PointF[]{new PointF(width * 0.65f, height * 0.2f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 1.0f, height * 0.4f), new PointF(width * 0.65f, height * 0.4f)});
        polygons.add(new PointF[]{new PointF(width * 0.65f, height * 0.4f), new PointF(width * 1.0f, height * 0.4f), new PointF(width * 1.0f, height * 0.6f), new PointF(width * 0.65f, height * 0.6f)});
        polygons.add(new PointF[]{new PointF(width * 0.65f, height * 0.6f), new PointF(width * 1.0f, height * 0.6f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 0.65f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.65f, height * 0.8f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.65f, height * 1.0f)});

        // Appended as index 3.
        groups.add(new PolygonGroup(polygons));
        polygons = new ArrayList<>();

        // Row 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.18f, height * 0.0f), new PointF(width * 0.18f, height * 0.3f), new PointF(width * 0.0f, height * 0.3f)});
        // Group 4's top band runs to 0.3 of the height with five cells of unequal width: 0.18,
        // 0.22, 0.3, 0.15 and 0.15.
        polygons.add(new PointF[]{new PointF(width * 0.18f, height * 0.0f), new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.4f, height * 0.3f), new PointF(width * 0.18f, height * 0.3f)});
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.7f, height * 0.0f), new PointF(width * 0.7f, height * 0.3f), new PointF(width * 0.4f, height * 0.3f)});
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.0f), new PointF(width * 0.85f, height * 0.0f), new PointF(width * 0.85f, height * 0.3f), new PointF(width * 0.7f, height * 0.3f)});
        polygons.add(new PointF[]{new PointF(width * 0.85f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.3f), new PointF(width * 0.85f, height * 0.3f)});

        // Row 2
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.3f), new PointF(width * 0.3f, height * 0.3f), new PointF(width * 0.3f, height * 0.45f), new PointF(width * 0.0f, height * 0.45f)});
        // In the second band, 0.3 to 0.6, the left 0.3 of the width splits at 0.45 of the height
        // into two equal halves. The next line is one 0.4-wide cell spanning the whole band.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.45f), new PointF(width * 0.3f, height * 0.45f), new PointF(width * 0.3f, height * 0.6f), new PointF(width * 0.0f, height * 0.6f)});
        polygons.add(new PointF[]{new PointF(width * 0.3f, height * 0.3f), new PointF(width * 0.7f, height * 0.3f), new PointF(width * 0.7f, height * 0.6f), new PointF(width * 0.3f, height * 0.6f)});
        // The right 0.3 of the width mirrors the left split at 0.45, giving five cells in this
        // band.
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.3f), new PointF(width * 1.0f, height * 0.3f), new PointF(width * 1.0f, height * 0.45f), new PointF(width * 0.7f, height * 0.45f)});
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.45f), new PointF(width * 1.0f, height * 0.45f), new PointF(width * 1.0f, height * 0.6f), new PointF(width * 0.7f, height * 0.6f)});

        // Row 3
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.6f), new PointF(width * 0.25f, height * 0.6f), new PointF(width * 0.25f, height * 0.8f), new PointF(width * 0.0f, height * 0.8f)});
        // The last two bands, 0.6 to 0.8 and 0.8 to 1.0, use four equal 0.25 columns. That brings
        // group 4 to 5 + 5 + 4 + 4 = 18 rectangles.
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.6f), new PointF(width * 0.5f, height * 0.6f), new PointF(width * 0.5f, height * 0.8f), new PointF(width * 0.25f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.5f, height * 0.6f), new PointF(width * 0.75f, height * 0.6f), new PointF(width * 0.75f, height * 0.8f), new PointF(width * 0.5f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.75f, height * 0.6f), new PointF(width * 1.0f, height * 0.6f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 0.75f, height * 0.8f)});

        // Row 4
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.8f), new PointF(width * 0.25f, height * 0.8f), new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.25f, height * 0.8f), new PointF(width * 0.5f, height * 0.8f), new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.25f, height * 1.0f)});
        // Third cell of the bottom band. Example with width 1000 and height 2000: x 500 to 750, y
        // 1600 to 2000.
        polygons.add(new PointF[]{new PointF(width * 0.5f, height * 0.8f), new PointF(width * 0.75f, height * 0.8f), new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.5f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.75f, height * 0.8f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.75f, height * 1.0f)});

        // Appended as index 4.
        groups.add(new PolygonGroup(polygons));
        polygons = new ArrayList<>();

        // Column 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3f, height * 0.0f), new PointF(width * 0.3f, height * 0.25f), new PointF(width * 0.0f, height * 0.25f)});
        // Group 5 is symmetric about the vertical centre line. The left column is 0.3 wide: a
        // full-width top cell down to 0.25 of the height, then rows split at 0.15 of the width
        // with edges at 0.42 and 0.7.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.15f, height * 0.25f), new PointF(width * 0.15f, height * 0.42f), new PointF(width * 0.0f, height * 0.42f)});
        polygons.add(new PointF[]{new PointF(width * 0.15f, height * 0.25f), new PointF(width * 0.3f, height * 0.25f), new PointF(width * 0.3f, height * 0.42f), new PointF(width * 0.15f, height * 0.42f)});
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.42f), new PointF(width * 0.15f, height * 0.42f), new PointF(width * 0.15f, height * 0.7f), new PointF(width * 0.0f, height * 0.7f)});
        polygons.add(new PointF[]{new PointF(width * 0.15f, height * 0.42f), new PointF(width * 0.3f, height * 0.42f), new PointF(width * 0.3f, height * 0.7f), new PointF(width * 0.15f, height * 0.7f)});
        // The bottom pair runs from 0.7 to 1.0, a 0.3 band, giving seven cells in the left column.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.7f), new PointF(width * 0.15f, height * 0.7f), new PointF(width * 0.15f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.15f, height * 0.7f), new PointF(width * 0.3f, height * 0.7f), new PointF(width * 0.3f, height * 1.0f), new PointF(width * 0.15f, height * 1.0f)});

        // Column 2
        polygons.add(new PointF[]{new PointF(width * 0.3f, height * 0.0f), new PointF(width * 0.7f, height * 0.0f), new PointF(width * 0.7f, height * 0.2f), new PointF(width * 0.3f, height * 0.2f)});
        // The centre column, 0.3 to 0.7 of the width, is four full-width cells with edges at 0.2,
        // 0.5 and 0.8 of the height. None of these line up with the side columns' edges.
        polygons.add(new PointF[]{new PointF(width * 0.3f, height * 0.2f), new PointF(width * 0.7f, height * 0.2f), new PointF(width * 0.7f, height * 0.5f), new PointF(width * 0.3f, height * 0.5f)});
        polygons.add(new PointF[]{new PointF(width * 0.3f, height * 0.5f), new PointF(width * 0.7f, height * 0.5f), new PointF(width * 0.7f, height * 0.8f), new PointF(width * 0.3f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.3f, height * 0.8f), new PointF(width * 0.7f, height * 0.8f), new PointF(width * 0.7f, height * 1.0f), new PointF(width * 0.3f, height * 1.0f)});

        // Column 3
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.7f, height * 0.25f)});
        // The right column repeats the left one shifted by 0.7 of the width, splitting at 0.85.
        // Example with width 1000: x runs 700 to 850 here and 850 to 1000 on the next line. Group
        // 5 totals 7 + 4 + 7 = 18.
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.25f), new PointF(width * 0.85f, height * 0.25f), new PointF(width * 0.85f, height * 0.42f), new PointF(width * 0.7f, height * 0.42f)});
        polygons.add(new PointF[]{new PointF(width * 0.85f, height * 0.25f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.42f), new PointF(width * 0.85f, height * 0.42f)});
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.42f), new PointF(width * 0.85f, height * 0.42f), new PointF(width * 0.85f, height * 0.7f), new PointF(width * 0.7f, height * 0.7f)});
        polygons.add(new PointF[]{new PointF(width * 0.85f, height * 0.42f), new PointF(width * 1.0f, height * 0.42f), new PointF(width * 1.0f, height * 0.7f), new PointF(width * 0.85f, height * 0.7f)});
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.7f), new PointF(width * 0.85f, height * 0.7f), new PointF(width * 0.85f, height * 1.0f), new PointF(width * 0.7f, height * 1.0f)});
        polygons.add(new PointF[]{new PointF(width * 0.85f, height * 0.7f), new PointF(width * 1.0f, height * 0.7f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.85f, height * 1.0f)});

        // Appended as index 5.
        groups.add(new PolygonGroup(polygons));
        polygons = new ArrayList<>();

        // Column 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.2f, height * 0.2f), new PointF(width * 0.0f, height * 0.2f)});
        // Group 6's first column is 0.2 wide, with horizontal edges at 0.2, 0.5 and 0.8 of the
        // height.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.2f), new PointF(width * 0.2f, height * 0.2f), new PointF(width * 0.2f, height * 0.5f), new PointF(width * 0.0f, height * 0.5f)});
        // The 0.5 to 0.8 band of the first column splits at 0.1 of the width into two cells,
        // giving five cells in this column.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.1f, height * 0.5f), new PointF(width * 0.1f, height * 0.8f), new PointF(width * 0.0f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.1f, height * 0.5f), new PointF(width * 0.2f, height * 0.5f), new PointF(width * 0.2f, height * 0.8f), new PointF(width * 0.1f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.8f), new PointF(width * 0.2f, height * 0.8f), new PointF(width * 0.2f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});

        // Column 2
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.45f, height * 0.0f), new PointF(width * 0.45f, height * 0.5f), new PointF(width * 0.2f, height * 0.5f)});
        // Columns two (0.2 to 0.45) and three (0.45 to 0.7) are each 0.25 wide. Each has cells
        // from 0 to 0.5, 0.5 to 0.8 and 0.8 to 1.0 of the height, so their edges match each other
        // and the first column's 0.5 and 0.8 lines.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.5f), new PointF(width * 0.45f, height * 0.5f), new PointF(width * 0.45f, height * 0.8f), new PointF(width * 0.2f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.8f), new PointF(width * 0.45f, height * 0.8f), new PointF(width * 0.45f, height * 1.0f), new PointF(width * 0.2f, height * 1.0f)});

        // Column 3
        polygons.add(new PointF[]{new PointF(width * 0.45f, height * 0.0f), new PointF(width * 0.7f, height * 0.0f), new PointF(width * 0.7f, height * 0.5f), new PointF(width * 0.45f, height * 0.5f)});
        polygons.add(new PointF[]{new PointF(width * 0.45f, height * 0.5f), new PointF(width * 0.7f, height * 0.5f), new PointF(width * 0.7f, height * 0.8f), new PointF(width * 0.45f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.45f, height * 0.8f), new PointF(width * 0.7f, height * 0.8f), new PointF(width * 0.7f, height * 1.0f), new PointF(width * 0.45f, height * 1.0f)});

        // Column 4
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.0f), new PointF(width * 0.85f, height * 0.0f), new PointF(width * 0.85f, height * 0.2f), new PointF(width * 0.7f, height * 0.2f)});
        polygons.add(new PointF[]{new PointF(width * 0.85f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 0.85f, height * 0.2f)});
        // The fourth column, 0.7 to 1.0, splits at 0.85 of the width for its two upper bands,
        // which have edges at 0.2 and 0.5.
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.2f), new PointF(width * 0.85f, height * 0.2f), new PointF(width * 0.85f, height * 0.5f), new PointF(width * 0.7f, height * 0.5f)});
        polygons.add(new PointF[]{new PointF(width * 0.85f, height * 0.2f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 0.85f, height * 0.5f)});
        // Below 0.5 the fourth column uses full 0.3-wide cells: one down to 0.8, then two 0.1
        // bands meeting at 0.9. Example with height 2000: y 1600 to 1800 and 1800 to 2000. Group 6
        // totals 5 + 3 + 3 + 7 = 18.
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 0.7f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.8f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 1.0f, height * 0.9f), new PointF(width * 0.7f, height * 0.9f)});
        polygons.add(new PointF[]{new PointF(width * 0.7f, height * 0.9f), new PointF(width * 1.0f, height * 0.9f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.7f, height * 1.0f)});

        // Appended as index 6.
        groups.add(new PolygonGroup(polygons));
        polygons = new ArrayList<>();

        // Column 1
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.2f, height * 0.18f), new PointF(width * 0.0f, height * 0.18f)});
        // Group 7's first column is 0.2 wide: four 0.18 bands down to 0.72, then a last band down
        // to 1.0, five cells in all.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.18f), new PointF(width * 0.2f, height * 0.18f), new PointF(width * 0.2f, height * 0.36f), new PointF(width * 0.0f, height * 0.36f)});
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.36f), new PointF(width * 0.2f, height * 0.36f), new PointF(width * 0.2f, height * 0.54f), new PointF(width * 0.0f, height * 0.54f)});
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.54f), new PointF(width * 0.2f, height * 0.54f), new PointF(width * 0.2f, height * 0.72f), new PointF(width * 0.0f, height * 0.72f)});
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.72f), new PointF(width * 0.2f, height * 0.72f), new PointF(width * 0.2f, height * 1.0f), new PointF(width * 0.0f, height * 1.0f)});

        // Column 2
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.0f), new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.4f, height * 0.2f), new PointF(width * 0.2f, height * 0.2f)});
        // The second column, 0.2 to 0.4 of the width, has one tall cell from 0.2 to 0.72 of the
        // height between a top cell and a bottom cell. Example with height 2000: y runs 400 to
        // 1440.
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.2f), new PointF(width * 0.4f, height * 0.2f), new PointF(width * 0.4f, height * 0.72f), new PointF(width * 0.2f, height * 0.72f)});
        polygons.add(new PointF[]{new PointF(width * 0.2f, height * 0.72f), new PointF(width * 0.4f, height * 0.72f), new PointF(width * 0.4f, height * 1.0f), new PointF(width * 0.2f, height * 1.0f)});

        // Column 3
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.0f), new PointF(width * 0.6f, height * 0.0f), new PointF(width * 0.6f, height * 0.2f), new PointF(width * 0.4f, height * 0.2f)});
        // The third column, 0.4 to 0.6 of the width, lists two cells: one from the top to 0.2 of
        // the height, and this one from 0.72 to 1.0.
        polygons.add(new PointF[]{new PointF(width * 0.4f, height * 0.72f), new PointF(width * 0.6f, height * 0.72f), new PointF(width * 0.6f, height * 1.0f), new PointF(width * 0.4f, height * 1.0f)});

        // Column 4
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.0f), new PointF(width * 0.8f, height * 0.0f), new PointF(width * 0.8f, height * 0.2f), new PointF(width * 0.6f, height * 0.2f)});
        // The fourth column, 0.6 to 0.8, likewise lists a top cell down to 0.2 and, from 0.72 on,
        // two cells split at 0.86, halfway through that 0.28 band.
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.72f), new PointF(width * 0.8f, height * 0.72f), new PointF(width * 0.8f, height * 0.86f), new PointF(width * 0.6f, height * 0.86f)});
        polygons.add(new PointF[]{new PointF(width * 0.6f, height * 0.86f), new PointF(width * 0.8f, height * 0.86f), new PointF(width * 0.8f, height * 1.0f), new PointF(width * 0.6f, height * 1.0f)});

        // Column 5
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.0f), new PointF(width * 0.9f, height * 0.0f), new PointF(width * 0.9f, height * 0.2f), new PointF(width * 0.8f, height * 0.2f)});
        // The fifth column, 0.8 to 1.0, splits at 0.9 of the width for its two upper bands, which
        // have edges at 0.2 and 0.5.
        polygons.add(new PointF[]{new PointF(width * 0.9f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 0.9f, height * 0.2f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.2f), new PointF(width * 0.9f, height * 0.2f), new PointF(width * 0.9f, height * 0.5f), new PointF(width * 0.8f, height * 0.5f)});
        polygons.add(new PointF[]{new PointF(width * 0.9f, height * 0.2f), new PointF(width * 1.0f, height * 0.2f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 0.9f, height * 0.5f)});
        // Below 0.5 the fifth column is full width: one cell down to 0.8, then two 0.1 bands
        // meeting at 0.9. That makes seven cells in this column and 5 + 3 + 2 + 3 + 7 = 20
        // rectangles in group 7.
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 0.8f, height * 0.8f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.8f), new PointF(width * 1.0f, height * 0.8f), new PointF(width * 1.0f, height * 0.9f), new PointF(width * 0.8f, height * 0.9f)});
        polygons.add(new PointF[]{new PointF(width * 0.8f, height * 0.9f), new PointF(width * 1.0f, height * 0.9f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.8f, height * 1.0f)});

        // Appended as the last entry, index 7. No further list is built after it.
        groups.add(new PolygonGroup(polygons));
    }
}
