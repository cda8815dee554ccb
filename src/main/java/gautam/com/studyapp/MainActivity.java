/*
 * Builds the main screen: a ViewPager whose adapter creates one subject fragment per page, and a
 * TabLayout tied to that pager so each tab carries the matching TITLES entry and switches to its
 * page.
 */
package gautam.com.studyapp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: one tab per subject, each page holding that subject's question list.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tab titles in page order; their length sets the page count, so a new subject needs both a
     * title here and a case in getItem.
     */
    private static final String[] TITLES = {"Android", "C++", "Java", "JavaScript", "PHP", "SQL"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions follow TITLES order, and with six pages the default case is only
                // reached at position 5, which is SQL.
                switch (position) {
                    case 0:
                        return new AndroidFragment();
                    case 1:
                        return new CplusFragment();
                    case 2:
                        return new JavaFragment();
                    case 3:
                        return new JavascriptFragment();
                    case 4:
                        return new PHPFragment();
                    default:
                        return new SQLFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page, labelled by getPageTitle, so it has to run after
        // setAdapter; tab taps and swipes stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
