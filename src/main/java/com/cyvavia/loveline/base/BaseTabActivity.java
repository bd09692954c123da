/*
 * Activity base for pages shown in a BaseViewPager with optional tab indicator views. Subclasses
 * call initTab to create the adapter, which binds viewPager first if it is still null, then call
 * makeMenuTab for each page, then regPagerEvent to wire the listeners. Indicators must be added
 * before regPagerEvent, which only sets click listeners on those already present. The adapter
 * caches one fragment per class simple name. Page changes update indicator selection, hide the
 * keyboard and call pageChanged.
 */
package com.cyvavia.loveline.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.cyvavia.loveline.widget.BaseViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pyxis.uzuki.live.pyxinjector.annotation.BindView;
import pyxis.uzuki.live.richutilskt.utils.RichUtils;

@SuppressWarnings("unused")
public abstract class BaseTabActivity extends BaseActivity {

    @BindView
    protected BaseViewPager viewPager;

    protected ViewPagerFragmentAdapter pagerAdapter;
    private List<View> indicatorList = new ArrayList<>();

    protected void regPagerEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events post the keyboard hide to run later, while page selection hides it
                // at once.
                hideKeyBoard(true);
            }

            @Override
            public void onPageSelected(int position) {
                selectMenu(position);
                hideKeyBoard(false);
                pageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                hideKeyBoard(true);
            }
        });

        if (indicatorList != null && indicatorList.size() > 0) {
            for (int i = 0, icnt = indicatorList.size(); i < icnt; i++) {
                // Copied into an effectively final local so each click lambda captures its own
                // index.
                int index = i;
                indicatorList.get(index).setOnClickListener(v -> {
                    // false skips the scroll animation when jumping by indicator.
                    viewPager.setCurrentItem(index, false);
                    onClickTabItem(index);
                });
            }
        }
    }

    protected void onClickTabItem(int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // pageChanged runs only after the adapter has created at least one fragment, so resuming
        // before any page exists doesn't create one here through getItem.
        if (viewPager != null && !pagerAdapter.fragmentMap.isEmpty()) {
            pageChanged(viewPager.getCurrentItem());
        }
    }

    protected void refresh() {
        pagerAdapter.notifyDataSetChanged();
    }

    protected void pageChanged(int position) {
        BaseFragment item = (BaseFragment) pagerAdapter.getItem(position);
    }

    private void hideKeyBoard(boolean isRunnable) {
        if (isRunnable) {
            // Posting to the pager's queue runs the hide after the current event has been handled.
            viewPager.post(() -> hideKeyBoard(false));
        } else {
            RichUtils.hideKeyboard(BaseTabActivity.this);
        }
    }

    protected void selectMenu(int position) {
        // Only the indicator at position ends up selected, and an out-of-range position clears
        // them all.
        for (int i = 0, icnt = indicatorList.size(); i < icnt; i++) {
            if (i == position) {
                indicatorList.get(i).setSelected(true);
            } else {
                indicatorList.get(i).setSelected(false);
            }
        }
    }

    protected void initTab() {
        if(viewPager == null) {
            // @BindView fields are bound only when viewPager is still null, so initTab works
            // whether or not the subclass has already run injection.
            getInjector().execute(this, this, findViewById(android.R.id.content));
        }
        pagerAdapter = new ViewPagerFragmentAdapter(this);
        viewPager.setAdapter(pagerAdapter);


    }

    protected void makeMenuTab(Class tabID, Bundle bundle) {
        pagerAdapter.addPage(tabID, bundle);
    }

    protected void makeMenuTab(View indicator, Class tabID, Bundle bundle) {
        makeMenuTab(tabID, bundle);
        // An indicator's list index matches its page index only if every page is added through
        // this overload, because the plain makeMenuTab adds a page without one.
        indicatorList.add(indicator);
    }



    public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
        private Context context = null;
        /**
         * Keyed by class simple name, so each fragment class is created at most once and a second
         * page of the same class gets the first fragment.
         */
        private HashMap<String, Fragment> fragmentMap = new HashMap<>();
        private ArrayList<PageInfo> pageInfoList = new ArrayList<>();
        /**
         * Holds the fragments currently attached, by position. instantiateItem fills it,
         * destroyItem clears entries, and getRegisteredFragment reads it.
         */
        private SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public ViewPagerFragmentAdapter(FragmentActivity activity) {
            super(getSupportFragmentManager());
            context = activity;
        }

        public void clearMap() {
            fragmentMap.clear();
            pageInfoList.clear();
            pagerAdapter.notifyDataSetChanged();
        }

        public void addPage(Class clss, Bundle bundle) {
            PageInfo info = new PageInfo(clss, bundle);
            pageInfoList.add(info);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment m;
            PageInfo info = pageInfoList.get(position);
            String key = info.clss.getSimpleName();
            if (fragmentMap.get(key) == null) {
                // The cast requires every page class to be a BaseFragment, otherwise getItem
                // throws ClassCastException.
                m = (BaseFragment) Fragment.instantiate(context, info.clss.getName(), info.args);
                fragmentMap.put(key, m);

                return m;
            } else {
                return fragmentMap.get(key);
            }
        }

        @Override
        public int getCount() {
            return pageInfoList.size();
        }

        class PageInfo {
            private Class<?> clss;
            private Bundle args;

            PageInfo(Class<?> clss, Bundle args) {
                this.clss = clss;
                this.args = args;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public Parcelable saveState() {
            Parcelable parcelable = null;
            // Any exception from the superclass is swallowed, and null is returned in place of the
            // state.
            try {
                parcelable = super.saveState();
            } catch (Exception e) {
            }
            return parcelable;
        }

    }
}
