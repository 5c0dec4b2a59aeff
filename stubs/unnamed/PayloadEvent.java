// Stand-in for the Google Mobile Ads SDK's ad payload event (not served).
package unnamed;

public class PayloadEvent {
}
