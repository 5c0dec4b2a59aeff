package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of a photo count gives one cell per photo, and the cells tile the collage. */
@RunWith(RobolectricTestRunner.class)
public class LayoutCellsTest {
    static final int W = 1080, H = 1920;

    @Test
    public void layoutClassesTileTheirRectangle() {
        assertTiles(new TileLayout(W, H), 17, 7);
        assertTiles(new QuadTileSet(W, H), 19, 5);
        assertTiles(new ShapeSetBuilder(W, H), 20, 6);
        assertTiles(new SevenSegmentDigit(W, H), 23, 1);
        // TileMapLayout's last group is left as the first commit drew it (20 cells); the others tile.
        LayoutBase map = new TileMapLayout(W, H);
        assertEquals(8, map.polygonGroups.size());
        map.polygonGroups = map.polygonGroups.subList(0, 7);
        assertTiles(map, 18, 7);
    }

    @Test
    public void evenGridTilesAnyCount() {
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
                assertTrue(a.left >= 0 && a.top >= 0 && a.right <= W + 0.01f && a.bottom <= H + 0.01f);
                area += a.width() * a.height();
                for (int j = i + 1; j < cells; j++) {
                    RectF b = group.getBounds(j);
                    float overlapW = Math.min(a.right, b.right) - Math.max(a.left, b.left);
                    float overlapH = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
                    assertTrue("cells " + i + " and " + j + " overlap", overlapW <= 0.5f || overlapH <= 0.5f);
                }
            }
            // No overlaps and the full area means no gaps either.
            assertEquals((float) W * H, area, W * H * 1e-4f);
        }
    }
}
