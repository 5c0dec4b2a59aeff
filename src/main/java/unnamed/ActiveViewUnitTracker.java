/*
 * Wires an AdWebView into viewability tracking. register binds the monitor to the view's content
 * and adds three listeners, all run on the given executor: one for visibility, one for touch, and
 * the shared activeViewListener. It then attaches the shared listener to the view and installs two
 * JavaScript handlers that start and stop it. A null view is ignored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewUnitTracker {
	public final Executor executor;
	public final ViewabilityMonitor viewabilityMonitor;
	public final ActiveViewListener activeViewListener;

	public ActiveViewUnitTracker(Executor executor, ActiveViewListener activeViewListener, ViewabilityMonitor viewabilityMonitor) {
		this.executor = executor;
		this.viewabilityMonitor = viewabilityMonitor;
		this.activeViewListener = activeViewListener;
	}

	public final void register(AdWebView adWebView) {
		if (adWebView == null) {
			return;
		}

		viewabilityMonitor.bindView(adWebView.getContent());
		viewabilityMonitor.addListener(new ViewVisibilityListener(adWebView), executor);
		viewabilityMonitor.addListener(new ViewTouchListener(adWebView), executor);
		viewabilityMonitor.addListener(activeViewListener, executor);

		// Attached after being added to the monitor, so the JavaScript start and stop calls act on
		// a listener that already receives monitor events.
		activeViewListener.attach(adWebView);

		adWebView.addJavascriptHandler("/trackActiveViewUnit", (view, map) -> {
			activeViewListener.start();
		});

		adWebView.addJavascriptHandler("/untrackActiveViewUnit", (view, map) -> {
			activeViewListener.stop();
		});
	}
}
