package sg.sellefen.fragment;

import android.content.DialogInterface;

import sg.sellefen.model.Friend;
import sg.sellefen.util.FriendCostCalculator;

final class ItemPickOkListener implements DialogInterface.OnClickListener {
	private final boolean[] checked;
	private final Friend friend;
	final FriendItemClickListener parent;

	ItemPickOkListener(FriendItemClickListener friendItemClickListener,
			boolean[] checked, Friend friend) {
		parent = friendItemClickListener;
		this.checked = checked;
		this.friend = friend;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// store the selected states in the friend's items
		for (int i=0; i<checked.length; i++) {
			// checked was sized from this list when the dialog opened, so index i is the same
			// item.
			friend.getItemList().get(i).setChecked(checked[i]);
		}
		// update number in real time
		// retrieve cost from price calculator
		final Friend[] friends = parent.fragment.friendAdapter.getFriendArray();
		// calculate every friend's total cost with given friends
		final int count = parent.fragment.friendAdapter.getCount();
		for (int i = 0; i < count; i++) {
			final Friend friend = parent.fragment.friendAdapter.getItem(i);
			friend.setTotalCost(FriendCostCalculator
					.calculateCost(friend, friends));
		}
		parent.fragment.friendAdapter.notifyDataSetChanged();
		
	}
}
