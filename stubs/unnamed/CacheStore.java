// Stand-in for Firebase measurement's cache (not served).
package unnamed;

public interface CacheStore {
}
