package sg.sellefen.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.v;

import java.lang.ref.WeakReference;

import sg.sellefen.R;
import sg.sellefen.fragment.DiscountFragment;
import sg.sellefen.fragment.FriendFragment;
import sg.sellefen.fragment.ItemFragment;
import sg.sellefen.fragment.TaxFragment;

/**
 * Show the fragments from left to right, using the aa pager adapter
 *
 */
public final class SectionsPagerAdapter extends aa 
{
	/**
	 * Since context can be lost, using a reference
	 */
	private WeakReference<Context> contextRef;
	/**
	 * Fragments are stored here
	 */
	private v fragmentManager;

	/**
	 * Create a SectionsPagerAdapter with fragment manager
	 * 
	 * @param fm the fragment manager
	 * @param context hosting environment
	 */
	public SectionsPagerAdapter(final v fm, final Context context)
	{
		super(fm);
		contextRef = new WeakReference<>(context);
		fragmentManager = fm;
	}

	/**
	 * Return the fragment at this position, reusing an attached one
	 *
	 * @param position position of fragment
	 * @return the Fragment
	 */
	@Override
	public final Fragment a(final int position)
	{
		Fragment f;
		// get the tag
		final String tag = "android:switcher:" + R.id.pager + ':' + position;
		// The tag joins R.id.pager and the position, so a fragment already attached for this
		// page is reused instead of being created again.
		f = fragmentManager.a(tag);
		if (f == null)
		{
			// Page order is tax, discount, item, friend, and b must list titles in the same order.
			// Positions outside 0 to 3 give null.
			switch (position)
			{
				case 0 : f = new TaxFragment(); break;
				case 1 : f = new DiscountFragment(); break;
				case 2 : f = new ItemFragment(); break;
				case 3 : f = new FriendFragment(); break;
				default: f = null;
			}
		}
		return f;
	}

	/**
	 * Four pages: tax, discount, item, friend
	 */
	@Override
	public final int getCount()
	{
		return 4;
	}

	/**
	 * Return the title of the fragment at this position
	 *
	 * @param position position of fragment
	 * @return the CharSequence
	 */
	@Override
	public final CharSequence b(final int position)
	{
		CharSequence cs;
		switch (position)
		{
			case 0 : cs = contextRef.get().getResources().getString(R.string.hint_tax_name); break;
			case 1 : cs = contextRef.get().getResources().getString(R.string.hint_discount_name); break;
			case 2 : cs = contextRef.get().getResources().getString(R.string.hint_item_name); break;
			case 3 : cs = contextRef.get().getResources().getString(R.string.hint_friend); break;
			default: cs = null;
		}
		return cs;
	}
}
