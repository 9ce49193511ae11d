/*
 * Builds and runs a shop screen. onCreateView inflates the layout, checks that every required
 * child view exists and groups them into binding objects kept in `binding`. onViewCreated fills
 * the avatar, gem pack, gold pack, soundtrack, cursor and theme cards from UnlockableRegistry,
 * dims owned items and attaches purchase listeners to the rest, starts shimmers on the paladin and
 * dragon cards, and observes two LiveData streams of a lazily created StoreViewModel.
 * showConfirmDialog opens a bottom-sheet confirmation over a blurred screen, and onItemUnlocked
 * reacts to unlock callbacks by navigating to a notice. onDestroyView cancels the pending shimmer
 * callbacks and drops every view reference, so `binding` is only valid between onCreateView and
 * onDestroyView.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import databinding.ShopCardPairBinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.evtavo.type_racer.fenvelin.constants.Currency;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import databinding.ShopCardRowBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import databinding.ItemRowBinding;
import databinding.ShopBinding;
import databinding.SoundtrackCardBinding;
import databinding.ThemeRowBinding;
import databinding.ConfirmDialogBinding;
import store.StoreViewModel;
import app.ui.progress.UnlockListener;
import app.ui.progress.UnlockRegistry;
import avatar.AvatarType;
import app.fenvelin.UnlockableRegistry;
import databinding.ShopCardBinding;
import databinding.PackCardBinding;
import dev.evtavo.type_racer.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/* Out of the build: imports of the library code kept in comments below.
import h.DialogParams;
import h.SheetDialog;
import H.ResourceCache;
import l4.DialogBuilder;
*/

public final class FenvelinFragment2 extends Fragment implements UnlockListener {
   /**
    * Assigned once, to 0, in the static initializer at the end of the class.
    */
   public static final int $stable;
   /**
    * Shimmer layout of the dragon cursor card, saved in onViewCreated so that onDestroyView can
    * remove the delayed runnable posted on it; null before that and after the view is destroyed.
    */
   public ShimmerFrameLayout dragonShimmer;
   /**
    * Shimmer layout of the paladin avatar card, kept for the same cleanup as dragonShimmer.
    */
   public ShimmerFrameLayout paladinShimmer;
   /**
    * Set at the end of onCreateView and cleared in onDestroyView. onViewCreated dereferences it
    * with no null check, so it relies on onCreateView having returned normally first.
    */
   public ShopBinding binding;
   /**
    * Created in onViewCreated with this fragment as its UnlockListener; the null checks before
    * each isUnlocked call throw an uninitialized-property error if it is read earlier.
    */
   public UnlockRegistry unlockableManager;
   /**
    * Creates the StoreViewModel on the first getValue call. In the androidx ViewModelLazy
    * constructor the three suppliers fill the store, factory and extras slots, in that order, so
    * tag 0 is the store, tag 2 the factory and tag 1 the extras.
    */
   public final ViewModelLazy viewModelLazy;
   /**
    * Insertion-ordered map, created empty in the constructor.
    */
   public final LinkedHashMap pendingItems;
   /**
    * Posted 4000 ms after the dragon shimmer starts. It is kept as one instance because
    * removeCallbacks in onDestroyView only removes the exact Runnable object that was posted.
    */
   public final ShimmerStarter dragonShimmerRunnable;
   /**
    * Paladin counterpart of dragonShimmerRunnable (variant tag 1), removed in onDestroyView the
    * same way.
    */
   public final ShimmerStarter paladinShimmerRunnable;

   static {
      Collections.synchronizedSet(new LinkedHashSet<>());
   }

   /**
    * Only sets up the lazy view model and the two runnables; no view exists yet, so all view work
    * waits for onCreateView and onViewCreated.
    */
   public FenvelinFragment2() {
      // ViewModelLazy takes a Kotlin KClass rather than a Java Class, hence the conversion.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(StoreViewModel.class);
      this.viewModelLazy = new ViewModelLazy(viewModelClass, new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));
      this.pendingItems = new LinkedHashMap<>();
      this.dragonShimmerRunnable = new ShimmerStarter(this, 0);
      this.paladinShimmerRunnable = new ShimmerStarter(this, 1);
   }

   /**
    * Each findViewById result is checked before use. The first absent view stops the checks and
    * leads to a NullPointerException that names it, so a layout missing any listed id fails here
    * rather than later in onViewCreated.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment machinery adds the returned view to the parent
      // itself.
      View view = inflater.inflate(R.layout.fragment_shop, parent, false);
      // Bind every required child view; the first missing one is reported by its resource name.
      View missingParent = view;
      // Written only just before each break, so it is always assigned when the code after the
      // labelled block reads it.
      int missingId;
      // Leaving the block normally means returning the finished binding; the only other way out is
      // a break, which ends in the throw below.
      bind: {
         // The guideline views are only checked for presence; no reference to them is kept.
         if(view.findViewById(R.id.guideline15d) == null) {
            missingId = R.id.guideline15d;
            break bind;
         }
         if(view.findViewById(R.id.guideline15e) == null) {
            missingId = R.id.guideline15e;
            break bind;
         }
         if(view.findViewById(R.id.guideline15f) == null) {
            missingId = R.id.guideline15f;
            break bind;
         }
         if(view.findViewById(R.id.guideline16f) == null) {
            missingId = R.id.guideline16f;
            break bind;
         }
         if(view.findViewById(R.id.guideline171) == null) {
            missingId = R.id.guideline171;
            break bind;
         }
         if(view.findViewById(R.id.guideline174) == null) {
            missingId = R.id.guideline174;
            break bind;
         }
         // Each row view is wrapped by its binding's static bind method; the wrappers are passed
         // into ShopBinding at the end of the block.
         View avatarRowOneView = view.findViewById(R.id.avatarRowOne);
         if(avatarRowOneView == null) {
            missingId = R.id.avatarRowOne;
            break bind;
         }
         ShopCardRowBinding avatarRowOne = ShopCardRowBinding.bind(avatarRowOneView);
         View avatarRowTwoView = view.findViewById(R.id.avatarRowTwo);
         if(avatarRowTwoView == null) {
            missingId = R.id.avatarRowTwo;
            break bind;
         }
         // From here until the next reset, the lookups search inside avatarRowTwo, so
         // missingParent follows the container being searched.
         missingParent = avatarRowTwoView;
         // guideline171 was already found under the root above; this second lookup confirms it
         // also exists inside the nested row.
         if(avatarRowTwoView.findViewById(R.id.guideline171) == null) {
            missingId = R.id.guideline171;
            break bind;
         }
         // Inside avatarRowTwo, storyRow1 and storyRow2 are the angel and paladin cards;
         // onViewCreated reads them back as avatarRowTwo.first and avatarRowTwo.second.
         View angelView = avatarRowTwoView.findViewById(R.id.storyRow1);
         if(angelView == null) {
            missingId = R.id.storyRow1;
            break bind;
         }
         ShopCardBinding angelCard = ShopCardBinding.bind(angelView);
         View paladinView = avatarRowTwoView.findViewById(R.id.storyRow2);
         if(paladinView == null) {
            missingId = R.id.storyRow2;
            break bind;
         }
         ShopCardBinding paladinCard = ShopCardBinding.bind(paladinView);
         // The cast throws ClassCastException, not the missing-view exception, if the row's root
         // is not a ConstraintLayout.
         ConstraintLayout avatarRowTwoLayout = (ConstraintLayout)avatarRowTwoView;
         // Pairs the two cards built just above; onViewCreated reaches them through .first and
         // .second.
         ShopCardPairBinding avatarRowTwo = new ShopCardPairBinding(angelCard, paladinCard, 25, false);
         // Back to searching the root for the next row.
         missingParent = view;
         View avatarRowThreeView = view.findViewById(R.id.avatarRowThree);
         if(avatarRowThreeView == null) {
            missingId = R.id.avatarRowThree;
            break bind;
         }
         ShopCardRowBinding avatarRowThree = ShopCardRowBinding.bind(avatarRowThreeView);
         View cursorRowView = view.findViewById(R.id.cursorRow);
         if(cursorRowView == null) {
            missingId = R.id.cursorRow;
            break bind;
         }
         ShopCardRowBinding cursorRow = ShopCardRowBinding.bind(cursorRowView);
         View gemRowOneView = view.findViewById(R.id.gemRowOne);
         if(gemRowOneView == null) {
            missingId = R.id.gemRowOne;
            break bind;
         }
         ItemRowBinding gemRowOne = ItemRowBinding.bind(gemRowOneView);
         View gemRowTwoView = view.findViewById(R.id.gemRowTwo);
         if(gemRowTwoView == null) {
            missingId = R.id.gemRowTwo;
            break bind;
         }
         ItemRowBinding gemRowTwo = ItemRowBinding.bind(gemRowTwoView);
         View goldRowView = view.findViewById(R.id.goldRow);
         if(goldRowView == null) {
            missingId = R.id.goldRow;
            break bind;
         }
         ItemRowBinding goldRow = ItemRowBinding.bind(goldRowView);
         View soundtrackView = view.findViewById(R.id.soundtrackRow);
         if(soundtrackView == null) {
            missingId = R.id.soundtrackRow;
            break bind;
         }
         // The soundtrack row is searched on its own, so its storyRow1 to storyRow3 resolve to the
         // soundtrack cards rather than the avatar cards with the same ids.
         missingParent = soundtrackView;
         if(soundtrackView.findViewById(R.id.guideline173) == null) {
            missingId = R.id.guideline173;
            break bind;
         }
         if(soundtrackView.findViewById(R.id.guideline175) == null) {
            missingId = R.id.guideline175;
            break bind;
         }
         View firstSoundtrackView = soundtrackView.findViewById(R.id.storyRow1);
         if(firstSoundtrackView == null) {
            missingId = R.id.storyRow1;
            break bind;
         }
         SoundtrackCardBinding firstSoundtrack = SoundtrackCardBinding.bind(firstSoundtrackView);
         View secondSoundtrackView = soundtrackView.findViewById(R.id.storyRow2);
         if(secondSoundtrackView == null) {
            missingId = R.id.storyRow2;
            break bind;
         }
         SoundtrackCardBinding secondSoundtrack = SoundtrackCardBinding.bind(secondSoundtrackView);
         View thirdSoundtrackView = soundtrackView.findViewById(R.id.storyRow3);
         if(thirdSoundtrackView == null) {
            missingId = R.id.storyRow3;
            break bind;
         }
         SoundtrackCardBinding thirdSoundtrack = SoundtrackCardBinding.bind(thirdSoundtrackView);
         ConstraintLayout soundtrackLayout = (ConstraintLayout)soundtrackView;
         // Unlike the gem rows built with ItemRowBinding.bind, this row is assembled from three
         // SoundtrackCardBinding objects; onViewCreated casts soundtrackRow.first, .second and
         // .third back to that type.
         ItemRowBinding soundtrackRow = new ItemRowBinding(firstSoundtrack, secondSoundtrack, thirdSoundtrack, 1);
         missingParent = view;
         View themeView = view.findViewById(R.id.themeCard);
         if(themeView == null) {
            missingId = R.id.themeCard;
            break bind;
         }
         // The theme card root must be a MaterialCardView, otherwise the cast throws.
         MaterialCardView themeCard = (MaterialCardView)themeView;
         missingParent = themeView;
         // The ImageViews kept here become, in order, themeRow.first to themeRow.fourth.
         // onViewCreated uses first as the preview and maps red to second, forest to third and
         // gold to fourth.
         ImageView themePreview = themeView.findViewById(R.id.storyImage);
         if(themePreview == null) {
            missingId = R.id.storyImage;
            break bind;
         }
         if(themeView.findViewById(R.id.themeIcon) == null) {
            missingId = R.id.themeIcon;
            break bind;
         }
         ImageView redTheme = themeView.findViewById(R.id.bot2);
         if(redTheme == null) {
            missingId = R.id.bot2;
            break bind;
         }
         ImageView forestTheme = themeView.findViewById(R.id.bot3Err);
         if(forestTheme == null) {
            missingId = R.id.bot3Err;
            break bind;
         }
         ImageView goldTheme = themeView.findViewById(R.id.bot1Err);
         if(goldTheme == null) {
            missingId = R.id.bot1Err;
            break bind;
         }
         if(themeView.findViewById(R.id.themeTitle) == null) {
            missingId = R.id.themeTitle;
            break bind;
         }
         ThemeRowBinding themeRow = new ThemeRowBinding(themePreview, redTheme, forestTheme, goldTheme, 16);
         // The inflated root must be a ScrollView; it is the view this method returns.
         ScrollView root = (ScrollView)view;
         missingParent = view;
         // The section titles are only checked for presence; text is not set on them anywhere in
         // the class.
         if(view.findViewById(R.id.shopTitleAvatars) == null) {
            missingId = R.id.shopTitleAvatars;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleCursors) == null) {
            missingId = R.id.shopTitleCursors;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleGems) == null) {
            missingId = R.id.shopTitleGems;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleGold) == null) {
            missingId = R.id.shopTitleGold;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleSoundtracks) == null) {
            missingId = R.id.shopTitleSoundtracks;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleThemes) == null) {
            missingId = R.id.shopTitleThemes;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleHeader) == null) {
            missingId = R.id.shopTitleHeader;
            break bind;
         }
         if(view.findViewById(R.id.shopTitleCurrency) == null) {
            missingId = R.id.shopTitleCurrency;
            break bind;
         }
         // The root is passed twice, as the binding's root and as its scroll container;
         // onViewCreated reads it back through binding.root.
         this.binding = new ShopBinding(root, avatarRowOne, avatarRowTwo, avatarRowThree, cursorRow, gemRowOne, gemRowTwo, goldRow, soundtrackRow, themeRow, root);
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         return root;
      }
      // The labelled block is left only by a break that records missingId and missingParent; the
      // resource name is resolved against missingParent because ids such as R.id.guideline171, R.id.storyRow1
      // and R.id.storyRow2 are looked up both in the root and inside nested rows.
      throw new NullPointerException("Missing required view with ID: ".concat(missingParent.getResources().getResourceName(missingId)));
   }

   /**
    * The delayed shimmer runnables are removed before the shimmer references are nulled, because
    * removal needs the view they were posted on. Clearing the fields afterwards keeps the
    * destroyed view tree from being held by this fragment.
    */
   @Override
   public final void onDestroyView() {
      /* Out of the build: the library's own code for this step, which the call below leaves to the real library.
      this.called = true;
      */
      super.onDestroyView();
      // Null when onViewCreated never reached the dragon branch, for example if it threw earlier,
      // so the removal is guarded.
      View shimmer = this.dragonShimmer;
      if(shimmer != null) {
         shimmer.removeCallbacks(this.dragonShimmerRunnable);
      }

      this.dragonShimmer = null;
      shimmer = this.paladinShimmer;
      if(shimmer != null) {
         shimmer.removeCallbacks(this.paladinShimmerRunnable);
      }

      this.paladinShimmer = null;
      this.binding = null;
   }

   /**
    * Runs after onCreateView, so `binding` is set. The unlock registry is created first because
    * every section below checks ownership through it before deciding whether a card gets a click
    * listener. Each registry lookup can return null, in which case the card is left partly filled.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Excludes the scroll view and its children from the parent's saved view-state hierarchy, so
      // scroll position and child state are not restored from saved instance state.
      binding.root.setSaveFromParentEnabled(false);
      // Passes this fragment as the UnlockListener, which makes onItemUnlocked the callback for
      // unlocks reported by the registry.
      this.unlockableManager = new UnlockRegistry(this.requireContext(), this);

      // Registry ids are the key with an "av" prefix, e.g. "mage" becomes "avmage".
      for(String key : (List<String>)CollectionsKt.listOf(new String[]{"mage", "angel", "knowledgeable", "druid", "paladin", "queen", "wizard", "cat"})) {
         String id = "av" + key;
         // A missing entry gives null: no image is loaded, and String.valueOf then receives a null
         // Integer, so the price text becomes the word null.
         Avatar avatar = (Avatar)((Map)UnlockableRegistry.avatars).get(id);
         ShopCardBinding cards;
         // Maps each avatar to its slot: row one holds mage, druid and wizard; row two holds angel
         // and paladin; row three holds cat, queen and knowledgeable. Every key in the list has a
         // case, so the default throw is reached only by a key added to the list without a slot.
         switch(key) {
         case "paladin": {
            cards = (ShopCardBinding)binding.avatarRowTwo.second;
            break;
         }
         case "wizard": {
            cards = (ShopCardBinding)binding.avatarRowOne.third;
            break;
         }
         case "cat": {
            cards = (ShopCardBinding)binding.avatarRowThree.first;
            break;
         }
         case "mage": {
            cards = (ShopCardBinding)binding.avatarRowOne.first;
            break;
         }
         case "knowledgeable": {
            cards = (ShopCardBinding)binding.avatarRowThree.third;
            break;
         }
         case "angel": {
            cards = (ShopCardBinding)binding.avatarRowTwo.first;
            break;
         }
         case "druid": {
            cards = (ShopCardBinding)binding.avatarRowOne.second;
            break;
         }
         case "queen": {
            cards = (ShopCardBinding)binding.avatarRowThree.second;
            break;
         }
         default:
            throw new IllegalArgumentException("Invalid key: ".concat(key));
         }

         MaterialCardView cardView = (MaterialCardView)cards.card;
         ImageView imageLayout = (ImageView)cards.image;
         if(avatar != null) {
            AvatarType.Companion.getClass();
            // The image URL comes from AvatarType for the prefixed id; Glide scales it to the
            // ImageView's layout-param size and fits it with centerInside.
            AvatarType source = AvatarType.fromTag(id);
            ((RequestBuilder)((RequestBuilder)Glide.with(imageLayout.getContext()).load(source.url).override(imageLayout.getLayoutParams().width, imageLayout.getLayoutParams().height)).centerInside()).into(imageLayout);
         }

         ((MaterialTextView)cards.price).setText(String.valueOf(avatar != null ? Integer.valueOf(avatar.getPrice()) : null));
         // Always set at the top of this method; isUnlocked is called on the UnlockRegistry class,
         // so the instance itself is only checked for null here.
         if(this.unlockableManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
            throw null;
         }

         // Owned items are dimmed and not clickable.
         if(UnlockRegistry.isUnlocked(id)) {
            cardView.setAlpha(0.35F);
         } else {
            // Avatar cards pass the bare key with variant 2. Soundtracks pass the full "st" id
            // with variant 0, and cursors the bare key with variant 1.
            cardView.setOnClickListener(new UnlockPurchaseListener(this, key, cardView, 2));
         }

         // The paladin card also gets a tint, and its shimmer starts now and has its runnable
         // posted 4000 ms later. The shimmer is saved in a field so that onDestroyView can cancel
         // the runnable.
         if(key.equals("paladin")) {
            cardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireContext(), R.color.shop_paladin_tint)));
            ShimmerFrameLayout shimmerWrapper = (ShimmerFrameLayout)cards.shimmer;
            this.paladinShimmer = shimmerWrapper;
            shimmerWrapper.startShimmer();
            shimmerWrapper.postDelayed(this.paladinShimmerRunnable, 4000L);
         }
      }

      ((ImageView)((ShopCardBinding)binding.avatarRowTwo.second).image).setPadding(32, 0, 0, 0);
      // Each of the six gem pack images is loaded at its ImageView's layout-param size; the same
      // four steps repeat for every card.
      RequestBuilder request = Glide.with(((ImageView)((PackCardBinding)binding.gemRowOne.first).image).getContext()).load(R.drawable.gems_handful);
      int width = ((ImageView)((PackCardBinding)binding.gemRowOne.first).image).getLayoutParams().width;
      RequestBuilder sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.gemRowOne.first).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.gemRowOne.first).image);
      request = Glide.with(((ImageView)((PackCardBinding)binding.gemRowOne.second).image).getContext()).load(R.drawable.gems_pouch);
      width = ((ImageView)((PackCardBinding)binding.gemRowOne.second).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.gemRowOne.second).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.gemRowOne.second).image);
      request = Glide.with(((ImageView)((PackCardBinding)binding.gemRowOne.third).image).getContext()).load(R.drawable.gems_bucket);
      width = ((ImageView)((PackCardBinding)binding.gemRowOne.third).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.gemRowOne.third).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.gemRowOne.third).image);
      request = Glide.with(((ImageView)((PackCardBinding)binding.gemRowTwo.first).image).getContext()).load(R.drawable.gems_barrel);
      width = ((ImageView)((PackCardBinding)binding.gemRowTwo.first).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.gemRowTwo.first).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.gemRowTwo.first).image);
      request = Glide.with(((ImageView)((PackCardBinding)binding.gemRowTwo.second).image).getContext()).load(R.drawable.gems_wagon);
      width = ((ImageView)((PackCardBinding)binding.gemRowTwo.second).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.gemRowTwo.second).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.gemRowTwo.second).image);
      request = Glide.with(((ImageView)((PackCardBinding)binding.gemRowTwo.third).image).getContext()).load(R.drawable.gems_mountain);
      width = ((ImageView)((PackCardBinding)binding.gemRowTwo.third).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.gemRowTwo.third).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.gemRowTwo.third).image);
      // Gem packs use tintColor and strokeColor, while gold packs use goldTextColor and
      // goldStrokeColor.
      int goldTextColor = ContextCompat.getColor(this.requireContext(), R.color.gold_pack_amount_text);
      int tintColor = ContextCompat.getColor(this.requireContext(), R.color.gem_amount_text);
      ContextCompat.getColor(this.requireContext(), R.color.shop_unused);
      int strokeColor = ContextCompat.getColor(this.requireContext(), R.color.gem_pack_stroke);
      int goldStrokeColor = ContextCompat.getColor(this.requireContext(), R.color.gold_amount_text);
      TextView amountText = (MaterialTextView)((PackCardBinding)binding.gemRowOne.first).amount;
      // Indices 0 to 2 fill gem row one left to right and 3 to 5 fill row two, so the array needs
      // at least six entries or an ArrayIndexOutOfBoundsException is thrown.
      int[] gemPackValues = PurchaseConstants.gemPackValues;
      amountText.setText(String.valueOf(gemPackValues[0]));
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.first).amount).setTextColor(tintColor);
      ((MaterialCardView)((PackCardBinding)binding.gemRowOne.first).card).setStrokeColor(ColorStateList.valueOf(strokeColor));
      ((MaterialCardView)((PackCardBinding)binding.gemRowOne.first).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.first).title).setText("Fistful of Gems");
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.second).amount).setText(String.valueOf(gemPackValues[1]));
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.second).amount).setTextColor(tintColor);
      ((MaterialCardView)((PackCardBinding)binding.gemRowOne.second).card).setStrokeColor(ColorStateList.valueOf(strokeColor));
      ((MaterialCardView)((PackCardBinding)binding.gemRowOne.second).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.second).title).setText("Pouch of Gems");
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.third).amount).setText(String.valueOf(gemPackValues[2]));
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.third).amount).setTextColor(tintColor);
      ((MaterialCardView)((PackCardBinding)binding.gemRowOne.third).card).setStrokeColor(ColorStateList.valueOf(strokeColor));
      ((MaterialCardView)((PackCardBinding)binding.gemRowOne.third).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.gemRowOne.third).title).setText("Bucket of Gems");
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.first).amount).setText(String.valueOf(gemPackValues[3]));
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.first).amount).setTextColor(tintColor);
      ((MaterialCardView)((PackCardBinding)binding.gemRowTwo.first).card).setStrokeColor(ColorStateList.valueOf(strokeColor));
      ((MaterialCardView)((PackCardBinding)binding.gemRowTwo.first).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.first).title).setText("Barrel of Gems");
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.second).amount).setText(String.valueOf(gemPackValues[4]));
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.second).amount).setTextColor(tintColor);
      ((MaterialCardView)((PackCardBinding)binding.gemRowTwo.second).card).setStrokeColor(ColorStateList.valueOf(strokeColor));
      ((MaterialCardView)((PackCardBinding)binding.gemRowTwo.second).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.second).title).setText("Wagon of Gems");
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.third).amount).setText(String.valueOf(gemPackValues[5]));
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.third).amount).setTextColor(tintColor);
      ((MaterialCardView)((PackCardBinding)binding.gemRowTwo.third).card).setStrokeColor(ColorStateList.valueOf(strokeColor));
      ((MaterialCardView)((PackCardBinding)binding.gemRowTwo.third).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.gemRowTwo.third).title).setText("Mountain of Gems");
      ((MaterialTextView)((PackCardBinding)binding.goldRow.first).title).setText("Pouch of Gold");
      // For each gold card, tierValues[i] is the amount shown and smallTierValues[i] the price
      // shown as "for N". Both arrays are read at indices 0 to 2, so each needs three entries.
      TextView goldAmountText = (MaterialTextView)((PackCardBinding)binding.goldRow.first).amount;
      int[] tierValues = PurchaseConstants.tierValues;
      goldAmountText.setText(String.valueOf(tierValues[0]));
      ((MaterialTextView)((PackCardBinding)binding.goldRow.first).amount).setTextColor(goldTextColor);
      ((MaterialCardView)((PackCardBinding)binding.goldRow.first).card).setStrokeColor(ColorStateList.valueOf(goldStrokeColor));
      ((MaterialCardView)((PackCardBinding)binding.goldRow.first).card).setStrokeWidth(3);
      ((ImageView)((PackCardBinding)binding.goldRow.first).badge).setVisibility(View.VISIBLE);
      TextView costText = (MaterialTextView)((PackCardBinding)binding.goldRow.first).cost;
      int[] smallTierValues = PurchaseConstants.smallTierValues;
      costText.setText("for " + smallTierValues[0]);
      request = Glide.with(((ImageView)((PackCardBinding)binding.goldRow.first).image).getContext()).load(R.drawable.gold_pouch);
      width = ((ImageView)((PackCardBinding)binding.goldRow.first).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.goldRow.first).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.goldRow.first).image);
      ((MaterialTextView)((PackCardBinding)binding.goldRow.second).title).setText("Bucket of Gold");
      ((MaterialTextView)((PackCardBinding)binding.goldRow.second).amount).setText(String.valueOf(tierValues[1]));
      ((MaterialTextView)((PackCardBinding)binding.goldRow.second).amount).setTextColor(goldTextColor);
      ((MaterialCardView)((PackCardBinding)binding.goldRow.second).card).setStrokeColor(ColorStateList.valueOf(goldStrokeColor));
      ((MaterialCardView)((PackCardBinding)binding.goldRow.second).card).setStrokeWidth(3);
      ((ImageView)((PackCardBinding)binding.goldRow.second).badge).setVisibility(View.VISIBLE);
      ((MaterialTextView)((PackCardBinding)binding.goldRow.second).cost).setText("for " + smallTierValues[1]);
      request = Glide.with(((ImageView)((PackCardBinding)binding.goldRow.second).image).getContext()).load(R.drawable.gold_bucket);
      width = ((ImageView)((PackCardBinding)binding.goldRow.second).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.goldRow.second).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.goldRow.second).image);
      ((MaterialTextView)((PackCardBinding)binding.goldRow.third).title).setText("Wagon of Gold");
      ((MaterialTextView)((PackCardBinding)binding.goldRow.third).amount).setText(String.valueOf(tierValues[2]));
      ((MaterialTextView)((PackCardBinding)binding.goldRow.third).amount).setTextColor(goldTextColor);
      ((MaterialCardView)((PackCardBinding)binding.goldRow.third).card).setStrokeColor(ColorStateList.valueOf(goldStrokeColor));
      ((MaterialCardView)((PackCardBinding)binding.goldRow.third).card).setStrokeWidth(3);
      ((MaterialTextView)((PackCardBinding)binding.goldRow.third).cost).setText("for " + smallTierValues[2]);
      ((ImageView)((PackCardBinding)binding.goldRow.third).badge).setVisibility(View.VISIBLE);
      request = Glide.with(((ImageView)((PackCardBinding)binding.goldRow.third).image).getContext()).load(R.drawable.gold_wagon);
      width = ((ImageView)((PackCardBinding)binding.goldRow.third).image).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)((PackCardBinding)binding.goldRow.third).image).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)((PackCardBinding)binding.goldRow.third).image);
      // Gold packs are bought with gems.
      int smallTier = smallTierValues[0];
      int tier = tierValues[0];
      View packButton = (MaterialCardView)((PackCardBinding)binding.goldRow.first).root;
      // Each listener receives the same pair shown on its card (price from smallTierValues, amount
      // from tierValues) plus the card root, so label and purchase use the same index.
      packButton.setOnClickListener(new GemExchangeListener(smallTier, tier, this, packButton));
      smallTier = smallTierValues[1];
      tier = tierValues[1];
      packButton = (MaterialCardView)((PackCardBinding)binding.goldRow.second).root;
      packButton.setOnClickListener(new GemExchangeListener(smallTier, tier, this, packButton));
      smallTier = smallTierValues[2];
      tier = tierValues[2];
      packButton = (MaterialCardView)((PackCardBinding)binding.goldRow.third).root;
      packButton.setOnClickListener(new GemExchangeListener(smallTier, tier, this, packButton));

      // cardIds and soundtrackCards are paired by position: adventure goes to the first card,
      // dramatic to the second and lofi to the third.
      Iterable cardIds = CollectionsKt.listOf(new String[]{"adventure", "dramatic", "lofi"});
      SoundtrackCardBinding firstCard = (SoundtrackCardBinding)binding.soundtrackRow.first;
      SoundtrackCardBinding secondCard = (SoundtrackCardBinding)binding.soundtrackRow.second;
      List soundtrackCards = CollectionsKt.listOf(new SoundtrackCardBinding[]{firstCard, secondCard, (SoundtrackCardBinding)binding.soundtrackRow.third});
      int index = 0;

      for(Object cardId : cardIds) {
         int nextIndex = index + 1;
         // The overflow check follows the Kotlin indexed-loop pattern; with three items, starting
         // at 0 and adding one each time, the index never goes negative.
         if(index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         // Registry ids carry an "st" prefix, e.g. "lofi" becomes "stlofi".
         String id = "st" + (String)cardId;
         Soundtrack soundtrack = (Soundtrack)((Map)UnlockableRegistry.soundtracks).get(id);
         // A missing soundtrack leaves its card as inflated, but the index still advances, so
         // later ids keep their own cards.
         if(soundtrack != null) {
            Object value = soundtrackCards.get(index);
            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
            SoundtrackCardBinding card = (SoundtrackCardBinding)value;
            MaterialCardView cardContainer = card.card;
            ImageView imageView = card.image;
            card.name.setText(soundtrack.getName());
            card.price.setText(String.valueOf(soundtrack.getPrice()));
            ((RequestBuilder)((RequestBuilder)Glide.with(imageView.getContext()).load(R.drawable.shop_soundtrack).override(imageView.getLayoutParams().width, imageView.getLayoutParams().height)).centerInside()).into(imageView);
            // Only gem-priced soundtracks switch the currency icon; any other currency keeps the
            // icon set by the layout.
            if(soundtrack.getCurrency() == Currency.GEMS) {
               ImageView currencyIcon = card.currencyIcon;
               Resources resources = this.getResources();
               /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
               ThreadLocal tempValue = ResourceCache.tempValue;
               */
               currencyIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gems, null));
            }

            if(this.unlockableManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
               throw null;
            }

            // Owned soundtracks are both disabled and dimmed, while owned avatars and cursors are
            // only dimmed and simply get no listener.
            if(UnlockRegistry.isUnlocked(id)) {
               cardContainer.setEnabled(false);
               cardContainer.setAlpha(0.35F);
            } else {
               // Unlike avatars and cursors, the listener receives the full "st"-prefixed id.
               cardContainer.setOnClickListener(new UnlockPurchaseListener(this, id, cardContainer, 0));
            }
         }

         index = nextIndex;
      }

      // Cursor ids carry an "mc" prefix, e.g. "dragon" becomes "mcdragon".
      for(String key : (List<String>)CollectionsKt.listOf(new String[]{"turtle", "mage", "dragon"})) {
         MultiCursors cursor = (MultiCursors)((Map)UnlockableRegistry.cursors).get("mc" + key);
         ShopCardBinding cards;
         // The hash switch picks a case, and equals confirms the key, since different strings can
         // share a hash. Any mismatch leaves cards null and leads to the throw below.
         switch(key.hashCode()) {
         case -1323778541:
            if(key.equals("dragon")) {
               cards = (ShopCardBinding)binding.cursorRow.third;
            } else {
               cards = null;
            }
            break;
         case -862422724:
            if(key.equals("turtle")) {
               cards = (ShopCardBinding)binding.cursorRow.first;
            } else {
               cards = null;
            }
            break;
         case 3343730:
            if(key.equals("mage")) {
               cards = (ShopCardBinding)binding.cursorRow.second;
            } else {
               cards = null;
            }
            break;
         default:
            cards = null;
         }

         if(cards == null) {
            throw new IllegalArgumentException("Invalid key: ".concat(key));
         }

         MaterialCardView cardView = (MaterialCardView)cards.card;
         ImageView imageLayout = (ImageView)cards.image;
         // Both values are in pixels: 30 px padding on every side, and a scrollY of 20 that moves
         // the drawn content 20 px up.
         imageLayout.setPadding(30, 30, 30, 30);
         imageLayout.setScrollY(20);
         if(cursor != null) {
            // The drawable is found at runtime from the cursor's drawable name; getIdentifier
            // returns 0 when no drawable has that name.
            int drawableResId = this.getResources().getIdentifier(cursor.getDrawableName(), "drawable", this.requireContext().getPackageName());
            ((RequestBuilder)((RequestBuilder)Glide.with(imageLayout.getContext()).load(drawableResId).override(imageLayout.getLayoutParams().width, imageLayout.getLayoutParams().height)).centerInside()).into(imageLayout);
         }

         // The null-safe comparison treats a missing cursor as not gem-priced, so the icon is left
         // alone.
         if((cursor != null ? cursor.getCurrency() : null) == Currency.GEMS) {
            ImageView priceIcon = (ImageView)cards.currencyIcon;
            Resources resources = this.getResources();
            /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
            ThreadLocal tempValue = ResourceCache.tempValue;
            */
            priceIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gems, null));
         }

         ((MaterialTextView)cards.price).setText(String.valueOf(cursor != null ? Integer.valueOf(cursor.getPrice()) : null));
         if(this.unlockableManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
            throw null;
         }

         // Ownership is checked with the "mc" id, but the purchase listener receives the bare key.
         if(UnlockRegistry.isUnlocked("mc".concat(key))) {
            cardView.setAlpha(0.35F);
         } else {
            cardView.setOnClickListener(new UnlockPurchaseListener(this, key, cardView, 1));
         }

         // The dragon cursor gets the same delayed shimmer treatment as the paladin avatar, with
         // its own field and runnable so the two can be cancelled independently.
         if(key.equals("dragon")) {
            ShimmerFrameLayout shimmerWrapper = (ShimmerFrameLayout)cards.shimmer;
            this.dragonShimmer = shimmerWrapper;
            shimmerWrapper.startShimmer();
            shimmerWrapper.postDelayed(this.dragonShimmerRunnable, 4000L);
         }
      }

      // Theme ids carry an "mt" prefix when checked, e.g. "red" becomes "mtred".
      Iterable themeIds = CollectionsKt.listOf(new String[]{"red", "gold", "forest"});
      // themeRow.first is the preview image; the colour buttons are second to fourth.
      request = Glide.with(((ImageView)binding.themeRow.first).getContext()).load(R.drawable.shop_theme_preview);
      width = ((ImageView)binding.themeRow.first).getLayoutParams().width;
      sizedRequest = (RequestBuilder)((RequestBuilder)request.override(width, ((ImageView)binding.themeRow.first).getLayoutParams().height)).centerInside();
      sizedRequest.into((ImageView)binding.themeRow.first);

      for(String id : (Iterable<String>)themeIds) {
         ImageView shopButton;
         // Same hash-then-equals selection as the cursor loop; an unmatched id throws.
         switch(id.hashCode()) {
         case -1268786147:
            if(id.equals("forest")) {
               shopButton = (ImageView)binding.themeRow.third;
            } else {
               shopButton = null;
            }
            break;
         case 112785:
            if(id.equals("red")) {
               shopButton = (ImageView)binding.themeRow.second;
            } else {
               shopButton = null;
            }
            break;
         case 3178592:
            if(id.equals("gold")) {
               shopButton = (ImageView)binding.themeRow.fourth;
            } else {
               shopButton = null;
            }
            break;
         default:
            shopButton = null;
         }

         if(shopButton == null) {
            throw new IllegalArgumentException("Invalid key: ".concat(id));
         }

         if(this.unlockableManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
            throw null;
         }

         // Owned themes are dimmed further than other items (0.15) and disabled; unowned ones get
         // an UnlockClickListener built from the bare theme name and the button.
         if(UnlockRegistry.isUnlocked("mt".concat(id))) {
            shopButton.setAlpha(0.15F);
            shopButton.setEnabled(false);
         } else {
            shopButton.setOnClickListener(new UnlockClickListener(id, this, shopButton));
         }
      }

      // The first getValue creates the view model. Observers are bound to the view lifecycle
      // owner, so LiveData removes them when the view is destroyed and a re-created view registers
      // fresh ones.
      ViewModelLazy lazy = this.viewModelLazy;
      LiveData liveData = ((StoreViewModel)lazy.getValue()).productDetails;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Variant 0 handles productDetails and variant 1 handles reward; both are wrapped in the
      // same LiveDataObserver form.
      UnlockListUpdater updater = new UnlockListUpdater(this, 0);
      liveData.observe(owner, new LiveDataObserver(updater, 1));
      liveData = ((StoreViewModel)lazy.getValue()).reward;
      owner = this.getViewLifecycleOwner();
      updater = new UnlockListUpdater(this, 1);
      liveData.observe(owner, new LiveDataObserver(updater, 1));
   }

   /**
    * Does nothing when the fragment is not attached. The message text is the unlockableId
    * argument. The cancel button dismisses the sheet, and the confirm button's listener receives
    * the fragment, the dialog and item.
    */
   public final void showConfirmDialog(String unlockableId, Function0 item) {
      if(this.isAdded()) {
         ConfirmDialogBinding dialogBinding = ConfirmDialogBinding.inflate(this.getLayoutInflater());
         ((TextView)dialogBinding.messageText).setText(unlockableId);
         /* Out of the build: the library's own dialog-builder code for this step, which the call below leaves to the real library; its types are not in this project.
         DialogBuilder builder = new DialogBuilder(this.requireContext());
         */
         BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext());
         // The inflated confirm layout becomes the whole content of the bottom sheet.
         LinearLayout content = (LinearLayout)dialogBinding.root;
         /* Out of the build: the library's own dialog-builder code for this step, which the constructor above and the call below leave to the real library; its types are not in this project.
         ((DialogParams)builder.params).view = content;
         SheetDialog dialog = builder.create();
         */
         dialog.setContentView(content);
         ((MaterialButton)dialogBinding.cancelButton).setOnClickListener(new DismissClickListener(dialog, 1));
         ((MaterialButton)dialogBinding.confirmButton).setOnClickListener(new UnlockClickListener(this, dialog, item, 0));
         // The sheet is shown before the blur is applied; the dismiss listener set below is what
         // reacts when it closes.
         dialog.show();
         // Blur the screen behind the dialog on Android 12 and later.
         if(Build.VERSION.SDK_INT >= 31 && this.isAdded()) {
            // The blur goes on the activity's content frame. The dialog draws in its own window,
            // so it stays sharp.
            ViewGroup contentView = (ViewGroup)this.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            // 20 px blur radius on both axes; CLAMP repeats edge pixels so the edges do not fade
            // to transparent.
            RenderEffect effect = RenderEffect.createBlurEffect(20f, 20f, mode);
            Intrinsics.checkNotNullExpressionValue(effect, "createBlurEffect(...)");
            contentView.setRenderEffect(effect);
            // The dismiss listener is given the blurred view, so the dialog's dismissal can act on
            // the view that carries the effect.
            dialog.setOnDismissListener(new BlurDismissListener(contentView, 1));
         }
      }
   }

   /**
    * Called by UnlockRegistry through UnlockListener. Calls arriving while the fragment is
    * detached are ignored. pictureId is resolved to a drawable id by name, giving 0 when no
    * drawable has that name. A notice is navigated to only when the current destination is
    * R.id.home; on any other destination, or with no back-stack entry, nothing happens.
    */
   @Override
   public final void onItemUnlocked(UnlockableType type, String description, String pictureId) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(pictureId, "pictureId");
      if(this.isAdded()) {
         int resId = this.getResources().getIdentifier(pictureId, "drawable", this.requireContext().getPackageName());
         NavBackStackEntry state = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
         if(state != null && state.getDestination().getId() == R.id.home) {
            // The notice carries the unlock type, the resolved drawable id and the description.
            NavHostFragment.findNavController(this).navigate(new UnlockNotice(type, resId, description));
         }
      }
   }

   static {
      // The only assignment of $stable.
      $stable = 0;
   }
}
