package com.brinetec.android.plugin;

/**
 * Marker for the plugin's payment views (the side that shows dialogs and results).
 */
public interface PayinCallbackBase {
}
