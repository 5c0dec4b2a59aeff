/*
 * Groups NAL units into samples and writes each finished sample's time, key flag, size and offset
 * to sampleSink. Per unit, startNal comes first, then readFirstMbFlag as bytes arrive, then
 * endNal, with the fields carrying state between calls. A sample is written once a later unit
 * shows that it has ended.
 */
package unnamed;

/**
 * 按 NAL 单元跟踪样本边界，把样本的时间、关键帧标志、大小和偏移交给 sampleSink。
 */
public final class PesFrameTracker {

    public final SampleOutput sampleSink;

    public boolean inNal;
    public boolean pendingIdr;
    public long nalPosition;
    public long samplePosition;
    public boolean hasSample;
    public long sampleTimeUs;

    public boolean isIdr;
    public boolean startsPicture;
    public long nextPts;
    public int bytesSeen;
    public boolean firstMbFlag;
    public boolean awaitingFirstMb;

    public PesFrameTracker(SampleOutput output) {
        this.sampleSink = output;
    }

    /** 时间未设置 (-9223372036854775807L) 时直接 return，不向 sink 输出。 */
    public final void outputSample(int offset) {
        if (sampleTimeUs == -9223372036854775807L) {
            return;
        }
        // Size is nalPosition minus samplePosition, and both callers have already moved
        // nalPosition to the current unit: a sample starting at 1000 with the unit at 1800 gives
        // 800.
        sampleSink.writeSampleMetadata(sampleTimeUs, pendingIdr ? 1 : 0, (int) (nalPosition - samplePosition), offset, null);
    }

    /**
     * 读取 NAL 头之后那个字节的最高位（首 slice 标志）。
     * 数据不够时累计已读字节数，等下一段数据再读。
     */
    public final void readFirstMbFlag(byte[] nal, int byteOffset, int packetLength) {
        if (!awaitingFirstMb) {
            return;
        }
        int absoluteIdx = byteOffset + 2;
        // bytesSeen counts bytes passed in earlier chunks. With byteOffset 5, packetLength 6 and
        // bytesSeen 0, index 7 is past the end, so bytesSeen becomes 1; the next chunk with
        // byteOffset 0 then reads nal[1].
        int readOffset = absoluteIdx - bytesSeen;
        if (readOffset < packetLength) {
            firstMbFlag = (nal[readOffset] & 0x80) != 0x00;
            awaitingFirstMb = false;
        } else {
            bytesSeen += packetLength - byteOffset; // 跨包，剩余字节在下一包继续读
        }
    }

    /** 数据不连续时清空状态。 */
    public final void reset() {
        hasSample = false;
        startsPicture = false;
        awaitingFirstMb = false;
        inNal = false;
        firstMbFlag = false;
    }

    /** 开始一个新的 NAL 单元；nalType 为 NAL 类型。 */
    public final void startNal(long byteOffset, int offset, int nalType, long pts, boolean flushPending) {
        firstMbFlag = false;
        startsPicture = false;
        nextPts = pts;
        bytesSeen = 0;
        nalPosition = byteOffset;
        // Types 32 and up, except 40, close a sample held outside a unit; only 32–35 and 39 then
        // open one.
        if (nalType >= 32 && nalType != 40) {
            if (hasSample && !inNal) {
                if (flushPending) {
                    outputSample(offset);
                }
                hasSample = false;
            }
            if (nalType <= 35 || nalType == 39) {
                startsPicture = !inNal;
                inNal = true;
            }
        }

        isIdr = nalType >= 16 && nalType <= 21;
        awaitingFirstMb = isIdr || nalType <= 9;
    }

    /** 结束当前 NAL 单元；如新图像开始，先输出上一个样本。 */
    public final void endNal(long position, int offset, boolean flushPending) {
        // A unit already open whose first-slice bit is set just records the key flag and leaves;
        // nothing is written.
        if (inNal && firstMbFlag) {
            pendingIdr = isIdr;
            inNal = false;
            return;
        }
        if (!startsPicture && !firstMbFlag) {
            return;
        }
        if (flushPending && hasSample) {
            outputSample(offset + (int) (position - nalPosition));
        }
        samplePosition = nalPosition;
        sampleTimeUs = nextPts;
        pendingIdr = isIdr;
        hasSample = true;
    }
}
