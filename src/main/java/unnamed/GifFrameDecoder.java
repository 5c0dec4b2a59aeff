/*
 * Decodes GIF frames one at a time into Android bitmaps, taking arrays and bitmaps from a
 * ResourceProvider pool. setData must come first: it stores the parsed header and encoded bytes
 * and sizes the buffers. advance then moves to the next frame and getNextFrame renders it.
 * Rendering applies the previous frame's disposal to a downsampled ARGB canvas, LZW-decodes the
 * new frame's color indices, and copies them over the canvas through the active color table. The
 * canvas, the saved bitmap and the transparency flag carry over from frame to frame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class GifFrameDecoder implements FrameSequenceDecoder {

  public static final String TAG = "GifFrameDecoder";

  public final ResourceProvider bitmapProvider;
  public GifHeaderData header;
  /**
   * -1 until the first advance(); getNextFrame and getNextDelay treat a negative value as no
   * current frame.
   */
  public int frameIndex;
  /**
   * A power of two once setData has run; the output dimensions are the header size divided by it.
   */
  public int sampleSize;
  public ByteBuffer buffer;
  /**
   * Color table for the frame being rendered; it points at workingColorTable when the frame has a
   * transparent index.
   */
  public int[] activeColorTable;
  public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
  /**
   * Null while unknown, then set by the copy passes from the first rendered frame; decides whether
   * getNextBitmap may use bitmapConfig instead of ARGB_8888.
   */
  public Boolean hasTransparentPixels;
  public int downsampledWidth;
  public int downsampledHeight;
  /**
   * Full-resolution color indices of the current frame, laid out from index 0 with the frame's own
   * width as row stride.
   */
  public byte[] mainPixels;
  /**
   * Downsampled ARGB canvas, kept between frames so that disposal 0 and 1 frames draw over what
   * came before.
   */
  public int[] pixels;
  /**
   * 0 after a clean start, 1 when there are no frames, no current frame or no color table, 3 when
   * image data ran out mid-frame; 1 or 2 makes getNextFrame return null.
   */
  public int status;
  /**
   * Computed in setData; while false, renderFrame never snapshots the canvas.
   */
  public boolean hasRestoreFrames;
  /**
   * Scratch copy of a color table, so a frame's transparent entry can be zeroed without changing
   * the header's table; 256 entries covers the largest GIF table.
   */
  public final int[] workingColorTable = new int[256];
  /**
   * Snapshot of the canvas, used to restore it after a disposal 3 frame.
   */
  public Bitmap lastBitmap;
  /**
   * Holds one data sub-block: 255 bytes, the largest length a single length byte can give.
   */
  public byte[] blockBuffer;
  /**
   * LZW tables, allocated on the first decode and reused; 4096 entries match the 12-bit code
   * limit.
   */
  public short[] prefix;
  public byte[] suffix;
  public byte[] pixelStack;

  public GifFrameDecoder(ResourceProvider provider) {
    bitmapProvider = provider;
    header = new GifHeaderData();
  }

  public GifFrameDecoder(ResourceProvider provider, GifHeaderData header, ByteBuffer buffer,
      int sampleSize) {
    // Same as constructing and then calling setData.
    this(provider);
    setData(header, buffer, sampleSize);
  }

  @Override
  public void clear() {
    // Returns pooled arrays and the saved bitmap to the provider; header becomes null, so setData
    // is needed before decoding again.
    header = null;
    if (mainPixels != null) {
      bitmapProvider.releaseByteArray(mainPixels);
    }
    if (pixels != null) {
      bitmapProvider.releaseIntArray(pixels);
    }
    if (lastBitmap != null) {
      bitmapProvider.releaseBitmap(lastBitmap);
    }
    lastBitmap = null;
    buffer = null;
    hasTransparentPixels = null;
    if (blockBuffer != null) {
      bitmapProvider.releaseByteArray(blockBuffer);
    }
  }

  public synchronized void setData(GifHeaderData header, ByteBuffer buffer, int sampleSize) {
    if (sampleSize <= 0) {
      throw new IllegalArgumentException("Sample size must be >=0, not: " + sampleSize);
    }
    // Rounds down to a power of two. A sample size of 6 becomes 4, and a 100x60 image then gives a
    // 25x15 canvas, while mainPixels still gets 6000 entries for full-resolution indices.
    sampleSize = Integer.highestOneBit(sampleSize);
    this.status = 0;
    this.header = header;
    frameIndex = -1;
    // A read-only view with its own position, so reads here don't move the caller's buffer
    // position.
    this.buffer = buffer.asReadOnlyBuffer();
    ((Buffer) this.buffer).position(0);
    // GIF stores multi-byte values little-endian.
    this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    hasRestoreFrames = false;
    // Disposal 3 restores the previous frame, so the last frame must be kept.
    for (GifFrameData f : header.frames) {
      if (f.disposal == 3) {
        hasRestoreFrames = true;
        break;
      }
    }
    this.sampleSize = sampleSize;
    downsampledWidth = header.width / sampleSize;
    downsampledHeight = header.height / sampleSize;
    mainPixels = bitmapProvider.obtainByteArray(header.width * header.height);
    pixels =
        bitmapProvider.obtainIntArray(downsampledWidth * downsampledHeight);
  }

  @Override
  public void advance() {
    // Wraps to 0 after the last frame; frameCount must be positive, since % 0 throws
    // ArithmeticException.
    frameIndex = (frameIndex + 1) % header.frameCount;
  }

  @Override
  public int getByteSize() {
    // Counts encoded data, one byte per index and four bytes per canvas int; e.g. 5000 + 6000 +
    // 375*4 = 12500 for a 5000-byte buffer in the 100x60, sample 4 case.
    return buffer.limit() + mainPixels.length + (pixels.length * 4);
  }

  @Override
  public synchronized Bitmap getNextFrame() {
    // Calling before advance() or with no frames marks the decoder failed.
    if (header.frameCount <= 0 || frameIndex < 0) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Unable to decode frame"
            + ", frameCount=" + header.frameCount + ", framePointer=" + frameIndex);
      }
      status = 1;
    }
    if (status == 1 || status == 2) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Unable to decode frame, status=" + status);
      }
      return null;
    }
    // Clears a leftover 3 from an earlier partial decode so this frame starts clean.
    status = 0;
    if (blockBuffer == null) {
      blockBuffer = bitmapProvider.obtainByteArray(255);
    }
    GifFrameData currentFrame = header.frames.get(frameIndex);
    GifFrameData previousFrame = null;
    // For frame 0, previousFrame stays null, which tells renderFrame to start from a blank canvas.
    int previousIndex = frameIndex - 1;
    if (previousIndex >= 0) {
      previousFrame = header.frames.get(previousIndex);
    }
    activeColorTable =
        currentFrame.localColorTable != null ? currentFrame.localColorTable : header.globalColorTable;
    if (activeColorTable == null) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "No valid color table found for frame #" + frameIndex);
      }
      status = 1;
      return null;
    }
    // The copy leaves the header's or frame's own table unchanged; zeroing the transparent entry
    // makes color 0 the marker that the copy passes skip.
    if (currentFrame.hasTransparency) {
      System.arraycopy(activeColorTable, 0, workingColorTable, 0, activeColorTable.length);
      activeColorTable = workingColorTable;
      activeColorTable[currentFrame.transparentIndex] = 0;
    }
    return renderFrame(currentFrame, previousFrame);
  }

  @Override
  public int getFrameCount() {
    return header.frameCount;
  }

  @Override
  public int getCurrentFrameIndex() {
    return frameIndex;
  }

  @Override
  public void resetFrameIndex() {
    frameIndex = -1;
  }

  @Override
  public int getNextDelay() {
    // Returns 0 before the first advance or when there are no frames.
    if (header.frameCount <= 0 || frameIndex < 0) {
      return 0;
    }
    return getDelay(frameIndex);
  }

  public int getDelay(int index) {
    // -1 signals an index outside the frame list.
    int delay = -1;
    if ((index >= 0) && (index < header.frameCount)) {
      delay = header.frames.get(index).delay;
    }
    return delay;
  }

  @Override
  public ByteBuffer getRawData() {
    return buffer;
  }

  @Override
  public void setDefaultBitmapConfig(Bitmap.Config config) {
    // Only these two configs are accepted; getNextBitmap uses the chosen one only once frames are
    // known to have no transparency.
    if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.RGB_565) {
      throw new IllegalArgumentException("Unsupported format: " + config
          + ", must be one of " + Bitmap.Config.ARGB_8888 + " or " + Bitmap.Config.RGB_565);
    }
    bitmapConfig = config;
  }

  public final Bitmap renderFrame(GifFrameData frame, GifFrameData previousFrame) {
    // Steps: prepare the canvas by the previous frame's disposal, decode, copy, optionally
    // snapshot, then copy the canvas into a fresh bitmap from the provider.
    int[] dest = pixels;

    // Starting over at frame 0 discards any snapshot and clears the canvas.
    if (previousFrame == null) {
      if (lastBitmap != null) {
        bitmapProvider.releaseBitmap(lastBitmap);
      }
      lastBitmap = null;
      Arrays.fill(dest, 0);
    }
    // A restore is asked for but nothing was saved, so the canvas falls back to blank.
    if (previousFrame != null && previousFrame.disposal == 3 && lastBitmap
        == null) {
      Arrays.fill(dest, 0);
    }

    if (previousFrame != null && previousFrame.disposal > 0) {

      // Disposal 2 clears the previous frame's rectangle. With sample 2 and a 50-wide canvas, a
      // frame at x=10, y=20, 30x40 maps to x=5, y=10, 15x20, so rows start at 10*50+5 = 505 and
      // step by 50 up to 1505, each filling 15 entries.
      if (previousFrame.disposal == 2) {

        int fillColor = 0;
        if (!frame.hasTransparency) {
          fillColor = header.backgroundColor;
          // When the background index is the transparent one, the area is cleared to 0 instead.
          if (frame.localColorTable != null && header.backgroundIndex == frame.transparentIndex) {
            fillColor = 0;
          }
        } else if (frameIndex == 0) {
          hasTransparentPixels = true;
        }

        int downsampledIH = previousFrame.height / sampleSize;
        int downsampledIY = previousFrame.y / sampleSize;
        int downsampledIW = previousFrame.width / sampleSize;
        int downsampledIX = previousFrame.x / sampleSize;
        int topLeft = downsampledIY * downsampledWidth + downsampledIX;
        int bottomLeft = topLeft + downsampledIH * downsampledWidth;
        for (int left = topLeft; left < bottomLeft; left += downsampledWidth) {
          int right = left + downsampledIW;
          for (int pointer = left; pointer < right; pointer++) {
            dest[pointer] = fillColor;
          }
        }
      } else if (previousFrame.disposal == 3 && lastBitmap != null) {

        // Disposal 3 copies the snapshot back over the whole canvas.
        lastBitmap.getPixels(dest, 0, downsampledWidth, 0, 0, downsampledWidth,
            downsampledHeight);
      }
    }

    decodeBitmapData(frame);

    // The fast path assumes sample size 1 and rows in order; anything else needs the robust path.
    if (frame.interlace || sampleSize != 1) {
      copyCopyIntoScratchRobust(frame);
    } else {
      copyIntoScratchFast(frame);
    }

    // Only frames that leave their pixels in place are saved for a later restore.
    if (hasRestoreFrames && (frame.disposal == 0
        || frame.disposal == 1)) {

      if (lastBitmap == null) {
        lastBitmap = getNextBitmap();
      }

      lastBitmap.setPixels(dest, 0, downsampledWidth, 0, 0, downsampledWidth,
          downsampledHeight);
    }

    // The returned bitmap is separate from lastBitmap, so callers can't alter the snapshot.
    Bitmap result = getNextBitmap();
    result.setPixels(dest, 0, downsampledWidth, 0, 0, downsampledWidth, downsampledHeight);
    return result;
  }

  public final void copyIntoScratchFast(GifFrameData currentFrame) {
    // Copies indices row by row straight onto the canvas at the frame's offset, skipping pixels
    // whose color is 0 so the previous canvas shows through.
    int[] currentFrameColors = pixels;
    int currentFrameHeight = currentFrame.height;
    int currentFrameTop = currentFrame.y;
    int currentFrameWidth = currentFrame.width;
    int currentFrameLeft = currentFrame.x;
    boolean isFirstFrame = frameIndex == 0;
    int downsampledWidth = this.downsampledWidth;

    byte[] mainFrameColors = mainPixels;
    int[] activeColorTable = this.activeColorTable;
    byte transparentColorIndex = -1;
    for (int i = 0; i < currentFrameHeight; i++) {
      int dy = i + currentFrameTop;
      int downsampledDy = dy * downsampledWidth;
      int downsampledDx = downsampledDy + currentFrameLeft;
      int downsampledDxAmountPlusOneRow = downsampledDy + downsampledWidth;
      int downsampledDxAmountOnThisRow = downsampledDx + currentFrameWidth;

      // Rows end at the canvas edge: the min keeps a frame that extends past the right side from
      // wrapping into the next row.
      int downsampledDxAmountScaled = Math.min(downsampledDxAmountPlusOneRow,
          downsampledDxAmountOnThisRow);
      int mainFrameSrcPixel = i * currentFrame.width;
      for (int targetPixel = downsampledDx; targetPixel < downsampledDxAmountScaled; targetPixel++) {
        byte colorIndex = mainFrameColors[mainFrameSrcPixel];
        int colorIndexAsInt = colorIndex & 0xFF;
        if (colorIndexAsInt != transparentColorIndex) {
          int color = activeColorTable[colorIndexAsInt];
          if (color != 0) {
            currentFrameColors[targetPixel] = color;
          } else {
            // Remembers the index that gave color 0, so later pixels with that index skip the
            // table lookup.
            transparentColorIndex = colorIndex;
          }
        }
        mainFrameSrcPixel++;
      }
    }
    // Once true it stays true; otherwise it becomes true only on frame 0 when a transparent pixel
    // was found, and false in every other case.
    hasTransparentPixels = (hasTransparentPixels != null && hasTransparentPixels)
        || (hasTransparentPixels == null && isFirstFrame && transparentColorIndex != -1);
  }

  public final void copyCopyIntoScratchRobust(GifFrameData currentFrame) {
    // Handles interlaced frames and sample sizes above 1. Frame bounds are divided by the sample
    // size; i walks source rows in order, while readY picks the canvas row each one lands on.
    int[] currentFrameColors = pixels;
    int currentFrameHeight = currentFrame.height / sampleSize;
    int currentFrameTop = currentFrame.y / sampleSize;
    int currentFrameWidth = currentFrame.width / sampleSize;
    int currentFrameLeft = currentFrame.x / sampleSize;
    int downsampledY = 0;
    int inputY = 0;
    boolean isFirstFrame = frameIndex == 0;
    int downsampledWidth = this.downsampledWidth;
    int downsampledHeight = this.downsampledHeight;
    byte[] mainFrameColors = mainPixels;
    int[] activeColorTable = this.activeColorTable;
    Boolean wasTransparent = hasTransparentPixels;

    // Interlaced rows come in four passes: every 8th row from 0, every 8th from 4, every 4th from
    // 2, every 2nd from 1. For a 10-row frame the order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
    int interlacedIterations = 1;
    int interlacedRowIncrement = 8;
    for (int i = 0; i < currentFrameHeight; i++) {
      int readY;

      if (currentFrame.interlace) {
        if (inputY >= currentFrameHeight) {
          interlacedIterations++;
          switch (interlacedIterations) {
            case 2:
              inputY = 4;
              break;
            case 3:
              inputY = 2;
              interlacedRowIncrement = 4;
              break;
            case 4:
              inputY = 1;
              interlacedRowIncrement = 2;
              break;
            default:
              break;
          }
        }
        readY = inputY;
        inputY += interlacedRowIncrement;
      } else {
        readY = downsampledY;
        downsampledY++;
      }
      boolean copyDirectly = sampleSize == 1;
      readY += currentFrameTop;
      // Rows below the canvas are dropped.
      if (readY < downsampledHeight) {

        int dX = readY * downsampledWidth;
        int dX2 = dX + currentFrameLeft;

        int dX2Plus = dX2 + currentFrameWidth;
        int rowLength = dX + downsampledWidth;
        int maxX = Math.min(dX2Plus, rowLength);

        // Start of source row i*sampleSize in mainPixels; each canvas pixel advances sampleSize
        // source pixels.
        int sx = i * sampleSize * currentFrame.width;
        if (copyDirectly) {

          for (int dx = dX2; dx < maxX; dx++) {
            int currentColorIndex = mainFrameColors[sx];
            int currentColor = activeColorTable[currentColorIndex & 0xff];
            if (currentColor != 0) {
              currentFrameColors[dx] = currentColor;
            } else if (isFirstFrame && wasTransparent == null) {
              wasTransparent = true;
            }
            sx += sampleSize;
          }
        } else {
          int rowSx = sx;
          // Bounds averageColor to the source span that this canvas row covers.
          int rowMaxX = rowSx + sampleSize * (maxX - dX2);

          for (int dx = dX2; dx < maxX; dx++) {

            int averageColor = averageColor(rowSx, rowMaxX, currentFrame.width);

            if (averageColor != 0) {
              currentFrameColors[dx] = averageColor;
            } else if (isFirstFrame && wasTransparent == null) {
              wasTransparent = true;
            }

            rowSx += sampleSize;
          }
        }
      }
    }

    // Set only if no earlier pass decided it; no transparent pixel seen means false.
    if (hasTransparentPixels == null) {
      hasTransparentPixels = wasTransparent == null ? false : wasTransparent;
    }
  }

  public final int averageColor(int sourceIndices, int sourceMax, int sourceWidth) {
    // Averages up to sampleSize pixels from sourceIndices and as many from one source row below,
    // stopping at the first index past mainPixels.length or sourceMax. Pixels whose color is 0 are
    // left out, and each channel is averaged separately by integer division; e.g. reds 200 and 101
    // from two opaque pixels give 150. All-transparent input returns 0, which callers treat as
    // transparent.
    int countColors = 0;
    int currentColorA;
    int currentAlphaSum;
    int currentRedSum = currentAlphaSum = 0;
    int currentGreenSum = 0;
    int currentBlueSum = 0;

    int topLeft = sourceIndices;
    for (int i = topLeft; i < topLeft + sampleSize; i++) {
      if (i >= mainPixels.length || i >= sourceMax) {
        break;
      }
      int currentColorIndex = mainPixels[i] & 0xFF;
      int currentColor = activeColorTable[currentColorIndex];
      if (currentColor != 0) {
        currentColorA = (currentColor >> 24) & 0xff;
        currentAlphaSum += currentColorA;
        int currentColorR = (currentColor >> 16) & 0xff;
        currentRedSum += currentColorR;
        int currentColorG = (currentColor >> 8) & 0xff;
        currentGreenSum += currentColorG;
        int currentColorB = currentColor & 0xff;
        currentBlueSum += currentColorB;
        countColors++;
      }
    }

    int bottomLeft = sourceIndices + sourceWidth;
    int bottomRight = bottomLeft + sampleSize;
    for (int i = bottomLeft; i < bottomRight; i++) {
      if (i >= mainPixels.length || i >= sourceMax) {
        break;
      }
      int currentColorIndex = mainPixels[i] & 0xFF;
      int currentColor = activeColorTable[currentColorIndex];
      if (currentColor != 0) {
        currentColorA = (currentColor >> 24) & 0xff;
        currentAlphaSum += currentColorA;
        int currentColorR = (currentColor >> 16) & 0xff;
        currentRedSum += currentColorR;
        int currentColorG = (currentColor >> 8) & 0xff;
        currentGreenSum += currentColorG;
        int currentColorB = currentColor & 0xff;
        currentBlueSum += currentColorB;
        countColors++;
      }
    }

    if (countColors == 0) {
      return 0;
    } else {
      return (currentAlphaSum / countColors) << 24
          | (currentRedSum / countColors) << 16
          | (currentGreenSum / countColors) << 8
          | currentBlueSum / countColors;
    }
  }

  /**
   * LZW-decodes the frame's image data into {@code mainPixels}.
   */
  public final void decodeBitmapData(GifFrameData frame) {
    // With no frame, the whole image size is used and the buffer position stays where it is.
    if (frame != null) {

      ((Buffer) buffer).position(frame.bufferFrameStart);
    }

    int pixelCount = (frame == null) ? header.width * header.height : frame.width * frame.height;

    // Grows the index array when a frame needs more entries than it holds.
    if (mainPixels == null || mainPixels.length < pixelCount) {
      mainPixels = bitmapProvider.obtainByteArray(pixelCount);
    }
    byte[] mainPixels = this.mainPixels;

    if (prefix == null) {
      prefix = new short[4096];
    }
    short[] prefix = this.prefix;

    if (suffix == null) {
      suffix = new byte[4096];
    }
    byte[] suffix = this.suffix;

    if (pixelStack == null) {
      // One more than the table size, leaving room for the extra first character pushed when a
      // code is not yet defined.
      pixelStack = new byte[4096 + 1];
    }
    byte[] pixelStack = this.pixelStack;

    // The first byte is the minimum code size. With 8: clear code 256, end code 257, first free
    // code 258, and codes start 9 bits wide with mask 511.
    int dataSize = readByte();

    int clearCode = 1 << dataSize;
    int endOfInformationCode = clearCode + 1;
    int availableCode = clearCode + 2;
    int oldCode = -1;
    int codeSize = dataSize + 1;
    int codeMask = (1 << codeSize) - 1;

    // Codes below the clear code stand for themselves.
    for (int code = 0; code < clearCode; code++) {

      prefix[code] = 0;

      suffix[code] = (byte) code;
    }

    int datum = 0;
    int bits = 0;
    int count = 0;
    int blockIndex = 0;
    int first = 0;
    int top = 0;
    int pi = 0;
    byte[] buffer = blockBuffer;

    int i = 0;
    while (i < pixelCount) {
      if (count == 0) {
        count = readBlock();
        // A zero-length block ends the data early; status 3 records it and the unfilled pixels are
        // zeroed below.
        if (count <= 0) {
          status = 3;
          break;
        }
        blockIndex = 0;
      }

      // Bytes are appended above the bits still pending, since GIF packs codes least-significant
      // bit first.
      datum += (buffer[blockIndex] & 0xff) << bits;

      bits += 8;

      blockIndex++;

      count--;

      while (bits >= codeSize) {
        int code = datum & codeMask;
        datum >>= codeSize;
        bits -= codeSize;

        if (code == clearCode) {
          // Reset the code table.
          codeSize = dataSize + 1;
          codeMask = (1 << codeSize) - 1;
          availableCode = clearCode + 2;
          oldCode = -1;
          continue;
        }
        if (code == endOfInformationCode) {
          break;
        }
        // First code after a clear is output directly; there is nothing to add to the table yet.
        if (oldCode == -1) {
          mainPixels[pi++] = suffix[code];
          i++;
          oldCode = code;
          first = code;
          continue;
        }
        int inCode = code;

        // A code not in the table yet must be the previous string plus its own first character, so
        // that character is pushed and the previous code expanded.
        if (code >= availableCode) {
          pixelStack[top++] = (byte) first;
          code = oldCode;
        }

        // Walks the prefix chain, pushing characters in reverse order.
        while (code >= clearCode) {
          pixelStack[top++] = suffix[code];
          code = prefix[code];
        }

        first = suffix[code] & 0xff;

        mainPixels[pi++] = (byte) first;
        i++;

        // Pop the remaining pixels of this code off the stack.
        while (top > 0) {
          mainPixels[pi++] = pixelStack[--top];
          i++;
        }

        // New entry: the previous string plus this string's first character; the table stops
        // growing at 4096.
        if (availableCode < 4096) {

          prefix[availableCode] = (short) oldCode;
          suffix[availableCode] = (byte) first;
          availableCode++;

          // Codes widen when the next free code needs one more bit: reaching 512 with mask 511
          // gives 10-bit codes and mask 1023.
          if (((availableCode & codeMask) == 0)
              && (availableCode < 4096)) {
            codeSize++;
            codeMask += availableCode;
          }
        }
        oldCode = inCode;
      }
    }

    // Pixels not reached by the data are set to index 0.
    Arrays.fill(mainPixels, pi, pixelCount, (byte) 0);
  }

  public final int readByte() {

    // Masks to 0..255, since Java bytes are signed.
    return buffer.get() & 0xFF;
  }

  public final int readBlock() {

    int blockSize = readByte();

    if (blockSize <= 0) {
      return blockSize;
    }

    // Copies only what remains if the block is truncated, but still returns the declared size.
    buffer.get(blockBuffer, 0, Math.min(blockSize, buffer.remaining()));
    return blockSize;
  }

  public final Bitmap getNextBitmap() {
    // ARGB_8888 unless frames are known to be opaque.
    Bitmap.Config config =
        (hasTransparentPixels == null || hasTransparentPixels)
            ? Bitmap.Config.ARGB_8888 : bitmapConfig;
    Bitmap result = bitmapProvider.obtainBitmap(downsampledWidth, downsampledHeight, config);

    result.setHasAlpha(true);
    return result;
  }
}
