/*
 * Sends telemetry records to a remote service. sendData wraps a record in a remote call that needs
 * the TELEMETRY feature, queues it on the shared manager's handler, and hands back a result that
 * completes later. The static API spec ties this client to TelemetryClientBuilder, which creates
 * the connection.
 */
package app.telemetry;

import android.content.Context;
import android.os.Handler;

import api.ApiClient;
import api.ApiSpec;

import async.AsyncResult;
import async.ResultSource;

import common.ApiFeature;

import connection.ApiManager;
import connection.BuiltRemoteCall;
import connection.CallTask;
import connection.QueuedCall;
import connection.RemoteCall;
import connection.SendDataCall;

import features.TelemetryFeatures;

import java.util.Objects;

import service.TelemetryLogger;
import service.TelemetryOptions;
import service.TelemetryRecord;

public final class ClientTelemetryApi extends ApiClient<TelemetryOptions> implements TelemetryLogger {
    public static final ApiSpec<TelemetryOptions> API;

    static {
        ApiSpec.Key key = new ApiSpec.Key();
        API = new ApiSpec<>("ClientTelemetry.API", new TelemetryClientBuilder(), key);
    }

    /**
     * Returns at once; the caller sees the outcome only through the returned asynchronous result,
     * which ResultSource fills in after the queued task runs.
     */
    public final AsyncResult<Void> sendData(TelemetryRecord telemetryData) {
        RemoteCall.Builder builder = new RemoteCall.Builder();
        ApiFeature[] features = new ApiFeature[]{TelemetryFeatures.TELEMETRY};
        builder.features = features;
        builder.resolveMissingFeatures = false;
        builder.call = new SendDataCall(telemetryData);
        // The same features array is given both to the builder and to the built call.
        BuiltRemoteCall request = new BuiltRemoteCall(builder, features, false, 0);
        ResultSource<Void> result = new ResultSource();
        ApiManager manager = this.manager;
        // A client whose base has no manager throws NullPointerException here, before anything is
        // queued.
        Objects.requireNonNull(manager);
        CallTask<Void> task = new CallTask(2, request, result, this.statusMapper);
        Handler handler = manager.handler;
        // The QueuedCall captures the manager's counter value at send time together with this
        // client.
        handler.sendMessage(handler.obtainMessage(4, new QueuedCall(task, manager.counter.get(), this)));
        return result.asyncResult;
    }

    public ClientTelemetryApi(Context context, TelemetryOptions config) {
        super(context, API, config, ApiClient.Settings.DEFAULT);
    }
}
