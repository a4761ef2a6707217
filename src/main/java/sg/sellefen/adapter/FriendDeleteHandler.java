package sg.sellefen.adapter;

import sg.sellefen.adapter2.HolderClickListener;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.FriendViewHolder;
import sg.sellefen.model.Friend;
import sg.sellefen.util.FriendCostCalculator;

/**
 * Listener for removing Friend from bills
 *
 */
final class FriendDeleteHandler extends HolderClickListener<Friend>
{
	final FriendAdapter adapter;

	FriendDeleteHandler(FriendAdapter adapter, ViewHolder holder)
	{
		super(holder);
		this.adapter = adapter;
	}

	/**
	 * Mark this holder for deletion and remove it from the adapter
	 * The holder HAS to be a FriendViewHolder
	 */
	@Override
	public void onHolderClick(final ViewHolder<Friend> holder)
	{
		// mark the friend for deletion
		holder.item.setDeleted(true);
		// remove the marked friends
		int n = adapter.getCount();
		// The loop runs backwards so removals do not shift rows still to be checked. FriendAdapter
		// does not override removeAt, so no events are sent here.
		for (int i = n - 1; i >= 0; i--)
		{
			if (adapter.getItem(i).getDeleted())
			{
				adapter.removeAt(i);
			}
		}
		// recalculate the friends' total cost
		for (int i = 0; i < adapter.getCount(); i ++)
		{
			// Costs are recomputed only after all removals, because each friend's cost is
			// calculated against the whole remaining friend array.
			Friend f = adapter.getItem(i);
			double cost = FriendCostCalculator.calculateCost(f, adapter.getFriendArray());
			f.setTotalCost(cost);
		}
		adapter.notifyDataSetChanged();
	}
}
