/*
 * Shows the settings screen. onCreateView checks the layout by hand and fills a SettingsBinding.
 * onViewCreated loads the stored AppSettings, lists the player's unlocked soundtracks and wires
 * five switches and three buttons to callback objects that receive this fragment. The public
 * fields let those objects read and change the fragment's state. saveSettings writes the same
 * AppSettings object back under the key it was read from and, while this screen is still showing,
 * returns to home. The binding exists only between onCreateView and onDestroyView, so code that
 * uses view must run inside that span.
 */
package dev.evtavo.type_racer;

import storage.Database;

import app.callbacks.SettingsSwitchListener;
import app.callbacks.SettingsFragmentAction;
import app.callbacks.BackPressCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import bindings.SettingsBinding;

import com.google.gson.Gson;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import store.AppSettings;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class SettingsFragment extends Fragment {
    /**
     * Holds the views found in onCreateView. It is null before that call and again after
     * onDestroyView.
     */
    public SettingsBinding view;
    /**
     * Loaded in onViewCreated and kept as a single instance; changes made to it are persisted only
     * when saveSettings serializes this same object.
     */
    public AppSettings settings;
    /**
     * Runs parallel to unlockedSoundtracksIdsList: position i in both lists describes the same
     * soundtrack, because both lists are appended in the same loop step.
     */
    public ArrayList<String> unlockedSoundtracksNamesList;
    public ArrayList<String> unlockedSoundtracksIdsList;
    /**
     * Position of the player's current soundtrack in the two lists. If no unlocked id matches the
     * tag, it keeps its previous value, which is 0 on a new fragment.
     */
    public int selectedSoundtrackIndex;
    public int initialSoundtrackIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BackPressCallback onBackPressedCallback = new BackPressCallback(0, this);

        // Registering with the fragment as lifecycle owner ties the callback to the fragment
        // rather than to its view. It stays registered when the view is recreated and is removed
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View inflated = inflater.inflate(R.layout.fragment_settings, container, false);
        // missingId is updated before each lookup, so when a check fails it names the first
        // required view that was not found; the exception after the nested checks reports it.
        // Example: if largeTextSwitch is absent, missingId is R.id.largeTextSwitch and the message
        // ends with that resource's full name.
        int missingId = R.id.backToMainMenuButton;
        ImageButton backButton = inflated.findViewById(R.id.backToMainMenuButton);
        if (backButton != null) {
            missingId = R.id.feedbackButton;
            MaterialButton cancelButton = inflated.findViewById(R.id.feedbackButton);
            if (cancelButton != null) {
                missingId = R.id.soundtrackButton;
                MaterialButton saveButton = inflated.findViewById(R.id.soundtrackButton);
                if (saveButton != null) {
                    ConstraintLayout layout = inflated.findViewById(R.id.settingsContent);
                    Guideline firstGuideline = inflated.findViewById(R.id.settingsGuideStart);
                    Guideline secondGuideline = inflated.findViewById(R.id.settingsGuideEnd);
                    Guideline thirdGuideline = inflated.findViewById(R.id.settingsGuideTop);
                    missingId = R.id.settingsList;
                    if (inflated.findViewById(R.id.settingsList) != null) {
                        MaterialCardView firstCard = inflated.findViewById(R.id.soundtrackCard);
                        MaterialCardView secondCard = inflated.findViewById(R.id.feedbackCard);
                        missingId = R.id.soundtrackSpinner;
                        if (inflated.findViewById(R.id.soundtrackSpinner) != null) {
                            missingId = R.id.largeTextSwitch;
                            MaterialSwitch fullscreenSwitch = inflated.findViewById(R.id.largeTextSwitch);
                            if (fullscreenSwitch != null) {
                                missingId = R.id.musicSwitch;
                                MaterialSwitch playSoundsSwitch = inflated.findViewById(R.id.musicSwitch);
                                if (playSoundsSwitch != null) {
                                    missingId = R.id.showHintsSwitch;
                                    MaterialSwitch showHintsSwitch = inflated.findViewById(R.id.showHintsSwitch);
                                    if (showHintsSwitch != null) {
                                        missingId = R.id.effectsSwitch;
                                        MaterialSwitch showTimerSwitch = inflated.findViewById(R.id.effectsSwitch);
                                        if (showTimerSwitch != null) {
                                            missingId = R.id.vibrateSwitch;
                                            MaterialSwitch vibrateSwitch = inflated.findViewById(R.id.vibrateSwitch);
                                            if (vibrateSwitch != null) {
                                                missingId = R.id.settingsTitle;
                                                MaterialTextView title = inflated.findViewById(R.id.settingsTitle);
                                                if (title != null) {
                                                    missingId = R.id.soundHeader;
                                                    if (inflated.findViewById(R.id.soundHeader) != null) {
                                                        missingId = R.id.raceHeader;
                                                        if (inflated.findViewById(R.id.raceHeader) != null) {
                                                            missingId = R.id.supportHeader;
                                                            if (inflated.findViewById(R.id.supportHeader) != null) {
                                                                // The layout root must be a ScrollView; any other
                                                                // root type makes this cast throw
                                                                // ClassCastException.
                                                                ScrollView rootView = (ScrollView) inflated;
                                                                // The binding fields keep their own names:
                                                                // feedbackButton is stored as
                                                                // cardViewSoundtrackCancel, soundtrackButton as
                                                                // cardViewSoundtrackSave, largeTextSwitch as
                                                                // fullscreenSwitch, musicSwitch as playSoundsSwitch
                                                                // and effectsSwitch as showTimerSwitch.
                                                                SettingsBinding binding = new SettingsBinding();
                                                                binding.rootView = rootView;
                                                                binding.backToMainMenuButton = backButton;
                                                                binding.cardViewSoundtrackCancel = cancelButton;
                                                                binding.cardViewSoundtrackSave = saveButton;
                                                                binding.fullscreenSwitch = fullscreenSwitch;
                                                                binding.playSoundsSwitch = playSoundsSwitch;
                                                                binding.showHintsSwitch = showHintsSwitch;
                                                                binding.showTimerSwitch = showTimerSwitch;
                                                                binding.vibrateSwitch = vibrateSwitch;
                                                                binding.title = title;
                                                                view = binding;
                                                                return rootView;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null. getResourceName gives the
        // package:type/entry form of the id.
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment, which can outlive its view, does not keep the
        // destroyed hierarchy alive.
        view = null;
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // view was set by onCreateView, which runs before this method, so it is non-null here.
        // Turning off save-from-parent keeps the parent's saved-state pass from saving or
        // restoring this tree's view state, so the switches take their values only from the stored
        // settings below.
        ViewUtils.padForSystemBars((ScrollView) view.rootView);
        ((ScrollView) view.rootView).setSaveFromParentEnabled(false);

        Database db = Database.db;
        // Reads the entry under "new_setting", the same key saveSettings writes as JSON; the
        // result is cast, so the stored entry must be an AppSettings.
        settings = (AppSettings) db.get(AppSettings.class, "new_setting");

        unlockedSoundtracksNamesList = new ArrayList<>();
        unlockedSoundtracksIdsList = new ArrayList<>();

        Map<String, Soundtrack> unlockedSoundtracks = PlayerSingleton.INSTANCE.getPlayer().getUnlockedSoundtracks();

        int soundtrackCounter = 0;
        // Iterates in the map's own order, which fixes the order of both lists and therefore every
        // index. Example: ids a, b, c with soundtrack tag b give names and ids at positions 0, 1,
        // 2 and set selectedSoundtrackIndex to 1.
        for (Map.Entry<String, Soundtrack> unlockedSoundtrack : unlockedSoundtracks.entrySet()) {
            unlockedSoundtracksNamesList.add(unlockedSoundtrack.getValue().getName());
            unlockedSoundtracksIdsList.add(unlockedSoundtrack.getKey());

            if (Objects.equals(unlockedSoundtrack.getKey(), PlayerSingleton.INSTANCE.getPlayer().getCustomization().getSoundtrackTag())) {
                selectedSoundtrackIndex = soundtrackCounter;
            }

            soundtrackCounter += 1;
        }

        // Records the index found at view creation beside selectedSoundtrackIndex, which is public
        // and can be changed afterwards.
        initialSoundtrackIndex = selectedSoundtrackIndex;

        ((MaterialTextView) view.title).setText(getString(R.string.settings_title) + " " + new String(Character.toChars(10084)));

        ((MaterialSwitch) view.playSoundsSwitch).setChecked(settings.musicEnabled);

        // Each switch gets its stored value before its listener is attached, so the initial
        // setChecked call never reaches the listener. jumpDrawablesToCurrentState then shows the
        // thumb already in place instead of animating it there.
        SwitchCompat switchCompat = (MaterialSwitch) view.playSoundsSwitch;
        switchCompat.jumpDrawablesToCurrentState();
        // The number passed to the listener picks which setting it toggles; here 0 through 4
        // follow the order music, sound effects, haptics, hints, large text.
        switchCompat.setOnCheckedChangeListener(new SettingsSwitchListener(0, this));

        ((MaterialSwitch) view.showTimerSwitch).setChecked(settings.effectsEnabled);

        SwitchCompat switchCompat1 = (MaterialSwitch) view.showTimerSwitch;
        switchCompat1.jumpDrawablesToCurrentState();
        switchCompat1.setOnCheckedChangeListener(new SettingsSwitchListener(1, this));

        ((MaterialSwitch) view.vibrateSwitch).setChecked(settings.hapticsEnabled);

        SwitchCompat switchCompat2 = (MaterialSwitch) view.vibrateSwitch;
        switchCompat2.jumpDrawablesToCurrentState();
        switchCompat2.setOnCheckedChangeListener(new SettingsSwitchListener(2, this));

        ((MaterialSwitch) view.showHintsSwitch).setChecked(settings.showHints);

        SwitchCompat switchCompat3 = (MaterialSwitch) view.showHintsSwitch;
        switchCompat3.jumpDrawablesToCurrentState();
        switchCompat3.setOnCheckedChangeListener(new SettingsSwitchListener(3, this));

        ((MaterialSwitch) view.fullscreenSwitch).setChecked(settings.largeText);

        SwitchCompat switchCompat4 = (MaterialSwitch) view.fullscreenSwitch;
        switchCompat4.jumpDrawablesToCurrentState();
        switchCompat4.setOnCheckedChangeListener(new SettingsSwitchListener(4, this));

        View[] cardViews = {
                (MaterialButton) view.cardViewSoundtrackSave,
        };

        // The action numbers 0, 1 and 2 select the soundtrack picker, the feedback mail and
        // back-to-menu behaviour within SettingsFragmentAction.
        ViewUtils.setPressClick(cardViews, new SettingsFragmentAction(this, 0), 4);

        ViewUtils.setPressClick(new View[]{
                        (MaterialButton) view.cardViewSoundtrackCancel
                },
                new SettingsFragmentAction(this, 1), 4);

        ViewUtils.setPressClick(new View[]{
                        (ImageButton) view.backToMainMenuButton
                },
                new SettingsFragmentAction(this, 2), 4);

    }

    /**
     * Persists first and navigates second, so the settings are written even when the navigation
     * below is skipped.
     */
    public final void saveSettings() {
        AppSettings current = settings;
        Database db = Database.db;

        // A new Gson instance serializes the object's fields to JSON, stored under the same key
        // that onViewCreated reads from.
        db.putString("new_setting", new Gson().toJson(current));

        NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
        // Navigating only while settings is the current destination stops a repeated call from
        // navigating again from another screen, for example a second tap after the first one has
        // already left.
        if (entry != null && entry.getId() == R.id.settingsFragment) {
            // the play page opens settings popping home: back to home, a new one when none is left
            if (!NavHostFragment.findNavController(this).popBackStack(R.id.home, false)) NavHostFragment.findNavController(this).navigate(R.id.home, null, new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.settingsFragment, true).build());
        }
    }

}
