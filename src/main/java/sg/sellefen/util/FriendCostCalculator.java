package sg.sellefen.util;

import android.support.v4.util.SparseArrayCompat;

import java.util.List;

import sg.sellefen.model.Friend;
import sg.sellefen.model.Item;

/**
 * Static class to calculate the value for the specified {@link Friend}.
 *
 */
public final class FriendCostCalculator {
	/**
	 * Method that will calculate the amount the given the given {@link Friend}. 
	 * The {@link List}{@link Friend} will include itself so that the shared value can be calculated.
	 * 
	 * @param friend
	 * @param friendList
	 * @return
	 */
	public static double calculateCost(final Friend friend,
			final List<Friend> friendList) {
		Friend[] frieds = new Friend[friendList.size()];
		for(int i=0; i<frieds.length; i++) {
			frieds[i] =friendList.get(i);
		}
		return calculateCost(friend, frieds);
	}
	/**
	 * Method that will calculate the amount the given the given {@link Friend}. The list
	 * of {@link Friend} will include itself so that the shared value can be calculated.
	 * 
	 * @param friend
	 * @param frieds
	 * @return
	 */
	public static double calculateCost(final Friend friend,
			final Friend[] frieds) {
		double thisCost = 0;

		// get item list
		int itemCount = friend.getItemList().size();
		// Keys are the indices of items this friend checked. Values count how many friends in the
		// array also checked that index.
		SparseArrayCompat<Integer> sparseArray = new SparseArrayCompat<Integer>(itemCount);
		for (int i = 0; i < itemCount; i++) {
			Item item = friend.getItemList().get(i);
			if (item.getChecked()) {
			    sparseArray.append(i, 0);
			}
		}

		// iterate thru frined's item list, and update the factor
		for (Friend friend2 : frieds) {
			int itemizedCount = sparseArray.size();
			for (int i = 0; i < itemizedCount; i++) {
				// Assumes every friend's item list lines up by index and is at least as long.
				Item item = friend2.getItemList().get(sparseArray.keyAt(i));
				if (item.getChecked()) {
					int value = sparseArray.valueAt(i);
					sparseArray.setValueAt(i, value + 1);
				}
			}
		}

		// iterate thru itemized item to do a total calculation
		int itemizedCount = sparseArray.size();
		for (int i = 0; i < itemizedCount; i++) {
			Item item = friend.getItemList().get(sparseArray.keyAt(i));
			int value = sparseArray.valueAt(i);
			// Each item is split evenly among those who checked it, e.g. price 30 checked by this
			// friend and two others adds 30 / 3 = 10. The friend must be in the array, or a count
			// can stay 0.
			thisCost += item.getPrice() / value;
		}
		return thisCost;
	}
}
