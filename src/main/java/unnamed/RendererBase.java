package unnamed;

/** The base of renderers such as DefaultRenderer; it adds no behaviour of its own. */
public class RendererBase {
}
