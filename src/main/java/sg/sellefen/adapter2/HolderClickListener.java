/*
 * A click listener tied to one holder when it is built; each click passes that holder to
 * onHolderClick, which reads the row from holder.item.
 */
package sg.sellefen.adapter2;

import android.view.View;

public abstract class HolderClickListener<T> implements View.OnClickListener {
	private ViewHolder<T> holder;

	public HolderClickListener(final ViewHolder<T> holder) {
		this.holder = holder;
	}

	public abstract void onHolderClick(final ViewHolder<T> holder);

	@Override
	public void onClick(final View view) {
		this.onHolderClick(this.holder);
	}
}
