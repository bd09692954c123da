/*
 * Builds a three-tab pager screen in code and checks that tab views, pager pages and the selected
 * state stay in step. Tabs lays out a BaseViewPager with id viewPager, calls initTab, registers
 * each tab view with its page class through makeMenuTab, then wires the pager with regPagerEvent.
 * The test switches pages from both sides, by clicking a tab and by moving the pager, then
 * rebuilds the adapter from empty.
 */
package com.cyvavia.loveline.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvavia.loveline.R;
import com.cyvavia.loveline.widget.BaseViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A pager screen with three tabs built through BaseTabActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseTabActivityTest {

    /**
     * Empty page types; B and C extend A, so only the PageB and PageC checks pin a specific page.
     */
    public static class PageA extends BaseFragment {
    }

    public static class PageB extends PageA {
    }

    public static class PageC extends PageA {
    }

    public static class Tabs extends BaseTabActivity {
        final View[] tabs = new View[3];
        final List<Integer> clicked = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            BaseViewPager pager = new BaseViewPager(this);
            pager.setId(R.id.viewPager);
            // A fixed 400 px width gives every page a known offset, so page 2 sits at scroll x
            // 800.
            root.addView(pager, 400, 400);
            setContentView(root);
            initTab();
            Bundle args = new Bundle();
            args.putInt("n", 2);
            Class<?>[] pages = {PageA.class, PageB.class, PageC.class};
            for (int i = 0; i < 3; i++) {
                tabs[i] = new View(this);
                // Only the middle tab gets arguments; the others pass null.
                makeMenuTab(tabs[i], pages[i], i == 1 ? args : null);
            }
            regPagerEvent();
        }

        @Override
        protected void onClickTabItem(int position) {
            clicked.add(position);
        }
    }

    /**
     * Exactly one tab is selected: the one at position.
     */
    private static void assertSelected(Tabs screen, int position) {
        for (int i = 0; i < 3; i++) {
            assertEquals(i == position, screen.tabs[i].isSelected());
        }
    }

    @Test
    public void tabsSwitchPagesAndFollowThem() {
        Tabs screen = Robolectric.buildActivity(Tabs.class).setup().get();
        // pagerAdapter and viewPager are fields of BaseTabActivity reachable from this
        // same-package test.
        assertEquals(3, screen.pagerAdapter.getCount());
        assertTrue(screen.pagerAdapter.getRegisteredFragment(0) instanceof PageA);
        assertEquals(2, screen.pagerAdapter.getItem(1).getArguments().getInt("n"));

        screen.tabs[2].performClick();
        assertEquals(2, screen.viewPager.getCurrentItem());
        // 800 is page index 2 times the 400 px page width.
        assertEquals(800, screen.viewPager.getScrollX());
        // The click is reported once, with its position.
        assertEquals(List.of(2), screen.clicked);
        assertSelected(screen, 2);
        assertTrue(screen.pagerAdapter.getRegisteredFragment(2) instanceof PageC);

        // Moving the pager directly also moves the tab selection, the reverse of a tab click.
        screen.viewPager.setCurrentItem(1);
        assertSelected(screen, 1);

        screen.refresh();
        // After clearMap the adapter reports no pages, and the overload without a view adds a page
        // on its own.
        screen.pagerAdapter.clearMap();
        assertEquals(0, screen.pagerAdapter.getCount());
        screen.makeMenuTab(PageB.class, null);
        assertEquals(1, screen.pagerAdapter.getCount());
        assertTrue(screen.pagerAdapter.getItem(0) instanceof PageB);
    }
}
