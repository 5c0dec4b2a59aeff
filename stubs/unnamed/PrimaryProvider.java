// Stand-in for Firebase measurement's clock (not served).
package unnamed;

public interface PrimaryProvider {
}
