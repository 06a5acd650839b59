package app.ads;

/** The refresh layout a footer belongs to. */
public interface RefreshLayout {
}
