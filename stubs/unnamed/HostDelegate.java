// Stand-in for Firebase measurement's central object (not served): it holds the shared services and
// the scheduler that ForwardingHost reaches through it.
package unnamed;

public interface HostDelegate extends HostServices {
    Scheduler getScheduler();

    interface Scheduler {
        void pause();

        void resume();
    }
}
