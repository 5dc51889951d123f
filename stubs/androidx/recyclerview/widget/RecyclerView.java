// Stands in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView AAR): a view group whose layout manager reads geometry from the real child views (no item decorations).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    private LayoutManager layout;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // A null manager throws here, while AndroidX RecyclerView accepts null to detach the
        // current one.
        layout.recyclerView = this;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Takes the spec sizes as they are and only records the modes, whereas AndroidX has the
        // layout manager measure.
        layout.widthMode = MeasureSpec.getMode(widthSpec);
        layout.heightMode = MeasureSpec.getMode(heightSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static class LayoutManager {
        RecyclerView recyclerView;
        int widthMode;
        int heightMode;

        public int getWidth() {
            return recyclerView.getWidth();
        }

        public int getHeight() {
            return recyclerView.getHeight();
        }

        public int getWidthMode() {
            return widthMode;
        }

        public int getHeightMode() {
            return heightMode;
        }

        public int getPaddingLeft() {
            return recyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return recyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return recyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return recyclerView.getPaddingBottom();
        }

        /**
         * Returns plain child edges; AndroidX also counts item decoration insets.
         */
        public int getDecoratedLeft(View child) {
            return child.getLeft();
        }

        public int getDecoratedTop(View child) {
            return child.getTop();
        }

        public int getDecoratedRight(View child) {
            return child.getRight();
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom();
        }

        public int getDecoratedMeasuredWidth(View child) {
            return child.getMeasuredWidth();
        }

        public int getDecoratedMeasuredHeight(View child) {
            return child.getMeasuredHeight();
        }

        /** The child's bounds after its transformation (translation, scale...), in the parent's coordinates. */
        public void getTransformedBoundingBox(View child, boolean includeDecorInsets, Rect out) {
            // includeDecorInsets is ignored here; AndroidX widens the box by decoration insets
            // when it is true.
            out.set(0, 0, child.getWidth(), child.getHeight());
            Matrix matrix = child.getMatrix();
            if (!matrix.isIdentity()) {
                RectF box = new RectF(out);
                matrix.mapRect(box);
                out.set((int) Math.floor(box.left), (int) Math.floor(box.top), (int) Math.ceil(box.right), (int) Math.ceil(box.bottom));
            }
            out.offset(child.getLeft(), child.getTop());
        }

        public void offsetChildrenHorizontal(int dx) {
            for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
                recyclerView.getChildAt(i).offsetLeftAndRight(dx);
            }
        }

        public void offsetChildrenVertical(int dy) {
            for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
                recyclerView.getChildAt(i).offsetTopAndBottom(dy);
            }
        }
    }
}
