/*
 * Checks that two grid decorations give identical item offsets for a three-column grid with 20 px
 * spacing. assertOffsets lays out a real RecyclerView of plain rows through
 * PagingRecyclerViewTest.show. It then asks each decoration for every child's offsets and compares
 * them as "left,top,right,bottom" strings.
 */
package com.cyvavia.loveline.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Grid offsets, half the spacing on each inner edge, none above the first or below the last row. */
@RunWith(RobolectricTestRunner.class)
public class GridDecorationTest {

    /** left,top,right,bottom of each item, row by row, for both decorations. */
    private static void assertOffsets(int size, String... expected) {
        List<Integer> items = Collections.nCopies(size, 0);
        // Both decorations get the same 20 px spacing, as one number or as an equal RectF on all
        // sides, plus the same list and three columns, so one expected list serves both.
        RecyclerView.ItemDecoration[] decorations = {new GridSpacingItemDecoration(20, items, 3),
                new AdjustableGridItemDecoration(new RectF(20, 20, 20, 20), items, 3)};
        RecyclerView grid = PagingRecyclerViewTest.show(new RecyclerView(Robolectric.buildActivity(Activity.class).get()),
                new GridLayoutManager(null, 3), size);
        for (RecyclerView.ItemDecoration decoration : decorations) {
            String[] offsets = new String[size];
            for (int i = 0; i < size; i++) {
                Rect rect = new Rect();
                // All rows fit in the 500 px list: seven items make three rows of 100 px. So child
                // index i is item i, and no state object is needed here.
                decoration.getItemOffsets(rect, grid.getChildAt(i), grid, null);
                offsets[i] = rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
            }
            assertEquals(Arrays.asList(expected), Arrays.asList(offsets));
        }
    }

    @Test
    public void lastRowHasNoBottomOffset() {
        // With 20 px spacing each inner edge gets 10. Left and right are 10 for every item, top is
        // 0 only in the first row, and bottom is 0 only in the last row.
        String first = "10,0,10,10", middle = "10,10,10,10", last = "10,10,10,0";
        assertOffsets(6, first, first, first, last, last, last);
        // Seven items make three rows, the last holding one item. Items 4 to 6 therefore become a
        // middle row with 10 on every side, and only the seventh item loses its bottom offset.
        assertOffsets(7, first, first, first, middle, middle, middle, last);
    }
}
