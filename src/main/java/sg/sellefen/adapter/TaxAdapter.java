package sg.sellefen.adapter;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import sg.sellefen.R;
import sg.sellefen.adapter2.HolderAdapter;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.event.RateChangeEvent;
import sg.sellefen.holder.TaxViewHolder;
import sg.sellefen.model.Tax;
import sg.sellefen.util.GsonHolder;

/**
 * ArrayAdapter for Taxes
 * 
 */
public final class TaxAdapter extends HolderAdapter<Tax>
{
	/**
	 * Fraction of the total tax
	 */
	public double taxFactor;

	/**
	 * Store the array list for further use
	 * 
	 * @param context hosting environment
	 * @param taxList tax list
	 */
	public TaxAdapter(final Context context, final ArrayList<Tax> taxList)
	{
		super(context, R.layout.tax_item, taxList);
		// 1.0 is the neutral factor for an empty tax list.
		taxFactor = 1.0;
	}

	/*
	 * Inflate and set the holder
	 */
	@Override
	protected final ViewHolder<Tax> createHolder(final View view)
	{
		TaxViewHolder holder = new TaxViewHolder(view);
		holder.removeTaxButton.setOnClickListener(new TaxDeleteHandler(this, holder));
		return holder;
	}

	@Override
	public final void clearItems()
	{
		super.clearItems();
		// reset tax
		taxFactor = 1.0;
		// The tax factor goes in the first slot with -1.0 in the discount slot, the reverse of
		// DiscountAdapter.
		EventBus.getDefault().post(new RateChangeEvent(taxFactor, -1.0));
	}

	/**
	 * Remove the entry at the given position and update the tax factor
	 *
	 * @param position index
	 */
	@Override
	public final void removeAt(final int position)
	{
		// factor out the tax from the previous calculation
		Tax d = getItem(position);
		// Taxes compound, so one is removed by dividing by its own factor. For example, 7% and 10%
		// give 1.07 × 1.10 = 1.177, and removing the 7% gives 1.177 / 1.07 = 1.10. The tax is read
		// before super.removeAt shifts the rows.
		taxFactor /= 1.0 + d.getTaxValue() / 100.0;
		super.removeAt(position);
		EventBus.getDefault().post(new RateChangeEvent(taxFactor, -1.0));
	}

	/*
	 * Set the taxHolder's textView to the Tax's properties
	 */
	@Override
	protected final void bindHolder(final ViewHolder<Tax> taxHolder)
	{
		// cast the holder
		TaxViewHolder holder = (TaxViewHolder) taxHolder;
		Tax t = holder.item;
		holder.taxNameView.setText(t.getTaxName());
		// The raw percentage is shown, so 7.0 becomes 7.0%.
		String value = Double.toString(t.getTaxValue()) + "%";
		holder.taxValueView.setText(value);
	}

	/**
	 * Call this method to add a new entity,
	 * and recalculate their costs
	 *
	 * @param object tax item
	 */
	@Override
	public final void addItem(final Tax object)
	{
		super.addItem(object);
		// update the tax factor
		taxFactor *= 1.0 + object.getTaxValue() / 100.0;
		// throw this event to let the holders refresh themselves
		EventBus.getDefault().post(new RateChangeEvent(taxFactor, -1.0));
	}
	
	/**
	 * Return a copy of the tax objects made through json
	 * 
	 * @return copy of the taxes
	 */
	public final List<Tax> getTaxes()
	{
		// initialize lists
		final int n = getCount();
		List<Tax> destList = new ArrayList<>(n);
		List<Tax> srcList = new ArrayList<>();
		for (int i = 0; i < n; i ++)
		{
			srcList.add(getItem(i));
		}
		// serialize and deserialize
		String jsonString = GsonHolder.INSTANCE.gson.toJson(srcList);
		Type type = new TaxListTypeToken(this).getType();
		destList = GsonHolder.INSTANCE.gson.fromJson(jsonString, type);
		return destList;
	}
}
