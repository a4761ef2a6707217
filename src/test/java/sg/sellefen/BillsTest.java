/*
 * Drives the bill menu actions end to end through the real activity, then checks both the screens
 * and the database. Most tests build the same dinner bill with dinner(), save it through the name
 * dialog, then wait with bills(n), because the drawer's bill list is filled off the main thread.
 * stored() flattens every saved bill, the child table row counts and the pick rows into one
 * string, so one assertion covers all that a save or removal left behind. Drawer row 0 is not a
 * bill, so a drawer row is always one ahead of billAdapter.selectedPosition.
 */
package sg.sellefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.a.a.a_2;
import a.a.a.c.g;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sg.sellefen.model.Bill;
import sg.sellefen.model.DaoFactory;
import sg.sellefen.model.Discount;
import sg.sellefen.model.Friend;
import sg.sellefen.model.Item;
import sg.sellefen.model.Item_Friend;
import sg.sellefen.model.Tax;

/** Jobs 7-12 and 15: save, pick, save over, remove, new, share and rotate a bill. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppTestBase {
    /**
     * Text expected at the head of each shared summary, ahead of the bill's name.
     */
    private static final String AD = "Download 'Share Your Bills' at https://play.google.com/store/apps/details?id=sg.sellefen\n\n";
    /**
     * Expected stored() form of the bill that dinner() builds: name, then taxes, discounts, items
     * with their prices and friends, in that order.
     */
    private static final String DINNER = "Dinner: GST 7.0, Promo 10.0, Pizza 10.0, Wine 20.0, Ann, Bob;";
    /**
     * Ann ticked both items and Bob only Wine, yet Bob still has an unticked Pizza row, so each
     * friend holds one pick row per item: 2 friends × 2 items = 4.
     */
    private static final String DINNER_PICKS = "Ann:Pizza=true Ann:Wine=true Bob:Pizza=false Bob:Wine=true";

    @Test
    public void savesANewBillWithItsChildrenAndPicks() throws Exception {
        start();
        // Saving with no items shows a toast and opens no name dialog.
        menu(R.id.action_save);
        assertEquals("Add an item first", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        dinner();
        save("Dinner");
        assertEquals("Bill saved", ShadowToast.getTextOfLatestToast());
        bills(1);
        // The row counts are taxes, discounts, items, friends and picks, in that order.
        assertEquals(DINNER + " rows 1/1/2/2/4 " + DINNER_PICKS, stored());
        // The drawer shows two rows: the non-bill row 0 plus Dinner.
        assertEquals(2, activity.billsList.getCount());
        assertEquals("Dinner", cell(R.id.yourBillsList, 1, R.id.billNameTextView));
        // selectedPosition 0 is bill 0 on drawer row 1, so the new bill becomes the selected one.
        assertEquals(0, activity.billAdapter.selectedPosition);
    }

    @Test
    public void pickingABillInTheDrawerShowsItAgain() throws Exception {
        start();
        dinner();
        save("Dinner");
        bills(1);
        menu(R.id.action_new);
        activity.drawerLayout.d(activity.billDrawer);
        // Row 0 is not a bill, so clicking it leaves the item list holding only its summary row.
        activity.billsList.performItemClick(null, 0, 0);
        idle();
        assertEquals(0, rows(R.id.itemList) - 1);

        // Row 1 is bill 0, Dinner, which is loaded back into every tab.
        activity.billsList.performItemClick(null, 1, 1);
        idle();
        assertFalse(DrawerLayout.g(activity.billDrawer));
        assertEquals(1, rows(R.id.taxList));
        assertEquals("GST 7.0%", cell(R.id.taxList, 0, R.id.taxItemNameTextView) + " " + cell(R.id.taxList, 0, R.id.taxItemValueTextView));
        assertEquals("Promo 10.0%", cell(R.id.discountList, 0, R.id.discountItemNameTextView) + " " + cell(R.id.discountList, 0, R.id.discountItemValueTextView));
        assertEquals(3, rows(R.id.itemList));
        // Each item cost carries both tax and discount: Wine is 20 × 1.07 × 0.9 = 19.26 and Pizza
        // is 9.63, so the summary row shows 28.89.
        assertEquals("Wine ($19.26)", cell(R.id.itemList, 1, R.id.itemNameTextView) + " " + cell(R.id.itemList, 1, R.id.itemCostTotalTextView));
        assertEquals("$28.89", cell(R.id.itemList, 2, R.id.priceSummaryTextView));
        // Ann pays all of Pizza plus half of Wine: 9.63 + 19.26 / 2 = 19.26. Bob pays only his
        // half of Wine, 9.63.
        assertEquals("Ann 2 items 19.26 Owes", friendRow(0));
        assertEquals("Bob 1 items 9.63 Owes", friendRow(1));
    }

    @Test
    public void savingOverThePickedBillReplacesItsRows() throws Exception {
        start();
        dinner();
        save("Dinner");
        bills(1);
        menu(R.id.action_new);
        // Loading the saved bill makes it the selected one, so the next save writes over it.
        activity.billsList.performItemClick(null, 1, 1);
        idle();
        item("Cake", "6");
        // Bob ticks the new Cake, which is item 2.
        pick(1, 2);

        menu(R.id.action_save);
        // Saving over a selected bill only asks for confirmation: there is no name field, and the
        // message is the bill's name.
        assertNull(shadowOf(dialog()).getView());
        assertEquals("Dinner", shadowOf(dialog()).getMessage().toString());
        ok();
        assertEquals("Bill saved", ShadowToast.getTextOfLatestToast());
        // There is still one bill. Cake raises the items to 3 and the picks to 2 × 3 = 6, and Ann
        // gets an unticked Cake row.
        assertEquals("Dinner: GST 7.0, Promo 10.0, Pizza 10.0, Wine 20.0, Cake 6.0, Ann, Bob; rows 1/1/3/2/6"
                + " Ann:Cake=false Ann:Pizza=true Ann:Wine=true Bob:Cake=true Bob:Pizza=false Bob:Wine=true", stored());
    }

    @Test
    public void removingDeletesTheSelectedBillOrJustClearsTheTabs() throws Exception {
        start();
        dinner();
        // With no saved bill selected, removal only clears the tabs: the tax stays, and the item
        // list keeps its summary row.
        menu(R.id.action_remove);
        assertEquals("Remove this bill?", shadowOf(dialog()).getMessage().toString());
        ok();
        assertEquals("1 0 1 0", rows(R.id.taxList) + " " + rows(R.id.discountList) + " " + rows(R.id.itemList) + " " + rows(R.id.friendList));

        item("Pizza", "10");
        item("Wine", "20");
        save("Dinner");
        bills(1);
        menu(R.id.action_remove);
        assertEquals("Remove this bill? - Dinner", shadowOf(dialog()).getMessage().toString());
        // Cancel leaves the stored bill untouched.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The GST kept from the cleared tabs is saved with this bill. There is no discount and no
        // friend, so there are no pick rows.
        assertEquals("Dinner: GST 7.0, Pizza 10.0, Wine 20.0; rows 1/0/2/0/0 ", stored());

        menu(R.id.action_remove);
        ok();
        // Confirming deletes the bill and every child row, and the drawer keeps only its non-bill
        // row.
        bills(0);
        assertEquals(1, activity.billsList.getCount());
        assertEquals(" rows 0/0/0/0/0 ", stored());
        assertEquals(1, rows(R.id.itemList));
    }

    @Test
    public void newBillClearsDiscountsItemsAndFriendsButKeepsTaxes() throws Exception {
        start();
        dinner();
        save("Dinner");
        bills(1);
        menu(R.id.action_new);
        // New unselects the bill and clears every tab except taxes.
        assertEquals(-1, activity.billAdapter.selectedPosition);
        assertEquals("1 0 1 0", rows(R.id.taxList) + " " + rows(R.id.discountList) + " " + rows(R.id.itemList) + " " + rows(R.id.friendList));

        item("Tea", "10");
        // Only the kept GST applies now: 10 × 1.07 = 10.70.
        assertEquals("$10.70", cell(R.id.itemList, 1, R.id.priceSummaryTextView));
        menu(R.id.action_save);
        // With no bill selected, save asks for a name again.
        assertTrue(shadowOf(dialog()).getView() instanceof EditText);
    }

    @Test
    public void shareSendsTheSummaryInAChooser() throws Exception {
        start();
        menu(R.id.action_share);
        // Sharing with nothing shows two toasts, the missing selection first, and starts no
        // activity.
        assertTrue(ShadowToast.showedToast("No saved bill is selected"));
        assertEquals("Add an item first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dinner();
        // Clicking the status text on Bob's row marks him paid, and the shared text then reports
        // him as paid.
        friendRowView(1).findViewById(R.id.friendPaidStatusTextView).performClick();
        menu(R.id.action_share);
        assertEquals("No saved bill is selected", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send bill to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // An unsaved bill has an empty name, hence the space before Bill Summary. Each friend
        // lists only the items they ticked.
        assertEquals(AD + " Bill Summary\nPizza: $9.63\nWine: $19.26\nTotal: $28.89\n\n"
                + "Ann\nPizza\nWine\nOwes $19.26\n\nBob\nWine\nPaid $9.63", send.getStringExtra(Intent.EXTRA_TEXT));

        save("Dinner");
        bills(1);
        ShadowToast.reset();
        // Once the bill is saved and selected, no toast appears and its name heads the summary.
        menu(R.id.action_share);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(sharedText().startsWith(AD + "Dinner Bill Summary\nPizza: $9.63\n"));
    }

    @Test
    public void rotationKeepsTheSelectedBillTheItemsAndTheTabs() throws Exception {
        start();
        item("Tea", "4");
        save("Lunch");
        bills(1);
        menu(R.id.action_new);
        Thread.sleep(5);
        dinner();
        save("Dinner");
        bills(2);
        MainActivity old = activity;
        // Recreating the activity must unregister the old one from the bus and reload both bills,
        // the tabs and the selected bill.
        controller.recreate();
        activity = controller.get();
        bills(2);
        assertFalse(EventBus.getDefault().isRegistered(old));
        assertEquals("1 1 3 2", rows(R.id.taxList) + " " + rows(R.id.discountList) + " " + rows(R.id.itemList) + " " + rows(R.id.friendList));
        assertEquals("Ann 2 items 19.26 Owes", friendRow(0));

        // A friend added after the rotation still gets the restored items: the pick dialog lists
        // Pizza and Wine.
        friend("Cid");
        ((ListView) view(R.id.friendList)).performItemClick(null, 2, 2);
        idle();
        assertEquals(2, dialog().getListView().getCount());
        menu(R.id.action_share);
        // The share still names Dinner, so the selection survived the rotation.
        assertTrue(sharedText().startsWith(AD + "Dinner Bill Summary\n"));
    }

    @Test
    public void aNewBillSavedAfterPickingOneGetsItsOwnTaxRowsAndIsSelected() throws Exception {
        start();
        tax("GST", "7");
        item("Pizza", "10");
        save("Lunch");
        bills(1);
        // Lunch is selected and then New unselects it, so Dinner must be saved as a separate bill.
        activity.billsList.performItemClick(null, 1, 1);
        idle();
        menu(R.id.action_new);
        item("Tea", "4");
        Thread.sleep(5);
        save("Dinner");
        bills(2);
        // Each bill holds its own GST row, giving 2 tax rows. Dinner's Tea was added after New
        // cleared Pizza from the tab, so there are 2 items in all.
        assertEquals("Lunch: GST 7.0, Pizza 10.0;Dinner: GST 7.0, Tea 4.0; rows 2/0/2/0/0 ", stored());
        assertEquals("Dinner", cell(R.id.yourBillsList, 2, R.id.billNameTextView));
        // Dinner sits on drawer row 2, which is bill 1. It is selected, so the next save asks for
        // no name.
        assertEquals(1, activity.billAdapter.selectedPosition);
        menu(R.id.action_save);
        assertEquals("Dinner", shadowOf(dialog()).getMessage().toString());
    }

    /**
     * Builds GST 7%, Promo 10%, Pizza 10 and Wine 20 with friends Ann and Bob. Ann ticks Pizza and
     * Wine, and Bob ticks Wine.
     */
    private void dinner() {
        tax("GST", "7");
        add(R.id.discountNameEditText, R.id.discountValueEditText, R.id.addDiscountButton, "Promo", "10");
        item("Pizza", "10");
        item("Wine", "20");
        friend("Ann");
        friend("Bob");
        pick(0, 0, 1);
        pick(1, 1);
    }

    /** Opens the friend's pick dialog, toggles the given items and presses OK. */
    private void pick(int friend, int... items) {
        ((ListView) view(R.id.friendList)).performItemClick(null, friend, friend);
        idle();
        // Each click toggles one item in the dialog's list, and OK then applies all of the
        // toggles.
        for (int i : items) {
            dialog().getListView().performItemClick(null, i, i);
        }
        ok();
    }

    private void save(String name) {
        // The name dialog's view is an EditText. Saving over a selected bill shows no view, so
        // this helper fits only when no bill is selected.
        menu(R.id.action_save);
        ((EditText) shadowOf(dialog()).getView()).setText(name);
        ok();
    }

    private void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The bills loader fills the adapter off the main thread, so its count is polled until it
     * reaches n.
     */
    private void bills(int n) throws InterruptedException {
        waitUntil(() -> activity.billAdapter.getCount() == n);
    }

    /**
     * Takes the SEND intent wrapped in the last chooser and returns its text.
     */
    private String sharedText() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * For the item list, the count includes the summary row.
     */
    private int rows(int listId) {
        return ((ListView) view(listId)).getAdapter().getCount();
    }

    /**
     * Builds a fresh row view from the adapter rather than using the one on screen.
     */
    private View friendRowView(int row) {
        return rowView(R.id.friendList, row);
    }

    private String friendRow(int row) {
        View v = friendRowView(row);
        StringBuilder s = new StringBuilder();
        // Name, item count, cost and paid status joined by single spaces, for example Ann 2 items
        // 19.26 Owes.
        for (int id : new int[] { R.id.friendNameTextView, R.id.friendItemCount, R.id.friendTotalCost, R.id.friendPaidStatusTextView }) {
            s.append(s.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * The cast is unchecked, so the list type the caller assigns to picks T.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <T> List<T> table(a_2 dao) {
        return (List<T>) g.a(dao).a().c();
    }

    /** Each stored bill with its children, the row counts of the child tables, then the picks. */
    private String stored() {
        DaoFactory db = DaoFactory.getInstance(activity);
        StringBuilder s = new StringBuilder();
        for (Object o : table(db.getBillDao())) {
            Bill b = (Bill) o;
            List<String> parts = new ArrayList<>();
            for (Tax t : b.getTaxList()) parts.add(t.getTaxName() + " " + t.getTaxValue());
            for (Discount d : b.getDiscountList()) parts.add(d.getDiscountName() + " " + d.getDiscountValue());
            for (Item i : b.getItemList()) parts.add(i.getDesc() + " " + i.getPrice());
            for (Friend f : b.getFriendList()) parts.add(f.getFriendName());
            // Each bill ends with ';', so an empty database gives no bill text before the row
            // counts.
            s.append(b.getName()).append(": ").append(String.join(", ", parts)).append(';');
        }
        List<Friend> friends = table(db.getFriendDao());
        List<Item> items = table(db.getItemDao());
        List<Item_Friend> picks = table(db.getItemFriendDao());
        s.append(" rows ").append(table(db.getTaxDao()).size()).append('/').append(table(db.getDiscountDao()).size())
                .append('/').append(items.size()).append('/').append(friends.size()).append('/').append(picks.size()).append(' ');
        // Friends are keyed by id and items by negated id so both share one map: friend 1 and item
        // 1 land under 1 and -1.
        Map<Long, String> names = new HashMap<>();
        friends.forEach(f -> names.put(f.getId(), f.getFriendName()));
        items.forEach(i -> names.put(-i.getId(), i.getDesc()));
        List<String> pairs = new ArrayList<>();
        picks.forEach(p -> pairs.add(names.get(p.getFriendId()) + ":" + names.get(-p.getItemId()) + "=" + p.getChecked()));
        // Sorting makes the string independent of the order in which rows come back.
        Collections.sort(pairs);
        return s.append(String.join(" ", pairs)).toString();
    }
}
