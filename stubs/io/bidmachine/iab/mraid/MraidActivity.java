// Stands in for BidMachine's io.bidmachine.iab.mraid.MraidActivity: only its static SparseArray e.
package io.bidmachine.iab.mraid;

import android.util.SparseArray;

public class MraidActivity
{

    public static final SparseArray e = new SparseArray();
}
