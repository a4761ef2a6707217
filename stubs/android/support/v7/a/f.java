// Stand-in for the support library's action-bar activity base (shortened name android.support.v7.a.f),
// over android.app.Activity, its FragmentManager and its ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.af;
import android.support.v4.app.v;

import java.util.HashMap;
import java.util.Map;

/** Activity base: fragment manager b, loader manager m, action bar through n. */
public class f extends Activity {
    /** This activity's fragment manager. */
    public final v b = new v(this);
    /** The loader manager, null until made. */
    public af m;
    /** Whether the loader manager was looked for. */
    public boolean j;
    /** Whether loaders are started: true from onStart to onStop. */
    public boolean k;
    /** Gives the action bar. */
    public final Delegate n = new Delegate();

    /** Loader managers by owner name. */
    private final Map<String, af> loaderManagers = new HashMap<>();

    /** The loader manager of who, made (started or not) if create is true, else null if none. */
    public af a(String who, boolean started, boolean create) {
        af manager = loaderManagers.get(who);
        if (manager == null && create) {
            manager = new af(started);
            loaderManagers.put(who, manager);
        }
        return manager;
    }

    /** Prepares the options menu again. */
    public void b() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        k = true;
        for (af manager : loaderManagers.values()) {
            manager.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        k = false;
        for (af manager : loaderManagers.values()) {
            manager.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (af manager : loaderManagers.values()) {
            manager.reset();
        }
        loaderManagers.clear();
        m = null;
    }

    /** Hands out the action bar. */
    public final class Delegate {
        /** The action bar, or null if the theme has none. */
        public Bar b() {
            ActionBar bar = getActionBar();
            return bar == null ? null : new Bar(bar);
        }
    }

    /** The action bar's home button settings. */
    public static final class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Home as up. */
        public void a(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        /** Home button enabled. */
        public void b(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
