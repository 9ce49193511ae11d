package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import dev.evtavo.type_racer.R;

import dev.evtavo.type_racer.model.PlayerSingleton;

/* Out of the build: imports of the library code kept in comments below.
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import androidx.lifecycle.V_2;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.measurement.J1_2;
import app.analytics.EventForwarder;
import h.x_2;
import j0.H_2;
import j0.L;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import n.D_2;
import org.json.JSONException;
import org.json.JSONObject;
import t2.B_2;
import t2.C_2;
import Y6.h_2;
import Y6.n_2;
import Y6.p_2;
import Y6.r_2;
import Y6.s_2;
import Y6.t_2;
*/

// Multi-purpose adapter; the behaviour of each callback is selected by {@code kind}.
// Out of the build: it also implemented h_2, f4.a_2, n.w_2, e.b_2, X3.g_2, h3.b_2, o.m_2, K2.a_2, t2.s_2, t2.a_2, B_2 (library interfaces not in this project).
public final class ComponentAdapter {
    public final int kind;

    public Object value;

    public ComponentAdapter(int kind) {
        this.kind = kind;
    }

    public static void putGoldAndGems(Bundle bundle) {
        PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
        bundle.putLong("gold", playerSingleton.getPlayer().getGold());
        bundle.putLong("gems", playerSingleton.getPlayer().getGems());
    }

    public static void putProgressStats(Bundle bundle)
    {
        PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
        bundle.putLong("level", playerSingleton.getPlayer().getLevel());
        bundle.putLong("rating", playerSingleton.getPlayer().getRating());
        bundle.putLong("games", playerSingleton.getPlayer().getQuickStats().getNumGames());
        bundle.putLong("wpm_record", (long) playerSingleton.getPlayer().getQuickStats().getWpmRecord());
        bundle.putLong("wpm_average", (long) playerSingleton.getPlayer().getQuickStats().getAverageSpeed());
    }

    public static ComponentAdapter bind(View view) {
        MaterialCardView cardView = (MaterialCardView) view;
        // Holds the ID reported in the exception; it moves to the second view's ID once the first
        // view is found, so the message names the first view that is missing.
        int missingId = R.id.storyImage;
        if (view.findViewById(R.id.storyImage) != null) {
            missingId = R.id.storyTitle;
            if (view.findViewById(R.id.storyTitle) != null) {
                // Both child views must exist; kind 3 wraps the card itself.
                return new ComponentAdapter(3, cardView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

/* Out of the build: library interface methods (h_2, f4.a_2, n.w_2, e.b_2, X3.g_2, h3.b_2, o.m_2, K2.a_2, t2.s_2, t2.a_2, B_2); those interfaces and the types used here are not in this project.
    @Override public void a(n.l_2 menu, boolean closeAll)
    {
        switch (kind)
        {
            case 9:
            {
                ((x_2) value).q(menu);
                return;
            }
            default:
            {
                // For a submenu, closing is also passed to its parent menu with closeAll false.
                if (menu instanceof D_2)
                {
                    ((D_2) menu).P.k().c(false);
                }
                n.w_2 callback = ((o.j_2) value).u;
                if (callback != null)
                {
                    callback.a(menu, closeAll);
                }
                return;
            }
        }
    }

    @Override public n_2 b()
    {
        try {
            p_2 call = (p_2) this.value;
            IOException firstException = null;
            // Loops until the call reports cancellation; each pass either returns a connection,
            // queues a follow-up plan at the head of call.E, or records an IOException and
            // retries.
            while (!call.A.m()) {
                try {
                    s_2 plan = call.d();
                    if (!plan.c()) {
                        r_2 result = plan.g();
                        // When the plan's first attempt yields neither a follow-up plan nor a
                        // failure, the second attempt on the same plan decides the outcome.
                        if (result.b == null && result.c == null) {
                            result = plan.b();
                        }
                        s_2 nextPlan = result.b;
                        Throwable failure = result.c;
                        if (failure != null) {
                            throw failure;
                        }
                        if (nextPlan != null) {
                            // The follow-up plan goes to the front so the next call.d() picks it
                            // before any other queued plan.
                            call.E.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.d();
                } catch (IOException exception) {
                    // The first IOException is kept as the one finally thrown; later ones are
                    // attached to it so no failure detail is lost.
                    if (firstException == null) {
                        firstException = exception;
                    } else {
                        com.bumptech.glide.d_2.a(firstException, exception);
                    }
                    // When the call refuses another attempt, the accumulated first exception is
                    // thrown instead of looping again.
                    if (!call.t(null)) {
                        throw firstException;
                    }
                }
            }
            // Reached only when cancellation was observed at the top of the loop, not after a
            // connection failure.
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException escape unchanged even though b() declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override public void c(Object obj) {
        switch (kind) {
            case 11: {
                e.a_2 activityResult = (e.a_2) obj;
                L fragmentManager = (L) this.value;
                // The most recent pending launch is taken from the end of the deque, so results
                // are matched last-in-first-out.
                H_2 pending = (H_2) fragmentManager.D.pollLast();
                if (pending == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                } else {
                    String who = pending.q;
                    int requestCode = pending.r;
                    // The pending entry holds only the fragment's key, so a fragment gone since
                    // the launch is logged and the result dropped.
                    j0.u_2 fragment = fragmentManager.c.k(who);
                    if (fragment == null) {
                        Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    } else {
                        fragment.C(requestCode, activityResult.q, activityResult.r);
                    }
                }
                return;
            }
            default: {
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) value;
                e.a_2 activityResult = (e.a_2) obj;
                Intent data = activityResult.r;
                int resultCode = activityResult.q;
                Bundle bundle = data == null ? null : data.getExtras();
                // Any result code other than -1 (RESULT_OK) is recorded as an internal error,
                // creating the bundle if the intent carried no extras.
                if (resultCode != -1) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2",
                            "External offer flow finished with resultCode: " + resultCode);
                    bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
                    bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                            "External offer flow finished with error resultCode: " + resultCode);
                }
                // The code sent to the receiver comes from the returned intent, not from the
                // activity result code.
                int responseCode = com.google.android.gms.internal.play_billing.u_2.e(data, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.O;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, bundle);
                } else {
                    com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2",
                            "External offer flow result receiver is null");
                }
                if (responseCode != 0) {
                    com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2",
                            "External offer flow finished with billing responseCode: " + responseCode);
                }
                // The proxy activity always finishes, whether or not a receiver was attached or
                // the flow succeeded.
                proxyBillingActivityV2.finish();
                return;
            }
        }
    }

    @Override public com.bumptech.glide.load.data.e_2 d(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 0);
    }

    @Override public t_2 e() {
        return (p_2) this.value;
    }

    @Override public boolean f(n.l_2 menu) {
        switch (this.kind) {
            case 9: {
                Window.Callback callback = ((x_2) this.value).B.getCallback();
                if (callback != null) {
                    // 108 is Window.FEATURE_ACTION_BAR, the feature passed with menus opened from
                    // the action bar.
                    callback.onMenuOpened(108, menu);
                }
                return true;
            }
            default: {
                o.j_2 presenter = (o.j_2) this.value;
                boolean handled = false;
                // The presenter's own root menu is never forwarded; only other menus reach the
                // callback.
                if (menu != presenter.s) {
                    n.w_2 callback = presenter.u;
                    if (callback != null) {
                        handled = callback.f(menu);
                    }
                }
                // Returns false when no callback is set or the menu is the presenter's root menu.
                return handled;
            }
        }
    }

    @Override public com.bumptech.glide.load.data.e_2 g(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override public Object get() {
        Context context = (Context) ((l6.a_2) this.value).get();
        int schemaVersion = Integer.valueOf(m3.j_2.t);
        return new m3.j_2(schemaVersion, context, "com.google.android.datatransport.events");
    }

    @Override public t2.r_2 h(t2.x_2 factory) {
        switch (this.kind) {
            case 24:
                // Kind 24 passes this adapter as the factory for asset-backed fetchers, kind 25
                // builds from resources with a Uri-to-AssetFileDescriptor loader, and every other
                // kind uses C_2.
                return new t2.b_2((AssetManager) this.value, 0, this);
            case 25:
                return new t2.b_2((Resources) this.value, factory.c(Uri.class, AssetFileDescriptor.class));
            default:
                return new C_2(this);
        }
    }

    @Override public X3.q_2 j(Object obj) {
        r5.a_2 settings = (r5.a_2) obj;
        j0.B_2 task = (j0.B_2) this.value;
        // A null settings object skips sending cached reports but still completes with a null
        // result, so callers never see a failure here.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            return J1_2.l(null);
        }
        j5.l_2 controller = (j5.l_2) task.s_3;
        j5.l_2.a(controller);
        controller.m.n(controller.e.a, null);
        controller.q.c(null);
        return J1_2.l(null);
    }

    @Override public Object l() {
        C4.l_2 holder = (C4.l_2) this.value;
        return new p2.i((t3.h_2) holder.s, (A0.H_2) holder.t);
    }
*/

    /**
     * Each field is a long; collection sizes are reported as counts, not contents.
     */
    public void logEvent(Enum<?> event) {
        Bundle bundle = new Bundle();
        putGoldAndGems(bundle);
        putProgressStats(bundle);
        PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
        bundle.putLong("claimed_challenges_count", playerSingleton.getPlayer().getClaimedChallenges().size());
        bundle.putLong("unlocked_soundtracks_count", playerSingleton.getPlayer().getUnlockedSoundtracks().size());
        bundle.putLong("unlocked_titles_count", playerSingleton.getPlayer().getUnlockedTitles().size());
        bundle.putLong("unlocked_avatars_count", playerSingleton.getPlayer().getUnlockedAvatars().size());
        bundle.putLong("unlocked_features_count", playerSingleton.getPlayer().getUnlockedFeatures().size());
        bundle.putLong("unlocked_multi_trail_colors_count", playerSingleton.getPlayer().getUnlockedMultiTrailColors().size());
        bundle.putLong("unlocked_multi_cursors_count", playerSingleton.getPlayer().getUnlockedMultiCursors().size());
        bundle.putLong("unlocked_app_themes_count", playerSingleton.getPlayer().getUnlockedAppThemes().size());
        FirebaseAnalytics analytics = (FirebaseAnalytics) this.value;
        // The enum constant's name is used as the Firebase event name.
        String eventName = event.name();
        analytics.logEvent(eventName, bundle);
    }

    /**
     * A parser is reused from the pool when one is available, otherwise a new one is made; polling
     * an empty deque returns null.
     */
/* Out of the build: library code that nothing in this app calls; its types are not in this project.
    public r2.b_2 obtain() {
        r2.b_2 parser;
        synchronized ((ArrayDeque) this.value) {
            parser = (r2.b_2) ((ArrayDeque) this.value).poll();
        }
        if (parser == null) {
            return new r2.b_2();
        }
        return parser;
    }
*/

    /**
     * Parsers offered once the pool holds ten are dropped and left to the garbage collector.
     */
/* Out of the build: library code that nothing in this app calls; its types are not in this project.
    public void recycle(r2.b_2 parser) {
        synchronized ((ArrayDeque) this.value) {
            // The pool keeps at most ten instances.
            if (((ArrayDeque) this.value).size() < 10) {
                ((ArrayDeque) this.value).offer(parser);
            }
        }
    }

    public r5.a_2 parseSettings(JSONObject jSONObject)
            throws JSONException {
        r5.b_2 transform;
        int version = jSONObject.getInt("settings_version");
        // Only settings version 3 has a dedicated transform; any other value falls back to default
        // settings rather than failing.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", (Throwable) null);
            transform = new q2.b_2();
        } else {
            transform = new q2.h_2(2);
        }
        return transform.d((V_2) this.value, jSONObject);
    }
*/

    public ComponentAdapter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

/* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    public ComponentAdapter(g3.d_2 source) {
        this.kind = 12;
        this.value = (com.google.android.gms.internal.play_billing.r_2) source.r;
    }
*/

    /**
     * Registers an EventForwarder that refers back to this adapter, so the owner holds it from
     * construction on.
     */
/* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    public ComponentAdapter(e2.d_2 owner, g0.a_2 listener) {
        this.kind = 1;
        this.value = listener;
        owner.M(new EventForwarder(1, this));
    }
*/

    public ComponentAdapter(Context mContext) {
        this.kind = 15;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        this.value = firebaseAnalytics;
    }

/* Out of the build: library code (constructors for kinds that only library code uses); nothing in this app constructs them.
    public ComponentAdapter(boolean atomicBoolean) {
        this.kind = 2;
        this.value = new AtomicBoolean(atomicBoolean);
    }

    public ComponentAdapter() {
        this.kind = 21;
        this.value = new ArrayDeque<>();
    }

    public ComponentAdapter(TextView textView) {
        this.kind = 7;
        this.value = new g0.h_2(textView);
    }
*/

    /**
     * Only the UUID is kept; type, data and netmapEntries are not stored.
     */
/* Out of the build: library code (a constructor nothing in this app calls, and the helper of the commented-out b()); its types are not in this project.
    public ComponentAdapter(UUID uuid, int type, byte[] data, UUID[] netmapEntries) {
        this.kind = 8;
        this.value = uuid;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
*/
}
