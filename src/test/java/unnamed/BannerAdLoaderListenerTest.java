/*
 * Calls BannerAdLoaderListener.onSuccess with a banner whose source is null and checks four
 * effects. The banner's view goes into the host's container, the BannerListener gets the ad, the
 * event builder receives an empty source name, and the built event reaches the host's reporting
 * function. The host BannerLoader runs posted work on the calling thread, so all effects can be
 * seen as soon as onSuccess returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderListenerTest {
    @Test
    public void aBannerWithoutSourceIsShownAndReportedWithAnEmptySourceName() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(container.getContext());
        List<Object> reported = new ArrayList<>();
        List<String> sourceNames = new ArrayList<>();
        // A fixed event instance, so the report can be matched against what build returns.
        EventBuilder.Event event = new EventBuilder.Event() { };
        BannerAd ad = new BannerAd() {
            public View getView() { return view; }
            // The null source is the case under test; the expected source name is "" rather than
            // null.
            public Source getSource() { return null; }
            public EventRegistrar getEventRegistrar() { return null; }
            public State getState() { return null; }
            public Response getResponse() { return new Response(null); }
        };
        EventBuilder builder = new EventBuilder() {
            public void setThrowable(Throwable throwable) { }
            public void setSuccess(boolean success) { }
            public void setError(FtlEvent error) { }
            public void setResponseInfo(BannerAd.ResponseInfo info) { }
            public void setSourceName(String name) { sourceNames.add(name); }
            public Event build() { return event; }
        };
        List<BannerAd> loaded = new ArrayList<>();
        BannerListener listener = new BannerListener() {
            public void onFailed() { }
            public void onLoaded(BannerAd bannerAd) { loaded.add(bannerAd); }
        };
        // Runnable::run executes posted work at once, and reported::add records what the loader
        // reports.
        BannerLoader host = new BannerLoader(Runnable::run, container, state -> { }, () -> null, reported::add, () -> { }, null);

        new BannerAdLoaderListener(host, listener, null, builder, null).onSuccess(ad);

        // The banner's view becomes the container's first child.
        assertSame(view, container.getChildAt(0));
        assertEquals(List.of(ad), loaded);
        assertEquals(List.of(""), sourceNames);
        assertEquals(List.of(event), reported);
    }
}
