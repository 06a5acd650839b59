package cn.zenbedex.android.shell.inter;

/**
 * Receives the profile token once a profile run ends.
 */
public interface FMCallback {
    void onEvent(String result);
}
