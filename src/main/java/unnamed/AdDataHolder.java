/*
 * Mutable holder grouping a kind code, a timestamp and a Payload.
 */
package unnamed;

public final class AdDataHolder {
    public int kind;
    public long timestamp;
    public Payload payload;
}
