/*
 * Forwards every changed ConfigStore value to Logger.onEvent unchanged.
 */
package app.ads;

/** 日志对接 */
public final class LogBridge implements ConfigStore.ValueListener {
    @Override
    public void onValueChanged(String s) {
        Logger.onEvent(s);
    }
}
