/*
 * Contract for a controller that is attached to a host, tracks viewable state, and reports whether
 * it handles a content item, a tap or a swipe.
 */
package unnamed;

import android.content.Context;

public interface ViewController {

    void attach(
            Context context,
            ControllerHost host
    );

    boolean isActive();

    void reset();

    void setListener(ControllerListener listener);

    void setState(ControllerHost host, boolean isViewable);

    boolean canHandle(ContentItem creative);

    boolean handleSwipe(GestureTarget swipe);

    boolean handleTap(GestureTarget tap);

}
