/*
 * Shows one question with its answer, and lets the user hear both read aloud, toggle the
 * background and share them as text. onCreate reads position, subject and question from the
 * launching Intent, picks the answer array by subject and indexes it by position. It then starts a
 * TextToSpeech engine whose init callback stores the language result in result. The floating
 * button alternates speak and stop through the speak flag, the options menu drives the background
 * toggle and sharing, and onDestroy stops and shuts down the engine.
 */
package gautam.com.studyapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class Answer extends AppCompatActivity {
    private AdView mAdView;
    TextView answer, question;
    String subject;
    /**
     * posn indexes the subject's answer array; result holds the setLanguage outcome and stays 0
     * until the engine's init callback runs.
     */
    int posn, result;

    boolean background = true;
    /**
     * speak is true while the button offers to start speech. It flips only on taps, so after
     * speech ends on its own the next tap calls stop and restores the speak icon, and only a
     * further tap speaks again.
     */
    boolean speak = true;

    String questions, text;

    TextToSpeech ttsobject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer);

        MobileAds.initialize(this, getResources().getString(R.string.add_mob_app_id)); //ADD mob initialized
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (speak) {
                    speak();
                    fab.setImageResource(R.drawable.stop);
                    speak = false;
                } else {
                    stop();
                    fab.setImageResource(R.drawable.speak);
                    speak = true;
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        answer = findViewById(R.id.tv_answer);
        question = findViewById(R.id.tv_ques);

        Bundle bundle = getIntent().getExtras(); // Retrieving all values passed from the question list
        if (bundle != null) {
            posn = bundle.getInt("position");
            subject = bundle.getString("subject");
            questions = bundle.getString("question");

            // setAnswer runs before the question text is set and before the engine exists; with no
            // extras, both text views keep their layout text and posn stays 0.
            setAnswer(subject);

            question.setText(questions);
        }
        // The engine initializes asynchronously; until onInit runs, result is 0, which matches
        // neither failure code that speak checks.
        ttsobject = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = ttsobject.setLanguage(Locale.ENGLISH);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "This feature is not supported to your device", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAnswer(String subject) {

        // Each case must match the subject string a list fragment passes to QuestionAdapter. A
        // subject not listed leaves the answer text unchanged, and a posn past the end of the
        // chosen array throws ArrayIndexOutOfBoundsException.
        switch (subject) {
            case "c":
                String[] canswer = getResources().getStringArray(R.array.c_answer);
                answer.setText(canswer[posn]);
                break;

            case "cpp":
                String[] cplusanswer = getResources().getStringArray(R.array.cplus_answer);
                answer.setText(cplusanswer[posn]);
                break;

            case "java":
                String[] javaanswer = getResources().getStringArray(R.array.java_answer);
                answer.setText(javaanswer[posn]);
                break;

            case "android":
                String[] androidanswer = getResources().getStringArray(R.array.android_ans);
                answer.setText(androidanswer[posn]);
                break;

            case "php":
                String[] phpanswer = getResources().getStringArray(R.array.php_answer);
                answer.setText(phpanswer[posn]);
                break;

            case "js":
                String[] javascriptanswer = getResources().getStringArray(R.array.javascript_answer);
                answer.setText(javascriptanswer[posn]);
                break;

            case "sql":
                String[] sqlanswer = getResources().getStringArray(R.array.sql_answer);
                answer.setText(sqlanswer[posn]);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionchoosed = true;

        int id = item.getItemId();

        // Home matches none of the later branches, so after onBackPressed it also falls through to
        // super.onOptionsItemSelected, whose result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        if (id == R.id.action_changeback) {
            // background is true while the answer_back drawable is showing. TRANSPARENT clears the
            // layout's background.
            if (background == true) {
                LinearLayout linearbackgroundlayout = findViewById(R.id.frame_background);
                linearbackgroundlayout.setBackgroundColor(Color.TRANSPARENT);
                background = false;

            } else {
                LinearLayout linearbackgroundlayout = findViewById(R.id.frame_background);
                linearbackgroundlayout.setBackgroundResource(R.drawable.answer_back);
                background = true;
            }
        } else if (item.getItemId() == R.id.action_share)
            share();
        else
            onOptionchoosed = super.onOptionsItemSelected(item);

        return onOptionchoosed;
    }
/* ------------------ ON BACK PRESSED ----------------------------*/

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
/* ---------------------------- Text To Speak --------------------------------*/

    public void speak() {

        // Only the two language failure codes block speech; a failed engine init leaves result at
        // 0, so that case passes this check too.
        if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED) {

            Toast.makeText(getApplicationContext(),
                    "This feature is not supported to your device", Toast.LENGTH_SHORT).show();
        } else {

            // Question and answer are joined with no space or punctuation between them.
            text = question.getText().toString() + answer.getText().toString();

            // QUEUE_FLUSH drops any utterance still queued, so each tap starts reading from the
            // beginning of the text.
            ttsobject.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void stop() {
        if (ttsobject != null) {
            ttsobject.stop();
        }
    }
/* ---------------------------- On DESTROY --------------------------------*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop ends any speech still playing, then shutdown releases the engine's resources.
        if (ttsobject != null) {
            ttsobject.stop();
            ttsobject.shutdown();

        }
    }

    /*---------------------------- SHARE --------------------------------*/
    public void share() {
        // The current question and answer go out as plain text through the system chooser, so the
        // user picks the receiving app; the subject extra is a fixed string.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Subject test");
        i.putExtra(Intent.EXTRA_TEXT, "Question:" + question.getText().
                toString() + "\nAnswer:" + answer.getText().toString());
        startActivity(Intent.createChooser(i, "Share via"));

    }
}
