// Stand-in for the support library's loader manager (shortened name android.support.v4.app.af):
// keeps the host's one loader (id 1), starts it with the host and resets it on destroy.
package android.support.v4.app;

import android.support.v4.a.h;

/** Loader manager of one host; it holds the single loader id 1 that the app makes. */
public class af {
    /** The one loader id the app uses. */
    private static final int ID = 1;

    private boolean started;
    private h<?> loader;
    private ag<?> callbacks;

    public af(boolean started) {
        this.started = started;
    }

    /**
     * Makes loader 1 through the callbacks (or returns the one made before) and sends what it
     * loads to callbacks.a(loader, data). It starts at once if the host has started.
     */
    public <D> h<D> a(final ag<D> callbacks) {
        if (loader == null) {
            final h<D> made = callbacks.a(ID);
            if (made == null) {
                return null;
            }
            made.f = ID;
            made.registerListener(callbacks::a);
            loader = made;
            this.callbacks = callbacks;
            if (started) {
                made.startLoading();
            }
        }
        @SuppressWarnings("unchecked")
        h<D> result = (h<D>) loader;
        return result;
    }

    /** The host started: start the loader (a change seen while stopped reloads now). */
    public void start() {
        started = true;
        if (loader != null) {
            loader.startLoading();
        }
    }

    /** The host stopped: data that arrives is held until the next start. */
    public void stop() {
        started = false;
        if (loader != null) {
            loader.stopLoading();
        }
    }

    /** The host is destroyed: tell the callbacks, then reset the loader for good. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void reset() {
        started = false;
        if (loader != null) {
            ((ag) callbacks).a(loader);
            loader.reset();
            loader = null;
            callbacks = null;
        }
    }
}
