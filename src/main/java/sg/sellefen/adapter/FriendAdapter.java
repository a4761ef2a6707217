package sg.sellefen.adapter;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import sg.sellefen.R;
import sg.sellefen.adapter2.HolderAdapter;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.holder.FriendViewHolder;
import sg.sellefen.model.Friend;
import sg.sellefen.model.Item;
import sg.sellefen.util.GsonHolder;

/**
 * ArrayAdapter to show List of Friends who paid the bill
 * 
 */
public final class FriendAdapter extends HolderAdapter<Friend> 
{
	/**
	 * New instance of FriendAdapter
	 * 
	 * @param context hosting environment
	 * @param friendList list of Friends
	 */
	public FriendAdapter(final Context context, final List<Friend> friendList)
	{
		super(context, R.layout.friend_item, friendList);
	}

	/*
	 * Inflate and set the holder
	 */
	@Override
	protected final ViewHolder<Friend> createHolder(final View view)
	{
		// Listeners are attached once per holder. Holders are reused for other rows, so each
		// handler gets the holder on click and acts on its current item.
		FriendViewHolder friendHolder = new FriendViewHolder(view);

		// set delete friend listener
		friendHolder.removeFriendButton.setOnClickListener(new FriendDeleteHandler(this, friendHolder));
		// set paid/owes listener
		friendHolder.friendPaidStatusView.setOnClickListener(new FriendPaidToggleHandler(this, friendHolder));
		// set change to friend status listener
		friendHolder.friendIconView.setOnClickListener(new FriendStatusToggleHandler(this, friendHolder));

		return friendHolder;
	}

	/*
	 * Set the friendHolder's view to the Friend's name, total number of
	 * items, the total cost and whether the Friend has paid
	 */
	@Override
	protected final void bindHolder(final ViewHolder<Friend> friendHolder)
	{
		FriendViewHolder holder = (FriendViewHolder) friendHolder;
		Friend f = holder.item;
		holder.friendNameView.setText(f.getFriendName());

		// set the Friend image to the profile picture
		// or default image
		if (f.getIcon() != null)
		{
			holder.friendIconView.setImageBitmap(f.getIcon());
		}
		else
		{
			holder.friendIconView.setImageResource(R.drawable.ic_action_person);
		}

		// get the number of items Friend consume
		int n = f.getItemList().size();
		int count = 0;
		List<Item> itemChecked = new ArrayList<>(n);
		for (int i = 0; i < n; i ++)
		{
			// Only checked items are counted. Unchecked entries in the friend's list do not appear
			// in the label.
			if (f.getItemList().get(i).getChecked())
			{
				count ++;
				itemChecked.add(f.getItemList().get(i));
			}
		}

		// set item count
		String it = Integer.toString(count) + 
				holder.friendIconView.getResources().getString(R.string.item_count_label);
		holder.friendItemCountView.setText(it);
		// The stored total is scaled by the shared tax and discount rates. For example, 20.00 with
		// tax 1.177 and discount 0.9 shows 21.186 before formatting.
		String costStr = holder.costFormat.format(f.getTotalCost() * Item.totalTax * Item.totalDiscount);
		// set the cost
		holder.friendTotalCostView.setText(costStr);

		// Paid rows are green and owing rows rose. Every bind sets both the text and the
		// background, so a reused view shows the right status.
		if (f.getPaid())
		{
			holder.friendPaidStatusView.setText(holder.friendPaidStatusView.getResources().getString(R.string.payment_status_paid));
			holder.friendView.setBackgroundResource(R.color.green);
		}
		else
		{
			holder.friendPaidStatusView.setText(holder.friendPaidStatusView.getResources().getString(R.string.payment_status_owes));
			holder.friendView.setBackgroundResource(R.color.rose);
		}
	}

	/**
	 * Return a FriendArray for FriendCostCalculator
	 * 
	 * @return friend array
	 */
	public final Friend[] getFriendArray()
	{
		final int n = getCount();
		Friend[] friendArray = new Friend[n];
		for (int i = 0; i < n; i ++)
		{
			// The array is built from getItem directly, without the JSON round trip that
			// getFriendList uses.
			friendArray[i] = getItem(i);
		}
		return friendArray;
	}
	
	/**
	 * Return a copy of the friend objects made through json
	 * 
	 * @return copy of the friends
	 */
	public final List<Friend> getFriendList()
	{
		// declaration and reuse
		final int n = getCount();
		List<Friend> destList = new ArrayList<>(n);
		List<Friend> srcList = new ArrayList<>();
		for (int i = 0; i < n; i ++)
		{
			srcList.add(getItem(i));
		}
		String jsonString = GsonHolder.INSTANCE.gson.toJson(srcList);
		Type type = new FriendListTypeToken(this).getType();
		destList = GsonHolder.INSTANCE.gson.fromJson(jsonString, type);
		return destList;
	}
}
