/*
 * Backs a ViewPager with a list of fragments, where the page position is the index in that list.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over the preview pages of FrameActivity, in the order they were added.
 */
public class ManyImageAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public ManyImageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Pages added after the pager is attached need notifyDataSetChanged, since getCount reads the
     * list directly.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
