package unnamed;

/** Stands in for Firebase measurement's network request queue (not served). */
public interface RequestDispatcher {
}
