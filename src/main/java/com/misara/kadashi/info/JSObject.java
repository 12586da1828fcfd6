/*
 * Exposes one method to page script in a WebView, which shows a toast and closes the hosting
 * activity.
 */
package com.misara.kadashi.info;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JSObject {
    private Context context;

    public JSObject(Context context) {
        this.context = context;
    }

    /**
     * Shows a short toast and then calls finish on the context. The constructor must therefore
     * receive an Activity, or the cast throws ClassCastException; the returned fixed string goes
     * back to the script.
     */
    @JavascriptInterface
    public String JsCallAndroid() {
        Toast.makeText(context, "JsCallAndroid", Toast.LENGTH_SHORT).show();
        ((Activity) context).finish();
        return "JS call Andorid";
    }
}
