/*
 * Keeps the shared checked array in step with the dialog's checkboxes; the OK listener later reads
 * the array.
 */
package sg.sellefen.fragment;

import android.content.DialogInterface;

final class ItemCheckListener implements DialogInterface.OnMultiChoiceClickListener {
	private final boolean[] checked;
	final FriendItemClickListener parent;

	ItemCheckListener(FriendItemClickListener friendItemClickListener,
			boolean[] checked) {
		parent = friendItemClickListener;
		this.checked = checked;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1, boolean isChecked) {
		// arg1 is the item's index in the dialog list, and the same index in the array.
		if (isChecked) {
			checked[arg1] = true;
		}
		else{
			checked[arg1] = false;
		}
	}
}
