// Stands in for androidx.fragment.app.Fragment (AndroidX Fragment AAR).
package androidx.fragment.app;

/**
 * Empty in this stub, unlike the AndroidX Fragment, which carries lifecycle, arguments and a view.
 */
public class Fragment {
}
