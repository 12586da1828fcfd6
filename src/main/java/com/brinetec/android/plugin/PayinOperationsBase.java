package com.brinetec.android.plugin;

/**
 * Marker for the plugin's payment operations (the side that drives a payment).
 */
public interface PayinOperationsBase {
}
