// Stand-in for the support library's AsyncTaskLoader (shortened name android.support.v4.a.a_2):
// c() runs on a background thread, its result is delivered on the main thread.
package android.support.v4.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Loader whose work, c(), runs off the main thread; the newest load's result wins. */
public abstract class a_2<D> extends h<D> {
    /** One background thread for all loaders, so loads run one after another. */
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Counts loads (main thread only); a result is delivered only if no newer load began. */
    private int loads;

    /** The context is the caller's to keep (BillListLoader holds its own reference). */
    public a_2(Context context) {
    }

    /** Loads the data; runs on the background thread. */
    public abstract D c();

    @Override
    protected void onForceLoad() {
        final int load = ++loads;
        WORKER.execute(() -> {
            D data;
            try {
                data = c();
            } catch (RuntimeException e) {
                main.post(() -> {
                    throw new RuntimeException("Loader " + f + " failed", e);
                });
                return;
            }
            final D result = data;
            main.post(() -> {
                if (load == loads) {
                    deliverResult(result);
                }
            });
        });
    }
}
