/*
 * Holds the edit-profile screen's root and twelve child views as final fields. Construction only
 * assigns them, so the caller locates each view and must match the thirteen-argument order
 * exactly.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the edit-profile screen (layout fragment_user_profile). saveButton is the Cancel
 * button and resetButton the Save button (titleLabel and usernameLabel are their captions);
 * avatarLayout is the trail section, which opens the trail picker.
 */
public final class UserProfileBinding {
    public final ConstraintLayout root;
    /**
     * Although named a spinner, this is an AutoCompleteTextView, so its choices are supplied
     * through setAdapter rather than a Spinner adapter.
     */
    public final AutoCompleteTextView titleSpinner;
    public final MaterialButton saveButton;
    public final MaterialButton resetButton;
    public final ConstraintLayout avatarLayout;
    public final TextInputEditText usernameInput;
    /**
     * avatarImage is a plain ImageView, while cursorImage and trailImage are ShapeableImageView
     * and accept Material shape styling.
     */
    public final ImageView avatarImage;
    public final ShapeableImageView cursorImage;
    public final ShapeableImageView trailImage;
    public final MaterialTextView titleLabel;
    public final MaterialTextView cursorLabel;
    public final MaterialTextView trailLabel;
    public final MaterialTextView usernameLabel;

    /**
     * The MaterialButton, ConstraintLayout, ShapeableImageView and MaterialTextView types each
     * repeat, so two arguments of one type passed in swapped order compile and bind the wrong
     * view.
     */
    public UserProfileBinding(ConstraintLayout root, AutoCompleteTextView titleSpinner, MaterialButton saveButton,
            MaterialButton resetButton, ConstraintLayout avatarLayout, TextInputEditText usernameInput, ImageView avatarImage,
            ShapeableImageView cursorImage, ShapeableImageView trailImage, MaterialTextView titleLabel,
            MaterialTextView cursorLabel, MaterialTextView trailLabel, MaterialTextView usernameLabel) {
        this.root = root;
        this.titleSpinner = titleSpinner;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.avatarLayout = avatarLayout;
        this.usernameInput = usernameInput;
        this.avatarImage = avatarImage;
        this.cursorImage = cursorImage;
        this.trailImage = trailImage;
        this.titleLabel = titleLabel;
        this.cursorLabel = cursorLabel;
        this.trailLabel = trailLabel;
        this.usernameLabel = usernameLabel;
    }
}
