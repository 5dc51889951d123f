/*
 * Declares the provider-side calls that WebView goes through: a provider for each WebView
 * instance, shared statics, a profile store and a feature list, and two startup calls that take a
 * StartupConfig with either a StartupCallback or a ResultCallback.
 */
package unnamed

import android.webkit.WebView
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** The app's side of the WebView provider factory. */
interface WebViewFactoryBridge {
    fun createWebView(v: WebView): WebViewProviderBoundaryInterface
    fun startUpWebView(v1: StartupConfig, v2: StartupCallback)
    fun getStatics(): StaticsBoundaryInterface
    fun getProfileStore(): ProfileStoreBoundaryInterface
    fun getSupportedFeatures(): Array<String>
    fun startUpWebViewWithCallbacks(v1: StartupConfig, v2: ResultCallback)
}
