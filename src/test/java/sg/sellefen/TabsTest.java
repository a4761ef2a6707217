/*
 * Drives the tax, discount and item tabs through the base class helpers and checks each list and
 * the shared price footer. Taxes compound into one factor. For example, 7% and 10% give 1.07 ×
 * 1.10 = 1.177. Discounts multiply in the same way, and each item row shows its price with both
 * applied. Blank names fall back to a default. Empty, "." and zero values are refused with a
 * toast. Value fields limit how many digits they take, and saved taxes come back after the
 * activity is rebuilt.
 */
package sg.sellefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sg.sellefen.fragment.TaxFragment;

/** The tax, discount and item tabs: adding, refusing, removing, factors and totals. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestBase {
    /**
     * Adds a row from the keyboard rather than the button: it fills both fields and fires the Done
     * action on the value field.
     */
    private void done(int nameId, int valueId, String name, String value) {
        type(nameId, name);
        type(valueId, value);
        ((TextView) view(valueId)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    private void discount(String name, String rate) {
        add(R.id.discountNameEditText, R.id.discountValueEditText, R.id.addDiscountButton, name, rate);
    }

    /**
     * Each list carries footer views, so these are subtracted to count only the data rows.
     */
    private int count(int listId) {
        ListView list = (ListView) view(listId);
        return list.getCount() - list.getFooterViewsCount();
    }

    private void remove(int listId, int i, int iconId) {
        rowView(listId, i).findViewById(iconId).performClick();
        idle();
    }

    /**
     * Joins subtotal, tax, discount and total into one string so a single assert checks the whole
     * footer.
     */
    private String footer() {
        return text(R.id.subTotalTextView) + " " + text(R.id.taxTextView) + " "
                + text(R.id.discountTextView) + " " + text(R.id.priceSummaryTextView);
    }

    /**
     * Appends one character at a time so the field's input rules judge each keystroke, as typing
     * would.
     */
    private void typeKeys(int id, String keys) {
        for (char key : keys.toCharArray()) {
            ((EditText) view(id)).getText().append(String.valueOf(key));
        }
    }

    @Test
    public void taxesAddByButtonAndDoneCompoundAndRemove() {
        start();
        item("Steak", "100");
        tax("GST", "7");
        assertEquals("", text(R.id.taxNameEditText) + text(R.id.taxValueEditText));
        // A blank name is replaced by "Tax", which row 1 shows.
        done(R.id.taxNameEditText, R.id.taxValueEditText, "  ", "10");
        assertEquals(2, count(R.id.taxList));
        assertEquals("GST", cell(R.id.taxList, 0, R.id.taxItemNameTextView));
        assertEquals("7.0%", cell(R.id.taxList, 0, R.id.taxItemValueTextView));
        assertEquals("Tax", cell(R.id.taxList, 1, R.id.taxItemNameTextView));
        assertEquals(1.177, ((TaxFragment) page(0)).adapter.taxFactor, 1e-9);
        // The total is 100 × 1.177 = 117.70, so the tax shown is 17.70.
        assertEquals("$100.00 $17.70 $0.00- $117.70", footer());
        assertEquals("($117.70)", cell(R.id.itemList, 0, R.id.itemCostTotalTextView));

        // Removing GST leaves only 10%, so the factor drops to 1.10 and the total to 110.00.
        remove(R.id.taxList, 0, R.id.removeTaxItemImageView);
        assertEquals(1, count(R.id.taxList));
        assertEquals("10.0%", cell(R.id.taxList, 0, R.id.taxItemValueTextView));
        assertEquals(1.10, ((TaxFragment) page(0)).adapter.taxFactor, 1e-9);
        assertEquals("$100.00 $10.00 $0.00- $110.00", footer());
        assertEquals("($110.00)", cell(R.id.itemList, 0, R.id.itemCostTotalTextView));
    }

    @Test
    public void taxesComeBackAfterRestart() throws Exception {
        start();
        tax("GST", "7");
        tax("Service", "10");
        // The activity is destroyed and the statics are reset, so the next start can only find the
        // taxes in what was saved.
        controller.pause().stop().destroy();
        resetStatics();

        start();
        assertEquals(2, count(R.id.taxList));
        assertEquals("GST", cell(R.id.taxList, 0, R.id.taxItemNameTextView));
        assertEquals("10.0%", cell(R.id.taxList, 1, R.id.taxItemValueTextView));
        item("Steak", "100");
        assertEquals("$100.00 $17.70 $0.00- $117.70", footer());

        // Removing "Service" is also saved: after another restart only GST is left.
        remove(R.id.taxList, 1, R.id.removeTaxItemImageView);
        controller.pause().stop().destroy();
        resetStatics();
        start();
        assertEquals(1, count(R.id.taxList));
        assertEquals("GST", cell(R.id.taxList, 0, R.id.taxItemNameTextView));
    }

    @Test
    public void discountsAddMultiplyAndRemove() {
        start();
        item("Steak", "100");
        discount("Member", "10");
        // An empty name becomes "Discount".
        done(R.id.discountNameEditText, R.id.discountValueEditText, "", "20");
        assertEquals(2, count(R.id.discountList));
        assertEquals("Member", cell(R.id.discountList, 0, R.id.discountItemNameTextView));
        assertEquals("Discount", cell(R.id.discountList, 1, R.id.discountItemNameTextView));
        assertEquals("20.0%", cell(R.id.discountList, 1, R.id.discountItemValueTextView));
        assertEquals("", text(R.id.discountValueEditText));
        // Discounts multiply: 100 × 0.9 × 0.8 = 72, so 28.00 is shown as the discount.
        assertEquals("$100.00 $0.00 $28.00- $72.00", footer());
        assertEquals("($72.00)", cell(R.id.itemList, 0, R.id.itemCostTotalTextView));

        remove(R.id.discountList, 0, R.id.removeDiscountItemImageView);
        assertEquals(1, count(R.id.discountList));
        assertEquals("Discount", cell(R.id.discountList, 0, R.id.discountItemNameTextView));
        assertEquals("$100.00 $0.00 $20.00- $80.00", footer());
        assertEquals("($80.00)", cell(R.id.itemList, 0, R.id.itemCostTotalTextView));

        discount("Free", "100");
        // A 100% discount brings the total to zero. Removing it (row 1) gives back 80.00.
        assertEquals("$100.00 $0.00 $100.00- $0.00", footer());
        remove(R.id.discountList, 1, R.id.removeDiscountItemImageView);
        assertEquals("$100.00 $0.00 $20.00- $80.00", footer());
    }

    /**
     * For every tab, the root view is taken out of the fragment's frame, then the fragment is
     * detached and reattached. It must put that same root back rather than build a new one, and
     * the tax list must still hold its row.
     */
    @Test
    public void tabsBuildTheirViewAgainAfterTheHostDroppedIt() {
        start();
        tax("GST", "7");
        for (int i = 0; i < 4; i++) {
            android.app.Fragment tab = page(i);
            ViewGroup frame = (ViewGroup) tab.getView();
            View root = frame.getChildAt(0);
            frame.removeView(root);
            activity.getFragmentManager().beginTransaction().detach(tab).commitNow();
            activity.getFragmentManager().beginTransaction().attach(tab).commitNow();
            assertSame(root, ((ViewGroup) tab.getView()).getChildAt(0));
        }
        assertEquals("GST", cell(R.id.taxList, 0, R.id.taxItemNameTextView));
    }

    @Test
    public void itemsAddRemoveWithFooterAndTaxedRowPrice() {
        start();
        tax("GST", "7");
        discount("Member", "10");
        item("Soup", "10");
        // A blank name becomes "Item".
        done(R.id.itemNameEditText, R.id.itemValueEditText, " ", "20");
        assertEquals(2, count(R.id.itemList));
        assertEquals("", text(R.id.itemValueEditText));
        // Subtotal 30. Tax 30 × 0.07 = 2.10. Discount 32.10 × 0.10 = 3.21. Total 28.89.
        assertEquals("$30.00 $2.10 $3.21- $28.89", footer());
        assertEquals("Soup", cell(R.id.itemList, 0, R.id.itemNameTextView));
        assertEquals("$10.00", cell(R.id.itemList, 0, R.id.itemCostTextView));
        // Each row shows its price with tax and discount applied: 10 × 1.07 × 0.9 = 9.63. For 20
        // this gives 19.26.
        assertEquals("($9.63)", cell(R.id.itemList, 0, R.id.itemCostTotalTextView));
        assertEquals("Item", cell(R.id.itemList, 1, R.id.itemNameTextView));
        assertEquals("($19.26)", cell(R.id.itemList, 1, R.id.itemCostTotalTextView));

        remove(R.id.itemList, 0, R.id.removeItemImageView);
        assertEquals(1, count(R.id.itemList));
        assertEquals("Item", cell(R.id.itemList, 0, R.id.itemNameTextView));
        // Only 20 is left: tax 1.40, discount 21.40 × 0.1 = 2.14, total 19.26.
        assertEquals("$20.00 $1.40 $2.14- $19.26", footer());
    }

    @Test
    public void eachTabRefusesBlankDotAndZeroWithAToast() {
        start();
        int[][] tabs = {
            {R.id.taxNameEditText, R.id.taxValueEditText, R.id.addTaxButton, R.id.taxList},
            {R.id.discountNameEditText, R.id.discountValueEditText, R.id.addDiscountButton, R.id.discountList},
            {R.id.itemNameEditText, R.id.itemValueEditText, R.id.addItemButton, R.id.itemList},
        };
        String[] prompts = {"Enter a tax rate above 0", "Enter a discount above 0", "Enter a price above 0"};
        int toasts = 0;
        for (int t = 0; t < 3; t++) {
            int[] tab = tabs[t];
            // Each refused value must raise one toast from the button and one from Done. Both
            // fields keep what was typed.
            for (String value : new String[] {"", ".", "0"}) {
                add(tab[0], tab[1], tab[2], "Mine", value);
                assertEquals(prompts[t], ShadowToast.getTextOfLatestToast());
                assertEquals(++toasts, ShadowToast.shownToastCount());
                done(tab[0], tab[1], "Mine", value);
                assertEquals(++toasts, ShadowToast.shownToastCount());
                assertEquals(value, text(tab[1]));
                assertEquals("Mine", text(tab[0]));
            }
            // A valid value sent with the Next action adds nothing and shows no toast, so only
            // Done or the button adds a row.
            type(tab[1], "5");
            ((TextView) view(tab[1])).onEditorAction(EditorInfo.IME_ACTION_NEXT);
            idle();
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals(0, count(tab[3]));
        }
    }

    @Test
    public void valueFieldsTakeLimitedDigitsAndOnePoint() {
        start();
        typeKeys(R.id.taxValueEditText, "1234.5");
        // The fourth whole-number digit is refused and the decimal part is kept, so "1234.5"
        // becomes "123.5".
        assertEquals("123.5", text(R.id.taxValueEditText));
        ((EditText) view(R.id.taxValueEditText)).getText().insert(0, "9");
        assertEquals("123.5", text(R.id.taxValueEditText));
        // Text with two points is refused as a whole, which leaves the field empty.
        type(R.id.taxValueEditText, "12.5.6");
        assertEquals("", text(R.id.taxValueEditText));
        typeKeys(R.id.discountValueEditText, "1234");
        assertEquals("123", text(R.id.discountValueEditText));

        typeKeys(R.id.itemValueEditText, "123456789.25");
        // Item prices take up to eight whole-number digits, so the ninth "9" is dropped.
        assertEquals("12345678.25", text(R.id.itemValueEditText));
        // A leading point is accepted and read as 0.5, which the subtotal shows as $0.50.
        type(R.id.itemValueEditText, ".5");
        type(R.id.itemNameEditText, "Wine");
        click(R.id.addItemButton);
        assertEquals("$0.50", text(R.id.subTotalTextView));
    }
}
