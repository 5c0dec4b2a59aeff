/*
 * Checks two value types. RequestConfig.create keeps its four arguments and compares by value.
 * AdRequestConfig takes a builder's values and compares by them. Equality and hashCode are
 * asserted together, because equal objects must also hash alike.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class RequestConfigTest {
    /**
     * Lambdas compare by identity, so a config equals another only when it holds these same two
     * instances.
     */
    final ValueSource wall = () -> 1L;
    final ValueSource monotonic = () -> 2L;

    @Test
    public void createKeepsEachArgumentUnderItsOwnNameAndComparesByValue() {
        Context context = RuntimeEnvironment.getApplication();
        RequestConfig config = RequestConfig.create(context, wall, monotonic, "cct");

        // assertSame checks that the instances are kept as given, not wrapped or replaced.
        assertSame(context, config.getContext());
        assertEquals("cct", config.getName());
        assertSame(wall, config.getPrimary());
        assertSame(monotonic, config.getFallback());
        assertEquals(RequestConfig.create(context, wall, monotonic, "cct"), config);
        assertEquals(RequestConfig.create(context, wall, monotonic, "cct").hashCode(), config.hashCode());
        // The same two sources with primary and fallback swapped must not be equal, so each field
        // is compared by its role.
        assertNotEquals(RequestConfig.create(context, monotonic, wall, "cct"), config);
    }

    @Test
    public void adRequestConfigsWithTheSameBuilderValuesAreEqualAndHashAlike() {
        AdRequestConfigBuilder builder = new AdRequestConfigBuilder();
        builder.primaryRules = ImmutableList.of("video/avc");
        builder.mappers.add(3);
        AdRequestConfig config = new AdRequestConfig(builder);
        // Two configs built from one unchanged builder must be equal and hash alike.
        AdRequestConfig same = new AdRequestConfig(builder);
        assertEquals(same, config);
        assertEquals(same.hashCode(), config.hashCode());

        // If config still read the builder, it would now see priority 1 and equal the new config.
        // Inequality shows the value was taken when config was built.
        builder.priority = 1;
        assertNotEquals(config, new AdRequestConfig(builder));
        assertNotEquals(AdRequestConfig.DEFAULT, config);
        // DEFAULT must equal a config built from an untouched builder, so the builder's initial
        // values define it.
        assertEquals(AdRequestConfig.DEFAULT, new AdRequestConfig(new AdRequestConfigBuilder()));
    }
}
