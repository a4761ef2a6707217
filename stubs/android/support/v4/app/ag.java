// Stand-in for the support library's loader callbacks (shortened name android.support.v4.app.ag);
// the host answers them for the loader manager af.
package android.support.v4.app;

import android.support.v4.a.h;

/** Callbacks of one loader: make it, hear its data, hear that it was reset. */
public interface ag<D> {
    /** Makes the loader for this id. */
    h<D> a(int id);

    /** The loader was reset: its data is no longer to be used. */
    void a(h<D> loader);

    /** The loader delivered data (on the main thread). */
    void a(h<D> loader, D data);
}
