/*
 * Row of indicator views, one ImageView per ViewPager page, whose selected state follows the
 * current page. setViewPager must be called first, because it stores the pager and registers the
 * page listener that moves the selection. notifyDataSetChanged then rebuilds the indicators from
 * the adapter's count and has to be called again whenever that count changes. Tapping an indicator
 * moves the pager to its page.
 */
package com.cyvavia.loveline.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    /**
     * Objects
     */
    private Context context = null;
    private ViewPager viewPager;

    /**
     * Variables
     */
    private int margin = 10;

    public ViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 이 객체를 생성하고 반드시 호출하여야 하는 메소드이다.
     */
    public void setViewPager(ViewPager viewPager, int margin) {
        this.viewPager = viewPager;
        this.margin = margin;
        regEvent();
    }

    /**
     * viewpager 이벤트 부여
     */
    private void regEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 선택된 위치의 indicator만 선택 상태로 표시
     */
    private void selectIndicator(int position) {
        // Works by child index, so it relies on the children being exactly the indicators that
        // addIndicator added in page order.
        int icnt = getChildCount();
        for (int i = 0; i < icnt; i++) {
            View child = getChildAt(i);
            if (i == position) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    private LayoutParams getLayoutParams(View v, int width) {
        LayoutParams params = (LayoutParams) v.getLayoutParams();
        params.width = width;
        return params;
    }

    /**
     * Drawable resource used for every indicator; -1 means none is set and the ImageViews stay
     * empty.
     */
    int resId = -1;

    public void notifyDataSetChanged() {
        notifyDataSetChanged(-1);
    }

    public void notifyDataSetChanged(int resId) {
        // Old indicators are removed before new ones are added, so repeated calls do not stack
        // them. The pager must already have an adapter.
        removeAllViews();

        this.resId = resId;

        // A single page, or none, hides the whole row.
        if (viewPager.getAdapter().getCount() < 2) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            addIndicator();
        }
    }

    /**
     * indicator click event
     */
    private void addIndicatorEvent() {
        int icnt = viewPager.getAdapter().getCount();
        for (int i = 0; i < icnt; i++) {
            View child = getChildAt(i);
            final int position = i;
            child.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
    }


    /**
     * indicator add event
     */
    private void addIndicator() {
        // The current page's indicator is marked selected here because onPageSelected fires only
        // on later page changes.
        int currentPosition = viewPager.getCurrentItem();
        int icnt = viewPager.getAdapter().getCount();
        for (int i = 0; i < icnt; i++) {
            ImageView imageView = new ImageView(context);
            if (resId != -1) {
                imageView.setImageResource(resId);
            }

            if (currentPosition == i)
                imageView.setSelected(true);
            // Every indicator except the last gets a right margin in pixels, so with 3 pages and
            // margin 10 there are two 10 px gaps and none after the last one.
            if (i != icnt - 1) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.rightMargin = margin;
                imageView.setLayoutParams(params);
            }
            // Copied to a final local so each click listener keeps its own page index.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(imageView);
        }
    }


}
