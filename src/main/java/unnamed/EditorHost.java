/*
 * Holds the editor's View in a final public field set at construction.
 */
package unnamed;

import android.view.View;

public class EditorHost
{

    public final View view;

    public EditorHost( View view )
    {
        this.view = view;
    }
}
