// Stand-in for the support library's drawer toggle (shortened name android.support.v4.app.a_2,
// ActionBarDrawerToggle), over android.app.ActionBar: the drawer's listener and the home indicator.
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Listens to a DrawerLayout, moves the indicator between closed (0) and open (1) and calls the
 * hooks {@link #a()} (closed) and {@link #b()} (opened) that a subclass overrides.
 */
public class a_2 {

    /** Sets an activity's home-as-up indicator and home description. */
    public static final IndicatorSetter a = new IndicatorSetter();

    /** The activity whose action bar shows the indicator. */
    public Activity b;
    /** Optional delegate that sets the indicator itself; null here. */
    public Delegate c;
    /** The drawer this toggle listens to. */
    public DrawerLayout d;
    /** Whether the drawer indicator is shown and the home button toggles the drawer. */
    public boolean e = true;
    /** The indicator. */
    public g f;
    /** Description string ids for the closed and the open drawer; 0 is the action bar's default. */
    public int g;
    public int h;
    /** Indicator info handed back by {@link IndicatorSetter#a}. */
    public Object i;

    public a_2(Activity activity, DrawerLayout drawerLayout) {
        b = activity;
        d = drawerLayout;
        f = new g(activity);
    }

    /** Hook: the drawer closed. */
    public void a() {
    }

    /** Hook: the drawer opened. */
    public void b() {
    }

    /** Called by the DrawerLayout when a drawer opens. */
    public void onDrawerOpened(View drawer) {
        f.a(1f);
        describe(h);
        b();
    }

    /** Called by the DrawerLayout when a drawer closes. */
    public void onDrawerClosed(View drawer) {
        f.a(0f);
        describe(g);
        a();
    }

    /** Keeps the home description in step with the drawer state. */
    private void describe(int descId) {
        if (e && c == null) {
            i = a.a(i, b, f, descId);
        }
    }

    /** Sets the indicator in place of the action bar's own. */
    public interface Delegate {
        void a(g indicator);
    }

    /** Sets the indicator and description on an activity's action bar. */
    public static final class IndicatorSetter {

        /**
         * Sets the activity's home-as-up indicator and its home description (0 = the default),
         * when it has an action bar; returns the info unchanged.
         */
        public Object a(Object info, Activity activity, Drawable indicator, int descId) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(indicator);
                bar.setHomeActionContentDescription(descId);
            }
            return info;
        }
    }
}
