package app.profile;

import bindings.UserProfileBinding;

import com.bumptech.glide.k_2;

import runtime.Checks;

import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import imaging.ImageRequestOptions;

import lang.KotlinUnit;

import functions.ValueCallback;

/**
 * Loads a picked image resource into one of three profile views chosen by action: 0 avatar, 1
 * cursor, any other trail.
 */
public final class ProfileImageLoader implements ValueCallback {

    public final int action;

    public final UserProfileFragment fragment;

    public ProfileImageLoader(UserProfileFragment userProfileFragment, int i) {
        this.action = i;
        this.fragment = userProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Integer num = (Integer) obj;
        // Fails fast with NullPointerException if the callback is given null.
        num.getClass();
        switch (action) {
            case 0:
                UserProfileFragment fragment = this.fragment;
                UserProfileBinding binding = fragment.binding;
                // Throws if the fragment's view binding has been cleared, so this must only run
                // while the view exists.
                Checks.checkNotNull(binding);
                ImageRequestOptions request = com.bumptech.glide.b_2.e(binding.avatarImage.getContext()).n(num);
                UserProfileBinding binding2 = fragment.binding;
                Checks.checkNotNull(binding2);
                // The request is sized to the view's layout params; for example 96 by 96 gives a
                // 96 by 96 load.
                int i = binding2.avatarImage.getLayoutParams().width;
                UserProfileBinding binding3 = fragment.binding;
                Checks.checkNotNull(binding3);
                k_2 builder = (k_2) ((k_2) request.resize(i, binding3.avatarImage.getLayoutParams().height)).b();
                UserProfileBinding binding4 = fragment.binding;
                Checks.checkNotNull(binding4);
                builder.A(binding4.avatarImage);
                break;
            case 1:
                UserProfileFragment fragment2 = this.fragment;
                UserProfileBinding binding5 = fragment2.binding;
                Checks.checkNotNull(binding5);
                ImageRequestOptions request2 = com.bumptech.glide.b_2.e(binding5.cursorImage.getContext()).n(num);
                UserProfileBinding binding6 = fragment2.binding;
                Checks.checkNotNull(binding6);
                int i2 = binding6.cursorImage.getLayoutParams().width;
                UserProfileBinding binding7 = fragment2.binding;
                Checks.checkNotNull(binding7);
                k_2 builder2 = (k_2) ((k_2) request2.resize(i2, binding7.cursorImage.getLayoutParams().height)).b();
                UserProfileBinding binding8 = fragment2.binding;
                Checks.checkNotNull(binding8);
                builder2.A(binding8.cursorImage);
                break;
            default:
                UserProfileFragment fragment3 = this.fragment;
                UserProfileBinding binding9 = fragment3.binding;
                Checks.checkNotNull(binding9);
                ImageRequestOptions request3 = com.bumptech.glide.b_2.e(binding9.trailImage.getContext()).n(num);
                UserProfileBinding binding10 = fragment3.binding;
                Checks.checkNotNull(binding10);
                int i3 = binding10.trailImage.getLayoutParams().width;
                UserProfileBinding binding11 = fragment3.binding;
                Checks.checkNotNull(binding11);
                k_2 builder3 = (k_2) ((k_2) request3.resize(i3, binding11.trailImage.getLayoutParams().height)).b();
                UserProfileBinding binding12 = fragment3.binding;
                Checks.checkNotNull(binding12);
                builder3.A(binding12.trailImage);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
