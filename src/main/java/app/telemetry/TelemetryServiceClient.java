/*
 * Supplies the connection details a ServiceClientBase needs for the telemetry service. These are
 * the features offered, the descriptor and start action strings, and the request extras built from
 * the stored options. It also turns a returned binder into a service interface.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import common.ApiFeature;

import connection.ConnectedListener;
import connection.ConnectionFailureListener;

import features.TelemetryFeatures;

import java.util.Objects;

import service.ClientConfig;
import service.ServiceClientBase;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClientBase {
    /**
     * Options given at construction and read only by buildRequestExtras.
     */
    public final TelemetryOptions config;


    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle buildRequestExtras() {
        TelemetryOptions options = this.config;
        // A client built with null options throws NullPointerException here.
        Objects.requireNonNull(options);
        Bundle bundle = new Bundle();
        String api = options.api;
        // The bundle stays empty when no api name is set, rather than holding a null entry.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    // Uses the in-process implementation when available, otherwise wraps the binder in a proxy.
    @Override
    public final IInterface createServiceInterface(IBinder service) {
        TelemetryServiceProxy proxy;
        if (service == null) {
            proxy = null;
        } else {
            // Uses the same descriptor string as getServiceDescriptor, so the two must change
            // together.
            IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A null local result fails instanceof, so a binder from another process gets a new
            // proxy wrapped around it.
            proxy = local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) local : new TelemetryServiceProxy(service);
        }
        return proxy;
    }

    @Override
    public final boolean useDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientSettings, TelemetryOptions config, ConnectedListener callbacks, ConnectionFailureListener listener) {
        super(context, looper, 270, clientSettings, callbacks, listener);
        this.config = config;
    }
}
