/*
 * AutoValue class pairing a context and name with primary and fallback sources; create takes the
 * name last, but the generated constructor takes it second, following accessor order.
 */
package unnamed;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestConfig {
    public static RequestConfig create(Context context, ValueSource primary, ValueSource fallback, String name) {
        return new AutoValue_RequestConfig(context, name, primary, fallback);
    }

    public abstract Context getContext();

    public abstract String getName();

    public abstract ValueSource getPrimary();

    public abstract ValueSource getFallback();
}
