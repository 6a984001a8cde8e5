/*
 * Factory that the telemetry API spec uses to build its service connection, passing every argument
 * straight to TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.ApiSpec;

import connection.ConnectedListener;
import connection.ConnectionFailureListener;

import service.ClientConfig;
import service.TelemetryOptions;

public final class TelemetryClientBuilder extends ApiSpec.ClientFactory {

    @Override
    public final ApiSpec.Connection buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectedListener callbacks, ConnectionFailureListener listener) {
        // Options must be a TelemetryOptions; any other type throws ClassCastException here, while
        // null passes through.
        TelemetryOptions config = (TelemetryOptions)options;
        return new TelemetryServiceClient(context, looper, clientSettings, config, callbacks, listener);
    }
}
