package app.ads;

/** The state of a refresh layout. */
public enum RefreshState {
    None
}
