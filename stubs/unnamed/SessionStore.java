package unnamed;

/** Stands in for Firebase measurement's session store (not served). */
public interface SessionStore {
}
