/*
 * Fragment for the bill's items, each a name and a price, with a footer showing subtotal, tax,
 * discount and total. a builds the view once, registers with the event bus, and wires the Done key
 * and the add button to addItem. A RateChangeEvent reaches onEvent, which updates the static rates
 * on Item and recomputes the footer from the adapter's items. setItems and getItems let the host
 * replace or read the list, and onDestroy unregisters only if a registered.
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
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import sg.sellefen.R;
import sg.sellefen.adapter.ItemAdapter;
import sg.sellefen.event.RateChangeEvent;
import sg.sellefen.model.Item;
import sg.sellefen.util.DecimalDigitsFilter;
import sg.sellefen.util.GsonHolder;
import sg.sellefen.util.ToastUtil;

public final class ItemFragment extends Fragment {
	// member
	private View rootView;
	
	// adapter
	public ItemAdapter adapter = null;
	
	// view
	private TextView taxView;
	private TextView subTotalView;
	private TextView discountView;
	private TextView summaryView;
	private ImageButton addButton;
	private ListView listView;
	EditText valueEditText;
	EditText nameEditText;
	
	// flag
	private boolean initialized = false;
	
	// decimal format
	private DecimalFormat priceFormat = new DecimalFormat("0.00");

	/**
	 * Creates an item entry from the name and value inputs
	 */
	void addItem() {
		String name = this.nameEditText.getText().toString();
		// Only the value is trimmed here; the name is checked in trimmed form but kept as typed.
		String val = this.valueEditText.getText().toString().trim();
		if (name == null || name.trim().length() == 0) {
			name = this.t.getResources().getString(R.string.default_item_name);
		}
		// Empty or lone "." values get a prompt, because parseDouble would throw on them.
		if (val == null
				|| val.length() == 0
				|| val.equals(".")) {
			// value empty
			// please click again
			ToastUtil.showToast(this.t, this.t.getResources().getString(R.string.item_prompt));
		}
		else {
			final double d = Double.parseDouble(val.trim());
			// A zero price is rejected as well, for example "0.00".
			if (!(d > 0.0)) {
				// d = 0, toast prompt
				ToastUtil.showToast(this.t, this.t.getResources().getString(R.string.item_prompt));
			}
			else {
				final Item item = new Item(null, name, d, null);
				this.adapter.add(item);
				this.nameEditText.setText("");
				this.valueEditText.setText("");
				this.nameEditText.requestFocus();
				this.adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public final View a(final LayoutInflater inflater, final ViewGroup container) {
		this.b();
		// Registration and the view are set up only once; later calls detach the kept view from
		// its old parent, if it still has one.
		if (!this.initialized) {
			// register event bus
			EventBus.getDefault().register(this);

			this.rootView = inflater.inflate(R.layout.item_fragment, container, false);
			this.listView = (ListView)this.rootView.findViewById(R.id.itemList);
			
			// setup footer
			final View footerView = inflater.inflate(R.layout.item_footer, null, false);
			this.adapter = new ItemAdapter(this.t, new ArrayList<Item>());
			this.listView.addFooterView(footerView);
			this.listView.setAdapter(this.adapter);
			this.subTotalView = (TextView)footerView.findViewById(R.id.subTotalTextView);
			this.taxView = (TextView)footerView.findViewById(R.id.taxTextView);
			this.discountView = (TextView)footerView.findViewById(R.id.discountTextView);
			this.summaryView = (TextView)footerView.findViewById(R.id.priceSummaryTextView);
			
			this.nameEditText = (EditText)this.rootView.findViewById(R.id.itemNameEditText);
			this.valueEditText = (EditText)this.rootView.findViewById(R.id.itemValueEditText);
			this.valueEditText.setFilters(new InputFilter[] { new DecimalDigitsFilter(8) });
			this.valueEditText.setOnEditorActionListener(new ItemEditorListener(this));
			
			this.addButton = (ImageButton)this.rootView.findViewById(R.id.addItemButton);
			this.addButton.setOnClickListener(new ItemAddListener(this));

			this.initialized = true;
		}
		else if (this.rootView.getParent() != null) {
			((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
		}
		return this.rootView;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// the first view build registered this on the event bus
		if (this.initialized) {
			EventBus.getDefault().unregister(this);
		}
	}
	
	public final void setItems(final List<Item> items) {
		if (this.adapter != null) {
			// The current rows are dropped first, then JSON copies of the given items are added,
			// so the caller's objects are not shared.
			this.adapter.clear();
			List<Item> itemList = new ArrayList<Item>();
			String itemArray = GsonHolder.INSTANCE.gson.toJson(items);
			itemList = GsonHolder.INSTANCE.gson.fromJson(itemArray, new ItemListType(this).getType());
			final int size = itemList.size();
			for (int i = 0; i < size; i++) {
				this.adapter.add(itemList.get(i));
			}
		}
	}

	public final List<Item> getItems() {
		// Before a has run, this returns a new empty list instead of null.
		return this.adapter == null ? new ArrayList<Item>() : this.adapter.getItemList();
	}

	public final void onEvent(final RateChangeEvent event) {
		final int count = this.adapter.getCount();

		// tax and discount rate
		// -1 means unchanged; a 100% discount gives a rate of 0
		if (event.discountRate >= 0.0) {
			Item.totalDiscount = event.discountRate;
		}
		// Only a positive tax rate is stored, so a zero or negative rate leaves Item.totalTax as
		// it was.
		if (event.taxRate > 0.0) {
			Item.totalTax = event.taxRate;
		}

		// calculate total value
		double total = 0.0;
		// The subtotal is the sum of each item's getPrice.
		for (int i = 0; i < count; i++) {
			Item item = this.adapter.getItem(i);
			// accumulate value
			total += item.getPrice();
		}

		// price and numberFormat
		this.subTotalView.setText("$" + this.priceFormat.format(total));

		// calculate tax and discount
		double tax = (total * Item.totalTax - total);
		// totalDiscount is the share still paid, so the discount is the rest; for example 107 with
		// 0.9 gives 10.70, and the summary becomes 96.30.
		double discount = (total + tax) * (1.0 - Item.totalDiscount);
		
		this.taxView.setText("$" + this.priceFormat.format(tax));
		// The discount amount is shown with a trailing "-" to mark a deduction.
		this.discountView.setText("$" + this.priceFormat.format(discount)
				+ "-");

		// tax and discount
		double summary = total + tax - discount;

		// price and numberFormat
		this.summaryView
				.setText("$" + this.priceFormat.format(summary));
		
		// The rows are redrawn as well, since they may depend on the new rates held on Item.
		this.adapter.notifyDataSetChanged();
	}
}
