// Stand-in for the support library's Loader (shortened name android.support.v4.a.h): id, force
// load, content-changed reload, and delivery to the manager's listener while started.
package android.support.v4.a;

/** A loader; subclasses load in onForceLoad() and hand the result to deliverResult (main thread). */
public class h<D> {
    /** Hears what the loader delivers (the loader manager). */
    public interface Listener<D> {
        void onLoadComplete(h<D> loader, D data);
    }

    /** The loader's id, set by the manager. */
    public int f;

    private Listener<D> listener;
    private boolean started;
    private boolean reset;
    private boolean contentChanged;
    private boolean holding;
    private D held;

    /** Force load: loads now, whether started or not. */
    public void d() {
        onForceLoad();
    }

    /** Content changed: reloads now if started, else at the next start. */
    public void e() {
        if (reset) {
            return;
        }
        if (started) {
            d();
        } else {
            contentChanged = true;
        }
    }

    /** Does the loading; the base loads nothing. */
    protected void onForceLoad() {
    }

    /** Hands a result to the listener; held until started, dropped once reset. Main thread. */
    protected void deliverResult(D data) {
        if (reset || listener == null) {
            return;
        }
        if (started) {
            listener.onLoadComplete(this, data);
        } else {
            held = data;
            holding = true;
        }
    }

    /** Sets who hears the results (the loader manager). */
    public final void registerListener(Listener<D> listener) {
        this.listener = listener;
    }

    /** The host started: hand over a held result, reload if the content changed meanwhile. */
    public final void startLoading() {
        started = true;
        if (holding) {
            D data = held;
            held = null;
            holding = false;
            deliverResult(data);
        }
        if (contentChanged) {
            contentChanged = false;
            d();
        }
    }

    /** The host stopped: results are held, changes wait for the next start. */
    public final void stopLoading() {
        started = false;
    }

    /** Stops for good: no more deliveries and no reloads. */
    public void reset() {
        started = false;
        reset = true;
        contentChanged = false;
        holding = false;
        held = null;
        listener = null;
    }
}
