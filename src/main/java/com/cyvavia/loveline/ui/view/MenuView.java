package com.cyvavia.loveline.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyvavia.loveline.R;

/**
 * Drawer menu content from view_menu. Its own close control reports to the close listener; the
 * other buttons are bound by the activity that hosts the drawer.
 */
public class MenuView extends FrameLayout {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener closeListener;

    public MenuView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_menu, this, true);
        findViewById(R.id.btnMenuClose).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
