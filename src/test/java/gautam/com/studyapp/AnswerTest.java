/*
 * Robolectric tests for the Answer screen, each starting it with subject, position and question
 * extras and checking the result. They cover the answer picked from the subject's string array,
 * text-to-speech playback toggled by the floating button, the background and share menu items, the
 * up button, and an ad banner that appears only after the stub AdView reports a load. Helpers
 * build the activity through its lifecycle and read back view text and icon resource ids.
 */
package gautam.com.studyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
    /**
     * Exact toast text Answer must show when the speech engine lacks English; a change to the
     * app's message has to be copied here.
     */
    private static final String NOT_SUPPORTED = "This feature is not supported to your device";

    /**
     * Starts Answer with the three extras it reads, and setup runs it through create, start and
     * resume so its views are filled before the test reads them.
     */
    private static Answer open(String subject, int position, String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Answer.class)
                .putExtra("subject", subject).putExtra("position", position).putExtra("question", question);
        return Robolectric.buildActivity(Answer.class, intent).setup().get();
    }

    private static String text(Answer answer, int id) {
        return ((TextView) answer.findViewById(id)).getText().toString();
    }

    private static int drawableOf(View view) {
        // Returns the resource id the button's icon was created from, which is how the tests tell
        // the speak and stop icons apart.
        return shadowOf(((FloatingActionButton) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheQuestionAndTheMatchingAnswerOfEverySubject() {
        // Keys and answer arrays are parallel by index; c is checked against c_answer even though
        // MainActivityTest sends no such key.
        String[] keys = {"android", "c", "cpp", "java", "js", "php", "sql"};
        int[] answers = {R.array.android_ans, R.array.c_answer, R.array.cplus_answer, R.array.java_answer,
                R.array.javascript_answer, R.array.php_answer, R.array.sql_answer};
        for (int i = 0; i < keys.length; i++) {
            Answer answer = open(keys[i], 1, "Question " + keys[i]);
            assertEquals("Question " + keys[i], text(answer, R.id.tv_ques));
            // Position 1 is used so a screen that always read index 0 would fail.
            assertEquals(answer.getResources().getStringArray(answers[i])[1], text(answer, R.id.tv_answer));
        }
        // An unknown key leaves the layout's answer text.
        assertEquals("Answer", text(open("cobol", 0, "Q"), R.id.tv_answer));
    }

    @Test
    public void everyQuestionHasItsAnswer() {
        // Each question array must be as long as its answer array, since the list position sent to
        // Answer indexes the answer array.
        int[][] pairs = {{R.array.android_ques, R.array.android_ans}, {R.array.cplus_question, R.array.cplus_answer},
                {R.array.java_question, R.array.java_answer}, {R.array.javascript_question, R.array.javascript_answer},
                {R.array.php_question, R.array.php_answer}, {R.array.sql_question, R.array.sql_answer}};
        for (int[] pair : pairs) {
            assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(pair[0]).length,
                    RuntimeEnvironment.getApplication().getResources().getStringArray(pair[1]).length);
        }
    }

    @Test
    public void readsAloudThenStops() {
        // Without this the shadow engine treats English as unavailable, which is the case
        // saysSoWhereEnglishIsNotSupported relies on.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        Answer answer = open("java", 0, "Q?");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow does not call the init listener on its own, so the test reports a successful
        // engine start by hand before pressing the button.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        View fab = answer.findViewById(R.id.fab);

        fab.performClick();
        // Question and answer are spoken as one string with nothing between them, for example Q?
        // followed straight by the answer text.
        assertEquals("Q?" + text(answer, R.id.tv_answer), tts.getLastSpokenText());
        assertEquals(R.drawable.stop, drawableOf(fab));

        // A second press toggles back: speech stops and the icon returns to speak.
        fab.performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.speak, drawableOf(fab));
    }

    @Test
    public void saysSoWhereEnglishIsNotSupported() {
        Answer answer = open("java", 0, "Q?");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        answer.findViewById(R.id.fab).performClick();
        // Nothing is spoken when English is unsupported; the press only raises the toast.
        assertNull(tts.getLastSpokenText());
        assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesTheBackgroundBackAndForth() {
        Answer answer = open("java", 0, "Q?");
        View frame = answer.findViewById(R.id.frame_background);

        // The first press sets a ColorDrawable of value 0, that is fully transparent, and the
        // second restores the answer_back drawable.
        shadowOf(answer).clickMenuItem(R.id.action_changeback);
        assertEquals(0, ((ColorDrawable) frame.getBackground()).getColor());

        shadowOf(answer).clickMenuItem(R.id.action_changeback);
        assertEquals(R.drawable.answer_back, shadowOf(frame.getBackground()).getCreatedFromResId());
    }

    @Test
    public void sharesQuestionAndAnswer() {
        Answer answer = open("java", 0, "Q?");
        shadowOf(answer).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(answer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The share text is "Question:", the question, a newline, then "Answer:" and the answer,
        // with no spaces after the colons.
        assertEquals("Question:Q?\nAnswer:" + text(answer, R.id.tv_answer), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upLeavesTheAnswer() {
        Answer answer = open("java", 0, "Q?");
        // android.R.id.home is the up arrow in the action bar.
        shadowOf(answer).clickMenuItem(android.R.id.home);
        assertTrue(answer.isFinishing());
    }

    @Test
    public void showsTheBannerOnlyOnceAnAdHasLoaded() {
        // Only create has run at this point, so the banner is checked before any ad could load;
        // the stub AdView posts its onAdLoaded call, which runs only when the main looper is idled
        // after resume.
        ActivityController<Answer> controller = Robolectric.buildActivity(Answer.class).create();
        View banner = controller.get().findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());

        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void keepsTheLayoutTextWithoutExtras() {
        // With no extras the layout's placeholder text stays and the activity does not close
        // itself.
        Answer answer = Robolectric.setupActivity(Answer.class);
        assertEquals("Question", text(answer, R.id.tv_ques));
        assertEquals("Answer", text(answer, R.id.tv_answer));
        assertFalse(answer.isFinishing());
    }
}
