package unnamed;

/** Stands in for Firebase measurement's clock (not served). */
public interface PrimaryProvider {
}
