/*
 * Fragment for a list of discounts, each entered as a name and an amount. Its view is built once
 * in a, which wires both the value field's Done key and the add button to addDiscount and keeps
 * the adapter for later calls. addDiscount checks the two inputs and appends a new Discount to the
 * adapter. setDiscounts replaces the adapter's contents with a copy of the given list, made by a
 * JSON round trip, and does nothing until a has run.
 */
package sg.sellefen.fragment;

import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import sg.sellefen.R;
import sg.sellefen.adapter.DiscountAdapter;
import sg.sellefen.model.Discount;
import sg.sellefen.util.DecimalDigitsFilter;
import sg.sellefen.util.GsonHolder;
import sg.sellefen.util.ToastUtil;

public final class DiscountFragment extends Fragment {
	// member
	private View rootView;
	private ListView listView;
	
	// adapter
	public DiscountAdapter adapter = null;
	
	// view
	private ImageButton addButton;
	EditText nameEditText;
	EditText valueEditText;
	
	// flag
	private boolean initialized = false;

	/**
	 * Creates a discount entry from the name and value inputs
	 */
	void addDiscount() {
		String name = this.nameEditText.getText().toString();
		String val = this.valueEditText.getText().toString();
		// A blank or whitespace-only name falls back to the default discount name resource.
		if (name == null || name.trim().length() == 0) {
			name = this.t.getResources().getString(R.string.default_discount_name);
		}
		// An empty value, a whitespace-only value or a lone "." is rejected with a prompt before
		// parseDouble, which would throw on them.
		if (val == null || val.trim().length() == 0 || val.trim().equals(".")) {
			ToastUtil.showToast(this.t, this.t.getResources().getString(R.string.discount_prompt));
		}
		else {
			final double d = Double.parseDouble(val.trim());
			// Zero is rejected too, so an entry such as "0.000" parses to 0.0 and only shows the
			// prompt.
			if (!(d > 0.0)) {
				// d = 0, toast prompt
				ToastUtil.showToast(this.t, this.t.getResources().getString(R.string.discount_prompt));
			}
			else {
				final Discount discount = new Discount(null, name, d, null);
				this.adapter.add(discount);
				// The fields are cleared only on success, so rejected input stays in place to be
				// corrected.
				this.nameEditText.setText("");
				this.valueEditText.setText("");
				this.nameEditText.requestFocus();
			}
		}
	}

	@Override
	public final View a(final LayoutInflater inflater, final ViewGroup container) {
		this.b();
		// The view is built once and kept. Later calls detach it from its old parent first, if it
		// still has one, since a view can have only one parent.
		if (!this.initialized) {
			this.rootView = inflater.inflate(R.layout.discount_fragment, container, false);
			this.adapter = new DiscountAdapter(this.t, new ArrayList<Discount>());
			this.listView = (ListView)this.rootView.findViewById(R.id.discountList);
			this.listView.setAdapter(this.adapter);
			
			this.nameEditText = (EditText)this.rootView.findViewById(R.id.discountNameEditText);
			this.valueEditText = (EditText)this.rootView.findViewById(R.id.discountValueEditText);
			this.valueEditText.setFilters(new InputFilter[] { new DecimalDigitsFilter(3) });
			this.valueEditText.setOnEditorActionListener(new DiscountEditorListener(this));
			
			this.addButton = (ImageButton)this.rootView.findViewById(R.id.addDiscountButton);
			this.addButton.setOnClickListener(new DiscountAddListener(this));

			this.initialized = true;
		}
		else if (this.rootView.getParent() != null) {
			((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
		}
		return this.rootView;
	}
	
	public final void setDiscounts(final List<Discount> discounts) {
		// Before a has run the adapter is null, and the call is ignored.
		if (this.adapter != null) {
			this.adapter.clear();
			List<Discount> discountList = new ArrayList<Discount>();
			// The serialize-and-parse round trip gives the adapter its own Discount objects, so
			// later edits do not reach the caller's list.
			String discountArray = GsonHolder.INSTANCE.gson.toJson(discounts);
			// The type token carries the generic List<Discount> type, which a plain Class literal
			// cannot express.
			discountList = GsonHolder.INSTANCE.gson.fromJson(discountArray, new DiscountListTypeToken(this).getType());
			final int size = discountList.size();
			for (int i = 0; i < size; i++) {
				this.adapter.add(discountList.get(i));
			}
		}
	}
}
