// Stand-in for the support library's FragmentManager (shortened name android.support.v4.app.v),
// over the host activity's android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/** The host's fragment manager: find by tag, add to a container. */
public class v {
    private final Activity host;

    public v(Activity host) {
        this.host = host;
    }

    private FragmentManager manager() {
        return host.getFragmentManager();
    }

    /** The fragment added under this tag, or null. */
    public Fragment a(String tag) {
        android.app.Fragment found = manager().findFragmentByTag(tag);
        return found instanceof Fragment ? (Fragment) found : null;
    }

    /** Adds the fragment to the container view under the tag, at once. */
    public void a(int containerId, Fragment fragment, String tag) {
        manager().beginTransaction().add(containerId, fragment, tag).commitNow();
    }
}
