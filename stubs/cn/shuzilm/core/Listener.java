package cn.shuzilm.core;

/** Stand-in for the Shuzilm device-ID SDK's answer callback (vendor AAR, not on Maven Central). */
public interface Listener {
    void handler(String id);
}
