/*
 * Lets the player toggle sound, vibration, notifications and font, send feedback by email and wipe
 * saved progress, then go back to the home screen. onCreate loads the stored flags from PlayerData
 * and paints each toggle with the on or off drawable. It then wires click listeners that flip a
 * flag and repaint its button in the same step, so the stored value and the button stay in step.
 * The notification toggle also drives WorkManager: turning it on stores a frequency in Preferences
 * and queues SingleTimeWorker, which later reads that frequency to set up a repeating reminder.
 * Reset is a two-tap action guarded by the resetConfirmed field.
 */
package dev.evtavo.type_racer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import dev.evtavo.type_racer.utils.AppUtils;
import dev.evtavo.type_racer.utils.PlayerData;
import dev.evtavo.type_racer.utils.ThemeUtils;

import java.util.concurrent.TimeUnit;

public class SettingsActivity extends AppCompatActivity {
    // Buttons
    ImageButton backButton;
    Button fontButton;
    Button soundButton;
    Button vibrateButton;
    Button feedbackButton;
    Button notificationButton;
    Button resetButton;

    // Set after the first click on the reset button
    boolean resetConfirmed = false;

    // Text Views
    TextView feedbackText;
    TextView sureText;

    // Work Manager
    WorkManager workManager;

    // Shared Pref
    Preferences prefs;

    // Settings
    PlayerData settings;

    /**
     * Queues one SingleTimeWorker run one day from now, tagged notificationWork. The input data
     * holds one int under DBEventIDTag, which SingleTimeWorker does not read. Each call enqueues a
     * fresh request, so the caller cancels earlier work first to avoid two chains running side by
     * side.
     */
    public void scheduleNotificationWork(){

        Data.Builder data = new Data.Builder();
        data.putInt("DBEventIDTag", 123);
        Data _data = data.build();

        OneTimeWorkRequest _NotificationWork =
                new OneTimeWorkRequest.Builder(SingleTimeWorker.class)
                        .setInitialDelay(1, TimeUnit.DAYS)
                        .setInputData(_data)
                        .addTag("notificationWork")
                        .build();

        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        workManager.enqueue(_NotificationWork );
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(d.a.a.a.g_2.b(base));
    }

    @Override
    public void onBackPressed() {
        // Back starts HomePageActivity as a new activity and then finishes this one, so repeated
        // visits do not pile up copies of the settings screen.
        Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        startActivity(intent);
        // overridePendingTransition is called right after startActivity so the slide applies to
        // that transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppUtils.init();

        prefs = new Preferences(this);

        settings = new PlayerData(this);

        // ThemeUtils runs before setContentView, so any theme it sets takes effect on the inflated
        // layout.
        ThemeUtils.applyTheme(settings.getThemeId(), this);

        setContentView(R.layout.activity_settings);

        fontButton = findViewById(R.id.b_font);
        backButton = findViewById(R.id.b_back);
        soundButton = findViewById(R.id.b_sound);
        vibrateButton = findViewById(R.id.b_vibrate);
        feedbackButton = findViewById(R.id.b_feedback);
        notificationButton = findViewById(R.id.b_notification);
        resetButton = findViewById(R.id.b_reset);
        sureText = findViewById(R.id.t_sure);
        feedbackText = findViewById(R.id.tv_feedback);
        // 10084 is the heart symbol
        feedbackText.setText(getResources().getString(R.string.feedback) + " " + AppUtils.getEmoji(10084));

        workManager = WorkManager.getInstance(getApplicationContext());

        // The confirmation text stays hidden until the first tap on reset.
        sureText.setVisibility(View.INVISIBLE);

        // Each toggle is painted from its stored flag here, and its listener below keeps the
        // drawable matched to later changes.
        if (settings.isSoundOn()) {
            soundButton.setBackground(getDrawable(R.drawable.button_settings_on));
        } else {
            soundButton.setBackground(getDrawable(R.drawable.button_settings_off));
        }

        if (settings.isVibrateOn()) {
            vibrateButton.setBackground(getDrawable(R.drawable.button_settings_on));
        } else {
            vibrateButton.setBackground(getDrawable(R.drawable.button_settings_off));
        }

        if (settings.isNotificationOn()) {
            notificationButton.setBackground(getDrawable(R.drawable.button_settings_on));
        } else {
            notificationButton.setBackground(getDrawable(R.drawable.button_settings_off));
        }

        if (settings.isFontOn()) {
            fontButton.setBackground(getDrawable(R.drawable.button_settings_on));
        } else {
            fontButton.setBackground(getDrawable(R.drawable.button_settings_off));
        }

        soundButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap writes the opposite of the current flag and swaps the drawable to
                // match. The vibrate and font listeners follow the same pattern.
                if (settings.isSoundOn()) {
                    settings.setSoundOn(false);
                    soundButton.setBackground(getDrawable(R.drawable.button_settings_off));
                } else {
                    settings.setSoundOn(true);
                    soundButton.setBackground(getDrawable(R.drawable.button_settings_on));
                }
            }
        });

        vibrateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (settings.isVibrateOn()) {
                    settings.setVibrateOn(false);
                    vibrateButton.setBackground(getDrawable(R.drawable.button_settings_off));
                } else {
                    settings.setVibrateOn(true);
                    vibrateButton.setBackground(getDrawable(R.drawable.button_settings_on));
                }
            }
        });

        notificationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (settings.isNotificationOn()) {
                    settings.setNotificationOn(false);
                    notificationButton.setBackground(getDrawable(R.drawable.button_settings_off));
                    // cancelAllWork cancels every WorkManager request of the app, including the
                    // pending one-time worker and any periodic reminder it has already queued.
                    workManager.cancelAllWork();
                } else {
                    settings.setNotificationOn(true);
                    notificationButton.setBackground(getDrawable(R.drawable.button_settings_on));
                    // Cancelling first means a second enable does not leave an older one-time or
                    // periodic request running next to the new one.
                    workManager.cancelAllWork();
                    // n_freq is the interval in days that SingleTimeWorker reads when it runs a
                    // day later. Writing it before scheduling ensures it is there by then; 2 gives
                    // a reminder every 2 days.
                    prefs.putInt("n_freq", 2);
                    scheduleNotificationWork();
                }
            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_VIEW with a mailto URI opens an email app with the subject filled in. If
                // no app can handle it, startActivity throws ActivityNotFoundException and a toast
                // is shown instead.
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mailto:" + "contact@app.example"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Type Racer - Feedback");
                    startActivity(emailIntent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.feedback_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every tap shows the warning and relabels the button. Data is only wiped when
                // resetConfirmed was already set, which means on the second tap.
                sureText.setVisibility(View.VISIBLE);
                resetButton.setText(R.string.b_delete);

                if (resetConfirmed) {
                    // This value is kept across the reset
                    int preserved = settings.getPreservedValue();
                    // The preserved value is read before clear() so it can be written back
                    // afterwards. The reset flag is also written after the clear, so the clear
                    // does not wipe it.
                    prefs.clear();
                    settings.setResetFlag(true);
                    settings.setPreservedValue(preserved);
                    Context context = getBaseContext();
                    // Relaunches the app from its launcher activity with FLAG_ACTIVITY_CLEAR_TOP
                    // after the wipe, finishing this screen first.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    startActivity(intent);

                }
                // Set after the check, so the first tap only arms the reset and the second one
                // performs it.
                resetConfirmed = true;
            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (settings.isFontOn()) {
                    settings.setFontOn(false);

                    fontButton.setBackground(getDrawable(R.drawable.button_settings_off));
                } else {
                    settings.setFontOn(true);

                    fontButton.setBackground(getDrawable(R.drawable.button_settings_on));
                }
            }

        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same route as onBackPressed: open the home screen with the slide animation and
                // close this screen.
                Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        // The flags are reapplied on every resume, so the navigation bar is hidden again whenever
        // the screen comes back.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        super.onResume();
    }
}
