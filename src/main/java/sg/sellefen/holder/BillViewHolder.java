/*
 * Holds the bill name and date text views looked up once from a row view, so a Bill can be bound
 * later without repeated findViewById calls.
 */
package sg.sellefen.holder;

import android.view.View;
import android.widget.TextView;

import sg.sellefen.R;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.model.Bill;

public final class BillViewHolder extends ViewHolder<Bill> {
    public TextView billNameView;
    public TextView billDateView;

    public BillViewHolder(final View view) {
	super();
	this.billNameView = (TextView) view.findViewById(R.id.billNameTextView);
	this.billDateView = (TextView) view.findViewById(R.id.billDateTextView);
    }
}
