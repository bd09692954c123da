/*
 * Dialog base that uses the AppThemeDialog style in both constructors, runs PyxInjector view
 * binding whenever its content is set, and keeps a BaseApplication reference for subclasses.
 */
package com.cyvavia.loveline.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.cyvavia.loveline.BaseApplication;
import com.cyvavia.loveline.R;

import pyxis.uzuki.live.pyxinjector.PyxInjector;

public class BaseDialog extends Dialog {

    protected PyxInjector injector = new PyxInjector();
    private BaseApplication app;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.AppThemeDialog);
        app = BaseApplication.getApplication(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.AppThemeDialog);
        app = BaseApplication.getApplication(context);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        app = BaseApplication.getApplication(getContext());
        // onContentChanged fires after setContentView, so the content root exists for the injector
        // to bind views from.
        injector.execute(getContext(), this, findViewById(android.R.id.content));
    }

    public BaseApplication getApplication() {
        return app;
    }
}
