package unnamed;

/** Marks a class whose one shared instance stands for all (SharedInstance). */
public interface InstanceMarker {
}
