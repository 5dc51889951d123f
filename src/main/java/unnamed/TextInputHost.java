/*
 * Holds one Android view, fixed at construction.
 */
package unnamed;

import android.view.View;

public class TextInputHost
{

    public final View view;

    public TextInputHost( View view )
    {
        this.view = view;
    }
}
