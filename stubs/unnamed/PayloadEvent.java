package unnamed;

/** Stands in for the Google Mobile Ads SDK's ad payload event (not served). */
public class PayloadEvent {
}
