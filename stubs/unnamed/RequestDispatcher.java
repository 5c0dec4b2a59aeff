// Stand-in for Firebase measurement's network request queue (not served).
package unnamed;

public interface RequestDispatcher {
}
