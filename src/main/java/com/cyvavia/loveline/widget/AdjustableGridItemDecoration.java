/*
 * Adds gaps between the grid cells of a RecyclerView from a pixel RectF. Each cell takes half of a
 * side's spacing, so two neighbouring cells together show the full gap, and items in the first row
 * get no top offset.
 */
package com.cyvavia.loveline.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import pyxis.uzuki.live.richutilskt.utils.RichUtils;

public class AdjustableGridItemDecoration extends RecyclerView.ItemDecoration {

    private List<?> collection;
    private RectF spacing;
    private int column;

    public static RectF getRectFObject(Context context, int l, int t, int r, int b) {
        return new RectF(RichUtils.dip2px(context, l), RichUtils.dip2px(context, t),
                RichUtils.dip2px(context, r), RichUtils.dip2px(context, b));
    }

    public static RectF getRectFObject(Context context) {
        // Default of 24 dp on all four sides, converted to pixels for the current screen density.
        return getRectFObject(context, 24, 24, 24, 24);
    }

    public AdjustableGridItemDecoration(RectF spacing, List<?> collection, int column) {
        this.spacing = spacing;
        this.collection = collection;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        // column must be above zero; with 3 columns, position 7 is row 2, cell 1.
        int row = position/column;
        int cell = position%column;
        // The last row's index: with 6 or 7 items in 3 columns it is 1 or 2, and that row gets no
        // bottom offset.
        int totalRow = (collection.size() - 1)/column;

        if(position >= column) {
            // The cast binds before the division, so this is integer division: a top spacing of 25
            // px gives 12.
            outRect.top = (int) spacing.top/2;
        }

        if(totalRow != row) {
            outRect.bottom = (int) spacing.bottom/2;
        }

        outRect.left = (int) spacing.left/2;
        if(cell <= column -1) {
            outRect.right = (int) spacing.right/2;
        }
    }
}
