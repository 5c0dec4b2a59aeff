// Stand-in for Glide's parsed GIF frame (Glide is not on this build). Disposal 0/1 keeps the frame,
// 2 clears it to the background, 3 restores the previous image; bufferFrameStart is where its LZW
// data (minimum code size, then sub-blocks) begins in the GIF buffer.
package unnamed;

public class GifFrameData {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlace;
    public boolean hasTransparency;
    public int disposal;
    public int transparentIndex;
    public int delay;
    public int bufferFrameStart;
    public int[] localColorTable;
}
