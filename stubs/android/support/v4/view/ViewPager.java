// Stand-in for the support library's ViewPager (android.support.v4.view.ViewPager): a FrameLayout
// that shows one page of its adapter at a time (no swiping; the tab strip switches pages).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pages within current +/- the offscreen limit are made (and kept); the current page's view is
 * VISIBLE, the other pages' views GONE. A page's view may be added later (fragments' views come
 * when the fragment manager makes them), so each added child is matched to its page then.
 */
public class ViewPager extends FrameLayout {
    /** Hears page changes (the tab strip). */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    /** Page objects made so far, by position. */
    private final SparseArray<Object> pages = new SparseArray<>();
    private int current;
    private int offscreenLimit = 1;
    private OnPageChangeListener listener;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Pages on each side of the current one to make as well (at least 1). */
    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows page item (clamped to the pages there are) and tells the listener. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        populate();
        if (listener != null) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageScrollStateChanged(0);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Makes the missing pages around the current one and shows the current page. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int last = Math.min(adapter.getCount() - 1, current + offscreenLimit);
        for (int i = Math.max(0, current - offscreenLimit); i <= last; i++) {
            if (pages.get(i) == null) {
                pages.put(i, adapter.instantiateItem(this, i));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    /** VISIBLE if the child is the current page, GONE if another page; other children untouched. */
    private void showIfCurrent(View child) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            Object page = pages.valueAt(i);
            if (page != null && adapter.isViewFromObject(child, page)) {
                child.setVisibility(pages.keyAt(i) == current ? VISIBLE : GONE);
                return;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }
}
