/*
 * Stand-in for the PyxInjector view-injection library, which no registry serves: binds the
 * annotated fields and click methods of a target (its superclasses included) to the views under a
 * root.
 */
package pyxis.uzuki.live.pyxinjector;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pyxis.uzuki.live.pyxinjector.annotation.BindView;
import pyxis.uzuki.live.pyxinjector.annotation.OnClick;
import pyxis.uzuki.live.pyxinjector.annotation.OnClicks;

public class PyxInjector {

    private static final PyxInjector INSTANCE = new PyxInjector();

    public static PyxInjector getInstance() {
        return INSTANCE;
    }

    /**
     * Views that are not under root are skipped. A BindView without an id looks the view up by
     * the field's name.
     */
    public void execute(Context context, Object target, View root) {
        if (root == null) {
            return;
        }
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) {
                    continue;
                }
                int id = bind.value() != 0 ? bind.value()
                        : context.getResources().getIdentifier(field.getName(), "id", context.getPackageName());
                View view = id != 0 ? root.findViewById(id) : null;
                if (view != null) {
                    try {
                        field.setAccessible(true);
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : cls.getDeclaredMethods()) {
                OnClick click = method.getAnnotation(OnClick.class);
                OnClicks clicks = method.getAnnotation(OnClicks.class);
                if (click != null) {
                    bindClick(target, method, root, click.value());
                }
                if (clicks != null) {
                    for (int id : clicks.value()) {
                        bindClick(target, method, root, id);
                    }
                }
            }
        }
    }

    private void bindClick(Object target, Method method, View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            return;
        }
        method.setAccessible(true);
        view.setOnClickListener(v -> {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, v);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            }
        });
    }
}
