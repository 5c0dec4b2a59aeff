// Stand-in for ExoPlayer's output of one track's samples (ExoPlayer is not on this build).
package unnamed;

public interface SampleOutput {
    /**
     * One sample's metadata: flags 1 marks a keyframe; size is its length in bytes; offset is how
     * many bytes written after its end were already passed to the output. The sample's extra data
     * is null for a plain sample.
     */
    void writeSampleMetadata(long timeUs, int flags, int size, int offset, Payload extras);
}
