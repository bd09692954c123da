/*
 * A plain ViewPager subclass with the two constructors needed to create it in code or inflate it
 * from XML.
 */
package com.cyvavia.loveline.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's ViewPager, usable from XML layouts.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
