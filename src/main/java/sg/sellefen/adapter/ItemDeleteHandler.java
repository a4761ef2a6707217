package sg.sellefen.adapter;

import sg.sellefen.adapter2.HolderClickListener;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.ItemViewHolder;
import sg.sellefen.model.Item;

/**
 * Listener for removing Item from bills
 *
 */
final class ItemDeleteHandler extends HolderClickListener<Item>
{
	final ItemAdapter adapter;
	
	ItemDeleteHandler(ItemAdapter adapter, ViewHolder holder)
	{
		super(holder);
		this.adapter = adapter;
	}

	/**
	 * Mark this holder for deletion
	 */
	@Override
	public void onHolderClick(final ViewHolder<Item> holder)
	{
		// mark the item for deletion
		holder.item.setDeleted(true);
		// remove the marked items
		int n = adapter.getCount();
		// The loop runs backwards so each removeAt leaves unvisited indices intact. Every flagged
		// row goes, and each removal posts its own rate and item events.
		for (int i = n - 1; i >= 0; i--)
		{
			if (adapter.getItem(i).getDeleted())
			{
				adapter.removeAt(i);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
