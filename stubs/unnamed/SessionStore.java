// Stand-in for Firebase measurement's session store (not served).
package unnamed;

public interface SessionStore {
}
