package app.fenvelin;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import dev.evtavo.type_racer.model.PlayerSingleton;

import java.lang.ref.WeakReference;
import java.util.Locale;

import androidx.navigation.NavController;

import com.google.firebase.crashlytics.KeyValueBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rewards.RewardGranter;
/* Out of the build: imports of the library code kept in comments below.
import androidx.lifecycle.O_2;
import w1.p_2;
import w1.w_2;
import w1.y_2;
*/

/**
 * One class carrying many unrelated behaviours, chosen by the id fixed at construction. The
 * argument type expected by a depends entirely on that id.
 */
public final class GiftActionHandler implements Function1<Object, Object> {
  public final int actionId;

  public GiftActionHandler(int actionId) {
    this.actionId = actionId;
  }

  // each id selects one of the bundled reward or helper functions
  @Override
  public final Object invoke(Object obj) {
    switch (this.actionId) {
      // Ids 0 to 17 each grant exactly one reward or unlock to the given RewardGranter and return
      // the same shared result object.
      case 0:
        RewardGranter rewards = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards, "it");
        rewards.unlockItem("mtpink");
        return Unit.INSTANCE;
      case 1:
        RewardGranter rewards2 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards2, "it");
        rewards2.addGems(50);
        return Unit.INSTANCE;
      case 2:
        RewardGranter rewards3 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards3, "it");
        rewards3.unlockItem("mcspaceman");
        return Unit.INSTANCE;
      case 3:
        RewardGranter rewards4 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards4, "it");
        rewards4.unlockItem("ti15");
        return Unit.INSTANCE;
      case 4:
        RewardGranter rewards5 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards5, "it");
        rewards5.unlockItem("mtorange");
        return Unit.INSTANCE;
      case 5:
        RewardGranter rewards6 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards6, "it");
        rewards6.unlockItem("ti8");
        return Unit.INSTANCE;
      case 6:
        RewardGranter rewards7 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards7, "it");
        rewards7.addGold(300);
        return Unit.INSTANCE;
      case 7:
        RewardGranter rewards8 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards8, "it");
        rewards8.unlockItem("mcalien");
        return Unit.INSTANCE;
      case 8:
        RewardGranter rewards9 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards9, "it");
        rewards9.addGems(20);
        return Unit.INSTANCE;
      case 9:
        RewardGranter rewards10 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards10, "it");
        rewards10.unlockItem("mtblack");
        return Unit.INSTANCE;
      case 10:
        RewardGranter rewards11 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards11, "it");
        rewards11.unlockItem("ti21");
        return Unit.INSTANCE;
      case 11:
        RewardGranter rewards12 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards12, "it");
        rewards12.addGold(500);
        return Unit.INSTANCE;
      case 12:
        RewardGranter rewards13 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards13, "it");
        rewards13.unlockItem("ti12");
        return Unit.INSTANCE;
      case 13:
        RewardGranter rewards14 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards14, "it");
        rewards14.addGems(40);
        return Unit.INSTANCE;
      case 14:
        RewardGranter rewards15 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards15, "it");
        rewards15.addGold(75);
        return Unit.INSTANCE;
      case 15:
        RewardGranter rewards16 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards16, "it");
        rewards16.unlockItem("mtaqua");
        return Unit.INSTANCE;
      case 16:
        RewardGranter rewards17 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards17, "it");
        rewards17.unlockItem("ti16");
        return Unit.INSTANCE;
      case 17:
        RewardGranter rewards18 = (RewardGranter) obj;
        Intrinsics.checkNotNullParameter(rewards18, "it");
        rewards18.addGems(10);
        return Unit.INSTANCE;
      case 18:
        // Copies the current player's state as key and value pairs: four numbers, the default
        // locale, the joined key sets of each unlocked collection, and the selected customization
        // tags.
        KeyValueBuilder setCustomKeys = (KeyValueBuilder) obj;
        Intrinsics.checkNotNullParameter(setCustomKeys, "$this$setCustomKeys");
        PlayerSingleton singleton = PlayerSingleton.INSTANCE;
        setCustomKeys.key("level", singleton.getPlayer().getLevel());
        setCustomKeys.key("rating", singleton.getPlayer().getRating());
        setCustomKeys.key("gold", singleton.getPlayer().getGold());
        setCustomKeys.key("gems", singleton.getPlayer().getGems());
        String locale = Locale.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue(locale, "toString(...)");
        setCustomKeys.key("locale", locale);
        // Each unlocked collection is written as its keys joined with a comma.
        setCustomKeys.key("unlocked_avatars", String.join(",", singleton.getPlayer().getUnlockedAvatars().keySet()));
        setCustomKeys.key("unlocked_cursors", String.join(",", singleton.getPlayer().getUnlockedMultiCursors().keySet()));
        setCustomKeys.key("unlocked_trails", String.join(",", singleton.getPlayer().getUnlockedMultiTrailColors().keySet()));
        setCustomKeys.key("unlocked_titles", String.join(",", singleton.getPlayer().getUnlockedTitles().keySet()));
        setCustomKeys.key("unlocked_soundtracks", String.join(",", singleton.getPlayer().getUnlockedSoundtracks().keySet()));
        setCustomKeys.key("unlocked_features", String.join(",", singleton.getPlayer().getUnlockedFeatures().keySet()));
        setCustomKeys.key("avatarTag", singleton.getPlayer().getCustomization().getAvatarTag());
        setCustomKeys.key("cursorTag", singleton.getPlayer().getCustomization().getCursorTag());
        setCustomKeys.key("trailColorTag", singleton.getPlayer().getCustomization().getTrailColorTag());
        setCustomKeys.key("titleTag", singleton.getPlayer().getCustomization().getTitleTag());
        setCustomKeys.key("soundtrackTag", singleton.getPlayer().getCustomization().getSoundtrackTag());
        return Unit.INSTANCE;
      case 19:
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "it");
        // Returns the wrapped base context one level down, or null once the context is not a
        // wrapper, so a caller walking the chain stops at null.
        if (context instanceof ContextWrapper) {
          return ((ContextWrapper) context).getBaseContext();
        }
        return null;
      case 20:
        Context context2 = (Context) obj;
        Intrinsics.checkNotNullParameter(context2, "it");
        // Behaves exactly like id 19.
        if (context2 instanceof ContextWrapper) {
          return ((ContextWrapper) context2).getBaseContext();
        }
        return null;
      /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
      case 21:
        Intrinsics.checkNotNullParameter((o0.c_2) obj, "$this$initializer");
        return new p_2();
      case 22:
        w_2 it = (w_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.s;
      case 23:
        w_2 backStackEntry = (w_2) obj;
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // Only entries of type y_2 resolve to a child through h. Every other entry yields null.
        if (!(backStackEntry instanceof y_2)) {
          return null;
        }
        y_2 graph = (y_2) backStackEntry;
        return graph.h(graph.w.q);
      */
      case 24:
        View currentView = (View) obj;
        Intrinsics.checkNotNullParameter(currentView, "it");
        ViewParent viewParent = currentView.getParent();
        // A parent that is not a View, as at the top of a view hierarchy, yields null.
        if (viewParent instanceof View) {
          return (View) viewParent;
        }
        return null;
      case 25:
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        Object tag = view.getTag(2131362440);
        // The tag may hold the object directly or through a WeakReference. A cleared reference, or
        // any other tag value, gives null.
        return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get() : tag instanceof NavController ? (NavController) tag : null;
      /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
      case 26:
        Intrinsics.checkNotNullParameter((o0.c_2) obj, "$this$initializer");
        return new y1.h_2.a_2();
      case 27:
        o0.c_2 extras = (o0.c_2) obj;
        Intrinsics.checkNotNullParameter(extras, "$this$initializer");
        return new z1.b_2(O_2.c(extras));
      case 28:
        w_2 destination = (w_2) obj;
        Intrinsics.checkNotNullParameter(destination, "destination");
        y_2 parent = destination.s;
        // The parent is returned only when parent.w.q equals destination.r.a. Otherwise, or with
        // no parent, the result is null.
        return ((parent != null && parent.w.q == destination.r.a) ? parent : null);
      */
      default:
        /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
        // Every id of 29 or more lands here and behaves like id 28.
        w_2 destination2 = (w_2) obj;
        Intrinsics.checkNotNullParameter(destination2, "destination");
        y_2 parent2 = destination2.s;
        return (parent2 != null && parent2.w.q == destination2.r.a) ? parent2 : null;
        */
        return null;
    }
  }
}
