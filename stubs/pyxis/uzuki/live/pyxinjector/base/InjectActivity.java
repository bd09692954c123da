/*
 * Stand-in for PyxInjector's InjectActivity: a FragmentActivity that hands out the injector.
 */
package pyxis.uzuki.live.pyxinjector.base;

import android.support.v4.app.FragmentActivity;

import pyxis.uzuki.live.pyxinjector.PyxInjector;

public class InjectActivity extends FragmentActivity {

    public PyxInjector getInjector() {
        return PyxInjector.getInstance();
    }
}
