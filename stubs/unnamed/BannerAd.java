// Stand-in for the Google Mobile Ads SDK's loaded banner ad (not served).
package unnamed;

import android.view.View;

public interface BannerAd {
    View getView();

    /** The ad network the banner came from; may be null. */
    Source getSource();

    EventRegistrar getEventRegistrar();

    State getState();

    Response getResponse();

    interface Source {
        String getName();
    }

    /** The ad state a loader keeps for its current ad. */
    interface State {
    }

    /** The ad server's response that the banner was built from. */
    final class Response {
        public final ResponseInfo info;

        public Response(ResponseInfo info) {
            this.info = info;
        }
    }

    /** What the response tells about itself, passed on with the load event. */
    interface ResponseInfo {
    }
}
