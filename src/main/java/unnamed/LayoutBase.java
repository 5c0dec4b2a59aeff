/*
 * Has no logic of its own; polygonGroups stays null until a subclass constructor sets it.
 */
package unnamed;

import java.util.List;

/**
 * A set of collage layouts for one photo count. Subclasses fill polygonGroups in their
 * constructor, one PolygonGroup per layout variant, each holding one quad per photo.
 */
public class LayoutBase {
    public List<PolygonGroup> polygonGroups;
}
