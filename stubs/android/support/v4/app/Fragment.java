// Stand-in for the support library's Fragment (android.support.v4.app.Fragment), over the
// framework's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A framework fragment with the hooks the app's tabs use: a(inflater, container) builds the view,
 * f() runs on pause, t is the host activity.
 */
public class Fragment extends android.app.Fragment {
    /** The host activity, set on attach (a retained fragment gets the new host after rotation). */
    public Activity t;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        t = activity;
    }

    /**
     * Puts the hook's view in a frame of its own and gives the frame to the framework. When the
     * framework drops the fragment's view (e.g. a retained fragment on rotation) it removes the
     * frame from the pager, and the hook's view stays in the old frame, which is the old parent
     * the tabs detach it from when asked again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = a(inflater, container);
        if (view == null) {
            return null;
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(view);
        return frame;
    }

    /** The fragment's view; null for none. */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Keeps this instance across the host's re-creation. */
    public void b() {
        setRetainInstance(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        f();
    }

    /** Hook run on pause; does nothing here. */
    public void f() {
    }
}
