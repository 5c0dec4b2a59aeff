/*
 * InstanceMarker used through one shared INSTANCE, with no state beyond that constant.
 */
package unnamed;

public final class SharedInstance implements InstanceMarker {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
