// Stand-in: the Shuzilm SDK's result listener (see Main).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
