/*
 * Activity base with a side drawer. onCreate inflates a drawer layout, puts a MenuView in the
 * drawer frame, and leaves contentFrame for subclasses to fill through addContentView, which needs
 * onCreate to have run first because contentFrame is set there. Back presses close an open drawer
 * before anything else. closeDrawer runs the onClosedDrawer hook every time, even when the drawer
 * is already shut, and the drawer-closed event is forwarded to any OnDrawerCloseListener set by
 * callers.
 */
package com.cyvavia.loveline.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvavia.loveline.R;
import com.cyvavia.loveline.ui.view.MenuView;

public abstract class BaseSlideActivity extends BaseActivity {

    private DrawerLayout drawerLayout;
    private int drawerGravity = Gravity.START;
    private MenuView menuView;
    private FrameLayout contentFrame, drawerFrame;

    public interface OnDrawerCloseListener {
        void onDrawerClosed(View drawerView);
    }

    private OnDrawerCloseListener drawerCloseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent so the whole tree becomes the activity's content through
        // setContentView below.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_drawer_base, null);

        contentFrame = v.findViewById(R.id.contentFrame);
        drawerFrame = v.findViewById(R.id.drawerFrame);
        drawerLayout = v.findViewById(R.id.drawerLayout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerCloseListener != null) {
                    drawerCloseListener.onDrawerClosed(drawerView);
                }
            }
        });

        menuView = new MenuView(this);
        drawerFrame.addView(menuView);

        setContentView(v);


        // The menu's close action shuts the drawer. The closeDrawer call right after makes the
        // drawer start closed and fires onClosedDrawer once at startup.
        menuView.setOnCloseListener(this::closeDrawer);
        closeDrawer();
    }

    @SuppressWarnings("unused")
    protected void addContentView(@LayoutRes int layoutResID) {
        View v = LayoutInflater.from(this).inflate(layoutResID, null);
        contentFrame.addView(v);
        // Injection runs again after each added layout so annotated views inside it get bound.
        getInjector().execute(this, this, findViewById(android.R.id.content));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isOpened()) {
        }
    }

    @Override
    public void onBackPressed() {
        if (isOpened()) {
            drawerLayout.closeDrawer(drawerGravity);
        } else {
            super.onBackPressed();
        }
    }

    protected boolean isOpened() {
        // All drawer checks use drawerGravity, which is START, so only the start-side drawer is
        // considered.
        return drawerLayout.isDrawerOpen(drawerGravity);
    }


    public void setDrawerCloseListener(OnDrawerCloseListener drawerCloseListener) {
        this.drawerCloseListener = drawerCloseListener;
    }


    @SuppressWarnings("unused")
    protected void toggleCloseAble(boolean flag) {
        // true locks the drawer closed so it can't be swiped open, and false unlocks it.
        if (flag) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    protected void openDrawer() {
        drawerLayout.clearFocus();
        drawerLayout.openDrawer(drawerGravity);
    }

    protected void closeDrawer() {
        onClosedDrawer();
        if (drawerLayout.isDrawerOpen(drawerGravity)) {
            drawerLayout.closeDrawer(drawerGravity);
        }
    }

    protected void onClosedDrawer() {

    }
}
