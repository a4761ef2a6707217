package sg.sellefen;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

final class BillDrawerToggle extends android.support.v4.app.a_2 {

	final MainActivity activity;
	/**
	 * The activity is held so both drawer callbacks can reach the same activity method.
	 */
	BillDrawerToggle(MainActivity activity, Activity act, DrawerLayout dl) {
		super(act, dl);
		this.activity = activity;
	}

	// refresh the options menu when the drawer state changes
	@Override
	public final void a() {
		activity.b();
	}
	
	@Override
	public final void b() {
		activity.b();
	}
}
