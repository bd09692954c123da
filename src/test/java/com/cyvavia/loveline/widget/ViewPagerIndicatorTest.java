/*
 * Checks that ViewPagerIndicator keeps one child per pager page whose selected state follows the
 * current page. A click on a child moves the pager, and the indicator hides itself for a single
 * page. dots() gives a ViewPager a minimal adapter of empty views and attaches an indicator.
 * selected() renders the children's states as a string such as "o.." for page 0 of 3.
 */
package com.cyvavia.loveline.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One dot a page, the current one selected, a tap moves the pager. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerIndicatorTest {

    private static ViewPagerIndicator dots(ViewPager pager, int pages) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                // ViewPager matches pages to its children through isViewFromObject, so the page
                // view has to be added to the container.
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        ViewPagerIndicator indicator = new ViewPagerIndicator(pager.getContext());
        indicator.setViewPager(pager, 10);
        // The assertions read the children right after this call, so the dots must exist once it
        // returns.
        indicator.notifyDataSetChanged();
        return indicator;
    }

    private static String selected(ViewPagerIndicator indicator) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Gives 'o' for a selected child and '.' otherwise, one character per child in order.
            dots.append(indicator.getChildAt(i).isSelected() ? 'o' : '.');
        }
        return dots.toString();
    }

    @Test
    public void dotsFollowAndMoveThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        ViewPagerIndicator indicator = dots(pager, 3);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals("o..", selected(indicator));
        // Changing the page in code moves the selection: "..o" for page 2.
        pager.setCurrentItem(2);
        assertEquals("..o", selected(indicator));
        // Clicking the middle dot sets the pager to page 1 and moves the selection with it.
        indicator.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(".o.", selected(indicator));

        // With one page the indicator is GONE and has no children.
        indicator = dots(new ViewPager(activity), 1);
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(0, indicator.getChildCount());
    }
}
