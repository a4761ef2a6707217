package sg.sellefen.adapter;

import sg.sellefen.adapter2.HolderClickListener;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.TaxViewHolder;
import sg.sellefen.model.Tax;

/**
 * Listener for removing Tax
 *
 */
final class TaxDeleteHandler extends HolderClickListener<Tax>
{
	final TaxAdapter adapter;

	TaxDeleteHandler(TaxAdapter adapter, ViewHolder holder)
	{
		super(holder);
		this.adapter = adapter;
	}

	/**
	 * Mark this holder for deletion and remove it from the adapter
	 */
	@Override
	public void onHolderClick(final ViewHolder<Tax> holder)
	{
		// mark the tax for deletion
		holder.item.setDeleted(true);
		// remove the marked taxes
		int n = adapter.getCount();
		// Walking from the end keeps unvisited indices valid as rows are removed. Each removal
		// divides its own tax out and sends an event.
		for (int i = n - 1; i >= 0; i--)
		{
			if (adapter.getItem(i).getDeleted())
			{
				adapter.removeAt(i);
			}
		}
		// refresh the views
		adapter.notifyDataSetChanged();
	}
}
