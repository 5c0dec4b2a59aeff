/*
 * Builds five fixed tilings of a w by h rectangle and stores them, in order, in the polygonGroups
 * list. Each tiling is a list of axis-aligned quads, and each quad is four PointF corners. All the
 * work happens in the constructor: it computes breakpoints as fractions of w and h, builds the
 * corners from those shared values, and wraps each finished list in a PolygonGroup. Every group
 * holds 19 quads that together cover the whole rectangle without overlap, so the groups differ
 * only in how the area is cut.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LayoutBase only by filling polygonGroups. The tilings are hard-coded, so changing one
 * means editing its corner list below and keeping the cover without gaps or overlaps.
 */
public class QuadTileSet extends LayoutBase {

    // Each group is a set of quads (four corners) covering the w x h area.
    public QuadTileSet(int w, int h) {
        // groups and polygonGroups refer to the same list, so each groups.add below lands in the
        // field. Group indexes 0 to 4 follow the order of the add calls.
        List<PolygonGroup> groups = polygonGroups = new ArrayList<>();

        // Each breakpoint is scaled once and then reused by every quad that touches it, so
        // neighbouring quads share bit-identical coordinates and rounding leaves no gap between
        // them. x100 and y100 equal w and h exactly because the factor is 1.
        float x00 = w * 0.00f, x18 = w * 0.18f, x28 = w * 0.28f, x36 = w * 0.36f, x46 = w * 0.46f;
        float x54 = w * 0.54f, x64 = w * 0.64f, x72 = w * 0.72f, x82 = w * 0.82f, x100 = w * 1.00f;
        float y00 = h * 0.00f, y18 = h * 0.18f, y28 = h * 0.28f, y36 = h * 0.36f, y46 = h * 0.46f, y54 = h * 0.54f;
        float y64 = h * 0.64f, y72 = h * 0.72f, y82 = h * 0.82f, y86 = h * 0.86f, y100 = h * 1.00f;

        // First tiling: a ring of small tiles around one large central square. With w = h = 1000
        // the centre spans 280 to 720 on both axes, a 440 by 440 tile.
        List<PointF[]> quads4x4 = new ArrayList<>();
        // Corners run top-left, top-right, bottom-right, bottom-left when y grows downward, and
        // every quad below keeps that order. These first four stack down the left column, x 0 to
        // 28 percent, from y 0 to 72 percent in 18 percent steps.
        quads4x4.add(new PointF[] {new PointF(x00, y00), new PointF(x28, y00), new PointF(x28, y18), new PointF(x00, y18)});
        quads4x4.add(new PointF[] {new PointF(x00, y18), new PointF(x28, y18), new PointF(x28, y36), new PointF(x00, y36)});
        quads4x4.add(new PointF[] {new PointF(x00, y36), new PointF(x28, y36), new PointF(x28, y54), new PointF(x00, y54)});
        quads4x4.add(new PointF[] {new PointF(x00, y54), new PointF(x28, y54), new PointF(x28, y72), new PointF(x00, y72)});
        // Top row from x 28 to 100 percent in four 18 percent steps, down to y 28 percent, so it
        // meets the left column's edge at x28.
        quads4x4.add(new PointF[] {new PointF(x28, y00), new PointF(x46, y00), new PointF(x46, y28), new PointF(x28, y28)});
        quads4x4.add(new PointF[] {new PointF(x46, y00), new PointF(x64, y00), new PointF(x64, y28), new PointF(x46, y28)});
        quads4x4.add(new PointF[] {new PointF(x64, y00), new PointF(x82, y00), new PointF(x82, y28), new PointF(x64, y28)});
        quads4x4.add(new PointF[] {new PointF(x82, y00), new PointF(x100, y00), new PointF(x100, y28), new PointF(x82, y28)});
        // Right column, x 72 to 100 percent, running from y 28 to 100 percent in 18 percent steps.
        quads4x4.add(new PointF[] {new PointF(x72, y28), new PointF(x100, y28), new PointF(x100, y46), new PointF(x72, y46)});
        quads4x4.add(new PointF[] {new PointF(x72, y46), new PointF(x100, y46), new PointF(x100, y64), new PointF(x72, y64)});
        quads4x4.add(new PointF[] {new PointF(x72, y64), new PointF(x100, y64), new PointF(x100, y82), new PointF(x72, y82)});
        quads4x4.add(new PointF[] {new PointF(x72, y82), new PointF(x100, y82), new PointF(x100, y100), new PointF(x72, y100)});
        // Bottom strip below y 72 percent, x 0 to 72 percent. It holds two full-height tiles, then
        // two columns (x36 to x54 and x54 to x72), each cut in half at y86.
        quads4x4.add(new PointF[] {new PointF(x00, y72), new PointF(x18, y72), new PointF(x18, y100), new PointF(x00, y100)});
        quads4x4.add(new PointF[] {new PointF(x18, y72), new PointF(x36, y72), new PointF(x36, y100), new PointF(x18, y100)});
        quads4x4.add(new PointF[] {new PointF(x36, y72), new PointF(x54, y72), new PointF(x54, y86), new PointF(x36, y86)});
        quads4x4.add(new PointF[] {new PointF(x36, y86), new PointF(x54, y86), new PointF(x54, y100), new PointF(x36, y100)});
        quads4x4.add(new PointF[] {new PointF(x54, y72), new PointF(x72, y72), new PointF(x72, y86), new PointF(x54, y86)});
        quads4x4.add(new PointF[] {new PointF(x54, y86), new PointF(x72, y86), new PointF(x72, y100), new PointF(x54, y100)});
        // The centre square fills the hole left by the four edge bands, making 19 tiles in total.
        quads4x4.add(new PointF[] {new PointF(x28, y28), new PointF(x72, y28), new PointF(x72, y72), new PointF(x28, y72)});
        groups.add(new PolygonGroup(quads4x4));

        // Extra breakpoints for the next tilings. x5466 and x7732 split the span from 32 to 100
        // percent into three near-equal parts: for w = 1000 they give 320, 546.6, 773.2 and 1000,
        // so the widths are 226.6, 226.6 and 226.8.
        float x16 = w * 0.16f, x32 = w * 0.32f, x49 = w * 0.49f, x5466 = w * 0.5466f, x66 = w * 0.66f;
        float x7732 = w * 0.7732f, x83 = w * 0.83f;
        float y20 = h * 0.2f, y40 = h * 0.4f, y70 = h * 0.7f;

        // Second tiling: one large tile in the top-left corner, a 4 by 2 grid beside it, then two
        // bands of five columns below.
        List<PointF[]> quads3x6 = new ArrayList<>();
        // The large tile covers x 0 to 32 and y 0 to 40 percent. The eight quads that follow fill
        // x 32 to 100 percent with 17 percent columns in two 20 percent rows.
        quads3x6.add(new PointF[] {new PointF(x00, y00), new PointF(x32, y00), new PointF(x32, y40), new PointF(x00, y40)});
        quads3x6.add(new PointF[] {new PointF(x32, y00), new PointF(x49, y00), new PointF(x49, y20), new PointF(x32, y20)});
        quads3x6.add(new PointF[] {new PointF(x49, y00), new PointF(x66, y00), new PointF(x66, y20), new PointF(x49, y20)});
        quads3x6.add(new PointF[] {new PointF(x66, y00), new PointF(x83, y00), new PointF(x83, y20), new PointF(x66, y20)});
        quads3x6.add(new PointF[] {new PointF(x83, y00), new PointF(x100, y00), new PointF(x100, y20), new PointF(x83, y20)});
        quads3x6.add(new PointF[] {new PointF(x32, y20), new PointF(x49, y20), new PointF(x49, y40), new PointF(x32, y40)});
        quads3x6.add(new PointF[] {new PointF(x49, y20), new PointF(x66, y20), new PointF(x66, y40), new PointF(x49, y40)});
        quads3x6.add(new PointF[] {new PointF(x66, y20), new PointF(x83, y20), new PointF(x83, y40), new PointF(x66, y40)});
        quads3x6.add(new PointF[] {new PointF(x83, y20), new PointF(x100, y20), new PointF(x100, y40), new PointF(x83, y40)});
        // Middle band, y 40 to 70 percent: two 16 percent columns on the left, then three columns
        // bounded by the x5466 and x7732 breakpoints. The bottom band repeats these columns from y
        // 70 to 100 percent.
        quads3x6.add(new PointF[] {new PointF(x00, y40), new PointF(x16, y40), new PointF(x16, y70), new PointF(x00, y70)});
        quads3x6.add(new PointF[] {new PointF(x16, y40), new PointF(x32, y40), new PointF(x32, y70), new PointF(x16, y70)});
        quads3x6.add(new PointF[] {new PointF(x32, y40), new PointF(x5466, y40), new PointF(x5466, y70), new PointF(x32, y70)});
        quads3x6.add(new PointF[] {new PointF(x5466, y40), new PointF(x7732, y40), new PointF(x7732, y70), new PointF(x5466, y70)});
        quads3x6.add(new PointF[] {new PointF(x7732, y40), new PointF(x100, y40), new PointF(x100, y70), new PointF(x7732, y70)});
        quads3x6.add(new PointF[] {new PointF(x00, y70), new PointF(x16, y70), new PointF(x16, y100), new PointF(x00, y100)});
        quads3x6.add(new PointF[] {new PointF(x16, y70), new PointF(x32, y70), new PointF(x32, y100), new PointF(x16, y100)});
        quads3x6.add(new PointF[] {new PointF(x32, y70), new PointF(x5466, y70), new PointF(x5466, y100), new PointF(x32, y100)});
        quads3x6.add(new PointF[] {new PointF(x5466, y70), new PointF(x7732, y70), new PointF(x7732, y100), new PointF(x5466, y100)});
        quads3x6.add(new PointF[] {new PointF(x7732, y70), new PointF(x100, y70), new PointF(x100, y100), new PointF(x7732, y100)});
        groups.add(new PolygonGroup(quads3x6));

        // Quarter-width breakpoints and 17 percent row steps starting at y 32 percent. x625 and
        // x875 halve the right two quarters.
        float x25 = w * 0.25f, x50 = w * 0.5f, x625 = w * 0.625f, x75 = w * 0.75f, x875 = w * 0.875f;
        float y32 = h * 0.32f, y49 = h * 0.49f, y66 = h * 0.66f, y83 = h * 0.83f;

        List<PointF[]> quads3x6B = new ArrayList<>();
        // Third tiling starts with one full-width strip down to y 32 percent. Three rows of four
        // 25 percent columns follow, starting at y 32, 49 and 66 percent.
        quads3x6B.add(new PointF[] {new PointF(x00, y00), new PointF(x100, y00), new PointF(x100, y32), new PointF(x00, y32)});
        quads3x6B.add(new PointF[] {new PointF(x00, y32), new PointF(x25, y32), new PointF(x25, y49), new PointF(x00, y49)});
        quads3x6B.add(new PointF[] {new PointF(x25, y32), new PointF(x50, y32), new PointF(x50, y49), new PointF(x25, y49)});
        quads3x6B.add(new PointF[] {new PointF(x50, y32), new PointF(x75, y32), new PointF(x75, y49), new PointF(x50, y49)});
        quads3x6B.add(new PointF[] {new PointF(x75, y32), new PointF(x100, y32), new PointF(x100, y49), new PointF(x75, y49)});
        quads3x6B.add(new PointF[] {new PointF(x00, y49), new PointF(x25, y49), new PointF(x25, y66), new PointF(x00, y66)});
        quads3x6B.add(new PointF[] {new PointF(x25, y49), new PointF(x50, y49), new PointF(x50, y66), new PointF(x25, y66)});
        quads3x6B.add(new PointF[] {new PointF(x50, y49), new PointF(x75, y49), new PointF(x75, y66), new PointF(x50, y66)});
        quads3x6B.add(new PointF[] {new PointF(x75, y49), new PointF(x100, y49), new PointF(x100, y66), new PointF(x75, y66)});
        quads3x6B.add(new PointF[] {new PointF(x00, y66), new PointF(x25, y66), new PointF(x25, y83), new PointF(x00, y83)});
        quads3x6B.add(new PointF[] {new PointF(x25, y66), new PointF(x50, y66), new PointF(x50, y83), new PointF(x25, y83)});
        quads3x6B.add(new PointF[] {new PointF(x50, y66), new PointF(x75, y66), new PointF(x75, y83), new PointF(x50, y83)});
        quads3x6B.add(new PointF[] {new PointF(x75, y66), new PointF(x100, y66), new PointF(x100, y83), new PointF(x75, y83)});
        // The last row, y 83 to 100 percent, keeps the two left quarters whole but splits each
        // right quarter in two, giving six tiles and 19 in total.
        quads3x6B.add(new PointF[] {new PointF(x00, y83), new PointF(x25, y83), new PointF(x25, y100), new PointF(x00, y100)});
        quads3x6B.add(new PointF[] {new PointF(x25, y83), new PointF(x50, y83), new PointF(x50, y100), new PointF(x25, y100)});
        quads3x6B.add(new PointF[] {new PointF(x50, y83), new PointF(x625, y83), new PointF(x625, y100), new PointF(x50, y100)});
        quads3x6B.add(new PointF[] {new PointF(x625, y83), new PointF(x75, y83), new PointF(x75, y100), new PointF(x625, y100)});
        quads3x6B.add(new PointF[] {new PointF(x75, y83), new PointF(x875, y83), new PointF(x875, y100), new PointF(x75, y100)});
        quads3x6B.add(new PointF[] {new PointF(x875, y83), new PointF(x100, y83), new PointF(x100, y100), new PointF(x875, y100)});
        groups.add(new PolygonGroup(quads3x6B));

        // Fourth tiling reuses the second one's breakpoints. The top-left block is cut into two 20
        // percent rows, and in the y 20 to 40 percent row the two right columns merge into one
        // tile.
        List<PointF[]> quads2x8 = new ArrayList<>();
        quads2x8.add(new PointF[] {new PointF(x00, y00), new PointF(x32, y00), new PointF(x32, y20), new PointF(x00, y20)});
        quads2x8.add(new PointF[] {new PointF(x00, y20), new PointF(x32, y20), new PointF(x32, y40), new PointF(x00, y40)});
        quads2x8.add(new PointF[] {new PointF(x32, y00), new PointF(x49, y00), new PointF(x49, y20), new PointF(x32, y20)});
        quads2x8.add(new PointF[] {new PointF(x49, y00), new PointF(x66, y00), new PointF(x66, y20), new PointF(x49, y20)});
        quads2x8.add(new PointF[] {new PointF(x66, y00), new PointF(x83, y00), new PointF(x83, y20), new PointF(x66, y20)});
        quads2x8.add(new PointF[] {new PointF(x83, y00), new PointF(x100, y00), new PointF(x100, y20), new PointF(x83, y20)});
        quads2x8.add(new PointF[] {new PointF(x32, y20), new PointF(x49, y20), new PointF(x49, y40), new PointF(x32, y40)});
        quads2x8.add(new PointF[] {new PointF(x49, y20), new PointF(x66, y20), new PointF(x66, y40), new PointF(x49, y40)});
        // This merged tile spans x 66 to 100 percent and replaces two 17 percent tiles. The count
        // stays at 19 because the top-left block was split into two.
        quads2x8.add(new PointF[] {new PointF(x66, y20), new PointF(x100, y20), new PointF(x100, y40), new PointF(x66, y40)});
        // The two lower bands are identical to the second tiling's, corner for corner.
        quads2x8.add(new PointF[] {new PointF(x00, y40), new PointF(x16, y40), new PointF(x16, y70), new PointF(x00, y70)});
        quads2x8.add(new PointF[] {new PointF(x16, y40), new PointF(x32, y40), new PointF(x32, y70), new PointF(x16, y70)});
        quads2x8.add(new PointF[] {new PointF(x32, y40), new PointF(x5466, y40), new PointF(x5466, y70), new PointF(x32, y70)});
        quads2x8.add(new PointF[] {new PointF(x5466, y40), new PointF(x7732, y40), new PointF(x7732, y70), new PointF(x5466, y70)});
        quads2x8.add(new PointF[] {new PointF(x7732, y40), new PointF(x100, y40), new PointF(x100, y70), new PointF(x7732, y70)});
        quads2x8.add(new PointF[] {new PointF(x00, y70), new PointF(x16, y70), new PointF(x16, y100), new PointF(x00, y100)});
        quads2x8.add(new PointF[] {new PointF(x16, y70), new PointF(x32, y70), new PointF(x32, y100), new PointF(x16, y100)});
        quads2x8.add(new PointF[] {new PointF(x32, y70), new PointF(x5466, y70), new PointF(x5466, y100), new PointF(x32, y100)});
        quads2x8.add(new PointF[] {new PointF(x5466, y70), new PointF(x7732, y70), new PointF(x7732, y100), new PointF(x5466, y100)});
        quads2x8.add(new PointF[] {new PointF(x7732, y70), new PointF(x100, y70), new PointF(x100, y100), new PointF(x7732, y100)});
        groups.add(new PolygonGroup(quads2x8));

        // 20 percent row steps for the last tiling, extending y20 and y40 defined above.
        float y60 = h * 0.6f, y80 = h * 0.8f;

        // Fifth tiling: a 4 by 3 grid of 25 by 20 percent tiles over the top 60 percent, then
        // smaller cells on the left and one tall tile on the right.
        List<PointF[]> quadsCT = new ArrayList<>();
        quadsCT.add(new PointF[] {new PointF(x00, y00), new PointF(x25, y00), new PointF(x25, y20), new PointF(x00, y20)});
        quadsCT.add(new PointF[] {new PointF(x25, y00), new PointF(x50, y00), new PointF(x50, y20), new PointF(x25, y20)});
        quadsCT.add(new PointF[] {new PointF(x50, y00), new PointF(x75, y00), new PointF(x75, y20), new PointF(x50, y20)});
        quadsCT.add(new PointF[] {new PointF(x75, y00), new PointF(x100, y00), new PointF(x100, y20), new PointF(x75, y20)});
        quadsCT.add(new PointF[] {new PointF(x00, y20), new PointF(x25, y20), new PointF(x25, y40), new PointF(x00, y40)});
        quadsCT.add(new PointF[] {new PointF(x25, y20), new PointF(x50, y20), new PointF(x50, y40), new PointF(x25, y40)});
        quadsCT.add(new PointF[] {new PointF(x50, y20), new PointF(x75, y20), new PointF(x75, y40), new PointF(x50, y40)});
        quadsCT.add(new PointF[] {new PointF(x75, y20), new PointF(x100, y20), new PointF(x100, y40), new PointF(x75, y40)});
        quadsCT.add(new PointF[] {new PointF(x00, y40), new PointF(x25, y40), new PointF(x25, y60), new PointF(x00, y60)});
        quadsCT.add(new PointF[] {new PointF(x25, y40), new PointF(x50, y40), new PointF(x50, y60), new PointF(x25, y60)});
        quadsCT.add(new PointF[] {new PointF(x50, y40), new PointF(x75, y40), new PointF(x75, y60), new PointF(x50, y60)});
        quadsCT.add(new PointF[] {new PointF(x75, y40), new PointF(x100, y40), new PointF(x100, y60), new PointF(x75, y60)});
        // Below y 60 percent the list order changes. The left half comes first, row by row, then
        // the third column top to bottom, then the right column, so list order no longer matches
        // reading order.
        quadsCT.add(new PointF[] {new PointF(x00, y60), new PointF(x25, y60), new PointF(x25, y80), new PointF(x00, y80)});
        quadsCT.add(new PointF[] {new PointF(x25, y60), new PointF(x50, y60), new PointF(x50, y80), new PointF(x25, y80)});
        quadsCT.add(new PointF[] {new PointF(x00, y80), new PointF(x25, y80), new PointF(x25, y100), new PointF(x00, y100)});
        quadsCT.add(new PointF[] {new PointF(x25, y80), new PointF(x50, y80), new PointF(x50, y100), new PointF(x25, y100)});
        quadsCT.add(new PointF[] {new PointF(x50, y60), new PointF(x75, y60), new PointF(x75, y80), new PointF(x50, y80)});
        quadsCT.add(new PointF[] {new PointF(x50, y80), new PointF(x75, y80), new PointF(x75, y100), new PointF(x50, y100)});
        // The right quarter below y 60 percent stays one tile, 40 percent tall, bringing this
        // tiling to 19 quads.
        quadsCT.add(new PointF[] {new PointF(x75, y60), new PointF(x100, y60), new PointF(x100, y100), new PointF(x75, y100)});
        // Added last, so this tiling sits at index 4 in polygonGroups, after the four earlier
        // ones.
        groups.add(new PolygonGroup(quadsCT));

        new ArrayList<>();
    }
}
