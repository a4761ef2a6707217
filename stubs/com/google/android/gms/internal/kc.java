// Stand-in for the ad library's ad manager (shortened name com.google.android.gms.internal.kc):
// keeps the slot's state and shows a plain placeholder frame; fetches nothing.
package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.a.a_2;
import com.google.android.gms.a.d;

/**
 * The ad manager of one slot. No network, no threads: a load is taken and fetches nothing.
 * After {@link #b()} (destroy) every call throws {@link DeadObjectException}, as a gone service would.
 */
public final class kc {
    /** Neutral grey of the placeholder frame. */
    private static final int FRAME_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private final String unitId;
    private View frame;
    /** Listeners and the paused flag are kept as state only: no ad ever arrives to tell them of. */
    private kb listener;
    private kf appEventListener;
    private boolean paused;
    private boolean destroyed;

    private kc(Context context, x size, String unitId) {
        this.unitId = unitId;
        this.frame = new View(context);
        this.frame.setBackgroundColor(FRAME_COLOR);
        this.frame.setLayoutParams(new FrameLayout.LayoutParams(size.a, size.b, Gravity.CENTER));
    }

    /**
     * Makes the manager for a slot of the given size and unit id. The caller itself writes a
     * taken request into {@code loaded}.
     */
    public static kc a(Context context, x size, String unitId, LoadedRequest loaded) {
        return new kc(context, size, unitId);
    }

    /** Sets the ad listener. */
    public void a(kb listener) throws RemoteException {
        alive();
        this.listener = listener;
    }

    /** Sets the app event listener. */
    public void a(kf listener) throws RemoteException {
        alive();
        this.appEventListener = listener;
    }

    /** The frame to add to the slot: a plain placeholder view of the ad's size. */
    public a_2 a() throws RemoteException {
        alive();
        return new d(frame);
    }

    /** Takes a request. Nothing is fetched; returns true when taken (the slot has a unit id). */
    public boolean a(v request) throws RemoteException {
        alive();
        return unitId != null && !unitId.isEmpty();
    }

    /** Destroys the manager: the frame leaves the slot. */
    public void b() throws RemoteException {
        alive();
        destroyed = true;
        if (frame.getParent() instanceof FrameLayout) {
            ((FrameLayout) frame.getParent()).removeView(frame);
        }
        frame = null;
        listener = null;
        appEventListener = null;
    }

    /** Pauses the slot. */
    public void d() throws RemoteException {
        alive();
        paused = true;
    }

    /** Resumes the slot. */
    public void e() throws RemoteException {
        alive();
        paused = false;
    }

    private void alive() throws RemoteException {
        if (destroyed) {
            throw new DeadObjectException("The ad manager was destroyed.");
        }
    }
}
