/*
 * Opens a multi-choice dialog of the tapped friend's items, each box set to that item's current
 * checked state. ItemCheckListener updates the shared selectedItems array as boxes change.
 * ItemPickOkListener writes the array back to the items and recomputes every friend's cost. Cancel
 * leaves the items untouched, and a friend with no items gets a toast instead of a dialog.
 */
package sg.sellefen.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import sg.sellefen.R;
import sg.sellefen.model.Friend;
import sg.sellefen.util.ToastUtil;

/**
 * On-item-click listener for friend list
 */
final class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final FriendFragment fragment;

	FriendItemClickListener(FriendFragment friendFragment) {
		fragment = friendFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			final int location, long l) {
		final Friend friend = fragment.friendAdapter.getItem(location);
		// Both arrays run parallel to the item list, so index i is item i, the match
		// ItemPickOkListener relies on when it writes the states back.
		String[] itemNames = new String[friend.getItemList().size()];
		boolean[] selectedItems = new boolean[friend.getItemList().size()];
		// copy contents in item lists to checkbox items and checked states
		for (int i = 0; i < friend.getItemList().size(); i++) {
			itemNames[i] = friend.getItemList().get(i).getDesc();
			selectedItems[i] = friend.getItemList().get(i).getChecked();
		}
		if (itemNames.length == 0) {
			// no item found, default popup
			ToastUtil.showToast(fragment.t, fragment.t.getResources().getString(R.string.add_item_label));
		}
		else {
			// show dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.t);
			// The title is the pick label followed directly by the friend's name.
			builder.setTitle(fragment.rootView.getContext().getResources()
					.getString(R.string.pick_item_label)
					+ friend.getFriendName())
					.setMultiChoiceItems(itemNames, selectedItems,
							new ItemCheckListener(this, selectedItems))
					.setPositiveButton(R.string.ok, new ItemPickOkListener(this,
							selectedItems, friend))
					.setNegativeButton(R.string.cancel, new ItemPickCancelListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
