/*
 * Keeps one Android View, set at construction and readable by anyone.
 */
package unnamed;

import android.view.View;

public class KeyboardHost
{

    public final View view;

    public KeyboardHost( View view )
    {
        this.view = view;
    }
}
