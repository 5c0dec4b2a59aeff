/*
 * Writes the rtb string into a Bundle target, adding the adapter status bundle only when it is
 * non-empty; a non-Bundle target fails the cast.
 */
package unnamed;

import android.os.Bundle;

public final class RtbBundleWriter implements BundleWriter {
	public final String rtbValue;
	public final Bundle adapterStatus;

	public RtbBundleWriter(String rtbValue, Bundle adapterStatus) {
		this.rtbValue = rtbValue;
		this.adapterStatus = adapterStatus;
	}

	@Override
	public final void writeTo(Object target) {
		Bundle bundle = (Bundle) target;
		bundle.putString("rtb", rtbValue);
		if (!adapterStatus.isEmpty()) {
			bundle.putBundle("adapter_initialization_status", adapterStatus);
		}
	}
}
