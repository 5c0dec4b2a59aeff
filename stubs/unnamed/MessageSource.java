// Stand-in for the protobuf-lite message-or-builder type of the Google Mobile Ads SDK's copy (not
// served).
package unnamed;

public interface MessageSource {
}
