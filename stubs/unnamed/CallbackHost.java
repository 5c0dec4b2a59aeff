// Stand-in for the Google Mobile Ads SDK's owner of a future callback (not served).
package unnamed;

public class CallbackHost {
}
