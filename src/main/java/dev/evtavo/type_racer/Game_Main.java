package dev.evtavo.type_racer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.white.progressview.HorizontalProgressView;

import dev.evtavo.type_racer.utils.AppUtils;
import dev.evtavo.type_racer.utils.BundleUnlocker;
import dev.evtavo.type_racer.utils.PlayerData;
import dev.evtavo.type_racer.utils.ThemeUtils;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class Game_Main extends AppCompatActivity {

    int accentColor;
    double progress = 0.0;
    double progressStep = 0.0;
    InputStream dataStream;
    Character lastTyped;                                                                            // The last char typed by the player
    SpannableString spannableText;
    SpannableStringBuilder displayText = new SpannableStringBuilder();
    String text;
    private FragmentManager fragmentManager;                                                    // Fragment manager
    private FragmentTransaction transaction;                                                    // Fragment transaction
    String[] csvRow;                                                                                // Each row of the CSV file
    String[] words;                                                                                 // Split the text into words
    Long elapsedMillis;                                                                             // Time elapsed in milliseconds
    Double avgAccuracy = 0.0;                                                                       // Average accuracy of all games
    Double minutes;                                                                                 // Time elapsed in minutes
    Double speed;                                                                                   // Player speed
    Preferences prefs;
    PlayerData data;                                                                                // Player data
    ArrayList<Double> accuracyHistory;                                                              // History of accuracies
    Double oldRecord = 0.0;                                                                         // The previous record of speed
    RelativeLayout fragContainer;

    Integer wordIndex = 0;                                                                          // Keep track of the word being typed
    Integer charIndex = 0;                                                                          // Keep track of the chars of the word being currently typed
    Integer previousLength = 0;                                                                     // Length of the input before the last change
    Integer errorCount = 0;                                                                         // Keep track of the number of "last" errors made
    Boolean isDeleting = false;                                                                     // Is the player deleting
    Integer mistakeCount = 0;                                                                       // Keep track of the number of "real" mistakes made
    Integer correctCount = 0;                                                                       // Keep track of the number of letters correctly typed
    Integer totalChars = 0;                                                                         // Total number of letters in the text
    Boolean wordJustCompleted = false;                                                              // Tracks if a word was correctly completed
    Boolean finished = false;                                                                       // Has the player finished the game
    Vibrator vibrator;
    Countdown countdown;

    // Views and UI
    HorizontalProgressView progressView;
    TextView readingView;
    TextView speedView;
    EditText inputField;
    TextView typedView;
    TextView countdownView;
    ImageButton backButton;
    ImageButton reloadButton;

    // Sounds
    MediaPlayer typewriterSound;
    MediaPlayer startSound;

    Chronometer timer;

    /**
     * Called when the activity is first created. Initializes UI elements,
     * then shows the tutorial or starts the countdown.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        prefs = new Preferences(this);
        data = new PlayerData(this);
        ThemeUtils.applyTheme(data.getThemeId(), this);
        setContentView(R.layout.activity_game);

        // Initialize views
        backButton = findViewById(R.id.b_back);
        reloadButton = findViewById(R.id.b_reload);
        readingView = findViewById(R.id.lettura);
        speedView = findViewById(R.id.txt_speed);
        countdownView = findViewById(R.id.txt_countdown);
        inputField = findViewById(R.id.scrittura);
        typedView = findViewById(R.id.mostra_scrittura);
        fragContainer = findViewById(R.id.frag_container);

        timer = new Chronometer(getApplicationContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        accentColor = ThemeUtils.getAccentColor(data.getThemeId(), this);
        typedView.setHint(R.string.hint_txt_game_main);


        text = "A good cook changes his knife once a year because he cuts. A mediocre cook changes his knife once a month because he hacks.";
        // Returning players get a random phrase; first-time players keep the fixed tutorial
        // sentence above.
        if (data.isTutorialShown()) {
            loadText();
        }
        // Retries loading when the text is empty or a single character, which would give no words
        // to type or a progressStep based on a single character.
        if (text.equalsIgnoreCase("") || text.equalsIgnoreCase(" ") || text.length() == 0 || text.length() == 1) {
            loadText();
        }
        spannableText = new SpannableString(text);

        readingView.setText(text);
        totalChars = text.length();
        if (data.isFontOn()) {
            readingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }


        // Split the text into words
        words = text.split(" ");

        typewriterSound = MediaPlayer.create(this, R.raw.typewriter);
        typewriterSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        typewriterSound.setVolume(0.2f, 0.2f);

        startSound = MediaPlayer.create(this, R.raw.start_sound);
        startSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        startSound.setVolume(0.2f, 0.2f);

        //If the player hasn't played yet, then show them a tutorial.
        if (!data.isTutorialShown()) {
            showTutorial();
            data.setTutorialShown(true);
        } else {
            startCountdown();
        }

        // Configure the progress bar
        progressView = findViewById(R.id.progressBar);
        progressView.setReachBarSize(3);
        progressView.setReachBarColor(accentColor);     // Progress bar color
        progressView.setTextColor(accentColor);         // Text color
        // Each correct character adds this to the progress bar; 100 characters give 1.0 per
        // character, so the bar reaches 100 when the text is done.
        progressStep = 100.0 / text.length();           // Calculate progress per character

        hideKeyboard(); // permette di nascondere la tastiera quando si avvia l'attività

        // Back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSound.stop();
                Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                finish();
            }
        });

        // Refresh button
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the player has no coins, they have to go back to the main menu
                int temp;
                temp = data.getCoins();
                // Reloading costs one coin unless coins are unlimited; with no coins the player is
                // sent home instead.
                if (temp < 1 && !data.hasUnlimitedCoins()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.coins_finished), Toast.LENGTH_LONG).show();
                    goHome();
                } else {
                    if (!data.hasUnlimitedCoins()) {
                        data.setCoins(temp - 1);
                    }

                    startSound.stop();
                    hideKeyboard();

                    // Restart the game
                    Intent intent = new Intent(getApplicationContext(), Game_Main.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Listen for changes to the text in the input field
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Store the length of the text before it changes
                if (!wordJustCompleted) {
                    // Captured before each edit so afterTextChanged can tell typing from deletion
                    // by comparing lengths.
                    previousLength = charSequence.length();
                } else {
                    previousLength = 0;
                    wordJustCompleted = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !finished) {
                    // Show the typed text in the typing area
                    typedView.setText(editable);

                    // Play typing sound if enabled
                    playTypeSound();

                    // To detect if the player is deleting
                    isDeleting = previousLength > editable.length();

                    // An empty field is processed only when it came from a deletion; otherwise
                    // charAt(length - 1) below would fail on an empty string.
                    if (!editable.toString().equals("") || isDeleting) {
                        if (!isDeleting) {
                            // Get the last character typed by the player
                            lastTyped = editable.charAt(editable.length() - 1);

                            if (lastTyped == ' ') {
                                // Space detected => check if the word is correct
                                if (words[wordIndex].equals(editable.toString().substring(0, editable.length() - 1))) {
                                    // Must be set before inputField.setText("") below, because
                                    // that call fires beforeTextChanged again, which consumes and
                                    // resets this flag.
                                    wordJustCompleted = true;
                                    typedView.setText("");
                                    inputField.setText("");
                                    wordIndex++;  // Move to the next word
                                    // The space itself counts toward correctCount, so correctCount
                                    // always equals the offset in the full text of the next
                                    // expected character, which lets the spans below use it
                                    // directly as a character position.
                                    correctCount++;  // Increment correct count
                                    charIndex = 0;

                                    updateSpeed();  // Update speed

                                    // Highlight the correct part of the text
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textright)), 0, correctCount, 0);
                                } else {
                                    // Incorrect word
                                    vibrate();  // Add vibration on error
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textright)), 0, correctCount, 0);
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textwrong)), correctCount, correctCount + 1, 0);
                                    errorCount++;
                                    // errorCount counts wrong characters typed since the last
                                    // correct state; only the first of a run is added to
                                    // mistakeCount, so a burst of wrong keys counts as one mistake
                                    // for the accuracy percentage.
                                    if (errorCount == 1) {
                                        mistakeCount++;
                                    }
                                    // Highlight mistake in the input field
                                    typedView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittxt_wrong, null));
                                    typedView.setTextColor(Color.WHITE);
                                }
                            } else {
                                // Not a space, check if the character is correct
                                if ((charIndex < words[wordIndex].length()) &&
                                        (words[wordIndex].charAt(charIndex) == lastTyped) && errorCount == 0) {
                                    // Correct character
                                    charIndex++;
                                    correctCount++;
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textright)), 0, correctCount, 0);
                                    updateSpeed();  // Update speed
                                    // The game ends on the last correct character, not on a space,
                                    // so the final word needs no trailing space. With totalChars =
                                    // 20 the game ends when correctCount reaches 20.
                                    if (correctCount.equals(totalChars)) {
                                        finished = true;
                                        finishGame();
                                    }
                                } else {
                                    // Incorrect character
                                    vibrate();  // Add vibration on error
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textright)), 0, correctCount, 0);
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textwrong)), correctCount, correctCount + 1, 0);
                                    errorCount++;
                                    if (errorCount == 1) {
                                        mistakeCount++;
                                    }
                                    // Highlight mistake in the input field
                                    typedView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittxt_wrong, null));
                                    typedView.setTextColor(Color.WHITE);
                                }
                            }
                        } else {
                            //deleting character handling
                            if (errorCount != 0) {
                                errorCount--;
                                spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textright)), 0, correctCount, 0);
                                if (errorCount == 0) {
                                    typedView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittxt, null));
                                    typedView.setTextColor(Color.BLACK);
                                } else {
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textwrong)), correctCount, correctCount + 1, 0);
                                }
                            } else {
                                // charIndex guards against deleting past the start of the current
                                // word, so correctCount never drops below the text already
                                // committed by earlier spaces.
                                if (charIndex > 0) {
                                    charIndex--;
                                    correctCount--;
                                    spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textright)), 0, correctCount, 0);
                                }
                            }
                        }
                    }
                    // The builder is refilled from spannableText each time so the reading view
                    // shows the latest coloured spans.
                    displayText.clear();
                    displayText.append(spannableText);
                    readingView.setText(displayText, TextView.BufferType.SPANNABLE);
                }
            }
        });
    }

    private void updateRating(double accuracy) {
        int rating = data.getRating();
        if (!data.isRatingDisabled()) {
            double ideal = 10.0;
            // The target rises by one per 33.33 rating points above 1000. With rating 1333 the
            // ideal is 20.0; a score of 25 gives a change of int(3 * 5) = 15.
            if (rating > 1000) {
                ideal += (rating - 1000) / 33.33;
            }
            //this formula will generate a positive accuracyVariance if the player got a result higher than the ideal one,
            // and a negative one otherwise
            double accuracyVariance = accuracy - ideal;
            // The cast truncates toward zero, so a shortfall of 0.2 gives a change of 0, not -1.
            int ratingChange = (int) (3 * accuracyVariance);
            rating += ratingChange;
            data.setRating(rating);
            prefs.putInt("ratingChange", ratingChange);
            saveRating(rating);
        }
    }

    private void updateStreak() {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Day of the year resets in January, so a game on January 1st after December 31st does not
        // count as the next day and resets the streak.
        if (currentDay - 1 == data.getLastPlayedDay()) {
            data.setStreak(data.getStreak() + 1);
        } else if (currentDay != data.getLastPlayedDay()) {
            data.setStreak(0);
        }
        data.setLastPlayedDay(currentDay);
    }

    private void finishGame() {

        // The stored per-game score is the final speed rounded to two decimals, e.g. 45.678
        // becomes 45.68.
        Double accuracy = (int) Math.round(speed * 100) / 100.0;
        accuracyHistory = data.getAccuracyHistory();
        accuracyHistory.add(accuracy);

        // Get the previous accuracy
        double oldAcc = data.getAccuracyPercentage();
        prefs.putDouble("old_acc", oldAcc);


        int numberOfGames = prefs.getInt("n_match_with_perc");

        // Calculate the average accuracy
        for (int i = 0; i < accuracyHistory.size(); i++) {
            // avgAccuracy starts at 0.0 and is only accumulated here, once per game, so the
            // average covers the whole history including this game.
            avgAccuracy += accuracyHistory.get(i);
        }
        avgAccuracy /= accuracyHistory.size();

        // Accuracy as a percentage of the text length: 3 mistakes over 120 characters give 97.5.
        double perc = 100.0 - ((double) mistakeCount / totalChars) * 100.0;           // Calculate accuracy as a percentage

        updateStreak();
        // numberOfGames is incremented inside the call, so the running average divides by the new
        // game count: old average 90 over 4 games plus 100 gives 490 / 5 = 98.
        saveStats(accuracy, ((oldAcc * numberOfGames) + perc) / ++numberOfGames, numberOfGames, perc);

        // Rating and record use the same rounded speed value that was stored in the history.
        updateRating(accuracy);

        checkRecord(accuracy);

        progressView.setVisibility(View.INVISIBLE);
        fragContainer.setVisibility(View.VISIBLE);
        inputField.setVisibility(View.INVISIBLE);
        typedView.setVisibility(View.INVISIBLE);

        hideKeyboard();

        // Check for potential rewards
        showRewards(perc);
    }

    private void showRewards(double perc) {
        ArrayList<String> titlesList = BundleUnlocker.getTitleRewards(data, perc);
        ArrayList<Integer> availableAvatars = BundleUnlocker.getAvatarRewards(data);
        ArrayList<Integer> availableThemes = BundleUnlocker.getThemeRewards(data);

        prefs.putStringList("titlesReward", titlesList);
        prefs.putIntegerList("avatarsReward", availableAvatars);
        prefs.putIntegerList("themesReward", availableThemes);

        // The rewards screen is shown whenever any category has something new; otherwise the
        // results screen is shown directly.
        if (!titlesList.isEmpty() || !availableAvatars.isEmpty() || !availableThemes.isEmpty()) {
            prefs.putInt("oldRewards", 0);
            showRewardsFragment();
        } else {
            showResults();
        }
    }

    private void goHome() {
        startSound.stop();
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputField.clearFocus();
    }

    private void checkRecord(double speedAtGameEnd) {
        // Check for a new record
        oldRecord = data.getRecord();
        if (speedAtGameEnd > oldRecord) {
            data.setRecord(speedAtGameEnd);
            prefs.putBoolean("is_record", true);
            saveRecord(speedAtGameEnd);
        } else {
            prefs.putBoolean("is_record", false);
        }
        // The previous record is stored in both branches so the results screen can compare against
        // it.
        prefs.putDouble("old_record", oldRecord);
    }

    private void showResults() {
        // Show the results
        ResultsFragment resultsFragment = new ResultsFragment();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.expand_at_start, R.anim.expand_at_start);
        transaction.replace(R.id.frag_container, resultsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void saveStats(double p, double perc_avg, int numberOfGames, double perc) {
        data.setAccuracyHistory(accuracyHistory);
        data.setAverageAccuracy(avgAccuracy);
        prefs.putDouble("last_p", p);
        data.setAccuracyPercentage(perc_avg);
        prefs.putInt("n_match_with_perc", numberOfGames);
        prefs.putDouble("perc_error_last_match", perc);
    }

    private void saveRating(int ratingValue) {
        // The rating is stored together with a hash of its value plus a fixed suffix, set every
        // time the rating changes.
        String string = ratingValue + "e309g3n3Wds2fd";
        string = AppUtils.hash(string);
        data.setRatingHash(string);
    }

    private void saveRecord(double recordValue) {
        // Same scheme as the rating hash, with its own suffix, and stored only when a new record
        // is set.
        String string = recordValue + "e309g3ni3Wds2fd";
        string = AppUtils.hash(string);
        data.setRecordHash(string);
    }

    private void showRewardsFragment() {
        getWindow().getDecorView().setSystemUiVisibility(  // Hide the navigation bar
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        RewardsFragment rewardsFragment = new RewardsFragment();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frag_container, rewardsFragment);
        transaction.commit();
    }

    private void updateSpeed() {
        // Time is measured from the base set when the countdown finished; updateSpeed must not run
        // before then.
        elapsedMillis = SystemClock.elapsedRealtime() - timer.getBase();
        minutes = elapsedMillis / 60000.0;  // Convert milliseconds to minutes

        // Calculate Words Per Minute (WPM)
        speed = correctCount / 5.0 / minutes;

        // Update the speedView
        speedView.setText(String.format("%.1f", speed));
        // Called once per correct character or word; progress follows correctCount, so a deleted
        // and retyped character is not counted twice.
        progress = correctCount * progressStep;
        progressView.setProgress((int) progress);
    }

    /**
     * Displays the tutorial.
     * The tutorial consists of an animated tooltip in a Speech Bubble.
     */
    private void showTutorial() {
        // Set the `readingView` to a bigger height in order to have a wider speech bubble
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) readingView.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.text_view_height);
        readingView.setLayoutParams(params);

        GuideView.Builder builder = new GuideView.Builder(this);
        //Tutorial text
        builder.setTitle("How to Play");
        builder.setContentText("You have to type as fast as possible all the words above in this box.\n\nWatch out! You have to respect all the Lowercase, Uppercase and Symbols!\nAre you ready? " + AppUtils.getEmoji(0x1F525));
        builder.setDismissType(DismissType.anywhere);
        builder.setTargetView(typedView);
        builder.setGravity(Gravity.auto);
        builder.setTitleTextSize(0x10);
        builder.setContentTextSize(20);
        builder.setGuideListener(new GuideListener() {
            @Override
            public void onDismiss(View anchorView) {
                startCountdown(); //after tooltip closes, this step occurs.
            }
        });
        builder.build().show();
    }

    /**
     * Loads a random phrase from the Database.
     * Picks a random row number, iterates through the rows and uses
     * the phrase of that row as the text if found.
     */
    public void loadText() {
        Random random = new Random();
        // Picks a row number from 1 to 736 inclusive; if no row with that number exists, text
        // keeps its previous value.
        int randomRow = random.nextInt(736) + 1;  // Random row number between 1 and 736

        // Reads the Database and takes the phrase if the random row is found.
        dataStream = getResources().openRawResource(R.raw.db_filtrato);
        BufferedReader reader = new BufferedReader(new InputStreamReader(dataStream));
        String line;

        try {
            // The whole stream is read even after a match, so a later row with the same number
            // would replace the text. The stream is opened afresh for each read.
            while ((line = reader.readLine()) != null) {
                csvRow = line.split(";");
                try {
                    // A row without a second field throws here; the error is logged and reading
                    // continues with the next row.
                    if (csvRow[0].equals(Integer.toString(randomRow))) {
                        text = csvRow[1];

                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("Error in getting values:" + e.toString());
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            }
            reader.close();
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("Error in reading CSV file");
            FirebaseCrashlytics.getInstance().log(e.toString());
            throw new RuntimeException("Error in reading CSV file" + e);
        }
    }

    /**
     * Plays a typing sound if sound effects are enabled.
     */
    public void playTypeSound() {
        // Check if sound effects are enabled
        if (data.isSoundOn()) {
            // Rewinding first lets each keystroke restart the sound even when the previous one is
            // still playing.
            typewriterSound.seekTo(0); // Reset the sound file to the beginning
            typewriterSound.start();
        }
    }

    public void startCountdown() {

        //Runs through a countdown before showing softKeyboard and starting progress bar/clock
        countdownView.setTextColor(accentColor);

        countdown = new Countdown(countdownView, 3);
        countdown.start();

        // Plays the start sound
        if (data.isSoundOn()) {
            startSound.start();
        }

        // Zoom-out animation of the countdown
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        countdown.setAnimation(scaleAnimation);

        countdown.setCountdownListener(
                new Countdown.CountdownListener() {
                    @Override
                    public void onCountdownFinished(Countdown countdown) {
                        // Enable the UI and start the game
                        inputField.setEnabled(true);

                        typedView.setHint("");
                        typedView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                        showSoftKeyboard(inputField);

                        // Start the game timer
                        timer.setBase(SystemClock.elapsedRealtime());
                        timer.start();

                        // This makes the user able to click anywhere on the EditText to trigger the InputMethodManager
                        typedView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSoftKeyboard(inputField);
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        // Hides the navigation bar while having the keyboardView open
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both players hold native resources; a reload or exit starts a new activity with its own.
        typewriterSound.release();
        startSound.release();
        super.onDestroy();
    }

    // Shows the soft keyboard for the given view
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context newContextLanguage = d.a.a.a.g_2.b(newBase);
        super.attachBaseContext(newContextLanguage);
    }


    public void vibrate() {
        // Check if vibration is enabled
        if (data.isVibrateOn()) {
            // If the vibrator is available
            if (vibrator != null) {
                // If the device is running Android 8 or higher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(20);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Don't do anything when the back button is pressed
    }
}
