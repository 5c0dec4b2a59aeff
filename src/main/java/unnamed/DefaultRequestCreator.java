/*
 * Has no members of its own: it passes o3.L() to the e3 constructor and adds MessageSource.
 */
package unnamed;

public final class DefaultRequestCreator extends com.google.android.gms.internal.ads.e3 implements MessageSource {
    public DefaultRequestCreator() {
        super(com.google.android.gms.internal.ads.o3.L());
    }
}
