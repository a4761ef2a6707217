/*
 * Base list adapter that keeps its items in a list and binds each one to a row view through a view
 * holder. Subclasses supply createHolder, which wraps a freshly inflated row, and bindHolder,
 * which fills the row from holder.item. getView inflates the row layout only when it gets no view
 * to reuse. It stores the new holder as the view's tag, so a reused view brings its holder back.
 * add and clear call addItem and clearItems, which change the list and then notify observers.
 */
package sg.sellefen.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class HolderAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> items;
	private int layoutResId;

	public HolderAdapter(final Context context, final int layoutResId, final List<T> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.layoutResId = layoutResId;

		// A null list becomes an empty one, so getCount, getItem and the mutators never meet null;
		// otherwise the caller's own list is kept and shared.
		if (this.items == null) {
			this.items = new ArrayList<T>();
		}
	}

	protected abstract ViewHolder<T> createHolder(final View view);

	public void clear() {
		this.clearItems();
	}

	public void clearItems() {
		this.items.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * Removes the entry which index was given.
	 * @param index	The index of the entry to remove.
	 */
	public void removeAt(final int index) {
		this.items.remove(index);
	}

	public void add(final T item) {
		this.addItem(item);
	}

	public void addItem(final T item) {
		this.items.add(item);
		this.notifyDataSetChanged();
	}

	protected abstract void bindHolder(final ViewHolder<T> holder);

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the id, so an id follows the row slot, not the item.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		ViewHolder<T> holder;
		View view = convertView;

		// Only a fresh view gets a holder, and the tag keeps that holder with the view for later
		// reuse.
		if (convertView == null) {
			view = this.inflater.inflate(this.layoutResId, null);
			holder = this.createHolder(view);
			view.setTag(holder);
		}
		else {
			// The unchecked cast relies on every reused view having come from this getView, so its
			// tag is a holder.
			holder = (ViewHolder<T>)view.getTag();
		}

		// The row's item is set before bindHolder, so a reused holder never binds the item it
		// showed before.
		holder.item = this.getItem(position);
		this.bindHolder(holder);
		return view;
	}

}
