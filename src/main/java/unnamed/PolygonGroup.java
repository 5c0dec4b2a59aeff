/*
 * Stores the quads of one layout and gives each cell's bounding rectangle on request.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * One collage layout: a list of quads, each four corners top-left, top-right, bottom-right,
 * bottom-left in pixels. Cell i holds photo i.
 */
public class PolygonGroup {
    public List<PointF[]> polygons;

    public PolygonGroup(List<PointF[]> polygons) {
        this.polygons = polygons;
    }

    /**
     * The cell's bounding box. The quads of the layout classes are axis-aligned, so this is the
     * cell itself, and the collage screen places each photo view there.
     */
    public RectF getBounds(int i) {
        PointF[] quad = polygons.get(i);
        // Seeding the box with the first corner keeps (0, 0) out of it for cells away from the
        // origin: a quad from (10, 20) to (50, 60) gives exactly that rectangle.
        RectF bounds = new RectF(quad[0].x, quad[0].y, quad[0].x, quad[0].y);
        for (PointF p : quad) {
            bounds.union(p.x, p.y);
        }
        return bounds;
    }
}
