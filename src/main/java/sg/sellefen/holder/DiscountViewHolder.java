/*
 * Looks up, once per row view, the discount name and value text views and the remove image view,
 * keeping them in public fields so a Discount can be bound later without repeating findViewById.
 */
package sg.sellefen.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sg.sellefen.R;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.model.Discount;

public final class DiscountViewHolder extends ViewHolder<Discount> {
    public TextView discountNameView;
    public TextView discountValueView;
    public ImageView removeDiscountButton;

    public DiscountViewHolder(final View view) {
	super();
	this.discountNameView = (TextView) view.findViewById(R.id.discountItemNameTextView);
	this.discountValueView = (TextView) view.findViewById(R.id.discountItemValueTextView);
	this.removeDiscountButton = (ImageView) view.findViewById(R.id.removeDiscountItemImageView);
    }
}
