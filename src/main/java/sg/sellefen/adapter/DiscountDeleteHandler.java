package sg.sellefen.adapter;

import sg.sellefen.adapter2.HolderClickListener;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.DiscountViewHolder;
import sg.sellefen.model.Discount;

/**
 * Listener for removing discounts
 *
 */
final class DiscountDeleteHandler extends HolderClickListener<Discount>
{
	final DiscountAdapter adapter;

	DiscountDeleteHandler(DiscountAdapter adapter, ViewHolder holder)
	{
		super(holder);
		this.adapter = adapter;
	}

	/**
	 * Mark this holder for deletion and remove it from the adapter
	 */
	@Override
	public void onHolderClick(final ViewHolder<Discount> holder)
	{
		// mark the discount for deletion
		holder.item.setDeleted(true);
		// remove the marked discounts
		int n = adapter.getCount();
		// Walking from the end keeps the indices of unvisited rows valid while removeAt shifts
		// later ones. Every flagged row goes, and each removal sends its own event.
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
