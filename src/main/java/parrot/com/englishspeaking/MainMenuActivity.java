/*
 * Shows the word quiz and the write quiz as two swipeable pages. onCreate sets the layout, then
 * initialisePaging builds both fragments by class name and hands them to a ViewPagerAdapter on the
 * layout's pager.
 */
package parrot.com.englishspeaking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;
import java.util.Vector;

public class MainMenuActivity extends FragmentActivity
{
    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                super.setContentView(R.layout.mainmenu_fragment);
                this.initialisePaging();

    }

    /**
     * Fragment.instantiate creates each fragment through its public no-argument constructor. Pages
     * follow list order, with the word quiz first.
     */
    private void initialisePaging() {

        List<Fragment> fragments = new Vector<Fragment>();
        fragments.add(Fragment.instantiate(this, WordQuizFragment.class.getName()));
        fragments.add(Fragment.instantiate(this, WriteQuizFragment.class.getName()));

        this.mPagerAdapter  = new ViewPagerAdapter(super.getSupportFragmentManager(), fragments);
        ViewPager pager = super.findViewById(R.id.tabanim_viewpager);
        pager.setAdapter(this.mPagerAdapter);

    }



}
