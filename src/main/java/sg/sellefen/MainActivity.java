/*
 * Main screen that edits one bill at a time across four pager pages (taxes, discounts, items,
 * friends) and keeps saved bills in a drawer list. Saving writes the bill row, then replaces every
 * child row keyed by its id and rebuilds the friend-to-item tick table. Selecting a bill reads
 * those rows back into the pages. Bill list changes are posted on the default EventBus, and the
 * drawer list is refilled through the loader callbacks. selectedBillIndex ties the drawer, the
 * menu actions and the dialog results together, with -1 meaning the pages hold an unsaved bill.
 */
package sg.sellefen;

import a.a.a.c.g;
import de.greenrobot.event.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.a.h;
import android.support.v4.app.af;
import android.support.v4.app.ag;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.f;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.a.d;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.er;
import com.google.android.gms.internal.kb;
import com.google.android.gms.internal.kc;
import com.google.android.gms.internal.kf;
import com.google.android.gms.internal.q;
import com.google.android.gms.internal.x;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import sg.sellefen.adapter.BillAdapter;
import sg.sellefen.adapter.SectionsPagerAdapter;
import sg.sellefen.dialog.DismissClickListener;
import sg.sellefen.dialog.DontShowAgainDismissListener;
import sg.sellefen.dialog.MarketLinkClickListener;
import sg.sellefen.event.BillListChangeEvent;
import sg.sellefen.event.ItemChangeEvent;
import sg.sellefen.fragment.DiscountFragment;
import sg.sellefen.fragment.FriendFragment;
import sg.sellefen.fragment.ItemFragment;
import sg.sellefen.fragment.ItemListProvider;
import sg.sellefen.fragment.TaxFragment;
import sg.sellefen.fragment.TaxListToken;
import sg.sellefen.loader.BillListLoader;
import sg.sellefen.model.Bill;
import sg.sellefen.model.BillDao;
import sg.sellefen.model.DaoFactory;
import sg.sellefen.model.Discount;
import sg.sellefen.model.DiscountDao;
import sg.sellefen.model.Friend;
import sg.sellefen.model.FriendDao;
import sg.sellefen.model.Item;
import sg.sellefen.model.ItemDao;
import sg.sellefen.model.Item_Friend;
import sg.sellefen.model.Item_FriendDao;
import sg.sellefen.model.Tax;
import sg.sellefen.model.TaxDao;
import sg.sellefen.util.FriendCostCalculator;
import sg.sellefen.util.GsonHolder;
import sg.sellefen.util.InputCallback;
import sg.sellefen.util.InputDialog;
import sg.sellefen.util.ToastUtil;

/**
 * The ag overrides create and consume the bill list loader, ItemListProvider hands fragments the
 * shared items list, and InputCallback.onResult receives the answers from the dialogs opened by
 * the menu.
 */
public class MainActivity extends f implements ag, ItemListProvider, InputCallback{
	/**
	 * Pages 0 to 3 are cast to TaxFragment, DiscountFragment, ItemFragment and FriendFragment
	 * everywhere in this class, so the page order must stay fixed.
	 */
	private SectionsPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip pagerTabs;
	private ViewPager viewPager;
	ListView billsList;
	View billDrawer;
	DrawerLayout drawerLayout;
	BillAdapter billAdapter;
	/**
	 * Position within billAdapter of the bill loaded into the pages, or -1 when the pages hold a
	 * bill not yet saved; restored from the instance state bundle in onCreate.
	 */
	private int selectedBillIndex = -1;
	/**
	 * Replaced as a whole by each ItemChangeEvent and serialized into the instance state, so it
	 * survives recreation of the activity.
	 */
	private List<Item> items = new ArrayList<Item>();
	private InputDialog dialogHelper;
	private android.support.v4.app.a_2 drawerToggle;
	private AdView adView;
	
	/**
	 * Overwrites every child table of the bill from the pages' current contents. The bill must
	 * already have a database id, which is why onResult inserts a new Bill before calling this.
	 * Each table follows the same steps: delete the rows with this BillId, stamp the page's
	 * objects with the id, then insert them in bulk.
	 */
	private void saveBillRelations(DaoFactory factory, Bill bill){
		long billId = bill.getId();
		//save taxes
        TaxDao taxDao = factory.getTaxDao();
        int i;
        //delete all children
        g.a(taxDao).a(TaxDao.Properties.BillId.a(billId)).b().b();
        // If the tax page has not built its adapter yet, the empty list means the bill is left
        // with no tax rows after the delete above.
        TaxFragment taxFragment = (TaxFragment) pagerAdapter.a(0);
        List<Tax> taxes;
        if (taxFragment.adapter == null)
      	  taxes = new ArrayList<Tax>();
        else
      	  taxes = taxFragment.adapter.getTaxes();
        int len = taxes.size();
        // A tax shown from a saved bill still carries that bill's row id, so it is stored as a new row.
        for (i = 0; i < len; i++) {
       	  taxes.get(i).setId(null);
       	  taxes.get(i).setBillId(billId);
        }
        taxDao.a(taxes);
        //save discount
        DiscountDao discountDao = factory.getDiscountDao();
        g.a(discountDao).a(DiscountDao.Properties.BillId.a(billId)).b().b();
        // Same empty fallback as the taxes: a discount page without an adapter leaves the bill
        // with no discount rows.
        DiscountFragment discountFragment = (DiscountFragment) pagerAdapter.a(1);
        List<Discount> discounts;
        if (discountFragment.adapter == null)
        	discounts = new ArrayList<Discount>();
        else
        	discounts = discountFragment.adapter.getDiscounts();
        len = discounts.size();
        for (i = 0; i < len; i++)
        	discounts.get(i).setBillId(billId);
        discountDao.a(discounts);
        //save items
        ItemDao itemDao = factory.getItemDao();
        g.a(itemDao).a(ItemDao.Properties.BillId.a(billId)).b().b();
        ItemFragment frag = (ItemFragment) pagerAdapter.a(2);
        List<Item> itemList = frag.getItems();
        for (Item item : itemList)
        {
        	item.setBillId(billId);
        }
        itemDao.a(itemList);
        //save friends
        FriendDao friendDao = factory.getFriendDao();
        g.a(friendDao).a(FriendDao.Properties.BillId.a(billId)).b().b();
        FriendFragment frag2 = (FriendFragment) pagerAdapter.a(3);
        List<Friend> friendList = frag2.getFriends();
        for (Friend f : friendList)
        	f.setBillId(billId);
        friendDao.a(friendList);
        //save item_friend
        Item_FriendDao item_friendDao = factory.getItemFriendDao();
        // The tick table is cleared now but rebuilt only after the reload below, because its rows
        // need the ids given to items and friends by the inserts above.
        g.a(item_friendDao).a(Item_FriendDao.Properties.BillId.a(billId)).b().b();
        List<Item_Friend> itemFriends = new ArrayList<Item_Friend>();
        //reload the bill so the saved children carry their new ids
        BillDao dao = factory.getBillDao();
        dao.c(bill);
        // The cached lists are reset so the getters below fetch the rows just written instead of
        // returning lists loaded earlier.
        bill.resetItemList();
        bill.resetFriendList();
        List<Item> lstitems =  bill.getItemList();
        List<Friend> lstFriends =  bill.getFriendList();
        bill.getTaxList();
        bill.getDiscountList();
        List<Friend> lstFriends2 = frag2.getFriends();
        // One Item_Friend row is made per friend and item pair, so 2 friends and 3 items give 6
        // rows. The checked flag is read by index from the fragment's friends, so the reloaded
        // friend and item lists must be in the same order as the page's lists.
        int numFriend = lstFriends.size();
        for (i = 0; i < numFriend; i++){
        	Friend f =  lstFriends.get(i);
        	int j;
        	for (j = 0; j < lstitems.size(); j++){
        		Item item_friend = lstitems.get(j);
        		itemFriends.add(new Item_Friend(null, f.getId(), item_friend.getId(), Long.valueOf(billId), 
        				lstFriends2.get(i).getItemList().get(j).getChecked()));
        	}        	
        }
        item_friendDao.a(itemFriends);
	}
	
	/**
	 * Rewrites the children of the bill already listed at billIndex, then announces the change so
	 * the drawer list reloads.
	 */
	private void saveBillAt(int billIndex){
		DaoFactory factory = DaoFactory.getInstance(this.getApplicationContext());
		Bill bill = billAdapter.getItem(billIndex);
		saveBillRelations(factory, bill);
		//update bill list
		EventBus.getDefault().post(new BillListChangeEvent());
	}
	
	/**
	 * Removes the bill's rows from all five child tables before the bill row itself. It then
	 * clears the pages through selectBill(-1), because the old index no longer points at a stored
	 * bill, and asks the drawer list to reload.
	 */
	private void deleteBill(int billIndex){
		long billId = billAdapter.getItem(billIndex).getId();
		DaoFactory factory = DaoFactory.getInstance(this.getApplicationContext());
		TaxDao taxDao = factory.getTaxDao();
		g.a(taxDao).a(TaxDao.Properties.BillId.a(billId)).b().b();
        DiscountDao discountDao = factory.getDiscountDao();
        g.a(discountDao).a(DiscountDao.Properties.BillId.a(billId)).b().b();
        ItemDao itemDao = factory.getItemDao();
        g.a(itemDao).a(ItemDao.Properties.BillId.a(billId)).b().b();
        FriendDao friendDao = factory.getFriendDao();
        g.a(friendDao).a(FriendDao.Properties.BillId.a(billId)).b().b();
        Item_FriendDao item_friendDao = factory.getItemFriendDao();
        g.a(item_friendDao).a(Item_FriendDao.Properties.BillId.a(billId)).b().b();
        factory.getBillDao().b(billId);
		//update bill list
		selectBill(-1);
		EventBus.getDefault().post(new BillListChangeEvent());
	}
	
	// Builds a text summary of the current bill and opens a share chooser
	private void shareBill()
	{
		// Text layout: a header with the bill name (empty for an unsaved bill), one line per item
		// at its taxed and discounted price, the overall total, then for each friend the ticked
		// items and the amount paid or owed.
		List<Item> itemList = ((ItemFragment) pagerAdapter.a(2)).getItems();
		List<Friend> friends = ((FriendFragment) pagerAdapter.a(3)).getFriends();
		// Amounts always print with two decimals, e.g. 12.5 becomes 12.50.
		DecimalFormat df = new DecimalFormat("0.00");		
		StringBuilder msg = new StringBuilder();
		msg.append("Download 'Share Your Bills' at https://play.google.com/store/apps/details?id=sg.sellefen\n\n");
		if (selectedBillIndex == -1)
			msg.append("");
		else
			msg.append(billAdapter.getItem(selectedBillIndex).getName());
		msg.append(" Bill Summary\n");
        for (Item item:itemList)
        {
        	msg.append(item.getDesc());
        	msg.append(": $");
        	// Item.totalDiscount and Item.totalTax act as multipliers on each price; a price of 10
        	// with a tax factor of 1.07 and a discount factor of 0.9 shows 9.63.
        	msg.append(df.format(item.getPrice() * Item.totalDiscount * Item.totalTax));
        	msg.append("\n");
        }
        msg.append("Total: ");
        // The total reduces to sum × tax factor × discount factor. With items summing to 100, tax
        // 1.07 and discount 0.9: gst is 7, ttpm is 107, totalDiscount is 10.7 and total is 96.30.
        double totalPayment = 0;
        for (int i = 0; i < itemList.size(); i++){
        	totalPayment += itemList.get(i).getPrice();
        }
        double gst = totalPayment * Item.totalTax - totalPayment;
        double ttpm = totalPayment + gst;
        double totalDiscount = (1 - Item.totalDiscount) * ttpm;
        double total = totalPayment + gst - totalDiscount;
        String req = "$"+ df.format(total);
        msg.append(req + "\n\n");
        StringBuilder phoneNumbers =  new StringBuilder();
        for (Friend f : friends)
        {
        	if (f.getFriendPhoneNumber() != null && f.getFriendPhoneNumber().length() > 0)
        	{
        		phoneNumbers.append(f.getFriendPhoneNumber());
        		phoneNumbers.append(";");
        	}
        	msg.append(f.getFriendName());
        	msg.append("\n");
        	for (int i = 0; i < f.getItemList().size(); i++)
        	{
        		if (f.getItemList().get(i).getChecked())
        		{
        			msg.append(f.getItemList().get(i).getDesc());
        			msg.append("\n");
        		}
        	}
        	// A friend's amount uses the same two multipliers as the item lines, applied to the
        	// friend's stored total cost.
        	if (f.getPaid())
        		msg.append("Paid $");
    		else
    			msg.append("Owes $");
        	msg.append(df.format(
    				f.getTotalCost() * Item.totalDiscount * Item.totalTax) + "\n\n");
        }
        
        // The chooser lists apps that accept plain text; trimming the message drops the blank
        // lines left after the last friend.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, msg.toString().trim());
        i.setType("text/plain");
        startActivity(Intent.createChooser(i, getResources().getText(R.string.send_to)));
	}
	
	/**
	 * Only id 1 has a loader, the bill list; any other id returns null.
	 */
	@Override
	public final h<List<Bill>> a(int id) {
		h<List<Bill>> loader = null;
		switch(id){
		case 1:
			loader = new BillListLoader(this);
			break;
		}
		return loader;
	}

	/**
	 * On loader reset the drawer list is emptied, so it holds no stale bills.
	 */
	@Override
	public final void a(h loader) {
		switch(loader.f){
		case 1:
			billAdapter.clear();
			break;
		}
	}

	/**
	 * Each result rebuilds the drawer list from scratch. The highlight is then set again from
	 * selectedBillIndex, because clearing the adapter dropped it.
	 */
	@Override
	public final void a(h loader, Object data) {
		List<Bill> bills = (List<Bill>) data;
		switch(loader.f){
		case 1:
			int len, i;
			billAdapter.clear();
			for (i = 0, len = bills.size(); i < len; i++){
				billAdapter.add(bills.get(i));
			}
			billAdapter.selectedPosition = selectedBillIndex;
			break;
		}
	}

	@Override
	public final void onResult(String resultCode, String result) {
		// resultCode is the tag passed to showInputDialog in onOptionsItemSelected, so the three
		// strings here must match those calls. result is the text typed in the dialog and is used
		// only as the new bill's name.
		if (resultCode.equals("save_bill")){
			//save a new bill with the entered name
			DaoFactory factory = DaoFactory.getInstance(this.getApplicationContext());
	        //insert the bill into the database
			Bill bill = new Bill(null, result, null, true, true, null,
	        		System.currentTimeMillis());
	        BillDao dao = factory.getBillDao();
	        // The insert must come first, so the bill has an id for saveBillRelations to stamp on
	        // its children.
	        dao.a(bill);
	        //store all the child records of the bill
	        saveBillRelations(factory, bill);
	        // Points one past the bills listed now, e.g. 4 when 4 are shown, so the highlight is
	        // set on the next row once the list reloads.
	        selectedBillIndex = billAdapter.getCount();
	        Log.i("save new bill", "index: " + selectedBillIndex);
	        billAdapter.selectedPosition =  selectedBillIndex;
	        //update bill list
	        EventBus.getDefault().post(new BillListChangeEvent());
	        ToastUtil.showToast(this, getResources().getString(R.string.bill_success_msg));
		}
		else if (resultCode.equals("save_current_bill"))
		{
			// Reached only with a bill selected, because the save action uses this tag only in
			// that case.
			saveBillAt(selectedBillIndex);
			ToastUtil.showToast(this, getResources().getString(R.string.bill_success_msg));
		}
		else if (resultCode.equals("delete_bill"))
		{
			// With no bill selected there is nothing stored to delete, so the pages are just
			// cleared.
			if (selectedBillIndex == -1){
				selectBill(-1);
			}
			else
				deleteBill(selectedBillIndex);
		}
	}
	
	/**
	 * Loads the bill at position into the four pages, or clears them for -1. Taxes and friends are
	 * copied through a Gson round trip, so edits in those pages leave the bill's own objects
	 * unchanged. Each friend's total cost is recalculated only after every friend's ticks are set,
	 * because the calculator is given the whole friends list.
	 */
	protected final void selectBill(int position){
		final TaxFragment taxFrag = (TaxFragment) pagerAdapter.a(0);
		final DiscountFragment discountFrag = (DiscountFragment) pagerAdapter.a(1);
		final ItemFragment itemFrag = (ItemFragment) pagerAdapter.a(2);
		final FriendFragment friendFrag = (FriendFragment) pagerAdapter.a(3);
		// Set before loading, so the rest of the activity sees the new selection even on the -1
		// path.
		selectedBillIndex = position;
		if (position != -1){
			//select a certain bill
			final Bill bill = billAdapter.getItem(position);
			//clear and load the tax fragment to display the taxes
			List<Tax> taxList = bill.getTaxList();
			// A tax page without an adapter is left as it is.
			if (taxFrag.adapter != null){
				taxFrag.adapter.clearItems();
				List<Tax> pasTax = new ArrayList<Tax>();
				final String jsTax = GsonHolder.INSTANCE.gson.toJson(taxList);
				// The JSON round trip yields new Tax objects, not the bill's own.
				pasTax = GsonHolder.INSTANCE.gson.fromJson(jsTax, new TaxListToken(taxFrag).getType());
				int len = pasTax.size();
				for (int i = 0; i < len; i++)
					taxFrag.adapter.addItem(pasTax.get(i));
			}
			//clear and load the discount fragment to display the discounts
			discountFrag.setDiscounts(bill.getDiscountList());
			//clear and load the item fragment to display the items
			itemFrag.setItems(bill.getItemList());
			//deep copy the bill's friends and rebuild their item selections
			Item_FriendDao dao = DaoFactory.getInstance(this.getApplicationContext()).getItemFriendDao();
			// The friend count is taken from the bill's list, which is also the list serialized
			// into the copies below, so the indexes match.
			int len = bill.getFriendList().size();
			List<Friend> friends = new ArrayList<Friend>();
			final String jsFriend = GsonHolder.INSTANCE.gson.toJson(bill.getFriendList());
			friends = GsonHolder.INSTANCE.gson.fromJson(jsFriend, new FriendListTypeToken(MainActivity.this).getType());
			for (int i = 0; i < len; i++){
				// Each friend's item list is rebuilt in bill item order. It gets one item per bill
				// item, holding the checked flag from the Item_Friend row that matches this
				// friend's id and that item's id.
				Friend f = friends.get(i);
				if (f.getItemList() == null)
					f.setItemList(new ArrayList<Item>());
				else{
					f.getItemList().clear();
				}
				int len2 = bill.getItemList().size();
				for (int j = 0; j < len2; j++){
					Item_Friend itemFriend = g.a(dao)
					.a(Item_FriendDao.Properties.FriendId.a(f.getId()), 
							Item_FriendDao.Properties.ItemId.a(bill.getItemList().get(j).getId())).a().d();
		        	Item item = bill.getItemList().get(j);
		        	// The item is copied by parsing its toString output as JSON, so each friend
		        	// gets a separate Item whose checked flag can differ from the others.
		        	Item item2 = GsonHolder.INSTANCE.gson.fromJson(
		        			item.toString(), Item.class);
		        	item2.setChecked(itemFriend.getChecked());
		        	f.getItemList().add(item2);
				}
			}
			//recalculate the total cost for each friend
			for (Friend f : friends)
				f.setTotalCost(FriendCostCalculator.calculateCost(f, friends));
			//update all the selections in the friend fragment
			friendFrag.setFriends(friends);
		}
		else{
			//select null
			billAdapter.selectedPosition = -1;
			// The drawer list is redrawn here so the removed highlight shows; the -1 path then
			// empties the discount, item and friend pages.
			billAdapter.notifyDataSetChanged();
			//just clear the frag
			discountFrag.adapter.clearItems();
			if (itemFrag.adapter != null)
				itemFrag.adapter.clearItems();
			if (friendFrag.friendAdapter != null)
				friendFrag.friendAdapter.clearItems();
		}
	}
	
	/**
	 * Returns the live list, not a copy; onEvent replaces the reference rather than editing the
	 * list.
	 */
	@Override
	public final List<Item> getItems() {
		return items;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before anything else, so ItemChangeEvent posts reach onEvent; it is
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_main);
		// Restores the keys written in onSaveInstanceState: the selection index and the items as
		// JSON.
		if (savedInstanceState != null){
			selectedBillIndex = savedInstanceState.getInt("currentBillIndex");
			String jsItem = savedInstanceState.getString("itemList");
			items = GsonHolder.INSTANCE.gson.fromJson(jsItem, new ItemListTypeToken(this).getType());
		}
		dialogHelper = new InputDialog(this);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		billDrawer = findViewById(R.id.billDrawer);
		n.b().a(true);
		n.b().b(true);
		// Created before the pager is set up, because onOptionsItemSelected and onPostCreate read
		// this toggle.
		drawerToggle = new BillDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);
		// Create the adapter that will return a fragment for each of the
		// bill sections of the app.
		pagerAdapter = new SectionsPagerAdapter(this.b, this.getApplicationContext());

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 3 keeps all four pages alive, so pagerAdapter.a(0) to a(3) can be cast and
		// used even for pages that are off screen.
		viewPager.setOffscreenPageLimit(3);
		
		pagerTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pagerTabs.setViewPager(viewPager);
		
		billsList = (ListView)findViewById(R.id.yourBillsList);
		TextView lblYourBills = (TextView) getLayoutInflater().inflate(R.layout.bill_header, null);
		lblYourBills.setText("Your bills");
		billsList.addHeaderView(lblYourBills);
		billAdapter = new BillAdapter(this.getBaseContext(), new ArrayList<Bill>());
		billsList.setAdapter(billAdapter);
		billsList.setOnItemClickListener(new BillItemClickListener(MainActivity.this));
		af loaderManager;
		// The loader manager is reused when present and created on first use. This activity is
		// then passed to it, and the bill list arrives through the a(h, Object) callback.
		if (this.m != null){
			loaderManager = this.m;
		}
		else{
			j = true;
			this.m = a("(root)", k, true);
			loaderManager = this.m;
		}
		
		loaderManager.a(this).d();
		
		adView = (AdView) this.findViewById(R.id.adView);
		
		// build the ad request and load it into the ad view
		com.google.android.gms.ads.c_2 builder = new com.google.android.gms.ads.c_2();
		// Builds a default ad request and loads it into adView.
		com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.b_2(builder, (byte) 0);
		q adState = adView.a;
		com.google.android.gms.internal.o requestData = adRequest.b;
		// A RemoteException from either the setup or the load is logged and not rethrown, so
		// onCreate carries on without an ad.
		try {
			// This block runs only while adState.c is null and assigns it, so setup and frame
			// insertion happen once; an unset ad size or unit id throws IllegalStateException.
			if (adState.c == null) {
				if ((adState.d == null || adState.e_2 == null) && adState.c == null) {
					throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
				}
				Context context = adState.f.getContext();
				adState.c = kc.a(context, new x(context, adState.d), adState.e_2, adState.a);
				if (adState.b != null) {
					adState.c.a(new kb(adState.b));
				}
				if (adState.g != null) {
					adState.c.a(new kf(adState.g));
				}
				try {
					com.google.android.gms.a.a_2 adFrame = adState.c.a();
					if (adFrame != null) {
						adState.f.addView((View) d.a(adFrame));
					}
				} catch (RemoteException e) {
					er.a("Failed to get an ad frame.", e);
				}
			}
			if (adState.c.a(new com.google.android.gms.internal.v(adState.f.getContext(), requestData))) {
				adState.a.a = requestData.g;
			}
		} catch (RemoteException e) {
			er.a("Failed to load ad.", e);
		}
		SharedPreferences prefs = getSharedPreferences( "apprater", Context.MODE_PRIVATE);

		// The whole rating block is skipped once the stored dontshowagain flag is true. The
		// counter and first launch time are written by the commit at the end.
		if (!prefs.getBoolean( "dontshowagain", false ) ) {
		    SharedPreferences.Editor editor = prefs.edit();

		    // Increment launch counter
		    long launchCount = prefs.getLong( "launch_count", 0 ) + 1;
		    // The counter is incremented before the check below, so the third launch itself
		    // qualifies.
		    editor.putLong( "launch_count", launchCount );

		    // Get date of first launch
		    Long date_firstLaunch = prefs.getLong( "date_firstlaunch", 0 );
		    // 0 means no first launch time has been stored yet, so the current time is recorded
		    // once.
		    if (date_firstLaunch == 0) {
		        date_firstLaunch = System.currentTimeMillis();
		        editor.putLong( "date_firstlaunch", date_firstLaunch );
		    }

		    // Wait for at least 3 launches and 2 days before asking for a rating
		    if (launchCount >= 3) {
		        // The delay is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which fits in an int. A
		        // first launch at time T qualifies any later launch at or after T + 172,800,000.
		        if (System.currentTimeMillis() >= date_firstLaunch + (2 * 24 * 60 * 60 * 1000)) {

		            final Dialog dialog = new Dialog( this );

		            float scale = getResources().getDisplayMetrics().density;

		            dialog.setTitle( "Rate Share Your Bills" );

		            LinearLayout ll = new LinearLayout( this );
		            ll.setOrientation( LinearLayout.VERTICAL );

		            TextView tv = new TextView( this );
		            tv.setText("If you enjoy using Share Your Bills, please take a moment to rate it. Thanks for your support!");
		            tv.setWidth(240);
		            tv.setPadding(4, 0, 4, 10);
		            ll.addView(tv);

		            Button b1 = new Button( this );
		            b1.setText( "Rate Share Your Bills" );
		            // The rate and no-thanks buttons receive the editor. The remind-later button
		            // gets only the dialog, so the prompt can show again on the next launch that
		            // meets both thresholds.
		            b1.setOnClickListener( new MarketLinkClickListener(editor, this, dialog));
		            ll.addView( b1 );

		            Button b2 = new Button( this );
		            b2.setText( "Remind me later" );
		            b2.setOnClickListener( new DismissClickListener(dialog) );
		            ll.addView( b2 );

		            Button b3 = new Button( this );
		            b3.setText( "No, thanks" );
		            b3.setOnClickListener( new DontShowAgainDismissListener(editor, dialog) );
		            ll.addView( b3 );

		            // Converts 12 dp to pixels, adding 0.5 before the cast to round; a density of
		            // 2.0 gives 24.5, which becomes 24.
		            int p = (int)(12 * scale + 0.5f);
		            ll.setPadding(p, p, p, p);
		            dialog.setContentView( ll );

		            dialog.show();
		        }
		    }
		    // Commits even when no dialog was shown, so every launch raises the stored counter.
		    editor.commit();
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		// The ad is released only if onCreate created it; a RemoteException is logged.
		if (adView != null) {
			q adState = adView.a;
			try {
				if (adState.c != null) {
					adState.c.b();
				}
			} catch (RemoteException e) {
				er.a("Failed to destroy AdView.", e);
			}
        }
		dialogHelper = null;
		// Matches the register call in onCreate, so the bus stops calling a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus calls this for each posted ItemChangeEvent; the list reference is replaced, not
	 * copied.
	 */
	public void onEvent(ItemChangeEvent event){
		items = event.items;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The drawer toggle gets the
		// Home/Up button first.
		boolean retVal = true;

		// Home presses are handled here and never reach the switch below; if no START drawer view
		// exists, an IllegalArgumentException is thrown.
		android.support.v4.app.a_2 toggle = this.drawerToggle;
        
        if (item != null && item.getItemId() == android.R.id.home
                && toggle.e) {
        	View drawerView = toggle.d.a(Gravity.START);
        	if (drawerView != null ? DrawerLayout.g(drawerView) : false) {
        		DrawerLayout layout = toggle.d;
        		View view = layout.a(Gravity.START);
        		if (view == null) {
        			throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.b(Gravity.START));
        		}
        		layout.e(view);
        	}
        	else {
        		DrawerLayout layout = toggle.d;
        		View view = layout.a(Gravity.START);
        		if (view == null) {
        			throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.b(Gravity.START));
        		}
        		layout.d(view);
        	}
            retVal = true;
        } else {
            retVal = false;
        }

        if (!retVal) {
        	switch (item.getItemId()) {
	        // Saving needs at least one item. The chosen tag decides whether onResult inserts a
	        // new bill or rewrites the selected one.
	        case R.id.action_save://bring up a dialog for bill name and save bill
	        	ItemFragment frag = (ItemFragment) pagerAdapter.a(2);
	        	if (frag.getItems() == null || frag.getItems().size() == 0){
	        		ToastUtil.showToast(this, getResources().getString(R.string.add_item_label));
	        	}
	        	else {
		        	if (selectedBillIndex == -1){//save new bill
		        		dialogHelper.showInputDialog(getResources().getString(R.string.save_bill_title), getResources().getString(R.string.save_bill_msg), true,
		                		"save_bill", this);
		        	}
		        	else{//overwrite current bill
		        		dialogHelper.showInputDialog(getResources().getString(R.string.save_bill_title), billAdapter.getItem(selectedBillIndex).getName(), false, 
		        				"save_current_bill", this);
		        	}
	        	}
	            return true;
	        case R.id.action_share:
	        	// This toast does not stop sharing; sharing goes ahead whenever the item page has
	        	// at least one item.
	        	if (selectedBillIndex == -1){
	        		ToastUtil.showToast(this.getApplicationContext(), getResources().getString(R.string.action_before_share_message));
	        	}
	        	ItemFragment frag2 = (ItemFragment) pagerAdapter.a(2);
	        	if (frag2.getItems() == null || frag2.getItems().size() == 0){
	        		ToastUtil.showToast(this.getApplicationContext(), getResources().getString(
					R.string.add_item_label));
	        	}
	        	else
	        		shareBill();
	        	return true;
	        // Clearing the selection gives empty pages for a new unsaved bill; nothing is deleted.
	        case R.id.action_new://deselect any selected bill
	        	this.selectBill(-1);
	            return true;
	        case R.id.action_remove://delete selected bill
	        	// Both branches use the delete_bill tag. onResult deletes only when a bill is
	        	// selected and otherwise just clears the pages.
	        	if (selectedBillIndex == -1)//delete new bill
	        		dialogHelper.showInputDialog(getResources().getString(R.string.delete_bill_title), getResources().getString(R.string.delete_bill_msg), false, 
	        				"delete_bill", this);
	        	else//delete current bill
	        		dialogHelper.showInputDialog(getResources().getString(R.string.delete_bill_title), getResources().getString(R.string.delete_bill_msg) + " - " + 
	        				billAdapter.getItem(selectedBillIndex).getName(), false, "delete_bill", this);
	        	return true;
	    	default:
        		// Items not handled here fall back to the superclass result.
        		retVal = super.onOptionsItemSelected(item);
	        	break;
	        }
        }
        return retVal;
	}
                      
	@Override
	public void onPause() {
		if (adView != null) {
			q adState = adView.a;
			try {
				if (adState.c != null) {
					adState.c.d();
				}
			} catch (RemoteException e) {
				er.a("Failed to call pause.", e);
			}
        }
		super.onPause();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Matches the indicator to the drawer's state after restoration. It passes 1 when
		// toggle.d.b() reports the drawer open and 0 otherwise, and the description id follows the
		// same test.
		android.support.v4.app.a_2 toggle = this.drawerToggle;
		if (toggle.d.b()) { // drawer is already open
            toggle.f.a(1);
        } else {
            toggle.f.a(0);
        }
        if (toggle.e) {
        	android.support.v4.app.g indicator = toggle.f;
            int descriptionId = toggle.d.b()?toggle.h:toggle.g;
            if (toggle.c != null) {
            	toggle.c.a(indicator);
            } else {
            	toggle.i = android.support.v4.app.a_2.a.a(
            			toggle.i, toggle.b, indicator, descriptionId);
            }
        }
	}
	
	/**
	 * All four bill actions are hidden together while the drawer covers the pages.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// If the nav drawer is open, hide action items related to the content
		// view
		boolean drawerOpen = DrawerLayout.f(this.billDrawer);
		
		menu.findItem(R.id.action_save).setVisible(!drawerOpen);
		menu.findItem(R.id.action_share).setVisible(!drawerOpen);
		menu.findItem(R.id.action_new).setVisible(!drawerOpen);
		menu.findItem(R.id.action_remove).setVisible(!drawerOpen);

		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resumes the ad only when it was created; errors are logged.
		if (adView != null) {
			q adState = adView.a;
			try {
				if (adState.c != null) {
					adState.c.e();
				}
			} catch (RemoteException e) {
				er.a("Failed to call resume.", e);
			}
        }
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match the reads in onCreate: currentBillIndex, plus itemList as JSON.
		outState.putInt("currentBillIndex", selectedBillIndex);
		String serialized = GsonHolder.INSTANCE.gson.toJson(items);
		outState.putString("itemList", serialized);
		super.onSaveInstanceState(outState);
	}
}
