/*
 * Looks up, once per item row view, the item name, cost and total cost text views and the remove
 * image view, keeping them for later binding of an Item.
 */
package sg.sellefen.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import sg.sellefen.R;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.model.Item;

public final class ItemViewHolder extends ViewHolder<Item> {
    /**
     * The "0.00" pattern shows two decimals, e.g. 2 as "2.00".
     */
    public DecimalFormat costFormat = new DecimalFormat("0.00");
    public TextView itemNameView;
    public TextView itemCostView;
    public TextView itemCostTotalView;
    public ImageView removeItemButton;

    public ItemViewHolder(final View view) {
	super();
	this.itemNameView = (TextView) view.findViewById(R.id.itemNameTextView);
	this.itemCostView = (TextView) view.findViewById(R.id.itemCostTextView);
	this.itemCostTotalView = (TextView) view.findViewById(R.id.itemCostTotalTextView);
	this.removeItemButton = (ImageView) view.findViewById(R.id.removeItemImageView);
    }
}
