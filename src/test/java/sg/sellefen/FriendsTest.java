/*
 * Exercises the friends tab: adding friends by name or from contacts, the pick dialog that ties
 * friends to items, each friend's cost and the paid toggle. Friends follow the items tab, so
 * adding or removing an item changes each friend's list and cost. Contacts are written into the
 * contacts provider that the base class sets up, then chosen through the name field's suggestions.
 * The last test calls the cost calculator directly with hand-built friends.
 */
package sg.sellefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sg.sellefen.fragment.FriendFragment;
import sg.sellefen.model.Friend;
import sg.sellefen.model.Item;
import sg.sellefen.util.FriendCostCalculator;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestBase {

    /**
     * Clicks tab i in the tab strip, whose first child holds one view per tab.
     */
    private void tab(int i) {
        ((ViewGroup) ((ViewGroup) view(R.id.tabs)).getChildAt(0)).getChildAt(i).performClick();
        idle();
    }

    private List<Friend> friends() {
        return this.<FriendFragment>page(3).getFriends();
    }

    private static String[] descs(Friend f) {
        return f.getItemList().stream().map(Item::getDesc).toArray(String[]::new);
    }

    @Test
    public void addsFriendsByNameEachWithTheItemsThatFollowTheItemsTab() {
        start();
        item("Soup", "30");
        item("Rice", "10");
        tab(3);
        // A blank name is rejected and a padded name is trimmed. The field is cleared after each
        // add.
        friend("  ");
        assertEquals("Enter a friend's name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, friends().size());
        friend(" Ann ");
        friend("Ben");
        assertEquals("", text(R.id.friendNameEditText));
        assertEquals("Ann", friends().get(0).getFriendName());
        assertEquals("Ben", friends().get(1).getFriendName());
        // New friends get the items already on the items tab.
        assertEquals("[Soup, Rice]", Arrays.toString(descs(friends().get(1))));

        tab(2);
        // Removing row 0, Soup, after adding Tea leaves every friend with Rice and Tea.
        item("Tea", "4");
        ((ListView) view(R.id.itemList)).getChildAt(0).findViewById(R.id.removeItemImageView).performClick();
        idle();
        for (Friend f : friends()) {
            assertEquals("[Rice, Tea]", Arrays.toString(descs(f)));
        }
    }

    /**
     * Inserts a contact whose phone rows are given as number and type pairs. With photo true, it
     * stores a 4×4 PNG as a data row and points the contact's PHOTO_ID at that row.
     */
    private long contact(String name, boolean photo, String... numbersAndTypes) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Contacts.DISPLAY_NAME, name);
        values.put(Contacts.HAS_PHONE_NUMBER, 1);
        long id = ContentUris.parseId(resolver.insert(Contacts.CONTENT_URI, values));
        for (int i = 0; i < numbersAndTypes.length; i += 2) {
            ContentValues phone = new ContentValues();
            phone.put(Data.CONTACT_ID, id);
            phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            phone.put(Phone.NUMBER, numbersAndTypes[i]);
            phone.put(Phone.TYPE, Integer.parseInt(numbersAndTypes[i + 1]));
            resolver.insert(Data.CONTENT_URI, phone);
        }
        if (photo) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            ContentValues row = new ContentValues();
            row.put(Data.CONTACT_ID, id);
            row.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
            row.put(Photo.PHOTO, png.toByteArray());
            ContentValues photoId = new ContentValues();
            photoId.put(Contacts.PHOTO_ID, ContentUris.parseId(resolver.insert(Data.CONTENT_URI, row)));
            resolver.update(ContentUris.withAppendedId(Contacts.CONTENT_URI, id), photoId, null, null);
        }
        return id;
    }

    private void pickContact(String typed) throws InterruptedException {
        AutoCompleteTextView name = (AutoCompleteTextView) view(R.id.friendNameEditText);
        name.requestFocus();
        name.setText(typed);
        // Suggestions are filtered off the main thread, so this waits until exactly one contact
        // matches.
        waitUntil(() -> name.getAdapter().getCount() == 1);
        name.showDropDown(); // Robolectric reports the window GONE, so the filter leaves the list closed
        idle();
        name.setListSelection(0);
        name.performCompletion();
        idle();
    }

    @Test
    public void addsAContactWithItsMobileNumberAndPhoto() throws Exception {
        // The nameless contact, Anna Lim and Joe Ng surround Ann Lee. "ann l" matches only Ann
        // Lee, since Anna Lim starts "anna l".
        contact(null, false);
        contact("Anna Lim", false, "0 9 1", "2");
        long ann = contact("Ann Lee", true, "0 61 23 45 67", "1", "0 81 23 45 67", "2", "0 62 00 00 00", "3");
        contact("Joe Ng", false, "00 65 12", "1");
        start();
        item("Soup", "30");
        tab(3);
        AutoCompleteTextView unfiltered = (AutoCompleteTextView) view(R.id.friendNameEditText);
        unfiltered.showDropDown();
        idle();
        unfiltered.setListSelection(0); // the contact without a name gives no friend
        unfiltered.performCompletion();
        idle();
        assertEquals(0, friends().size());
        pickContact("ann l");
        Friend friend = this.<FriendFragment>page(3).friendAdapter.getItem(0);
        assertEquals("Ann Lee", friend.getFriendName());
        // Of Ann's three numbers, the type-2 (mobile) one is kept with spaces and leading zeros
        // dropped: 0 81 23 45 67 gives 81234567.
        assertEquals("81234567", friend.getFriendPhoneNumber());
        assertEquals(Long.toString(ann), friend.getFriendContactId());
        assertNotNull(friend.getIcon());
        assertEquals("[Soup]", Arrays.toString(descs(friend)));
        assertEquals("", text(R.id.friendNameEditText));

        pickContact("jo");
        friend = this.<FriendFragment>page(3).friendAdapter.getItem(1);
        assertEquals("Joe Ng", friend.getFriendName());
        // Joe has only a type-1 number, and that one is used: 00 65 12 gives 6512. With no photo
        // row, his icon stays null.
        assertEquals("6512", friend.getFriendPhoneNumber());
        assertNull(friend.getIcon());
    }

    private String row(int i, int id) {
        return ((TextView) ((ListView) view(R.id.friendList)).getChildAt(i).findViewById(id)).getText().toString();
    }

    private void clickRow(int i, int id) {
        ((ListView) view(R.id.friendList)).getChildAt(i).findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks friend row i on screen and returns the latest dialog, which is null if none has
     * opened.
     */
    private AlertDialog openPicks(int friend) {
        ListView list = (ListView) view(R.id.friendList);
        list.performItemClick(list.getChildAt(friend), friend, friend);
        idle();
        return dialog();
    }

    private void tick(AlertDialog dialog, int... items) {
        ListView list = dialog.getListView();
        for (int i : items) {
            list.performItemClick(list.getChildAt(i), i, i);
        }
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void picksSplitTheCostsPaidStatusTogglesAndRemovingAFriendRecomputes() {
        start();
        tab(3);
        friend("Ann");
        // Ann with no items gets no pick dialog, only a toast.
        assertNull(openPicks(0));
        assertEquals("Add an item first", ShadowToast.getTextOfLatestToast());
        tab(0);
        // An unnamed 10% tax and a 20% discount scale each price by 1.1 × 0.8 = 0.88, so Soup is
        // 26.40 and Rice is 8.80.
        type(R.id.taxValueEditText, "10");
        click(R.id.addTaxButton);
        tab(1);
        type(R.id.discountValueEditText, "20");
        click(R.id.addDiscountButton);
        tab(2);
        item("Soup", "30");
        item("Rice", "10");
        tab(3);
        friend("Ben");

        AlertDialog picks = openPicks(0);
        assertEquals("Items for Ann", shadowOf(picks).getTitle().toString());
        tick(picks, 0, 1);
        press(picks, AlertDialog.BUTTON_POSITIVE);
        // Ann alone has both items: 26.40 + 8.80 = 35.20.
        assertEquals("35.20", row(0, R.id.friendTotalCost));
        assertEquals("2 items", row(0, R.id.friendItemCount));
        picks = openPicks(1);
        tick(picks, 0);
        press(picks, AlertDialog.BUTTON_POSITIVE);
        // Ben now shares Soup, so Ann pays 13.20 + 8.80 = 22.00 and Ben pays 13.20.
        assertEquals("22.00", row(0, R.id.friendTotalCost));
        assertEquals("13.20", row(1, R.id.friendTotalCost));

        picks = openPicks(1);
        tick(picks, 0, 1);
        // Cancel drops the ticks, so Ben keeps just Soup.
        press(picks, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("13.20", row(1, R.id.friendTotalCost));
        assertEquals("1 items", row(1, R.id.friendItemCount));

        assertEquals("Owes", row(1, R.id.friendPaidStatusTextView));
        clickRow(1, R.id.friendPaidStatusTextView);
        assertEquals("Paid", row(1, R.id.friendPaidStatusTextView));
        // Clicking the icon also toggles paid, back to Owes.
        clickRow(1, R.id.friendIconImageView);
        assertEquals("Owes", row(1, R.id.friendPaidStatusTextView));

        clickRow(0, R.id.removeFriendItemImageView);
        assertEquals(1, friends().size());
        assertEquals("Ben", row(0, R.id.friendNameTextView));
        // With Ann removed, Ben pays all of Soup, 26.40.
        assertEquals("26.40", row(0, R.id.friendTotalCost));
    }

    @Test
    public void removingAnItemRecomputesEveryFriendsCost() {
        start();
        item("Soup", "30");
        item("Rice", "10");
        tab(3);
        friend("Ann");
        friend("Ben");
        AlertDialog picks = openPicks(0);
        tick(picks, 0, 1);
        press(picks, AlertDialog.BUTTON_POSITIVE);
        picks = openPicks(1);
        tick(picks, 1);
        press(picks, AlertDialog.BUTTON_POSITIVE);
        // There is no tax or discount here: Ann pays Soup's 30 plus half of Rice, 5.
        assertEquals("35.00", row(0, R.id.friendTotalCost));

        // Removing Soup leaves only Rice, split 5 and 5.
        tab(2);
        ((ListView) view(R.id.itemList)).getChildAt(0).findViewById(R.id.removeItemImageView).performClick();
        idle();
        tab(3);
        assertEquals("5.00", row(0, R.id.friendTotalCost));
        assertEquals("5.00", row(1, R.id.friendTotalCost));
        assertEquals("1 items", row(0, R.id.friendItemCount));
    }

    /**
     * Gives the friend three items priced 30, 12 and 9, each ticked as given, so ticks needs at
     * least three values.
     */
    private static Friend friend(boolean... ticks) {
        Friend f = new Friend(null, "f", null, null, null, false, null);
        double[] prices = {30, 12, 9};
        for (int i = 0; i < prices.length; i++) {
            Item item = new Item(null, "i" + i, prices[i], null);
            item.setChecked(ticks[i]);
            f.getItemList().add(item);
        }
        return f;
    }

    @Test
    public void costCalculatorSplitsEachTickedItemAmongTheFriendsWhoTookIt() {
        Friend x = friend(true, true, false);
        Friend y = friend(false, true, true);
        Friend z = friend(false, true, true);
        Friend none = friend(false, false, false);
        Friend[] all = {x, y, z, none};
        // x owes 30 + 12 / 3 = 34, since three friends tick the 12 item. y owes 12 / 3 + 9 / 2 =
        // 8.5, and none ticks nothing, so owes 0. The calculator is called with both the array and
        // the list form.
        assertEquals(34.0, FriendCostCalculator.calculateCost(x, all), 1e-9);
        assertEquals(8.5, FriendCostCalculator.calculateCost(y, Arrays.asList(all)), 1e-9);
        assertEquals(0.0, FriendCostCalculator.calculateCost(none, all), 1e-9);
    }
}
