// Stand-in for the support library's DrawerLayout (android.support.v4.widget.DrawerLayout),
// over android.widget.FrameLayout: a drawer child is shown or hidden at once, without sliding.
package android.support.v4.widget;

import android.content.Context;
import android.support.v4.app.a_2;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children with a horizontal layout_gravity (start, end, left, right) are
 * drawers: hidden (GONE) until opened, then shown above the content. The listener is told when
 * a drawer opens or closes.
 */
public class DrawerLayout extends FrameLayout {

    /** Told when a drawer opens or closes; may be null. */
    private a_2 listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the toggle that is told when a drawer opens or closes. */
    public void setDrawerListener(a_2 toggle) {
        listener = toggle;
    }

    /** Drawers start hidden. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(View.GONE);
        }
    }

    /** The drawer child whose layout gravity matches the given one (start/end resolved), or null. */
    public View a(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && absoluteGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the start drawer is open. */
    public boolean b() {
        View drawer = a(Gravity.START);
        return drawer != null && g(drawer);
    }

    /** Opens the drawer: shows it above the content and tells the listener. */
    public void d(View drawer) {
        checkDrawer(drawer);
        if (indexOfChild(drawer) != getChildCount() - 1) {
            drawer.bringToFront();
        }
        if (drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** Closes the drawer: hides it and tells the listener. */
    public void e(View drawer) {
        checkDrawer(drawer);
        if (drawer.getVisibility() != View.GONE) {
            drawer.setVisibility(View.GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** Whether the drawer is visible. */
    public static boolean f(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** Whether the drawer is open (without sliding, the same as visible). */
    public static boolean g(View drawer) {
        return f(drawer);
    }

    /** A readable name for a gravity: "LEFT", "RIGHT" or its hex value. */
    public static String b(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /** The child's horizontal layout gravity, start/end resolved; 0 when it has none. */
    private int absoluteGravity(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp == null || lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = absoluteGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    private void checkDrawer(View view) {
        if (view.getParent() != this || !isDrawer(view)) {
            throw new IllegalArgumentException("View " + view + " is not a drawer");
        }
    }
}
