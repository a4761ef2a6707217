/*
 * Looks up, once per tax row view, the tax name and value text views and the remove image view,
 * keeping them in public fields so a Tax can be bound later.
 */
package sg.sellefen.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sg.sellefen.R;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.model.Tax;

public final class TaxViewHolder extends ViewHolder<Tax> {
    public TextView taxNameView;
    public TextView taxValueView;
    public ImageView removeTaxButton;
    

    public TaxViewHolder(final View view) {
	super();
	this.taxNameView = (TextView) view.findViewById(R.id.taxItemNameTextView);
	this.taxValueView = (TextView) view.findViewById(R.id.taxItemValueTextView);
	this.removeTaxButton = (ImageView) view.findViewById(R.id.removeTaxItemImageView);
    }
}
