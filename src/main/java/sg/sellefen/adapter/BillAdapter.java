package sg.sellefen.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sg.sellefen.R;
import sg.sellefen.adapter2.HolderAdapter;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.BillViewHolder;
import sg.sellefen.model.Bill;

/**
 * Adapter for the DrawerLayout ListView
 * 
 */
public final class BillAdapter extends HolderAdapter<Bill> 
{
	/**
	 * Position of the selected Bill
	 */
	public int selectedPosition;

	/**
	 * New instance of BillAdapter
	 * 
	 * @param context hosting environment
	 * @param bills the bills
	 */
	public BillAdapter(final Context context, final ArrayList<Bill> bills)
	{
		super(context, R.layout.bill_item, bills);
		// -1 matches no row, so nothing is highlighted until a bill is selected.
		selectedPosition = -1;
	}
	
	/*
	 * Create the holder for a bill row
	 */
	@Override
	protected final ViewHolder<Bill> createHolder(final View view)
	{
		return new BillViewHolder(view);
	}

	/*
	 * Set the billHolder's textView to the Bill's name and date
	 */
	@Override
	protected final void bindHolder(final ViewHolder<Bill> billHolder)
	{
		// cast the holder
		BillViewHolder holder = (BillViewHolder) billHolder;
		Bill b = holder.item;
		
		// set the bill name
		holder.billNameView.setText(b.getName());
		// make the time stamp
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
		// The time stamp is read as milliseconds since the epoch and shown in the short date and
		// time style of the device locale.
		holder.billDateView.setText(df.format(new Date(b.getTimeStamp())));
	}

	/*
	 * Modify BillAdapter's list_view to highlight the selected bill.
	 */
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);
		// Both branches set a color because a recycled convertView keeps the background of the row
		// it showed before.
		if (position == selectedPosition)
		{
			final Resources r = view.getContext().getResources();
			view.setBackgroundColor(r.getColor(R.color.blue));
		}
		else
		{
			view.setBackgroundColor(Color.LTGRAY);
		}
		return view;
	}
}
