package unnamed;

/** Stands in for the Google Mobile Ads SDK's owner of a future callback (not served). */
public class CallbackHost {
}
