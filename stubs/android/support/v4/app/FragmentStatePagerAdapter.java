/*
 * Stand-in for the support library's FragmentStatePagerAdapter: the framework PagerAdapter, with
 * each page a fragment that the framework FragmentManager adds to the pager's container. Pages
 * are tagged by position, so the pages that the manager restores after a recreation are used
 * again.
 */
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Unlike the support adapter, this class overrides neither saveState, restoreState nor
 * setPrimaryItem.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentTransaction transaction;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            String tag = "page:" + position;
            fragment = (Fragment) fragmentManager.manager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = getItem(position);
                transaction().add(container.getId(), fragment, tag);
            }
            fragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Unlike the support adapter, no state of the removed fragment is saved, so the page comes
        // back fresh from getItem.
        fragments.set(position, null);
        transaction().remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.manager.beginTransaction();
        }
        return transaction;
    }
}
