package app.billing;

import app.compat.x0_2;

import androidx.lifecycle.u_2;

import app.products.SubscriptionProducts;

import app.task3.m_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import u7.i4_2;
import u7.t_2;

import z3.e_2;
import z3.g_2;
import z3.h_2;
import z3.k_2;
import z3.p_2;
import z3.v_2;

/**
 * Connection callback. On response code 0 it queries purchases, then product details, then marks
 * the connection as up. Any other code is only logged.
 */
public final class BillingSetupListener implements e_2 {
    public final BillingClientWrapper billingClientWrapper;
    public final u_2<Boolean> billingConnectionState;

    public BillingSetupListener(BillingClientWrapper billingClientWrapper, u_2<Boolean> billingConnectionState) {
        this.billingClientWrapper = billingClientWrapper;
        this.billingConnectionState = billingConnectionState;
    }

    @Override
    public void b() {
        pf.a_2.a.a("Billing connection disconnected");
    }

    @Override
    public void a(g_2 billingResult) {
        // 0 is the billing library's OK response code.
        if (billingResult.a == 0) {
            pf.a_2.a.a("BillingRepository Billing response OK");
            this.billingClientWrapper.queryPurchases(null);
            BillingClientWrapper billingClientWrapper = this.billingClientWrapper;
            Objects.requireNonNull(billingClientWrapper);
            k_2.a_2 paramsBuilder = new k_2.a_2();
            ArrayList<k_2.b_2> arrayList = new ArrayList<>();
            SubscriptionProducts vipCacheInstance = SubscriptionProducts.INSTANCE;
            // arrayList lives outside the loop and grows on every pass. Each pass checks and
            // builds params from every id added so far, not just s. With three ids, the first one
            // is sent three times.
            for (String s : SubscriptionProducts.PRODUCT_IDS) {
                k_2.b_2.a_2 productBuilder = new k_2.b_2.a_2();
                productBuilder.a = s;
                productBuilder.b = "subs";
                if (s == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                arrayList.add(new k_2.b_2(productBuilder));
                if (arrayList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                HashSet hashSet = new HashSet();
                for (k_2.b_2 product : arrayList) {
                    // "play_pass_subs" is left out of the single-type check. Every product here is
                    // "subs", so the check passes.
                    if (!"play_pass_subs".equals(product.b)) {
                        hashSet.add(product.b);
                    }
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                paramsBuilder.a = i4_2.p(arrayList);
                pf.a_2.a.a("queryProductDetailsAsync");
                bc.g_2 billingClient = billingClientWrapper.billingClient;
                k_2 params = new k_2(paramsBuilder);
                z3.d_2 clientImpl = (z3.d_2) billingClient;
                g_2 result;
                ArrayList<h_2> productDetailsList;
                // When the check fails, the result is reported at once with an empty list and no
                // query is made.
                if (!clientImpl.h()) {
                    m_2 logger = clientImpl.g;
                    result = p_2.j;
                    logger.g(x0_2.k(2, 7, result));
                    productDetailsList = new ArrayList<>();
                } else {
                    if (clientImpl.q) {
                        // The query runs in the background; only a failure to schedule it is reported here.
                        if (clientImpl.B(new z3.u_2(clientImpl, params, billingClientWrapper, 0), 30000L, new v_2(clientImpl, billingClientWrapper, 0), clientImpl.x()) == null) {
                            g_2 failure = clientImpl.z();
                            clientImpl.g.g(x0_2.k(25, 7, failure));
                            billingClientWrapper.b(failure, new ArrayList<>());
                        }
                        // Skips the report below. On this path a result is delivered here only
                        // when scheduling fails.
                        continue;
                    }
                    t_2.e("BillingClient", "Querying product details is not supported.");
                    m_2 logger = clientImpl.g;
                    result = p_2.o;
                    logger.g(x0_2.k(20, 7, result));
                    productDetailsList = new ArrayList<>();
                }
                billingClientWrapper.b(result, productDetailsList);
            }
            // Set to true once every query has been issued, not when results arrive.
            this.billingConnectionState.j(Boolean.TRUE);
            pf.a_2.a.a("BillingRepository Connection startBillingConnection Before " + ((z3.d_2) this.billingClientWrapper.billingClient).b);
            return;
        }
        // On a non-zero code the connection state keeps its current value.
        pf.a_2.a.a(billingResult.b);
    }
}
