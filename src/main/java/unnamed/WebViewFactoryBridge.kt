package unnamed

import android.webkit.WebView
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** The app's side of the WebView provider factory. */
interface WebViewFactoryBridge {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
    fun startUpWebView2(config: StartupConfig, callback: StartupCallback)
    fun getStatics(): StaticsBoundaryInterface
    fun getProfileStore(): ProfileStoreBoundaryInterface
    fun getSupportedFeatures2(): Array<String>
    fun startUpWebViewWithCallbacks(config: StartupConfig, callback: ResultCallback)
}
