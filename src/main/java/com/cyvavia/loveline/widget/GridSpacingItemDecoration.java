/*
 * Uses the same offset rules as AdjustableGridItemDecoration, but with one integer pixel spacing
 * for all sides. Each cell gets half of it on the left and right, half on top unless it is in the
 * first row, and half on the bottom unless it is in the last row.
 */
package com.cyvavia.loveline.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private List<?> collection;
    private int column;
    private int spacing;

    public GridSpacingItemDecoration(int spacing, List<?> collection, int column) {
        this.spacing = spacing;
        this.collection = collection;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        int row = position/column;
        int cell = position%column;
        int totalRow = (collection.size() - 1)/column;


        if(position >= column) {
            // Integer division: a spacing of 15 gives 7 per side, so neighbouring cells end up 14
            // apart.
            outRect.top = spacing / 2;
        }
        if(totalRow != row) {
            outRect.bottom = spacing / 2;
        }

        outRect.left = spacing / 2;
        if(cell <= column -1) {
            outRect.right = spacing / 2;
        }
    }
}
