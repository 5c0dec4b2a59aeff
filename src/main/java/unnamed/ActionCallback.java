/*
 * Callback with no arguments and no result, run through execute().
 */
package unnamed;

public interface ActionCallback {
    void execute();
}
