/*
 * Lets one layout routine work along either axis: concrete subclasses answer the start, end, size,
 * padding and measure-mode questions in their axis's terms, and shared code asks only through
 * these methods, keeping the layout manager as the source of the numbers.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Measures children and space of a layout manager along one axis. */
public abstract class OrientationHelper {

    public final RecyclerView.LayoutManager layoutManager;

    /**
     * A scratch Rect allocated once and reused, so any value read from it holds only until its
     * next use.
     */
    public final Rect tmpRect = new Rect();

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract void offsetChildren(int amount);
}
