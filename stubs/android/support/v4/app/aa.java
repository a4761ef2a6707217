// Stand-in for the support library's FragmentPagerAdapter (shortened name android.support.v4.app.aa):
// each page is a fragment added to the pager under the tag "android:switcher:<pager id>:<page>".
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Pager adapter whose pages are fragments, kept in the fragment manager. */
public abstract class aa extends PagerAdapter {
    private final v manager;

    public aa(v manager) {
        this.manager = manager;
    }

    /** Makes the fragment for a page. */
    public abstract Fragment a(int position);

    /** Reuses the fragment already under the page's tag (e.g. retained over rotation), else adds a(position). */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.a(tag);
        if (fragment == null) {
            fragment = a(position);
            if (fragment != null && !fragment.isAdded()) {
                manager.a(container.getId(), fragment, tag);
            }
        }
        return fragment;
    }

    /** A fragment's page is the view the framework made for it. */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof Fragment && ((Fragment) object).getView() == view;
    }
}
