/*
 * Implements several unrelated callback interfaces in one class, keeping one target object that
 * each method casts to the type its interface needs. The type code is read only by then; every
 * other method ignores it and always treats the target the same way.
 */
package app.camera.capture;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import bridge.FutureBridge;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import hooks.HookSet;
import persistence.LogEventStore;
import persistence.StoreTask;
import sync.SyncGuard;
import task.PendingTask;
import task.TaskContinuation;
import task.TaskSource;
import transport.DataFormat;

import java.util.Objects;

public final class TaskCallback implements FutureBridge.Starter, HookSet.Hook, SyncGuard.Section, LogEventStore.DatabaseFunction, Deferred.DeferredHandler, TaskContinuation, androidx.appcompat.widget.o0_2.a_2 {
    public final int type;
    public final Object target;

    @Override // TaskContinuation
    public Object then(PendingTask task) {
        // Type 6 passes the target, as a TaskSource, with the task to Utils.b. Every other value
        // treats the target as a PendingTask for FirebaseRemoteConfig.h.
        switch (this.type) {
            case 6:
                return Utils.b((TaskSource) this.target, task);
            default:
                return FirebaseRemoteConfig.h((PendingTask) this.target, task);
        }
    }

    public TaskCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // LogEventStore.DatabaseFunction
    public Object resetLogState(Object object) {
        LogEventStore store = (LogEventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) object;
        DataFormat format = LogEventStore.FORMAT;
        Objects.requireNonNull(store);
        // Deletes every row of log_event_dropped first. It then sets last_metrics_upload_ms to the
        // store clock's current reading, so the stored upload time marks the moment the dropped
        // counts were cleared. The method returns null.
        SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM log_event_dropped");
        deleteStatement.execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
        return null;
    }

    @Override // FutureBridge.Starter
    public Object updateSessionConfig(FutureBridge.ResultHolder config) {
        CameraController controller = (CameraController) this.target;
        controller.executor.execute(new ViewPostTask(controller, config, 0));
        return "updateSessionConfigAsync";
    }

    @Override
    public Object loadSettings() {
        return ((StoreTask) this.target).perform();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }
}
