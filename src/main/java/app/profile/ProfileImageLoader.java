/*
 * Draws a chosen image into one of three views on the profile screen, picked by the action code
 * fixed at construction. The fragment hands it to a selection dialog as a one-argument callback.
 * When invoked with an Integer, it loads that value through Glide, sizes it to the target view's
 * layout params and returns Unit. Each branch reads the fragment's binding at call time, so it
 * acts on whatever views the fragment holds when invoked.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import databinding.UserProfileBinding;

import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileImageLoader implements Function1 {

    public final int action;

    public final UserProfileFragment fragment;

    public ProfileImageLoader(UserProfileFragment userProfileFragment, int action) {
        this.action = action;
        this.fragment = userProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Integer num = (Integer) obj;
        // Throws NullPointerException on a null argument before any binding or view is touched.
        num.getClass();
        switch (action) {
            case 0:
                UserProfileFragment fragment = this.fragment;
                // If the fragment's binding is null here, checkNotNull throws NullPointerException
                // and nothing is loaded.
                UserProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RequestBuilder<Drawable> request = Glide.with(binding.avatarImage.getContext()).load(num);
                UserProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // The target size comes from the layout params rather than the measured view, so
                // it is known before layout. centerInside then scales the image to fit inside that
                // box without cropping.
                int i = binding2.avatarImage.getLayoutParams().width;
                UserProfileBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                RequestBuilder<Drawable> builder = request.override(i, binding3.avatarImage.getLayoutParams().height).centerInside();
                UserProfileBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                builder.into(binding4.avatarImage);
                break;
            case 1:
                UserProfileFragment fragment2 = this.fragment;
                UserProfileBinding binding5 = fragment2.binding;
                Intrinsics.checkNotNull(binding5);
                RequestBuilder<Drawable> request2 = Glide.with(binding5.cursorImage.getContext()).load(num);
                UserProfileBinding binding6 = fragment2.binding;
                Intrinsics.checkNotNull(binding6);
                int i2 = binding6.cursorImage.getLayoutParams().width;
                UserProfileBinding binding7 = fragment2.binding;
                Intrinsics.checkNotNull(binding7);
                RequestBuilder<Drawable> builder2 = request2.override(i2, binding7.cursorImage.getLayoutParams().height).centerInside();
                UserProfileBinding binding8 = fragment2.binding;
                Intrinsics.checkNotNull(binding8);
                builder2.into(binding8.cursorImage);
                break;
            // Any action other than 0 or 1 loads into the trail image.
            default:
                UserProfileFragment fragment3 = this.fragment;
                UserProfileBinding binding9 = fragment3.binding;
                Intrinsics.checkNotNull(binding9);
                RequestBuilder<Drawable> request3 = Glide.with(binding9.trailImage.getContext()).load(num);
                UserProfileBinding binding10 = fragment3.binding;
                Intrinsics.checkNotNull(binding10);
                int i3 = binding10.trailImage.getLayoutParams().width;
                UserProfileBinding binding11 = fragment3.binding;
                Intrinsics.checkNotNull(binding11);
                RequestBuilder<Drawable> builder3 = request3.override(i3, binding11.trailImage.getLayoutParams().height).centerInside();
                UserProfileBinding binding12 = fragment3.binding;
                Intrinsics.checkNotNull(binding12);
                builder3.into(binding12.trailImage);
                break;
        }
        // Unit is returned because the Kotlin function type needs a result. Callers learn nothing
        // about whether the load succeeded.
        return Unit.INSTANCE;
    }
}
