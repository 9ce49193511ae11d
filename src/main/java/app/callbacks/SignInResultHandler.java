/*
 * Handles three Play Games and profile results for a ProfileFragment, chosen by type. Type 0 takes
 * a sign-in AuthenticationResult; on success it submits the player's WPM record and rating to two
 * leaderboards and opens a dialog whose buttons start an ActionTask for each leaderboard. Type 1
 * receives the Intent that ActionTask requests and launches it. Other types refresh the avatar
 * image from the player's avatar tag. Each branch checks isAdded first because these callbacks can
 * arrive after the fragment has left.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;


import android.app.Dialog;
import android.content.Intent;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import avatar.AvatarType;
import databinding.ProfileBinding;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.PlayerSingleton;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SignInResultHandler implements Function1 {
    public final int type;
    public final ProfileFragment fragment;

    public SignInResultHandler(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit kotlinUnit = Unit.INSTANCE;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                AuthenticationResult authResult = (AuthenticationResult) obj;
                // Nothing happens when the fragment is no longer added, and a failed sign-in only
                // shows a Toast.
                if (profileFragment.isAdded()) {
                    if (authResult.isAuthenticated()) {
                        // submit the WPM record and the rating to their leaderboards
                        LeaderboardsClient wpmClient = PlayGames.getLeaderboardsClient(profileFragment.requireActivity());
                        String wpmLeaderboard = profileFragment.getString(R.string.leaderboard_wpm);
                        PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                        // The record is scaled by 100 and truncated to a long, keeping two
                        // decimals in the integer score; for example, 87.456 becomes 8745.
                        long wpmRecord = (long) (singleton.getPlayer().getQuickStats().getWpmRecord() * 100);
                        wpmClient.submitScore(wpmLeaderboard, wpmRecord);
                        LeaderboardsClient ratingClient = PlayGames.getLeaderboardsClient(profileFragment.requireActivity());
                        String ratingLeaderboard = profileFragment.getString(R.string.leaderboard_rating);
                        long rating = singleton.getPlayer().getRating();
                        ratingClient.submitScore(ratingLeaderboard, rating);
                        // The fragment is checked again before the dialog is built; the score
                        // submissions above have already gone out.
                        if (profileFragment.isAdded()) {
                            View root = profileFragment.getLayoutInflater().inflate(R.layout.dialog_leaderboards, null, false);
                            // viewId always names the view being looked up. When a lookup returns
                            // null, the code falls through to the throw below with that ID; for
                            // example, a missing btnWPM leaves viewId at R.id.btnWPM.
                            int viewId = R.id.btnRating;
                            MaterialButton btnRating = root.findViewById(R.id.btnRating);
                            if (btnRating != null) {
                                viewId = R.id.btnWPM;
                                MaterialButton btnWPM = root.findViewById(R.id.btnWPM);
                                if (btnWPM != null) {
                                    viewId = R.id.gamesTitle;
                                    // gamesTitle is only checked for presence and is not kept.
                                    if (root.findViewById(R.id.gamesTitle) != null) {
                                        viewId = R.id.iconRating;
                                        ImageView iconRating = root.findViewById(R.id.iconRating);
                                        if (iconRating != null) {
                                            viewId = R.id.iconWPM;
                                            ImageView iconWPM = root.findViewById(R.id.iconWPM);
                                            if (iconWPM != null) {
                                                viewId = R.id.labelRating;
                                                MaterialTextView labelRating = root.findViewById(R.id.labelRating);
                                                if (labelRating != null) {
                                                    viewId = R.id.labelWPM;
                                                    MaterialTextView labelWPM = root.findViewById(R.id.labelWPM);
                                                    if (labelWPM != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's root element must be one.
                                                        ConstraintLayout layout = (ConstraintLayout) root;
                                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileFragment.requireContext());
                                                        dialogBuilder.setView(layout);
                                                        // The dialog is created before the loop because each
                                                        // ActionTask holds it, to dismiss it after opening a
                                                        // leaderboard.
                                                        Dialog dialog = dialogBuilder.create();
                                                        // Each button group is tied to a leaderboard string
                                                        // resource: the rating views get R.string.leaderboard_rating and the
                                                        // WPM views get R.string.leaderboard_wpm, as in the submissions above.
                                                        for (Pair keyedUnlockable : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair(new Triple(btnRating, iconRating, labelRating), Integer.valueOf(R.string.leaderboard_rating)), new Pair(new Triple(btnWPM, iconWPM, labelWPM), Integer.valueOf(R.string.leaderboard_wpm))})) {
                                                            Triple buttonViews = (Triple) keyedUnlockable.getFirst();
                                                            // The string resource ID that ActionTask resolves to
                                                            // the leaderboard ID it opens.
                                                            int intValue = ((Number) keyedUnlockable.getSecond()).intValue();
                                                            Object materialButton = buttonViews.getFirst();
                                                            Intrinsics.checkNotNullExpressionValue(materialButton, "component1(...)");
                                                            View[] viewArr = {(MaterialButton) materialButton, (ImageView) buttonViews.getSecond(), (MaterialTextView) buttonViews.getThird()};
                                                            // With type 0, ActionTask opens the leaderboard for
                                                            // intValue from this fragment and then dismisses the
                                                            // dialog.
                                                            ActionTask actionTask = new ActionTask(intValue, 0, profileFragment, dialog);
                                                            ViewUtils.setPressClick(viewArr, false, 0.95f, actionTask);
                                                        }
                                                        dialog.show();
                                                        // The window is read after show(); it may be null,
                                                        // and then the dim setup is skipped.
                                                        Window window = dialog.getWindow();
                                                        if (window != null) {
                                                            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                            WindowManager.LayoutParams attributes = window.getAttributes();
                                                            // dimAmount runs from 0 for no dimming to 1 for
                                                            // fully opaque, so 0.6 dims the background heavily
                                                            // but not fully.
                                                            attributes.dimAmount = 0.6f;
                                                            window.setAttributes(attributes);
                                                        }
                                                        // RenderEffect needs API 31; below that, or when the
                                                        // fragment has left, the dialog shows without the
                                                        // background blur.
                                                        if (Build.VERSION.SDK_INT >= 31 && profileFragment.isAdded()) {
                                                            ViewGroup viewGroup = (ViewGroup) profileFragment.requireActivity().getWindow()
                                                                    .getDecorView()
                                                                    .findViewById(android.R.id.content);
                                                            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                                                            // A 10 px blur in both directions with CLAMP edges
                                                            // is set on the activity's content view, and
                                                            // BlurDismissListener removes it when the dialog is
                                                            // dismissed.
                                                            RenderEffect createBlurEffect = RenderEffect.createBlurEffect(10.0f, 10.0f, tileMode);
                                                            Intrinsics.checkNotNullExpressionValue(createBlurEffect, "createBlurEffect(...)");
                                                            viewGroup.setRenderEffect(createBlurEffect);
                                                            dialog.setOnDismissListener(new BlurDismissListener(viewGroup, 0));
                                                        }
                                                        // Normal exit; the throw below is reached only when
                                                        // one of the six lookups returned null.
                                                        return kotlinUnit;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = root.getResources().getResourceName(viewId);
                            // Reports the resource name of viewId, the first required view that
                            // was not found.
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        // Shown when sign-in completed without authenticating.
                        Toast.makeText(profileFragment.requireContext(), "Sign-in unsuccessful", Toast.LENGTH_LONG).show();
                    }
                }
                return kotlinUnit;
            case 1:
                Intent intent = (Intent) obj;
                if (profileFragment.isAdded()) {
                    // The Intent comes from getLeaderboardIntent in ActionTask, and it is launched
                    // through the fragment's resultLauncher only while the fragment is added.
                    profileFragment.resultLauncher.launch(intent);
                }
                return kotlinUnit;
            default:
                // The argument carries no data; the avatar is read from PlayerSingleton.
                Unit argument = (Unit) obj;
                String avatarTag = PlayerSingleton.INSTANCE.getPlayer().getCustomization().getAvatarTag();
                AvatarType.Companion.getClass();
                AvatarType avatarType = AvatarType.fromTag(avatarTag);
                ProfileBinding b = profileFragment.binding;
                // Throws when binding is null, so this branch needs the fragment's view binding to
                // exist.
                Intrinsics.checkNotNull(b);
                // Shows the drawable that AvatarType.fromTag maps the stored tag to.
                b.avatarImage.setImageResource(avatarType.drawableRes);
                return kotlinUnit;
        }
    }
}
