package sg.sellefen.adapter;

import sg.sellefen.adapter2.HolderClickListener;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.FriendViewHolder;
import sg.sellefen.model.Friend;

/**
 * Called when the friend status view is clicked
 * Toggles the Friend's paid status
 *
 */
final class FriendPaidToggleHandler extends HolderClickListener<Friend>
{
	final FriendAdapter adapter;

	FriendPaidToggleHandler(FriendAdapter adapter, ViewHolder holder)
	{
		super(holder);
		this.adapter = adapter;
	}

	/**
	 * Toggles the Friend's paid status
	 */
	@Override
	public void onHolderClick(final ViewHolder<Friend> holder)
	{
		// cast
		FriendViewHolder friendHolder = (FriendViewHolder) holder;
		// toggle
		boolean isChecked = friendHolder.item.getPaid();
		// This flips the stored flag. notifyDataSetChanged then rebinds the row, which sets its
		// paid or owes text and its green or rose background.
		friendHolder.item.setPaid(!isChecked);
		adapter.notifyDataSetChanged();
	}
}
