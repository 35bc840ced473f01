package com.ironsource.mediationsdk.sdk;

/**
 * Stands in for the IronSource SDK's init callback (not served).
 */
public interface InitializationListener {
    void onInitializationComplete();
}
