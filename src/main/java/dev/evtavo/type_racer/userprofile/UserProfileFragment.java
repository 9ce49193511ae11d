/*
 * Shows and edits the player's profile. onCreateView inflates the layout, checks every required
 * view and builds the binding. onViewCreated then fills it from PlayerSingleton's customization
 * (avatar, cursor, trail colour, title, username), fills the six parallel lists of unlocked items
 * and wires the click listeners. showSelectionDialog uses cursorKeys and trailKeys as the unlocked
 * set, so onViewCreated must have run before any picker opens. showCursorPicker and
 * showTrailColorPicker list every registry entry, and the dialog disables the ones the player has
 * not unlocked.
 */
package dev.evtavo.type_racer.userprofile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RenderEffect;
import android.graphics.drawable.Drawable;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import avatar.AvatarType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import databinding.CursorPickerBinding;
import databinding.TrailPickerBinding;
import databinding.UserProfileBinding;

import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import dev.evtavo.type_racer.fenvelin.models.Title;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.BlurDismissListener;

import slots.SlotHolder;

import app.profile.ProfileClickListener;
import app.profile.ProfileImageLoader;
import app.profile.ProfileShapedSlotHolder;
import app.profile.ProfileSlotHolder;
import app.profile.SaveProfileAction;
import app.profile.SelectedFirstComparator;
import app.profile.SelectionClickListener;
import app.profile.TitleItemClickListener;
import app.profile.TitleSpinnerAdapter;

import app.fenvelin.UnlockableRegistry;
import dev.evtavo.type_racer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/* Out of the build: imports of the library code kept in comments below.
import androidx.lifecycle.V_2;
import avatars.PreviewSlotViews;
*/

public final class UserProfileFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated dereferences it with no null
     * check, so it may only run while the view exists.
     */
    public UserProfileBinding binding;
    /**
     * The four tags are read from the player's customization in onViewCreated. If a tag is null
     * there, the check before its first use throws UninitializedPropertyAccessException naming the
     * field.
     */
    public String selectedAvatarTag;   // Stores the selected tag for the avatar
    public String selectedCursorTag;   // Stores the selected tag for the cursor
    public String selectedTitleTag;    // Stores the selected tag for the title
    public String selectedTrailTag;    // Stores the selected tag for the trail color

    /**
     * Parallel to cursorKeys: entry i is the drawable resource id of the unlocked cursor whose key
     * is cursorKeys entry i. Both are filled together in onViewCreated, in the iteration order of
     * the player's unlocked-cursor map.
     */
    public final ArrayList<Integer> cursorDrawableIds = new ArrayList<>();
    /**
     * Parallel to titleKeys by index. This list is handed to the TitleSpinnerAdapter, so its order
     * is the order shown in the dropdown.
     */
    public final ArrayList<String> titleValues = new ArrayList<>();
    /**
     * Parallel to trailKeys by index, filled together with it from the player's unlocked trail
     * colours. A name with no matching drawable adds 0 here.
     */
    public final ArrayList<Integer> trailDrawableIds = new ArrayList<>();

    /**
     * Keys of the player's unlocked cursors. showSelectionDialog uses this as the unlocked set for
     * the cursor picker, so it must be filled before that picker opens.
     */
    public final ArrayList<String> cursorKeys = new ArrayList<>();
    /**
     * Keys of the unlocked titles, in the same order as titleValues, so a position in the dropdown
     * maps back to a title key.
     */
    public final ArrayList<String> titleKeys = new ArrayList<>();
    /**
     * Keys of the unlocked trail colours. The trail picker tests each registry key against this
     * list to decide whether the slot is locked.
     */
    public final ArrayList<String> trailKeys = new ArrayList<>();

    /**
     * Inflates the profile layout without attaching it, since the fragment manager adds the
     * returned view itself, then looks up each required view in turn. Before each lookup, i is set
     * to that view's id. If any lookup returns null, control drops out of every nested if to the
     * end, where the exception names that id. If all are found, the binding is built and the root
     * is returned from the innermost block.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        // Throws at once if the inflater is null, before any inflation.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_user_profile, viewgroup, false);
        int i = R.id.titleDropdown;
        AutoCompleteTextView titleSpinner = inflate.findViewById(R.id.titleDropdown);
        if (titleSpinner != null) {
            i = R.id.cancelProfileButton;
            MaterialButton saveButton = inflate.findViewById(R.id.cancelProfileButton);
            if (saveButton != null) {
                i = R.id.saveProfileButton;
                MaterialButton resetButton = inflate.findViewById(R.id.saveProfileButton);
                if (resetButton != null) {
                    i = R.id.cardXp;
                    MaterialCardView cardXp = inflate.findViewById(R.id.cardXp);
                    if (cardXp != null) {
                        i = R.id.cursorCard;
                        MaterialCardView cursorCard = inflate.findViewById(R.id.cursorCard);
                        if (cursorCard != null) {
                            i = R.id.trailCard;
                            MaterialCardView trailCard = inflate.findViewById(R.id.trailCard);
                            if (trailCard != null) {
                                i = R.id.trailSection;
                                ConstraintLayout avatarLayout = inflate.findViewById(R.id.trailSection);
                                if (avatarLayout != null) {
                                    i = R.id.avatarSection;
                                    ConstraintLayout avatarSection = inflate.findViewById(R.id.avatarSection);
                                    if (avatarSection != null) {
                                        i = R.id.cursorSection;
                                        ConstraintLayout cursorSection = inflate.findViewById(R.id.cursorSection);
                                        if (cursorSection != null) {
                                            i = R.id.usernameEdit;
                                            TextInputEditText usernameInput = inflate.findViewById(R.id.usernameEdit);
                                            if (usernameInput != null) {
                                                i = R.id.profileGuideStart;
                                                Guideline guideline = inflate.findViewById(R.id.profileGuideStart);
                                                if (guideline != null) {
                                                    i = R.id.profileGuideEnd;
                                                    Guideline guideline2 = inflate.findViewById(R.id.profileGuideEnd);
                                                    if (guideline2 != null) {
                                                        // These five guideline lookups are not null-checked
                                                        // and i is not updated for them, so the layout can
                                                        // omit them without raising the missing-view
                                                        // exception.
                                                        Guideline guideline3 = inflate.findViewById(R.id.guideline18c);
                                                        Guideline guideline4 = inflate.findViewById(2131362190);
                                                        Guideline guideline5 = inflate.findViewById(2131362194);
                                                        Guideline guideline6 = inflate.findViewById(2131362195);
                                                        Guideline guideline7 = inflate.findViewById(2131362196);
                                                        i = R.id.profileGuideTop;
                                                        Guideline guideline8 = inflate.findViewById(R.id.profileGuideTop);
                                                        if (guideline8 != null) {
                                                            i = R.id.avatarImage;
                                                            ImageView avatarImage = inflate.findViewById(R.id.avatarImage);
                                                            if (avatarImage != null) {
                                                                i = R.id.cursorImage;
                                                                ShapeableImageView cursorImage = inflate.findViewById(R.id.cursorImage);
                                                                if (cursorImage != null) {
                                                                    i = R.id.trailImage;
                                                                    ShapeableImageView trailImage = inflate.findViewById(R.id.trailImage);
                                                                    if (trailImage != null) {
                                                                        // The inflated root must be a ConstraintLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                        i = R.id.profileHeader;
                                                                        ConstraintLayout profileHeader = inflate.findViewById(R.id.profileHeader);
                                                                        if (profileHeader != null) {
                                                                            i = R.id.cosmeticsRow;
                                                                            ConstraintLayout cosmeticsRow = inflate.findViewById(R.id.cosmeticsRow);
                                                                            if (cosmeticsRow != null) {
                                                                                i = R.id.titleDropdownLayout;
                                                                                TextInputLayout titleSpinnerLayout = inflate.findViewById(R.id.titleDropdownLayout);
                                                                                if (titleSpinnerLayout != null) {
                                                                                    i = R.id.usernameLayout;
                                                                                    TextInputLayout usernameInputLayout = inflate.findViewById(R.id.usernameLayout);
                                                                                    if (usernameInputLayout != null) {
                                                                                        i = R.id.cancelProfileText;
                                                                                        MaterialTextView titleLabel = inflate.findViewById(R.id.cancelProfileText);
                                                                                        if (titleLabel != null) {
                                                                                            i = R.id.avatarLabel;
                                                                                            MaterialTextView avatarLabel = inflate.findViewById(R.id.avatarLabel);
                                                                                            if (avatarLabel != null) {
                                                                                                i = R.id.cursorLabel;
                                                                                                MaterialTextView cursorLabel = inflate.findViewById(R.id.cursorLabel);
                                                                                                if (cursorLabel != null) {
                                                                                                    i = R.id.trailLabel;
                                                                                                    MaterialTextView trailLabel = inflate.findViewById(R.id.trailLabel);
                                                                                                    if (trailLabel != null) {
                                                                                                        i = R.id.profileTitleText;
                                                                                                        MaterialTextView profileTitleText = inflate.findViewById(R.id.profileTitleText);
                                                                                                        if (profileTitleText != null) {
                                                                                                            i = R.id.usernameLabel;
                                                                                                            MaterialTextView materialTextView9 = inflate.findViewById(R.id.usernameLabel);
                                                                                                            if (materialTextView9 != null) {
                                                                                                                i = R.id.saveProfileText;
                                                                                                                MaterialTextView usernameLabel = inflate.findViewById(R.id.saveProfileText);
                                                                                                                if (usernameLabel != null) {
                                                                                                                    // The binding keeps thirteen of the looked-up views;
                                                                                                                    // the other lookups only confirm that the layout
                                                                                                                    // contains them. By position, the binding's
                                                                                                                    // saveButton gets the cancelProfileButton view,
                                                                                                                    // resetButton gets saveProfileButton, avatarLayout
                                                                                                                    // gets trailSection, titleLabel gets
                                                                                                                    // cancelProfileText and usernameLabel gets
                                                                                                                    // saveProfileText.
                                                                                                                    this.binding = new UserProfileBinding(root, titleSpinner, saveButton, resetButton, avatarLayout, usernameInput, avatarImage, cursorImage, trailImage, titleLabel, cursorLabel, trailLabel, usernameLabel);
                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                    return root;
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
        // Reached only when a lookup returned null, and i still holds that view's id. Example: if
        // the layout lacked trailCard, i equals R.id.trailCard and the message ends with that
        // resource's full name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library.
        this.called = true;
        */
        super.onDestroyView();
        // Cleared after the superclass call so the fragment, which can outlive its view, keeps no
        // reference to the destroyed view tree.
        this.binding = null;
    }

    /**
     * Fills the inflated view from the player's state and wires its listeners. It relies on the
     * binding set by onCreateView, and it rebuilds the six lists on every call.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Works on the root taken from the binding, so it runs only after onCreateView has set the
        // binding.
        ViewUtils.padForSystemBars(root);
        // With this off, the root and its subtree are skipped when its parent dispatches
        // view-state saving.
        binding.root.setSaveFromParentEnabled(false);
        // A snapshot of the player's current choices, taken again each time the view is created.
        this.selectedAvatarTag = PlayerSingleton.INSTANCE.getPlayer().getCustomization().getAvatarTag();
        this.selectedCursorTag = PlayerSingleton.INSTANCE.getPlayer().getCustomization().getCursorTag();
        this.selectedTitleTag = PlayerSingleton.INSTANCE.getPlayer().getCustomization().getTitleTag();
        this.selectedTrailTag = PlayerSingleton.INSTANCE.getPlayer().getCustomization().getTrailColorTag();

        // Load the image of the currently selected avatar
        /* Out of the build: the library's own code for this step, which the call to AvatarType.fromTag below leaves to the real library; its types are not in this project.
        V_2 v1 = PreviewSlotViews.factory;
        */
        String str2 = this.selectedAvatarTag;
        // A null tag throws UninitializedPropertyAccessException naming the field. That call
        // always throws, so the throw null after it only satisfies the compiler's flow analysis.
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedAvatarTag");
            throw null;
        }
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        v1.getClass();
        */
        AvatarType taggedUnlockable = AvatarType.fromTag(str2);
        // The avatar is loaded by Glide from the url of the AvatarType that matches the tag.
        RequestBuilder<Drawable> imageRequest = Glide.with(binding.avatarImage.getContext()).load(taggedUnlockable.url);
        // The target size comes from the declared layout params, not from a measured size, because
        // views are not yet laid out when onViewCreated runs.
        int i = binding.avatarImage.getLayoutParams().width;
        RequestBuilder<Drawable> avatarRequest = imageRequest.override(i, binding.avatarImage.getLayoutParams().height).centerInside();
        avatarRequest.into(binding.avatarImage);
        // The integer passed to each listener tells it which action to run: 0 avatar image, 1
        // cursor image, 2 trail section, 3 trail label, 4 cursor label.
        binding.avatarImage.setOnClickListener(new ProfileClickListener(
                this,
                0
        ));
        // The selected cursor is looked up among the unlocked cursors only. A tag that is not
        // unlocked, or a cursor with no drawable name, falls back to the default cursor drawable.
        Map<String, MultiCursors> unlockedMultiCursors = PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiCursors();
        String cursorTag = this.selectedCursorTag;
        if (cursorTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedCursorTag");
            throw null;
        }
        MultiCursors multiCursors = unlockedMultiCursors.get(cursorTag);
        String drawableIdentifier = multiCursors != null ? multiCursors.getDrawableName() : null;

        int resId;
        if (drawableIdentifier != null) {
            // The drawable is resolved by its name at run time. getIdentifier returns 0 when no
            // drawable of that name exists, and that 0 is passed to Glide unchanged.
            resId = this.requireContext().getResources().getIdentifier(drawableIdentifier, "drawable", this.requireContext().getPackageName());
        } else {
            resId = R.drawable.cursor_default;
        }

        // Same sizing as the avatar: the layout-param width and height, with centerInside.
        RequestBuilder<Drawable> imageRequest2 = Glide.with(binding.cursorImage.getContext()).load(resId);
        int i2 = binding.cursorImage.getLayoutParams().width;
        RequestBuilder<Drawable> cursorRequest = imageRequest2.override(i2, binding.cursorImage.getLayoutParams().height).centerInside();
        cursorRequest.into(binding.cursorImage);
        binding.cursorImage.setOnClickListener(new ProfileClickListener(this, 1));
        // Mirrors the cursor lookup: an unknown tag or a null drawable name falls back to the
        // default trail drawable.
        Map<String, MultiTrailColor> unlockedMultiTrailColors = PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiTrailColors();
        String trailTag = this.selectedTrailTag;
        if (trailTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedTrailTag");
            throw null;
        }
        MultiTrailColor multiTrailColor = unlockedMultiTrailColors.get(trailTag);
        String drawableId = multiTrailColor != null ? multiTrailColor.getDrawableName() : null;

        int resId2;
        if (drawableId != null) {
            resId2 = this.requireContext().getResources().getIdentifier(drawableId, "drawable", this.requireContext().getPackageName());
        } else {
            resId2 = R.drawable.trail_default;
        }

        RequestBuilder<Drawable> imageRequest3 = Glide.with(binding.trailImage.getContext()).load(resId2);
        int i3 = binding.trailImage.getLayoutParams().width;
        RequestBuilder<Drawable> trailRequest = imageRequest3.override(i3, binding.trailImage.getLayoutParams().height).centerInside();
        trailRequest.into(binding.trailImage);
        // Listener action 2 goes on binding.avatarLayout, which holds the view with id
        // trailSection.
        binding.avatarLayout.setOnClickListener(new ProfileClickListener(this, 2));
        binding.trailLabel.setOnClickListener(new ProfileClickListener(this, 3));
        binding.cursorLabel.setOnClickListener(new ProfileClickListener(this, 4));
        MaterialButton materialButton = binding.resetButton;
        // Each call gives one action object to both views in its array, so the button and its text
        // run the same action. Action 0 pairs the saveProfileButton and saveProfileText views.
        ViewUtils.setPressClick(new View[]{materialButton, binding.usernameLabel}, false, 0.95f, new SaveProfileAction(this, 0));
        MaterialButton materialButton2 = binding.saveButton;
        // Action 1 pairs the cancelProfileButton and cancelProfileText views.
        ViewUtils.setPressClick(new View[]{materialButton2, binding.titleLabel}, false, 0.95f, new SaveProfileAction(this, 1));
        // titleValues and titleKeys are filled in step, so the same index gives a title's text and
        // its key. All six lists are emptied first, as a recreated view fills them again.
        this.titleValues.clear();
        this.titleKeys.clear();
        this.cursorDrawableIds.clear();
        this.cursorKeys.clear();
        this.trailDrawableIds.clear();
        this.trailKeys.clear();
        // Keys and values are appended in the same pass, so both lists follow the iteration order
        // of the unlocked-titles map.
        Iterator<Map.Entry<String, Title>> it = PlayerSingleton.INSTANCE.getPlayer().getUnlockedTitles().entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, Title> next = it.next();
            this.titleValues.add(next.getValue().getValue());
            this.titleKeys.add(next.getKey());
        }
        // Unlike the selected-cursor lookup above, there is no fallback here. A drawable name that
        // getIdentifier cannot resolve adds 0 to cursorDrawableIds, while its key is still added
        // to cursorKeys.
        for (Map.Entry<String, MultiCursors> next2 : PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiCursors().entrySet()) {
            MultiCursors cursor = next2.getValue();

            int identifier = this.requireContext().getResources().getIdentifier(
                    cursor.getDrawableName(),
                    "drawable",
                    this.requireContext().getPackageName()
            );
            Integer drawableId2 = identifier;
            this.cursorDrawableIds.add(drawableId2);
            this.cursorKeys.add(next2.getKey());
        }
        // Built the same way as the cursor lists: one drawable id and one key per unlocked trail
        // colour, appended together so the indices match.
        for (Map.Entry<String, MultiTrailColor> next3 : PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiTrailColors().entrySet()) {
            MultiTrailColor value = next3.getValue();

            int itemId = this.requireContext().getResources().getIdentifier(value.getDrawableName(), "drawable", this.requireContext().getPackageName());
            Integer trailId = itemId;
            this.trailDrawableIds.add(trailId);
            this.trailKeys.add(next3.getKey());
        }
        Context context = this.requireContext();
        // The adapter gets titleValues as it stands after the loop above, so the dropdown shows
        // only unlocked titles.
        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter(this, context, this.titleValues);
        binding.titleSpinner.setAdapter(adapter);
        AutoCompleteTextView autoCompleteTextView = binding.titleSpinner;

        // The selected title is looked up among the unlocked titles. If the tag is missing there,
        // str3 stays null and the field is set with null.
        Map<String, Title> map = PlayerSingleton.INSTANCE.getPlayer().getUnlockedTitles();
        String titleTag = this.selectedTitleTag;
        if (titleTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedTitleTag");
            throw null;
        }
        Title title = map.get(titleTag);

        String str3 = null;

        if (title != null) {
            str3 = title.getValue();
        }

        // Passing false sets the text without filtering, so the dropdown does not open with
        // filtered suggestions when the screen appears.
        autoCompleteTextView.setText(str3, false);
        binding.titleSpinner.setOnItemClickListener(new TitleItemClickListener(this));
        // The username field is filled from the player every time the view is created.
        binding.usernameInput.setText(PlayerSingleton.INSTANCE.getPlayer().getUsername());
    }

    /**
     * Builds a dialog of nine slots from drawableIds and the parallel keys list. It picks the
     * trail layout or the shared item layout, orders the entries with SelectedFirstComparator,
     * disables those whose key is not unlocked, and gives the rest a SelectionClickListener that
     * carries the callback and the dialog. Entries past the ninth in sorted order are not shown.
     * For a trail or cursor picker it reads trailKeys or cursorKeys, which onViewCreated fills.
     */
    public final void showSelectionDialog(boolean isTrail, boolean isAvatar, ArrayList<Integer> drawableIds, ArrayList<String> keys, Function1 callback) {
        SlotHolder previewViews;

        inflateViews:
        {
            // The trail picker uses its own layout with a LinearLayout root and shaped item
            // images. The layout must contain nine lock views and nine item views.
            if (isTrail) {
                View obj = getLayoutInflater().inflate(R.layout.dialog_trail_picker, null, false);

                int i = R.id.pickerLock1;
                ImageView pickerLock1 = obj.findViewById(R.id.pickerLock1);
                if (pickerLock1 != null) {
                    i = R.id.pickerLock2;
                    ImageView pickerLock2 = obj.findViewById(R.id.pickerLock2);
                    if (pickerLock2 != null) {
                        i = R.id.pickerLock3;
                        ImageView pickerLock3 = obj.findViewById(R.id.pickerLock3);
                        if (pickerLock3 != null) {
                            i = R.id.pickerLock4;
                            ImageView pickerLock4 = obj.findViewById(R.id.pickerLock4);
                            if (pickerLock4 != null) {
                                i = R.id.pickerLock5;
                                ImageView pickerLock5 = obj.findViewById(R.id.pickerLock5);
                                if (pickerLock5 != null) {
                                    i = R.id.pickerLock6;
                                    ImageView pickerLock6 = obj.findViewById(R.id.pickerLock6);
                                    if (pickerLock6 != null) {
                                        i = R.id.pickerLock7;
                                        ImageView pickerLock7 = obj.findViewById(R.id.pickerLock7);
                                        if (pickerLock7 != null) {
                                            i = R.id.pickerLock8;
                                            ImageView pickerLock8 = obj.findViewById(R.id.pickerLock8);
                                            if (pickerLock8 != null) {
                                                i = R.id.pickerLock9;
                                                ImageView pickerLock9 = obj.findViewById(R.id.pickerLock9);
                                                if (pickerLock9 != null) {
                                                    i = R.id.pickerItem1;
                                                    ShapeableImageView pickerItem1 = obj.findViewById(R.id.pickerItem1);
                                                    if (pickerItem1 != null) {
                                                        i = R.id.pickerItem2;
                                                        ShapeableImageView pickerItem2 = obj.findViewById(R.id.pickerItem2);
                                                        if (pickerItem2 != null) {
                                                            i = R.id.pickerItem3;
                                                            ShapeableImageView pickerItem3 = obj.findViewById(R.id.pickerItem3);
                                                            if (pickerItem3 != null) {
                                                                i = R.id.pickerItem4;
                                                                ShapeableImageView pickerItem4 = obj.findViewById(R.id.pickerItem4);
                                                                if (pickerItem4 != null) {
                                                                    i = R.id.pickerItem5;
                                                                    ShapeableImageView pickerItem5 = obj.findViewById(R.id.pickerItem5);
                                                                    if (pickerItem5 != null) {
                                                                        i = R.id.pickerItem6;
                                                                        ShapeableImageView pickerItem6 = obj.findViewById(R.id.pickerItem6);
                                                                        if (pickerItem6 != null) {
                                                                            i = R.id.pickerItem7;
                                                                            ShapeableImageView pickerItem7 = obj.findViewById(R.id.pickerItem7);
                                                                            if (pickerItem7 != null) {
                                                                                i = R.id.pickerItem8;
                                                                                ShapeableImageView pickerItem8 = obj.findViewById(R.id.pickerItem8);
                                                                                if (pickerItem8 != null) {
                                                                                    i = R.id.pickerItem9;
                                                                                    ShapeableImageView pickerItem9 = obj.findViewById(R.id.pickerItem9);
                                                                                    if (pickerItem9 != null) {
                                                                                        // The trail layout's root must be a LinearLayout, or
                                                                                        // this cast throws ClassCastException.
                                                                                        LinearLayout root1 = (LinearLayout) obj;
                                                                                        TrailPickerBinding binding = new TrailPickerBinding(root1, pickerLock1, pickerLock2, pickerLock3, pickerLock4, pickerLock5, pickerLock6, pickerLock7, pickerLock8, pickerLock9, pickerItem1, pickerItem2, pickerItem3, pickerItem4, pickerItem5, pickerItem6, pickerItem7, pickerItem8, pickerItem9);
                                                                                        // break inflateViews leaves the labelled block with
                                                                                        // previewViews set, skipping the item-picker branch
                                                                                        // below.
                                                                                        previewViews = new ProfileShapedSlotHolder(binding);
                                                                                        break inflateViews;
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
                            }
                        }
                    }
                }
                // Reached only if a trail-layout lookup returned null, and i still holds the
                // missing view's id.
                String resourceName = obj.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // The cursor and avatar pickers both use this layout. Eight cards and the grid are
            // only checked for presence; pickerCard9 is kept and passed to the binding.
            View inflatedView = getLayoutInflater().inflate(R.layout.dialog_item_picker, null, false);

            int id = R.id.pickerCard1;
            if (inflatedView.findViewById(R.id.pickerCard1) != null) {
                id = R.id.pickerCard2;
                if (inflatedView.findViewById(R.id.pickerCard2) != null) {
                    id = R.id.pickerCard3;
                    if (inflatedView.findViewById(R.id.pickerCard3) != null) {
                        id = R.id.pickerCard4;
                        if (inflatedView.findViewById(R.id.pickerCard4) != null) {
                            id = R.id.pickerCard5;
                            if (inflatedView.findViewById(R.id.pickerCard5) != null) {
                                id = R.id.pickerCard6;
                                if (inflatedView.findViewById(R.id.pickerCard6) != null) {
                                    id = R.id.pickerCard7;
                                    if (inflatedView.findViewById(R.id.pickerCard7) != null) {
                                        id = R.id.pickerCard8;
                                        if (inflatedView.findViewById(R.id.pickerCard8) != null) {
                                            id = R.id.pickerCard9;
                                            MaterialCardView pickerCard9 = inflatedView.findViewById(R.id.pickerCard9);
                                            if (pickerCard9 != null) {
                                                id = R.id.pickerGrid;
                                                if (inflatedView.findViewById(R.id.pickerGrid) != null) {
                                                    id = R.id.pickerLock1;
                                                    ImageView imageView10 = inflatedView.findViewById(R.id.pickerLock1);
                                                    if (imageView10 != null) {
                                                        id = R.id.pickerLock2;
                                                        ImageView imageView11 = inflatedView.findViewById(R.id.pickerLock2);
                                                        if (imageView11 != null) {
                                                            id = R.id.pickerLock3;
                                                            ImageView imageView12 = inflatedView.findViewById(R.id.pickerLock3);
                                                            if (imageView12 != null) {
                                                                id = R.id.pickerLock4;
                                                                ImageView imageView13 = inflatedView.findViewById(R.id.pickerLock4);
                                                                if (imageView13 != null) {
                                                                    id = R.id.pickerLock5;
                                                                    ImageView imageView14 = inflatedView.findViewById(R.id.pickerLock5);
                                                                    if (imageView14 != null) {
                                                                        id = R.id.pickerLock6;
                                                                        ImageView imageView15 = inflatedView.findViewById(R.id.pickerLock6);
                                                                        if (imageView15 != null) {
                                                                            id = R.id.pickerLock7;
                                                                            ImageView imageView16 = inflatedView.findViewById(R.id.pickerLock7);
                                                                            if (imageView16 != null) {
                                                                                id = R.id.pickerLock8;
                                                                                ImageView imageView17 = inflatedView.findViewById(R.id.pickerLock8);
                                                                                if (imageView17 != null) {
                                                                                    id = R.id.pickerLock9;
                                                                                    ImageView cursorIcon = inflatedView.findViewById(R.id.pickerLock9);
                                                                                    if (cursorIcon != null) {
                                                                                        id = R.id.pickerItem1;
                                                                                        ImageView cursorImage = inflatedView.findViewById(R.id.pickerItem1);
                                                                                        if (cursorImage != null) {
                                                                                            id = R.id.pickerItem2;
                                                                                            ImageView titleLabel = inflatedView.findViewById(R.id.pickerItem2);
                                                                                            if (titleLabel != null) {
                                                                                                id = R.id.pickerItem3;
                                                                                                ImageView materialTextView6 = inflatedView.findViewById(R.id.pickerItem3);
                                                                                                if (materialTextView6 != null) {
                                                                                                    id = R.id.pickerItem4;
                                                                                                    ImageView materialTextView7 = inflatedView.findViewById(R.id.pickerItem4);
                                                                                                    if (materialTextView7 != null) {
                                                                                                        id = R.id.pickerItem5;
                                                                                                        ImageView selectedTitle = inflatedView.findViewById(R.id.pickerItem5);
                                                                                                        if (selectedTitle != null) {
                                                                                                            id = R.id.pickerItem6;
                                                                                                            ImageView textInputLayout1 = inflatedView.findViewById(R.id.pickerItem6);
                                                                                                            if (textInputLayout1 != null) {
                                                                                                                id = R.id.pickerItem7;
                                                                                                                ImageView usernameInputLayout = inflatedView.findViewById(R.id.pickerItem7);
                                                                                                                if (usernameInputLayout != null) {
                                                                                                                    id = R.id.pickerItem8;
                                                                                                                    ImageView materialTextView8 = inflatedView.findViewById(R.id.pickerItem8);
                                                                                                                    if (materialTextView8 != null) {
                                                                                                                        id = R.id.pickerItem9;
                                                                                                                        ImageView materialTextView9 = inflatedView.findViewById(R.id.pickerItem9);
                                                                                                                        if (materialTextView9 != null) {
                                                                                                                            // The item layout's root must be a ScrollView.
                                                                                                                            ScrollView root2 = (ScrollView) inflatedView;
                                                                                                                            CursorPickerBinding cursorPickerBinding = new CursorPickerBinding(root2, pickerCard9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, cursorIcon, cursorImage, titleLabel, materialTextView6, materialTextView7, selectedTitle, textInputLayout1, usernameInputLayout, materialTextView8, materialTextView9);
                                                                                                                            previewViews = new ProfileSlotHolder(cursorPickerBinding);
                                                                                                                            break inflateViews;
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

            // Reached only if a lookup in the item layout returned null, and id names the missing
            // view.
            String resourceName = inflatedView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Context context = this.requireContext();

        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View dialogView = (View) previewViews.root;
        alertDialogBuilder.setView(dialogView);

        // The dialog is created before the slots are filled because each SelectionClickListener
        // takes it as an argument.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // By how the loop below uses them, the first nine slot views receive the entry images and
        // click listeners, and the second nine are the matching overlay views shown on locked
        // entries. Both lists are indexed by slot position.
        List arrayListOf = CollectionsKt.listOf(new ImageView[]{previewViews.getSlotImage0(), previewViews.getSlotImage1(), previewViews.getSlotImage2(), previewViews.getSlotImage3(), previewViews.getSlotImage4(), previewViews.getSlotImage5(), previewViews.getSlotImage6(), previewViews.getSlotImage7(), previewViews.getSlotImage8()});
        List arrayListOf2 = CollectionsKt.listOf(new ImageView[]{previewViews.getSlotImage9(), previewViews.getSlotImage10(), previewViews.getSlotImage11(), previewViews.getSlotImage12(), previewViews.getSlotImage13(), previewViews.getSlotImage14(), previewViews.getSlotImage15(), previewViews.getSlotImage16(), previewViews.getSlotImage17()});
        if (isAvatar) {
            // The slot card is shown only for the avatar picker.
            previewViews.getCard().setVisibility(View.VISIBLE);
        }

        // For avatars the unlocked set comes straight from the player's unlocked avatars. For
        // trails and cursors it comes from the lists filled in onViewCreated, so keys missing from
        // those lists show as locked.
        Collection<String> unlockedKeys;
        if (isAvatar) {
            Set<String> set = PlayerSingleton.INSTANCE.getPlayer().getUnlockedAvatars().keySet();
            unlockedKeys = set;
        } else if (isTrail) {
            Collection<String> collection = this.trailKeys;
            unlockedKeys = collection;
        } else {
            Collection<String> collection2 = this.cursorKeys;
            unlockedKeys = collection2;
        }

        /* Out of the build: the library's own code for this step, which the IntRange constructor below leaves to the real library; its types are not in this project.
        Object indices = IntRange.companion;
        */
        // Unlocked entries are ordered first
        List sortedIndices = CollectionsKt.sortedWith(new IntRange(0, drawableIds.size() - 1), new SelectedFirstComparator(unlockedKeys, keys));
        // All nine slots are visited, so the slots past the last entry are hidden.
        Iterator indexIterator = arrayListOf.iterator();

        // slotIndex counts slot positions, 0 to 8, while the list element at that position gives
        // which entry fills the slot.
        int slotIndex = 0;

        while (indexIterator.hasNext()) {
            Object next = indexIterator.next();
            int slotPosition = slotIndex + 1;
            if (slotIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                ImageView cursorOrAvatarSlot = (ImageView) next;
                // Example: with 5 entries, slots 0 to 4 are filled from sorted positions 0 to 4,
                // and slots 5 to 8 are set to GONE. With 12 entries, only the first nine in sorted
                // order appear.
                if (slotIndex < drawableIds.size()) {
                    // Converts slot position to entry index. Both the drawable and the key are
                    // read at this index, so drawableIds and keys must have the same length and
                    // order.
                    int index = ((Number) sortedIndices.get(slotIndex)).intValue();
                    ArrayList<Integer> itemCopy = drawableIds;
                    int itemResource = ((Number) itemCopy.get(index)).intValue();
                    // If setting the resource throws NotFoundException, the slot shows the
                    // placeholder drawable instead, and the dialog still opens.
                    try {
                        cursorOrAvatarSlot.setImageResource(itemResource);
                    } catch (Resources.NotFoundException e) {
                        /* Out of the build: the library's own lookup that nothing here uses; its types are not in this project.
                        V_2 placeholderFactory = PreviewSlotViews.factory;
                        */
                        cursorOrAvatarSlot.setImageResource(R.drawable.slot_placeholder);
                    }

                    // The lock test uses the entry's key, not its drawable id, against the
                    // unlocked set chosen above.
                    String selectedTag = keys.get(index);
                    if (!unlockedKeys.contains(selectedTag)) {
                        // Locked cursor and avatar slots are dimmed to half opacity. Locked trail
                        // slots keep full opacity and rely on the disabled state and the overlay
                        // view.
                        if (!isTrail) {
                            cursorOrAvatarSlot.setAlpha(0.5f);
                        }

                        cursorOrAvatarSlot.setEnabled(false);
                        // The overlay at the same slot position is made visible for a locked
                        // entry.
                        ImageView cornerIcon = (ImageView) arrayListOf2.get(slotIndex);
                        cornerIcon.setVisibility(View.VISIBLE);
                    } else {
                        // Only unlocked slots get a listener. It receives the entry index, both
                        // lists, the picker kind flags and the dialog, so the callback can act on
                        // the chosen entry.
                        cursorOrAvatarSlot.setOnClickListener(new SelectionClickListener(this, callback, drawableIds, index, isAvatar, keys, isTrail, alertDialog));
                    }
                } else {
                    cursorOrAvatarSlot.setVisibility(View.GONE);
                }

                slotIndex = slotPosition;
            }
        }

        // The dialog is shown first; the blur below is added to the activity's content view behind
        // it.
        alertDialog.show();
        // RenderEffect exists only from API 31, so older devices show the dialog without blur.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            // Blur the activity content while the dialog is shown
            ViewGroup viewGroup = (ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // A 10-pixel blur radius on both axes; CLAMP extends edge pixels instead of blurring
            // against transparency.
            RenderEffect blurEffect = RenderEffect.createBlurEffect(10f, 10f, tileMode);
            Intrinsics.checkNotNullExpressionValue(blurEffect, "createBlurEffect(...)");
            viewGroup.setRenderEffect(blurEffect);
            // The dismiss listener is set only on this branch, and it is given the same blurred
            // view group.
            alertDialog.setOnDismissListener(new BlurDismissListener(viewGroup, 2));
        }
    }

    /**
     * Lists every cursor in UnlockableRegistry, locked or not, and opens the non-trail, non-avatar
     * picker. Locking is decided inside showSelectionDialog against cursorKeys.
     */
    public final void showCursorPicker() {
        ArrayList<Integer> drawableIds = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();

        for (Map.Entry<String, MultiCursors> entry : ((Map<String, MultiCursors>) UnlockableRegistry.cursors).entrySet()) {
            String key = entry.getKey();
            MultiCursors cursor = entry.getValue();

            // getIdentifier returns 0 for a name with no drawable, and the dialog then tries to
            // set that 0 on the slot.
            int identifier = requireContext().getResources().getIdentifier(cursor.getDrawableName(), "drawable", requireContext().getPackageName());
            Integer id = identifier;

            drawableIds.add(id);
            keys.add(key);
        }

        ProfileImageLoader callback = new ProfileImageLoader(this, 1);
        // false, false selects the item-picker layout and reads cursorKeys as the unlocked set.
        showSelectionDialog(false, false, drawableIds, keys, callback);
    }

    /**
     * Same as showCursorPicker, but over the registry's trail colours, with trailKeys as the
     * unlocked set.
     */
    public final void showTrailColorPicker() {
        ArrayList<Integer> drawableIds = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();

        for (Map.Entry<String, MultiTrailColor> entry : ((Map<String, MultiTrailColor>) UnlockableRegistry.trailColors).entrySet()) {
            String key = entry.getKey();
            MultiTrailColor trailColor = entry.getValue();

            int identifier = requireContext().getResources().getIdentifier(trailColor.getDrawableName(), "drawable", requireContext().getPackageName());
            Integer id = identifier;

            drawableIds.add(id);
            keys.add(key);
        }

        ProfileImageLoader callback = new ProfileImageLoader(this, 2);
        // true selects the trail layout, which keeps locked slots at full opacity.
        showSelectionDialog(true, false, drawableIds, keys, callback);
    }

    /**
     * Navigates with action_userProfileFragment_to_home, and only while the current back-stack
     * entry is the profile destination.
     */
    public final void navigateToEditProfile() {
        NavBackStackEntry currentEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        int destinationId = R.id.userProfileFragment;

        // The action id belongs to the profile destination. Skipping navigation when another
        // destination is current, or when there is no entry, avoids looking up the action from the
        // wrong place, for example on a second tap after the first has already navigated.
        if (currentEntry != null && currentEntry.getDestination().getId() == destinationId) {
            // By the androidx NavOptions constructor order, this pops up to the profile
            // destination inclusive, so profile leaves the back stack. It sets neither singleTop
            // nor state restore or saving, and -1 for all four animations.
            NavOptions navigationOptions = new NavOptions(false, false, destinationId, true, false, -1, -1, -1, -1);
            int targetAction = R.id.action_userProfileFragment_to_home;
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(targetAction);

            NavHostFragment.findNavController(this).navigate(action, navigationOptions);
        }
    }
}
