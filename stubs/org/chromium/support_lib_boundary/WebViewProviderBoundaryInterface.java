// Stand-in for org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface (boundary interface of a WebView provider).
package org.chromium.support_lib_boundary;

/**
 * Declares no methods, whereas the real boundary interface declares many.
 */
public interface WebViewProviderBoundaryInterface {
}
