/*
 * Checks collage layouts geometrically: each layout has polygonGroups, one per arrangement, each
 * holding one polygon per photo. assertTiles takes each cell's bounding box, keeps it inside W by
 * H, sums the areas and checks the cells pairwise for overlap. Together with a full area, this
 * rules out gaps. TileMapLayout's last group is checked only as non-overlapping rectangles, then
 * cut off before the tiling check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of a photo count gives one cell per photo, and the cells tile the collage. */
@RunWith(RobolectricTestRunner.class)
public class LayoutCellsTest {
    /**
     * Every layout is built for this portrait canvas, and all bounds and area checks compare
     * against it.
     */
    static final int W = 1080, H = 1920;

    @Test
    public void layoutClassesTileTheirRectangle() {
        // The second argument is the photo count and the third is the number of groups the layout
        // must hold.
        assertTiles(new TileLayout(W, H), 17, 7);
        assertTiles(new QuadTileSet(W, H), 19, 5);
        assertTiles(new ShapeSetBuilder(W, H), 20, 6);
        assertTiles(new SevenSegmentDigit(W, H), 23, 1);
        // TileMapLayout's last group keeps its 20 cells and the gap in its middle columns, but
        // each cell is a rectangle and none lies over another; the other groups tile.
        LayoutBase map = new TileMapLayout(W, H);
        assertEquals(8, map.polygonGroups.size());
        PolygonGroup last = map.polygonGroups.get(7);
        // Corners go top-left, top-right, bottom-right, bottom-left: the top edge has equal y, the
        // right edge equal x, and width and height must be positive.
        for (int i = 0; i < last.polygons.size(); i++) {
            PointF[] q = last.polygons.get(i);
            assertTrue("cell " + i + " is a rectangle", q[0].y == q[1].y && q[1].x == q[2].x && q[2].y == q[3].y
                    && q[3].x == q[0].x && q[0].x < q[1].x && q[0].y < q[3].y);
            assertApart(last, i);
        }
        // subList is a view of the first seven groups. Assigning it back to the field makes
        // assertTiles see only the groups expected to tile.
        map.polygonGroups = map.polygonGroups.subList(0, 7);
        assertTiles(map, 18, 7);
    }

    @Test
    public void evenGridTilesAnyCount() {
        // Any count, prime or square, must give exactly n cells in a single group that covers the
        // canvas.
        for (int n : new int[]{1, 2, 3, 5, 7, 13, 21, 35, 36, 45}) {
            assertTiles(new EvenGridLayout(n, W, H), n, 1);
        }
    }

    static void assertTiles(LayoutBase layout, int cells, int groups) {
        assertEquals(groups, layout.polygonGroups.size());
        for (PolygonGroup group : layout.polygonGroups) {
            assertEquals(cells, group.polygons.size());
            float area = 0;
            for (int i = 0; i < cells; i++) {
                RectF a = group.getBounds(i);
                // The 0.01 margin lets float rounding push an edge just past the canvas.
                assertTrue(a.left >= 0 && a.top >= 0 && a.right <= W + 0.01f && a.bottom <= H + 0.01f);
                area += a.width() * a.height();
                assertApart(group, i);
            }
            // No overlaps and the full area means no gaps either.
            assertEquals((float) W * H, area, W * H * 1e-4f);
        }
    }

    /** Cell i overlaps none of the cells after it. */
    static void assertApart(PolygonGroup group, int i) {
        RectF a = group.getBounds(i);
        for (int j = i + 1; j < group.polygons.size(); j++) {
            RectF b = group.getBounds(j);
            // Cells that are apart or only share an edge give an overlap of zero or less; for
            // example, a.right = 540 and b.left = 540 gives 0. Cells count as overlapping only
            // when both spans exceed 0.5.
            float overlapW = Math.min(a.right, b.right) - Math.max(a.left, b.left);
            float overlapH = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
            assertTrue("cells " + i + " and " + j + " overlap", overlapW <= 0.5f || overlapH <= 0.5f);
        }
    }
}
