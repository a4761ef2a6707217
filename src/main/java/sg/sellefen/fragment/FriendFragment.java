package sg.sellefen.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import sg.sellefen.R;
import sg.sellefen.adapter.ContactsAdapter;
import sg.sellefen.adapter.FriendAdapter;
import sg.sellefen.event.ItemChangeEvent;
import sg.sellefen.event.RateChangeEvent;
import sg.sellefen.model.Friend;
import sg.sellefen.model.Item;
import sg.sellefen.util.FriendCostCalculator;
import sg.sellefen.util.GsonHolder;
import sg.sellefen.util.ToastUtil;

public final class FriendFragment extends Fragment {
	// host activity supplying the current items
	ItemListProvider itemSource;
	
	// member
	View rootView;
	private Cursor contactCursor;
	private static final String[] photoProjection = new String[] { ContactsContract.CommonDataKinds.Photo.PHOTO };
	
	// adapter
	public FriendAdapter friendAdapter = null;
	ContactsAdapter contactAdapter;
	
	// view
	private ImageButton addButton;
	private ListView friendList;
	AutoCompleteTextView nameInput;
	
	// flag
	private boolean initialized = false;
	final String[] phoneColumns = { Phone.NUMBER, Phone.TYPE };
	
	/**
	 * Reads the photo blob from the first row for the given data row id. Returns null if there is
	 * no row or no blob. The cursor is closed even when decoding throws.
	 */
	private Bitmap loadPhoto(int imageDataRow) {
		Uri photoUri = ContentUris.withAppendedId(
				ContactsContract.Data.CONTENT_URI, imageDataRow);
		Cursor contactCursor = t.getContentResolver().query(photoUri,
				photoProjection, null, null, null);
		byte[] contactImage = null;
		Bitmap contactPhoto = null;
		try {
			if (contactCursor.moveToFirst()) {
				contactImage = contactCursor.getBlob(0);
				
				if (contactImage != null) {
					contactPhoto = BitmapFactory.decodeByteArray(contactImage,
							0, contactImage.length);
				}
			}
		} finally {
			contactCursor.close();
		}
		return contactPhoto;
	}

	/**
	 * Adds a friend, either by the typed name or from the selected contact
	 * @param position	the suggestion position, or -1 to use the typed name only
	 */
	void addFriend(final int position) {
		Friend friend = null;
		// -1 means the typed name only; any other value is a row in the suggestion cursor.
		if (position == -1) {
			final String name = this.nameInput.getText().toString().trim();
			if (name.length() == 0) {
				ToastUtil.showToast(this.t, this.t.getResources().getString(R.string.no_friend_alert));
				// no name provided, disallow
				return;
			}
			friend = new Friend(null, name, null, null, null, false, null);
		}
		else {
			final Cursor contactCursor = (Cursor)this.contactAdapter.getItem(position);
			contactCursor.moveToPosition(position);
			if (!contactCursor.isNull(1)) {
				// Columns are read by index, so they follow the column order of this cursor.
				final String id = contactCursor.getString(0);
				final String name = contactCursor.getString(1);
				final int photo = contactCursor.getInt(2);
				String phoneNumber = "";
				
				// A contact's numbers are queried only when column 3 is positive; otherwise the
				// number stays empty.
				int hasPhone = contactCursor.getShort(3);
				if (hasPhone > 0) {
					Cursor phones = this.rootView.getContext().getContentResolver()
							.query(Phone.CONTENT_URI,
									this.phoneColumns,
									Phone.CONTACT_ID+"=?",
									new String[] { id },
									null);
					
					if (phones.moveToFirst()) {
						int numberIndex = phones.getColumnIndex(Phone.NUMBER);
						int typeIndex = phones.getColumnIndex(Phone.TYPE);
						if (phones.getCount() == 1) {
							// only one entry, take its number
							phoneNumber = phones.getString(numberIndex);
						}
						else {
							// multiple numbers, prefer mobile
							while (!phones.isAfterLast()) {
								// Assigned before the type check, so if there is no mobile entry
								// the last number is kept.
								phoneNumber = phones.getString(numberIndex);
								int type = phones.getInt(typeIndex);
								if (type == Phone.TYPE_MOBILE) {
									break;
								}
								phones.moveToNext();
							}
						}
					}
					phones.close();
				}
				
				// remove spaces in the phone number and leading zeroes
				phoneNumber = phoneNumber.replaceAll("\\s", "");
				// Example: "0 81 23" becomes "08123" and then "8123". The lookahead turns "000"
				// into "0" instead of leaving it empty.
				phoneNumber = phoneNumber.replaceFirst("^0+(?!$)", "");
				
				friend = new Friend(null, name, phoneNumber, Integer.toString(photo), id, false, null);
				
				// The photo id is always stored as a string, but a photo is only loaded when the
				// id is positive.
				if (photo > 0) {
					Bitmap bitmap = this.loadPhoto(photo);
					friend.setIcon(bitmap);
				}
			}
		}
		
		if (friend == null) {
			// a contact without a display name gives no friend
			return;
		}
		// give this friend a copy of all current items
		final List<Item> items = this.itemSource.getItems();
		List<Item> itemList = new ArrayList<Item>();
		String itemArray = GsonHolder.INSTANCE.gson.toJson(items);
		itemList = GsonHolder.INSTANCE.gson.fromJson(itemArray, new FriendItemListType(this).getType());
		// Each friend's list must keep the main item order, because onEvent removes by the same
		// index for every friend.
		friend.setItemList(itemList);
		this.friendAdapter.add(friend);
		this.nameInput.setText("");
		this.nameInput.requestFocus();
	}

	@Override
	public final View a(final LayoutInflater inflater, final ViewGroup container) {
		this.b();
		// Event registration and the contacts query run only on the first call. Later calls detach
		// the kept view from its old parent, if it still has one.
		if (!this.initialized) {
			// register event bus
			EventBus.getDefault().register(this);
			
			this.rootView = inflater.inflate(R.layout.friend_fragment, container, false);
			this.contactCursor = this.rootView.getContext().getContentResolver()
					.query(ContactsContract.Contacts.CONTENT_URI,
							ContactsAdapter.PROJECTION, 
							null, null,	null);
			this.contactAdapter = new ContactsAdapter(this.rootView.getContext(),
					this.contactCursor);
			
			this.nameInput = (AutoCompleteTextView)
					this.rootView.findViewById(R.id.friendNameEditText);
			this.nameInput.setAdapter(this.contactAdapter);
			this.nameInput.setOnItemClickListener(new FriendNameClickListener(this));
			
			this.addButton = (ImageButton)this.rootView.findViewById(R.id.addFriendButton);
			this.addButton.setOnClickListener(new FriendAddListener(this));
			
			this.friendList = (ListView)this.rootView.findViewById(R.id.friendList);
			this.friendAdapter = new FriendAdapter(this.t, new ArrayList<Friend>());
			this.friendList.setAdapter(this.friendAdapter);
			this.friendList.setOnItemClickListener(new FriendItemClickListener(this));
			
			this.initialized = true;
		}
		else if (this.rootView.getParent() != null) {
			((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
		}
		
		return this.rootView;
	}
	
	@Override
	public final void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement ItemListProvider; addFriend reads the current items
			// through it.
			this.itemSource = (ItemListProvider)activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() +
					" must implement ItemListProvider");
		}
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// release what the first view build took: the bus registration and the contacts cursor
		if (this.initialized) {
			EventBus.getDefault().unregister(this);
			this.contactAdapter.changeCursor(null);
		}
	}
	
	public final void setFriends(final List<Friend> friends) {
		 // Does nothing before the first view exists. It clears first, so the friends are
		 // replaced, not appended to.
		 if (this.friendAdapter != null) {
			 this.friendAdapter.clear();
			 List<Friend> friendList = new ArrayList<Friend>();
			 String friendArray = GsonHolder.INSTANCE.gson.toJson(friends);
			 friendList = GsonHolder.INSTANCE.gson.fromJson(friendArray, new FriendListType(this).getType());
			 final int size = friendList.size();
			 for (int i = 0; i < size; i++) {
				 this.friendAdapter.add(friendList.get(i));
			 }
		 }
	}
	
	public final List<Friend> getFriends() {
		// Before the first view exists this returns a new empty list, not null.
		return this.friendAdapter == null ? new ArrayList<Friend>() : this.friendAdapter.getFriendList();
	}

	/**
	 * Invoked by event received due to corresponding event triggered
	 * @param event	The corresponding event sent by activity
	 */
	public final void onEvent(final ItemChangeEvent event) {
		// friendAdapter is set in the same first-creation block that registers this for events, so
		// events expect the view to exist.
		final int count = this.friendAdapter.getCount();
		if (event.added) {
			for (int i = 0; i < count; i++) {
				final Friend f = this.friendAdapter.getItem(i);
				// The new item is taken from event.items at event.index, rebuilt once per friend,
				// and appended to the end of each list.
				final Item i0 = event.items.get(event.index);
				final Item i1 = GsonHolder.INSTANCE.gson.fromJson(i0.toString(), Item.class);
				f.getItemList().add(i1);
			}
		}
		else if (event.removed) {
			for (int i = 0; i < count; i++) {
				final Friend f = this.friendAdapter.getItem(i);
				// Friends' lists are indexed like the main item list, so one index removes the
				// same item from each of them.
				if (event.index < 0) {
					// negative index clears all items
					// friend item list
					f.getItemList().clear();
					// friend total cost
					f.setTotalCost(0.0);
				}
				else {
					// remove a single item
					// friend item list
					f.getItemList().remove(event.index);
				}
			}
			// friend total cost, once every friend's list has lost the item, since each share
			// counts the other friends' picks
			for (int i = 0; event.index >= 0 && i < count; i++) {
				final Friend f = this.friendAdapter.getItem(i);
				f.setTotalCost(FriendCostCalculator
						.calculateCost(f, this.friendAdapter.getFriendArray()));
			}
		}
		this.friendAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Invoked by event received due to corresponding event triggered
	 * @param event	The corresponding event sent by activity
	 */
	public final void onEvent(final RateChangeEvent event) {
		// Only redraws the rows; no friend's total is changed here.
		this.friendAdapter.notifyDataSetChanged();
	}
	
}
