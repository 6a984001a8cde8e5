package app.billing;

import app.compat.c0_2;
import app.compat.x0_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.appcompat.widget.w_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0;
import androidx.lifecycle.u_2;

import java.util.List;
import java.util.Objects;

import u7.t_2;

import app.eventloop.b0_2;

import z3.o_2;
import z3.p_2;

public final class BillingViewModel extends k0 implements b0_2 {

    public final b0_2 scope = c0_2.f();

    public final BillingConnectionModel repository;

    public BillingViewModel(BillingConnectionModel billingConnectionModel) {
        this.repository = billingConnectionModel;
    }

    @Override
    public fb.f_2 u() {
        return this.scope.u();
    }

    /**
     * Always returns the same billingConnectionLiveData, whatever happens here. Callers learn the
     * outcome by observing it, not from the return value.
     */
    public final LiveData<Boolean> startBillingConnection() {
        BillingConnectionModel billingConnectionModel = this.repository;
        BillingClientWrapper billingClientWrapper = billingConnectionModel.billingClientWrapper;
        u_2<Boolean> billingConnectionState = billingConnectionModel.billingConnectionState;
        Objects.requireNonNull(billingClientWrapper);
        pf.a_2.a.a("Connection startBillingConnection Before " + ((z3.d_2) billingClientWrapper.billingClient).b);
        // Setup runs only while b is 0. Any other value skips straight to the return.
        if (((z3.d_2) billingClientWrapper.billingClient).b == 0) {
            bc.g_2 billingClient = billingClientWrapper.billingClient;
            BillingSetupListener billingSetupListener = new BillingSetupListener(billingClientWrapper, billingConnectionState);
            z3.d_2 clientImpl = (z3.d_2) billingClient;
            // When h() holds, the listener receives p_2.i at once and no bind is attempted.
            if (clientImpl.h()) {
                t_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                clientImpl.g.i(x0_2.l(6));
                billingSetupListener.a(p_2.i);
                return billingConnectionModel.billingConnectionLiveData;
            }
            int i = clientImpl.b;
            if (i == 1) {
                t_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                clientImpl.g.g(x0_2.k(37, 6, p_2.d));
                billingSetupListener.a(p_2.d);
                return billingConnectionModel.billingConnectionLiveData;
            } else if (i == 3) {
                t_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                clientImpl.g.g(x0_2.k(38, 6, p_2.j));
                billingSetupListener.a(p_2.j);
                return billingConnectionModel.billingConnectionLiveData;
            } else {
                // b is set to 1 before binding. Every failure path resets it to 0, so a later call
                // can retry. After a successful bind it stays 1.
                clientImpl.b = 1;
                int errorCode = 1;
                w_2 receiverManager = clientImpl.e;
                Objects.requireNonNull(receiverManager);
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                z3.t_2 receiver = (z3.t_2) receiverManager.o;
                Context context = (Context) receiverManager.n;
                // receiver.d stops the receiver from being registered twice. It is set only after
                // registration succeeds.
                if (!receiver.d) {
                    // The flags overload exists from API 33. 2 is Context.RECEIVER_EXPORTED. On
                    // newer targets, leaving out an export flag makes registration throw.
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.registerReceiver((z3.t_2) receiver.e.o, intentFilter, 2);
                    } else {
                        context.registerReceiver((z3.t_2) receiver.e.o, intentFilter);
                    }
                    receiver.d = true;
                }
                t_2.d("BillingClient", "Starting in-app billing setup.");
                clientImpl.i = new o_2(clientImpl, billingSetupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // Resolution is restricted to the Play Store package. The resolved package is
                // checked again at 484.
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = clientImpl.f.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    // Only the first matching service is used.
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // Failure codes: 40 for a wrong package or missing name, 39 for a refused
                        // bind, 41 when no service resolves. When serviceInfo is null, the code
                        // stays 1.
                        if (!"com.android.vending".equals(packageName) || name == null) {
                            t_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        } else {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", clientImpl.c);
                            // Flag 1 is Context.BIND_AUTO_CREATE. When this returns true, the
                            // method returns with no result delivered yet.
                            if (clientImpl.f.bindService(intent2, clientImpl.i, 1)) {
                                t_2.d("BillingClient", "Service was bonded successfully.");
                                return billingConnectionModel.billingConnectionLiveData;
                            }
                            t_2.e("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                clientImpl.b = 0;
                t_2.d("BillingClient", "Billing service unavailable on device.");
                // Every failure path reports p_2.c, and the specific failure shows only in the
                // logged code.
                clientImpl.g.g(x0_2.k(errorCode, 6, p_2.c));
                billingSetupListener.a(p_2.c);
            }
        }
        return billingConnectionModel.billingConnectionLiveData;
    }
}
