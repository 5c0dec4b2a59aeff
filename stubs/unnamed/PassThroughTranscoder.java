// Stand-in for Glide's unit transcoder (Glide is not on this build): one shared instance that
// changes nothing.
package unnamed;

public final class PassThroughTranscoder implements Transcoder<Object, Object> {
    private static final PassThroughTranscoder UNIT = new PassThroughTranscoder();

    @SuppressWarnings("unchecked")
    public static <Z, R> Transcoder<Z, R> get() {
        return (Transcoder<Z, R>) (Transcoder<?, ?>) UNIT;
    }
}
