package app.callbacks;

import alert.DialogParams;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import core.KotlinUnit;

import dev.evtavo.type_racer.SettingsFragment;

import dialog.DialogBuilder;

import fragment.BaseFragment;
import fragment.FragmentHost;

import functions.ResultAction;

import java.util.ArrayList;

import runtime.Checks;

/**
 * Runs one of three settings actions picked by kind: 0 opens the soundtrack picker, 1 opens a
 * feedback email, and any other value closes settings.
 */
public final class SettingsFragmentAction implements ResultAction {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsFragmentAction(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object execute() {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                DialogBuilder dialogBuilder = new DialogBuilder(settingsFragment.requireContext());
                String title = settingsFragment.getString(2131951875);
                // The builder's params are cast to DialogParams, so every field set below goes to
                // that one shared object before create() reads it.
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.title = title;
                dialogParams.iconId = 2131231038;
                ArrayList soundtrackNames = settingsFragment.soundtrackNames;
                // A null list means the soundtrack names were never set, so no dialog is built and
                // the uninitialized-property exception is thrown instead.
                if (soundtrackNames != null) {
                    // The checked item is the stored selected index, so it should fall inside this
                    // array's bounds.
                    CharSequence[] items = (CharSequence[]) soundtrackNames.toArray(new String[0]);
                    int checkedItem = settingsFragment.selectedSoundtrackIndex;
                    SettingsDialogListener itemListener = new SettingsDialogListener(settingsFragment, 1);
                    dialogParams.items = items;
                    dialogParams.itemListener = itemListener;
                    dialogParams.checkedItem = checkedItem;
                    // Marks the dialog as single-choice, with the current soundtrack preselected.
                    dialogParams.checked = true;
                    SettingsDialogListener noListener = new SettingsDialogListener(settingsFragment, 2);
                    dialogParams.negativeText = "No";
                    dialogParams.negativeListener = noListener;
                    SettingsDialogListener yesListener = new SettingsDialogListener(settingsFragment, 0);
                    dialogParams.positiveText = "Yes";
                    dialogParams.positiveListener = yesListener;
                    dialogBuilder.create().show();
                    return kotlinUnit;
                }
                // This call always throws, so the throw null after it is never reached at runtime.
                Checks.throwUninitializedPropertyAccessException("unlockedSoundtracksNamesList");
                throw null;
            case 1:
                BaseFragment baseFragment = this.fragment;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:contact@support.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "Type Race - Feedback");
                    // A fragment with no host is detached, so startActivity cannot run and an
                    // IllegalStateException is thrown.
                    FragmentHost host = baseFragment.host;
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + baseFragment + " not attached to Activity");
                    }
                    host.context.startActivity(intent, null);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(baseFragment.getContext(), baseFragment.getString(2131951718), 0).show();
                }
                return kotlinUnit;
            default:
                this.fragment.closeSettings();
                return kotlinUnit;
        }
    }
}
