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
import sg.sellefen.event.ItemChangeEvent;
import sg.sellefen.event.RateChangeEvent;
import sg.sellefen.holder.ItemViewHolder;
import sg.sellefen.model.Item;
import sg.sellefen.util.GsonHolder;

/**
 * Adapter to write Item rows to the fragment view
 * Every change posts events to recalculate the rates and totals
 * 
 */
public final class ItemAdapter extends HolderAdapter<Item> 
{
	/**
	 * New instance of ItemAdapter
	 *
	 * @param context hosting environment
	 * @param itemList the item list
	 */
	public ItemAdapter(final Context context, final List<Item> itemList)
	{
		super(context, R.layout.item_item, itemList);
	}
	
	/*
	 * Inflate and set the holder
	 */
	@Override
	protected final ViewHolder<Item> createHolder(final View view)
	{
		ItemViewHolder itemHolder = new ItemViewHolder(view);
		// set the remove item listener
		itemHolder.removeItemButton.setOnClickListener(new ItemDeleteHandler(this, itemHolder));
		return itemHolder;
	}

	/**
	 * This uses the same flags as removeAt, with -1 in place of a row index. The list it sends is
	 * empty after super.clearItems.
	 */
	@Override
	public final void clearItems()
	{
		super.clearItems();
		// recalculate the rates
		EventBus.getDefault().post(new RateChangeEvent(-1, -1));
		// fire a recalculate total event
		EventBus.getDefault().post(new ItemChangeEvent(-1, false, true, getItemList()));
	}

	/**
	 * Override this relative position deletion
	 *
	 * @param position index of the item
	 */
	@Override
	public final void removeAt(int position)
	{
		// The events are built after super.removeAt, so getItemList already excludes the removed
		// row while position still names where it was.
		super.removeAt(position);
		// recalculate the rates
		EventBus.getDefault().post(new RateChangeEvent(-1, -1));
		// fire a recalculate total event
		EventBus.getDefault().post(new ItemChangeEvent(position, false, true, getItemList()));
	}

	/*
	 * Set the itemHolder's view to the Item's name, cost and the taxed cost
	 */
	@Override
	protected final void bindHolder(final ViewHolder<Item> itemHolder)
	{
		// cast holder
		ItemViewHolder holder = (ItemViewHolder) itemHolder;
		Item item = holder.item;

		// set item description
		holder.itemNameView.setText(item.getDesc());
		// set item cost
		final String sb = "$" + holder.costFormat.format(item.getPrice());
		holder.itemCostView.setText(sb);
		// set item total cost (including taxation)
		final String st = "($" + holder.costFormat.format(item.getPrice() * Item.totalTax * Item.totalDiscount ) + ")";
		// The bracketed figure applies the shared rates. For example, price 10.00 with tax 1.177
		// and discount 0.9 shows ($10.593) before formatting.
		holder.itemCostTotalView.setText(st);
	}

	/**
	 * Call this method to add a new entity
	 * this is overridden to fire calculation events
	 *
	 * @param object item to add
	 */
	@Override
	public final void addItem(final Item object)
	{
		// getCount() - 1 is read after super.addItem, so the event names the last index with the
		// new item in place. Add, remove and clear all post the rate event before the item event.
		super.addItem(object);
		// recalculate the rates
		EventBus.getDefault().post(new RateChangeEvent(-1, -1));
		// fire a recalculate total event
		EventBus.getDefault().post(new ItemChangeEvent(getCount() - 1, true, false, getItemList()));
	}

	/**
	 * Return the list of items
	 * 
	 * @return a list of items
	 */
	public final List<Item> getItemList()
	{
		// declaration and reuse
		final int n = getCount();
		// Every row is serialized on each call, and this runs on every add, remove and clear.
		List<Item> destList = new ArrayList<>(n);
		List<Item> srcList = new ArrayList<>();
		for (int i = 0; i < n; i ++)
		{
			srcList.add(getItem(i));
		}

		// serialize and deserialize
		String jsonString = GsonHolder.INSTANCE.gson.toJson(srcList);
		Type type = new ItemListTypeToken(this).getType();
		destList = GsonHolder.INSTANCE.gson.fromJson(jsonString, type);
		return destList;
	}
}
