// Stand-in for androidx.appcompat.widget.Toolbar: only its menu view (b -> presenter u) and menu host helper (H -> providers b).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends ViewGroup {
    /** Stands in for ActionMenuPresenter. */
    public static class ActionMenuPresenter {
        /**
         * Always false in this stub, whereas the AndroidX presenter reports whether its overflow
         * popup is open.
         */
        public boolean isOverflowShowing() {
            return false;
        }
    }

    /** Stands in for ActionMenuView. */
    public static class ActionMenuView {
        public ActionMenuPresenter u;
    }

    /** Stands in for androidx.core.view.MenuHostHelper. */
    public static class MenuHostHelper {
        public final List<Object> b = new CopyOnWriteArrayList<>();
    }

    public ActionMenuView b = new ActionMenuView();
    public final MenuHostHelper H = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
    }
}
