/*
 * Robolectric tests for the launcher screen, which is built from the package's own launch intent
 * so the manifest's choice of launcher is checked too. One test compares the tab titles; the other
 * visits each page, checks its question list against the matching string array, and taps a row to
 * confirm the intent it starts for Answer.
 */
package gautam.com.studyapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Resolved from the manifest, so pointing the launcher at another activity makes
     * showsTheSixSubjects fail.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("gautam.com.studyapp");
    /**
     * JUnit creates a new test instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

    @Test
    public void showsTheSixSubjects() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Android", "C++", "Java", "JavaScript", "PHP", "SQL"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void eachPageListsItsQuestionsAndOpensTheTappedOne() {
        String[] subjects = {"android", "cpp", "java", "js", "php", "sql"};
        int[] arrays = {R.array.android_ques, R.array.cplus_question, R.array.java_question,
                R.array.javascript_question, R.array.php_question, R.array.sql_question};
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int page = 0; page < subjects.length; page++) {
            // Jumps to the page without animation, then idles the main looper so the pager
            // attaches that page's fragment and the list lays out its rows.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, and
            // each page's root view is expected to be the RecyclerView itself.
            RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
            String[] questions = activity.getResources().getStringArray(arrays[page]);
            assertEquals(questions.length, list.getAdapter().getItemCount());

            // Row 1 rather than 0 shows that the position extra is the tapped row, not a constant.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            assertEquals(questions[1], ((TextView) row.itemView.findViewById(R.id.tv_questions)).getText());
            row.itemView.performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Answer.class.getName(), started.getComponent().getClassName());
            // The subject key is sent per tab, with cpp for C++ and js for JavaScript.
            assertEquals(subjects[page], started.getStringExtra("subject"));
            assertEquals(1, started.getIntExtra("position", -1));
            assertEquals(questions[1], started.getStringExtra("question"));
        }
    }
}
