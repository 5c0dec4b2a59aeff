package unnamed;

/** Stands in for Firebase measurement's cache (not served). */
public interface CacheStore {
}
