/*
 * Looks up, once per friend row view, the icon, name, item count, total cost and paid status views
 * plus the remove image view. The row itself is kept in friendView so it can be reached along with
 * its parts.
 */
package sg.sellefen.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import sg.sellefen.R;
import sg.sellefen.adapter2.ViewHolder;
import sg.sellefen.model.Friend;

public final class FriendViewHolder extends ViewHolder<Friend> {
    /**
     * Each holder has its own "0.00" format, giving two fixed decimals, e.g. 3.5 becomes "3.50".
     */
    public DecimalFormat costFormat = new DecimalFormat("0.00");
    public ImageView removeFriendButton;
    public ImageView friendIconView;
    public TextView friendNameView;
    public TextView friendItemCountView;
    public TextView friendTotalCostView;
    public TextView friendPaidStatusView;
    public View friendView;

    public FriendViewHolder(final View view) {
	super();
	this.friendView = view;
	this.friendIconView = (ImageView) view.findViewById(R.id.friendIconImageView);
	this.friendNameView = (TextView) view.findViewById(R.id.friendNameTextView);
	this.removeFriendButton = (ImageView) view.findViewById(R.id.removeFriendItemImageView);
	this.friendItemCountView = (TextView) view.findViewById(R.id.friendItemCount);
	this.friendTotalCostView = (TextView) view.findViewById(R.id.friendTotalCost);
	this.friendPaidStatusView = (TextView) view.findViewById(R.id.friendPaidStatusTextView);
    }
}
