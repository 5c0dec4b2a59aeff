// Stand-in for the Google Mobile Ads SDK's context of one ad request (not served).
package unnamed;

public interface AdRequestContext {
    ErrorMapper getErrorMapper();

    ErrorLog getErrorLog();

    /** Turns a load failure into the ad error it is reported as. */
    interface ErrorMapper {
        FtlEvent map(Throwable throwable);
    }

    interface ErrorLog {
        void log(FtlEvent error);
    }
}
