package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import dev.evtavo.type_racer.R;

import dev.evtavo.type_racer.SettingsFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Out of the build: imports of the library code kept in comments below.
import alert.DialogParams;
import fragment.FragmentHost;
*/

/**
 * Runs one of three settings actions picked by kind: 0 opens the soundtrack picker, 1 opens a
 * feedback email, and any other value closes settings.
 */
public final class SettingsFragmentAction implements Function0 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsFragmentAction(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
                String title = settingsFragment.getString(R.string.soundtrack_picker_title);
                /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                // The builder's params are cast to DialogParams, so every field set below goes to
                // that one shared object before create() reads it.
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.title = title;
                dialogParams.iconId = 2131231038;
                */
                dialogBuilder.setTitle(title);
                dialogBuilder.setIcon(dev.evtavo.type_racer.R.drawable.ic_soundtrack);
                ArrayList soundtrackNames = settingsFragment.unlockedSoundtracksNamesList;
                // A null list means the soundtrack names were never set, so no dialog is built and
                // the uninitialized-property exception is thrown instead.
                if (soundtrackNames != null) {
                    // The checked item is the stored selected index, so it should fall inside this
                    // array's bounds.
                    CharSequence[] items = (CharSequence[]) soundtrackNames.toArray(new String[0]);
                    int checkedItem = settingsFragment.selectedSoundtrackIndex;
                    SettingsDialogListener itemListener = new SettingsDialogListener(settingsFragment, 1);
                    /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                    dialogParams.items = items;
                    dialogParams.itemListener = itemListener;
                    dialogParams.checkedItem = checkedItem;
                    // Marks the dialog as single-choice, with the current soundtrack preselected.
                    dialogParams.checked = true;
                    */
                    // A single-choice list, with the current soundtrack preselected.
                    dialogBuilder.setSingleChoiceItems(items, checkedItem, itemListener);
                    SettingsDialogListener noListener = new SettingsDialogListener(settingsFragment, 2);
                    /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                    dialogParams.negativeText = "No";
                    dialogParams.negativeListener = noListener;
                    */
                    dialogBuilder.setNegativeButton("No", noListener);
                    SettingsDialogListener yesListener = new SettingsDialogListener(settingsFragment, 0);
                    /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                    dialogParams.positiveText = "Yes";
                    dialogParams.positiveListener = yesListener;
                    */
                    dialogBuilder.setPositiveButton("Yes", yesListener);
                    dialogBuilder.create().show();
                    return kotlinUnit;
                }
                // This call always throws, so the throw null after it is never reached at runtime.
                Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksNamesList");
                throw null;
            case 1:
                SettingsFragment baseFragment = this.fragment;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:contact@support.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "Type Race - Feedback");
                    // A fragment with no host is detached, so startActivity cannot run and an
                    // IllegalStateException is thrown.
                    /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                    FragmentHost host = baseFragment.host;
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + baseFragment + " not attached to Activity");
                    }
                    host.context.startActivity(intent, null);
                    */
                    baseFragment.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(baseFragment.getContext(), baseFragment.getString(R.string.feedback_no_mail_app), Toast.LENGTH_SHORT).show();
                }
                return kotlinUnit;
            default:
                this.fragment.saveSettings();
                return kotlinUnit;
        }
    }
}
