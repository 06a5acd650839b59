package app.ads;

/**
 * A content ad item that carries how many times its AdRefreshLayout has refreshed.
 */
public class RefreshCountHolder {
    public int refreshCount;
}
