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
import sg.sellefen.holder.DiscountViewHolder;
import sg.sellefen.model.Discount;
import sg.sellefen.util.GsonHolder;

/**
 * ArrayAdapter for Discounts
 * 
 */
public final class DiscountAdapter extends HolderAdapter<Discount>
{
	/**
	 * Fraction of the total discount
	 */
	private double discountFactor = 1.0;

	/**
	 * Store the array list for further use
	 * 
	 * @param context hosting environment
	 * @param discountList list of discounts
	 */
	public DiscountAdapter(final Context context, final ArrayList<Discount> discountList)
	{
		super(context, R.layout.discount_item, discountList);
	}

	/*
	 * Create ViewHolder and setup listeners for this row
	 */
	@Override
	protected final ViewHolder<Discount> createHolder(final View view)
	{
		DiscountViewHolder holder = new DiscountViewHolder(view);
		holder.removeDiscountButton.setOnClickListener(new DiscountDeleteHandler(this, holder));
		return holder;
	}

	/**
	 * Clearing resets the factor to exactly 1.0 instead of dividing each discount out. The
	 * discount goes in the second slot with -1.0 in the first; TaxAdapter does the reverse.
	 */
	@Override
	public final void clearItems()
	{
		super.clearItems();
		// reset discount
		discountFactor = 1.0;
		EventBus.getDefault().post(new RateChangeEvent(-1.0, discountFactor));
	}

	/**
	 * Remove the entry at the given position and update the discount factor
	 *
	 * @param position index
	 */
	@Override
	public final void removeAt(final int position)
	{
		super.removeAt(position);
		// Discounts multiply, so the factor is made again from the rows that stay. For example,
		// 20% and 10% give 0.8 × 0.9 = 0.72, and removing the 20% leaves 0.9. Dividing the 20% out
		// instead would divide by zero for a 100% discount.
		discountFactor = 1.0;
		for (int i = 0; i < getCount(); i++)
		{
			discountFactor *= 1.0 - getItem(i).getDiscountValue() / 100.0;
		}
		EventBus.getDefault().post(new RateChangeEvent(-1.0, discountFactor));
	}

	/*
	 * Set the discountHolder's textView to the Discount's properties
	 */
	@Override
	protected final void bindHolder(final ViewHolder<Discount> discountHolder)
	{
		DiscountViewHolder holder = (DiscountViewHolder) discountHolder;
		Discount d = holder.item;

		holder.discountNameView.setText(d.getDiscountName());
		String value = Double.toString(d.getDiscountValue()) + "%";
		holder.discountValueView.setText(value);
	}

	/**
	 * Call this method to add a new entity, useful because discount is a
	 * percentage value
	 *
	 * @param object the object to add
	 */
	@Override
	public final void addItem(final Discount object)
	{
		// The factor is updated after the row is added and before the event, so the event carries
		// the new value.
		super.addItem(object);
		// update the discount factor
		discountFactor *= 1.0 - object.getDiscountValue() / 100.0;
		// throw this event to let the holders refresh themselves
		EventBus.getDefault().post(new RateChangeEvent(-1.0, discountFactor));
	}

	/**
	 * Return a copy of the discount list
	 * 
	 * @return a new list
	 */
	public final List<Discount> getDiscounts()
	{
		// initialize lists
		final int n = getCount();
		List<Discount> destList = new ArrayList<>(n);
		List<Discount> srcList = new ArrayList<>();
		for (int i = 0; i < n; i++)
		{
			srcList.add(getItem(i));
		}
		// Only rows 0 to n-1 from getItem are written. An empty adapter gives the round trip of an
		// empty list.
		String jsonString = GsonHolder.INSTANCE.gson.toJson(srcList);
		Type type = new DiscountListTypeToken(this).getType();
		destList = GsonHolder.INSTANCE.gson.fromJson(jsonString, type);
		return destList;
	}
}
