// Stand-in for the Google Mobile Ads SDK's ad error (not served): its code and its domain.
package unnamed;

public class FtlEvent {
    public final int ftl;
    public final String ed;

    public FtlEvent(int ftl, String ed) {
        this.ftl = ftl;
        this.ed = ed;
    }
}
