/*
 * Builds one polygon group of 23 axis-aligned quadrilaterals that together tile a lineWidth by
 * lineHeight rectangle with no gaps, and stores it in the inherited polygonGroups list. Fourteen
 * cells run clockwise around the border starting at the top-left corner; the rest fill the
 * interior.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class SevenSegmentDigit extends LayoutBase {

    public SevenSegmentDigit(int lineWidth, int lineHeight) {
        // Each polygon lists its corners top-left, top-right, bottom-right, bottom-left, with y
        // growing downward.
        List<PolygonGroup> groups = polygonGroups = new ArrayList<>();

        ArrayList<PointF[]> polygonPoints = new ArrayList<>();

        float width = lineWidth;
        float height = lineHeight;
        // Columns sit at quarter widths; with lineWidth 40 they are 0, 10, 20, 30 and 40.
        float left0 = width * 0.0f;
        float left1 = width * 0.25f;
        float left2 = width * 0.5f;
        float left3 = width * 0.75f;
        float left4 = width * 1.0f;
        // Rows use uneven fractions; with lineHeight 100 they fall at 0, 12, 20, 24, 36, 40, 60,
        // 64, 76, 80, 88 and 100. The 12 and 88 rows bound the thin top and bottom edge cells, 20,
        // 40, 60 and 80 split the side columns, and 24, 36, 64 and 76 split the interior.
        float top0 = height * 0.0f;
        float top12 = height * 0.12f;
        float top20 = height * 0.2f;
        float top24 = height * 0.24f;
        float top36 = height * 0.36f;
        float top4 = height * 0.4f;
        float top6 = height * 0.6f;
        float top64 = height * 0.64f;
        float top76 = height * 0.76f;
        float top8 = height * 0.8f;
        float top88 = height * 0.88f;
        float top10 = height * 1.0f;
        // Border cells: the corners are a quarter wide and 0.2 high, the two middle top and bottom
        // cells are 0.12 high, and each side column is split into 0.2-high pieces.
        polygonPoints.add(new PointF[]{new PointF(left0, top0), new PointF(left1, top0), new PointF(left1, top20), new PointF(left0, top20)});
        polygonPoints.add(new PointF[]{new PointF(left1, top0), new PointF(left2, top0), new PointF(left2, top12), new PointF(left1, top12)});
        polygonPoints.add(new PointF[]{new PointF(left2, top0), new PointF(left3, top0), new PointF(left3, top12), new PointF(left2, top12)});
        polygonPoints.add(new PointF[]{new PointF(left3, top0), new PointF(left4, top0), new PointF(left4, top20), new PointF(left3, top20)});
        polygonPoints.add(new PointF[]{new PointF(left3, top20), new PointF(left4, top20), new PointF(left4, top4), new PointF(left3, top4)});
        polygonPoints.add(new PointF[]{new PointF(left3, top4), new PointF(left4, top4), new PointF(left4, top6), new PointF(left3, top6)});
        polygonPoints.add(new PointF[]{new PointF(left3, top6), new PointF(left4, top6), new PointF(left4, top8), new PointF(left3, top8)});
        polygonPoints.add(new PointF[]{new PointF(left3, top8), new PointF(left4, top8), new PointF(left4, top10), new PointF(left3, top10)});
        polygonPoints.add(new PointF[]{new PointF(left2, top88), new PointF(left3, top88), new PointF(left3, top10), new PointF(left2, top10)});
        polygonPoints.add(new PointF[]{new PointF(left1, top88), new PointF(left2, top88), new PointF(left2, top10), new PointF(left1, top10)});
        polygonPoints.add(new PointF[]{new PointF(left0, top8), new PointF(left1, top8), new PointF(left1, top10), new PointF(left0, top10)});
        polygonPoints.add(new PointF[]{new PointF(left0, top6), new PointF(left1, top6), new PointF(left1, top8), new PointF(left0, top8)});
        polygonPoints.add(new PointF[]{new PointF(left0, top4), new PointF(left1, top4), new PointF(left1, top6), new PointF(left0, top6)});
        polygonPoints.add(new PointF[]{new PointF(left0, top20), new PointF(left1, top20), new PointF(left1, top4), new PointF(left0, top4)});
        // Interior above the center: a 2x2 block in the two middle columns between the 0.12 and
        // 0.36 rows.
        polygonPoints.add(new PointF[]{new PointF(left1, top12), new PointF(left2, top12), new PointF(left2, top24), new PointF(left1, top24)});
        polygonPoints.add(new PointF[]{new PointF(left2, top12), new PointF(left3, top12), new PointF(left3, top24), new PointF(left2, top24)});
        polygonPoints.add(new PointF[]{new PointF(left1, top24), new PointF(left2, top24), new PointF(left2, top36), new PointF(left1, top36)});
        polygonPoints.add(new PointF[]{new PointF(left2, top24), new PointF(left3, top24), new PointF(left3, top36), new PointF(left2, top36)});
        // Interior below the center: a matching 2x2 block between the 0.64 and 0.88 rows.
        polygonPoints.add(new PointF[]{new PointF(left1, top64), new PointF(left2, top64), new PointF(left2, top76), new PointF(left1, top76)});
        polygonPoints.add(new PointF[]{new PointF(left2, top64), new PointF(left3, top64), new PointF(left3, top76), new PointF(left2, top76)});
        polygonPoints.add(new PointF[]{new PointF(left1, top76), new PointF(left2, top76), new PointF(left2, top88), new PointF(left1, top88)});
        polygonPoints.add(new PointF[]{new PointF(left2, top76), new PointF(left3, top76), new PointF(left3, top88), new PointF(left2, top88)});
        // One wide center cell spans both middle columns from 0.36 to 0.64, closing the last gap.
        polygonPoints.add(new PointF[]{new PointF(left1, top36), new PointF(left3, top36), new PointF(left3, top64), new PointF(left1, top64)});
        // All 23 polygons go into a single group.
        groups.add(new PolygonGroup(polygonPoints));
    }
}
