/*
 * Maps the generic start, end, size, padding and mode queries of an orientation helper onto one
 * axis of a RecyclerView layout manager. The orientation byte is fixed at construction: 0 reads
 * horizontal values (left, right, width), and every other value reads the vertical ones (top,
 * bottom, height). The InOther methods read the cross axis instead. Child positions include
 * decorations and margins, so layout code can compare them directly with getStartAfterPadding and
 * getEndAfterPadding.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationHelperImpl extends OrientationHelper {

    /**
     * 0 means horizontal. Every method treats any other value as vertical.
     */
    public final byte orientation;

    public OrientationHelperImpl(RecyclerView.LayoutManager layoutManager, byte orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // The trailing margin is added to the decorated edge, so the result is where the
                // next child may begin.
                return this.layoutManager.getDecoratedRight(view) + params.rightMargin;
            default:
                RecyclerLayoutParams params2 = (RecyclerLayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedBottom(view) + params2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // Decorated size plus both margins: a width of 100 with margins of 8 and 4 gives
                // 112.
                return params.rightMargin + this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin;
            default:
                RecyclerLayoutParams params2 = (RecyclerLayoutParams) view.getLayoutParams();
                return params2.bottomMargin + this.layoutManager.getDecoratedMeasuredHeight(view) + params2.topMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // The same sum on the cross axis, which is height when horizontal and width when
                // vertical.
                return params.bottomMargin + this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin;
            default:
                RecyclerLayoutParams params2 = (RecyclerLayoutParams) view.getLayoutParams();
                return params2.rightMargin + this.layoutManager.getDecoratedMeasuredWidth(view) + params2.leftMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // The leading margin is subtracted, so start and end together span the
                // margin-inclusive extent that getDecoratedMeasurement returns.
                return this.layoutManager.getDecoratedLeft(view) - params.leftMargin;
            default:
                RecyclerLayoutParams params2 = (RecyclerLayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedTop(view) - params2.topMargin;
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                // Full size with no padding removed; getEndAfterPadding removes the trailing
                // padding.
                return this.layoutManager.getWidth();
            default:
                return this.layoutManager.getHeight();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                // Returns the measure-spec mode of the main axis. getModeInOther returns the mode
                // of the cross axis.
                return this.layoutManager.getWidthMode();
            default:
                return this.layoutManager.getHeightMode();
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getHeightMode();
            default:
                return this.layoutManager.getWidthMode();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0:
                // Space between the paddings: a width of 1080 with paddings of 16 and 24 gives
                // 1040.
                return (this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft()) - this.layoutManager.getPaddingRight();
            default:
                return (this.layoutManager.getHeight() - this.layoutManager.getPaddingTop()) - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getTransformedEndWithDecoration(View view) {
        switch (this.orientation) {
            case 0:
                // tmpRect is a shared buffer that every transformed call overwrites, so only the
                // returned edge should be kept. Passing true includes decoration insets in the
                // box.
                Rect rect = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.right;
            default:
                Rect rect2 = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect2);
                return rect2.bottom;
        }
    }

    @Override
    public final int getTransformedStartWithDecoration(View view) {
        switch (this.orientation) {
            case 0:
                Rect rect = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.left;
            default:
                Rect rect2 = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect2);
                return rect2.top;
        }
    }

    @Override
    public final void offsetChildren(int i) {
        switch (this.orientation) {
            case 0:
                // Shifts every child by i pixels along the axis; a positive value moves them
                // right, or down in vertical mode.
                this.layoutManager.offsetChildrenHorizontal(i);
                return;
            default:
                this.layoutManager.offsetChildrenVertical(i);
                return;
        }
    }
}
