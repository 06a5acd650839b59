package app.ads;

/** The refresh layout's side a footer is handed when it is set up. */
public interface RefreshKernel {
}
