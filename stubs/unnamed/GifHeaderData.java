// Stand-in for Glide's parsed GIF header (Glide is not on this build): the logical screen, its
// global colour table (ARGB) and the frames.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GifHeaderData {
    public List<GifFrameData> frames = new ArrayList<>();
    public int frameCount;
    public int width;
    public int height;
    public int[] globalColorTable;
    public int backgroundIndex;
    public int backgroundColor;
}
