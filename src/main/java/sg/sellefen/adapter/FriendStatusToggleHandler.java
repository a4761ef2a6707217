/*
 * Flips the clicked row's Friend between paid and owing, then has the shared FriendAdapter redraw,
 * so bindHolder repaints the status text and the green or rose background.
 */
package sg.sellefen.adapter;

import sg.sellefen.adapter2.HolderClickListener;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.FriendViewHolder;
import sg.sellefen.model.Friend;

/**
 * Called when the friend icon is clicked
 * Toggles the Friend's paid status
 *
 */
final class FriendStatusToggleHandler extends HolderClickListener<Friend>
{
	final FriendAdapter adapter;

	FriendStatusToggleHandler(final FriendAdapter adapter, final ViewHolder holder)
	{
		super(holder);
		this.adapter = adapter;
	}
	
	@Override
	public void onHolderClick(final ViewHolder<Friend> holder)
	{
		// cast
		FriendViewHolder friendHolder = (FriendViewHolder) holder;
		// toggle
		boolean isChecked = friendHolder.item.getPaid();
		friendHolder.item.setPaid(!isChecked);
		// Without this redraw the row keeps its old label and colour until it is next bound.
		adapter.notifyDataSetChanged();
	}
}
