// Stand-in for org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (the WebView provider's factory boundary).
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * The real factory interface also declares other getters, such as getTracingController.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();

    InvocationHandler getProfileStore();

    String[] getSupportedFeatures();

    void startUpWebView(InvocationHandler config, InvocationHandler callback);

    void startUpWebView(InvocationHandler config, InvocationHandler onSuccess, InvocationHandler onFailure);
}
