package app.callbacks;

import app.fenvelin.ChallengeManager;

import com.google.android.gms.internal.measurement.J1_2;

import coroutines.TaskCoroutine;

import dev.evtavo.type_racer.HomePageActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A coroutine body whose kind selects the work: kinds 0 and 2 check for new challenges, kind 1
 * queries store product details.
 */
public final class PurchaseCoroutine extends s6.h_2 implements z6.p_2 {
    public final int kind;
    public final HomePageActivity activity;

    public PurchaseCoroutine(HomePageActivity homePageActivity, q6.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = homePageActivity;
    }

    @Override // s6.h_2
    public final q6.c_2 k(Object obj, q6.c_2 continuation) {
        // The copy must keep the same kind; otherwise a resumed coroutine would run another
        // branch's work.
        switch (this.kind) {
            case 0:
                return new PurchaseCoroutine(this.activity, continuation, 0);
            case 1:
                return new PurchaseCoroutine(this.activity, continuation, 1);
            default:
                return new PurchaseCoroutine(this.activity, continuation, 2);
        }
    }

    @Override // z6.p_2
    public final Object h(Object obj, Object obj2) {
        m6.l_2 unit = m6.l_2.a;
        switch (this.kind) {
            case 0:
                ((PurchaseCoroutine) k((K6.v_2) obj, (q6.c_2) obj2)).n(unit);
                return unit;
            case 1:
                ((PurchaseCoroutine) k((K6.v_2) obj, (q6.c_2) obj2)).n(unit);
                return unit;
            default:
                ((PurchaseCoroutine) k((K6.v_2) obj, (q6.c_2) obj2)).n(unit);
                return unit;
        }
    }

    @Override // s6.h_2
    public final Object n(Object obj) {
        m6.l_2 unit = m6.l_2.a;
        HomePageActivity homePageActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Rethrows a failure passed in on resume before doing any work.
                J1_2.q(obj);
                ChallengeManager.checkNewChallenges(homePageActivity);
                return unit;
            case 1:
                J1_2.q(obj);
                // Build a product details query for the store's in-app products
                Iterable productIds = StoreProducts.productIds;
                // The list is presized from the product ids, defaulting to 10 when the size cannot
                // be known.
                ArrayList products = new ArrayList<>(n6.k_2.Z(productIds, 10));
                for (String productId : (Iterable<String>) productIds) {
                    P6.u_2 productBuilder = new P6.u_2();
                    productBuilder.b = productId;
                    // A null id aborts the whole query, so one bad entry in
                    // StoreProducts.productIds stops all products from being fetched.
                    if (productId == null) {
                        throw new IllegalArgumentException("Product id must be provided.");
                    }
                    products.add(new j2.j_2(productBuilder));
                }
                g3.d_2 queryParams = new g3.d_2(4, false);
                // An empty product id list fails here, before any query is launched.
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Every product is tagged "inapp", so this set never holds more than one type and
                // the mixed-type check cannot fire as written.
                HashSet productTypes = new HashSet<>();
                for (int i = 0; i < products.size(); i++) {
                    productTypes.add("inapp");
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                queryParams.r = com.google.android.gms.internal.play_billing.r_2.m(products);
                // The query runs in a new coroutine on the activity's lifecycle scope, so it is
                // cancelled with the activity.
                K6.y_2.k(androidx.lifecycle.O_2.e(homePageActivity), null, new TaskCoroutine(homePageActivity, queryParams, null, 10), 3);
                return unit;
            default:
                J1_2.q(obj);
                ChallengeManager.checkNewChallenges(homePageActivity);
                return unit;
        }
    }
}
