package sg.sellefen;

import android.view.View;
import android.widget.AdapterView;

/**
 * MainActivity OnItemClickListener for the DrawerLayout
 *
 */
final class BillItemClickListener implements AdapterView.OnItemClickListener 
{
	/**
	 * Kept so the click can reach the activity's bill list, bill adapter and drawer.
	 */
	final MainActivity activity;

	/**
	 * New instance of OnItemClickListener
	 *
	 * @param activity hosting environment
	 */
	BillItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Select the clicked bill and close the drawer
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		// Row 0 is not a bill, so clicks on it are ignored. Other rows map to bills shifted by
		// one: row 3 selects bill 2.
		if (position > 0)
		{
			// load the selected bill
			activity.selectBill(position - 1);
			// mark the row as checked
			activity.billsList.setItemChecked(position, true);
			// highlight the selected bill
			activity.billAdapter.selectedPosition = position - 1;
			// close the drawer
			activity.drawerLayout.e(activity.billDrawer);
		}
	}
}
