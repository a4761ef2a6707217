// Stand-in for the support library's PagerAdapter (android.support.v4.view.PagerAdapter): the
// pages of a ViewPager, with titles for the tab strip.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Supplies a ViewPager's pages. */
public abstract class PagerAdapter {
    /** Number of pages. */
    public abstract int getCount();

    /** Makes page position in the container and returns the object standing for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Whether the view is the page the object stands for. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Title of the page (the tab strip's text); answered by b(position). */
    public CharSequence getPageTitle(int position) {
        return b(position);
    }

    /** Title hook; no title here. */
    public CharSequence b(int position) {
        return null;
    }
}
