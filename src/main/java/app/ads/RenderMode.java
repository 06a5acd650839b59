package app.ads;

/** How a refresh footer is laid out while the content moves. */
public enum RenderMode {
    DEFAULT
}
