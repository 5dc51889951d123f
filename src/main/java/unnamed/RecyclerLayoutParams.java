/*
 * Adds only a width-and-height constructor to RecyclerView's own layout params, with no new
 * fields.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The layout params each child of a recycler carries: size and margins. */
public final class RecyclerLayoutParams extends RecyclerView.LayoutParams {

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
