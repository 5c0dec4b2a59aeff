/*
 * Checks that RtbBundleWriter puts its token under "rtb" and nests the status bundle under
 * "adapter_initialization_status" only when that bundle has entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class RtbBundleWriterTest {
    @Test
    public void writesRtbAndTheAdapterStatusOnlyWhenThereIsOne() {
        Bundle status = new Bundle();
        status.putString("adapter", "ready");
        Bundle withStatus = new Bundle();
        // The status bundle holds one entry, so it is expected to appear nested in the output.
        new RtbBundleWriter("token", status).writeTo(withStatus);
        assertEquals("token", withStatus.getString("rtb"));
        assertEquals("ready", withStatus.getBundle("adapter_initialization_status").getString("adapter"));

        Bundle withoutStatus = new Bundle();
        // An empty Bundle counts as no status: the key must be absent rather than mapped to an
        // empty bundle.
        new RtbBundleWriter("token", new Bundle()).writeTo(withoutStatus);
        assertEquals("token", withoutStatus.getString("rtb"));
        assertFalse(withoutStatus.containsKey("adapter_initialization_status"));
    }
}
