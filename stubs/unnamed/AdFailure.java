// Stand-in for the Google Mobile Ads error (AdError): carries only the message, which is all the
// callers read. No network.
package unnamed;

public class AdFailure {
    private final String message;

    public AdFailure(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
