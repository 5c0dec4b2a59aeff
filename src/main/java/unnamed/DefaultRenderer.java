/*
 * Adds no members of its own, so all behaviour comes from RendererBase.
 */
package unnamed;

public class DefaultRenderer extends RendererBase {
}
