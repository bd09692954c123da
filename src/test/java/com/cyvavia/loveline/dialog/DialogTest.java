/*
 * Exercises the two dialog classes only by reflection, so one table of expected view states serves
 * both. show() builds a dialog on a launched activity, puts a dynamic Proxy for its nested
 * OnSelectUsingListener in place of L that logs each callback into calls, then invokes the public
 * method whose name matches and whose parameter types accept the arguments. Tests read five views
 * back, each as its text or "-" when not visible, and compare the joined string with the table.
 */
package com.cyvavia.loveline.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyvavia.loveline.AppStartTest;
import com.cyvavia.loveline.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DialogAlert and DialogConfirm: every public show* variant, run on both dialogs, and the
 * button, popDismiss and Back paths of their listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /**
     * Marker compared by identity: wherever it appears in a row, show() puts the proxy listener in
     * its place.
     */
    private static final Object L = new Object();
    private static final Class<?>[] DIALOGS = {DialogAlert.class, DialogConfirm.class};

    /** Method, arguments (L is the listener), then title|content|sub|btnUse|btnClose, "-" for gone. */
    private static final Object[][] VARIANTS = {
            {"showAlert", new Object[]{"T", "C", L}, "T|C|-|확인|-"},
            {"show", new Object[]{"T", "C", L}, "T|C|-|확인|취소"},
            {"showValidaiton", new Object[]{"T", "C"}, "T|C|-|확인|-"},
            {"showValidaiton", new Object[]{"T", "C", L}, "T|C|-|확인|-"},
            {"show", new Object[]{"T", "C", true, L}, "T|C|-|확인|-"},
            {"show", new Object[]{"T", "C", false, L}, "-|C|-|확인|-"},
            {"show", new Object[]{"T", "C", "W", L}, "T|C|-|W|취소"},
            {"showImage", new Object[]{"T", "C", 1, "W", L}, "T|C|-|W|취소"},
            {"show", new Object[]{"T", "C", "W", false, L}, "-|C|-|W|-"},
            {"showFlower", new Object[]{"T", "C", "W", "S", true, L}, "T|C|S|W|취소"},
            {"showFlower", new Object[]{"T", "C", "W", "S", false, L}, "-|C|S|W|-"},
            {"showNotitle", new Object[]{"C", "W", L}, "-|C|-|W|취소"},
            {"showNotitle", new Object[]{"C", "OK", "NO", L}, "-|C|-|OK|NO"},
            {"showNotitle", new Object[]{"C", "W", true, L}, "-|C|-|W|취소"},
            {"showNotitle", new Object[]{"C", "W", false, L}, "-|C|-|W|-"},
            {"showNotitleSubContent", new Object[]{"C", "S", "OK", "NO", L}, "-|C|S|OK|NO"},
    };

    private Activity activity;
    /**
     * Collects callback names in order across every dialog a test opens; the button test clears it
     * per dialog class.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void launch() throws Exception {
        activity = AppStartTest.launch();
    }

    private Dialog show(Class<?> type, String name, Object... args) throws Exception {
        // Each dialog class needs a public constructor that takes only a Context.
        Dialog dialog = (Dialog) type.getConstructor(android.content.Context.class).newInstance(activity);
        // The listener type is looked up as a nested interface of each dialog class, so each
        // dialog declares its own.
        Class<?> listenerType = Class.forName(type.getName() + "$OnSelectUsingListener");
        Object listener = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{listenerType}, (proxy, method, a) -> {
            // isShowing at callback time tells whether the dialog called the listener before or
            // after dismissing itself.
            calls.add(method.getName() + (dialog.isShowing() ? "" : " after dismiss"));
            return null;
        });
        // Swaps L for the proxy; every other argument passes through unchanged.
        Object[] real = Arrays.stream(args).map(a -> a == L ? listener : a).toArray();
        // The first fitting overload is invoked; getMethods has no fixed order, so each row's
        // arguments must fit only one overload.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && fits(method.getParameterTypes(), real)) {
                method.invoke(dialog, real);
                return dialog;
            }
        }
        // The message uses the original args, so it shows L rather than the proxy.
        throw new NoSuchMethodException(name + Arrays.toString(args));
    }

    /**
     * Matches by parameter count and instance type; a null argument fits any position.
     */
    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            // Boxes boolean and int so isInstance accepts Boolean and Integer arguments, e.g. true
            // for a boolean parameter or 1 for showImage's int.
            Class<?> t = types[i] == boolean.class ? Boolean.class : types[i] == int.class ? Integer.class : types[i];
            if (args[i] != null && !t.isInstance(args[i])) return false;
        }
        return true;
    }

    /**
     * Gone and invisible views both read as "-"; a view missing from the layout makes this throw.
     */
    private static String shown(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    @Test
    public void everyShowVariantSetsItsViews() throws Exception {
        for (Class<?> type : DIALOGS) {
            for (Object[] row : VARIANTS) {
                Dialog dialog = show(type, (String) row[0], (Object[]) row[1]);
                String state = String.join("|", shown(dialog, R.id.txtTitle), shown(dialog, R.id.txtContent),
                        shown(dialog, R.id.txtSubContent), shown(dialog, R.id.btnUse), shown(dialog, R.id.btnClose));
                assertTrue(dialog.isShowing());
                // The message names class, method and arguments, since one test covers 32 cases:
                // 16 rows on each of two dialogs.
                assertEquals(type.getSimpleName() + "." + row[0] + Arrays.toString((Object[]) row[1]), row[2], state);
                // Each row builds its own dialog; dismissing keeps earlier ones from staying open.
                dialog.dismiss();
            }
        }
    }

    @Test
    public void buttonsReportToTheListenerThenClose() throws Exception {
        for (Class<?> type : DIALOGS) {
            calls.clear();
            Dialog dialog = show(type, "show", "T", "C", L);
            dialog.findViewById(R.id.btnUse).performClick();
            assertFalse(dialog.isShowing());
            dialog = show(type, "show", "T", "C", L);
            dialog.findViewById(R.id.btnClose).performClick();
            assertFalse(dialog.isShowing());
            // btnUse reports onSelectUsing and btnClose reports onDismiss, both while the dialog
            // is still showing, since neither entry has the after-dismiss suffix.
            assertEquals(Arrays.asList("onSelectUsing", "onDismiss"), calls);

            dialog = show(type, "show", "T", "C", L);
            type.getMethod("popDismiss").invoke(dialog);
            assertFalse(dialog.isShowing());
            dialog = show(type, "show", "T", "C", L);
            dialog.onBackPressed();
            assertFalse(dialog.isShowing());
            // Still two entries: popDismiss and Back close the dialog without calling the
            // listener.
            assertEquals(2, calls.size());

            // A dialog without a listener, or with a null one, must still close on click without
            // throwing.
            dialog = show(type, "showValidaiton", "T", "C");
            dialog.findViewById(R.id.btnUse).performClick();
            assertFalse(dialog.isShowing());
            dialog = show(type, "show", "T", "C", null);
            dialog.findViewById(R.id.btnClose).performClick();
            assertFalse(dialog.isShowing());
            // Still two: neither listener-less dialog adds a call.
            assertEquals(2, calls.size());
        }
    }
}
