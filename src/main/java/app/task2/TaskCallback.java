/*
 * Implements three callback interfaces in one class, casting owner and argument to the types each
 * method needs. apply loads a batch of stored events for a destination from SQLite, topping up
 * from other priorities, then merges each event's metadata rows into it. attach, chosen by kind,
 * either stores the result holder on a CompletableSurface or starts a chained camera future whose
 * callback receives the holder. e logs an album map's size and launches a background coroutine
 * with it. Owner and argument must match the method called, or the casts throw ClassCastException.
 */
package app.task2;

import app.compat.CoroutineLauncher;

public final class TaskCallback implements concurrent.CallbackFuture.Attacher, eventstore.EventStore.DatabaseFunction, androidx.lifecycle.v_2 {


    // Selects which body attach() runs.
    public final int kind;
    public final java.lang.Object owner;
    public final java.lang.Object argument;

    public TaskCallback(java.lang.Object owner, java.lang.Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public java.lang.Object apply(java.lang.Object objectParam) {
        {
            eventstore.EventStore repository = ((eventstore.EventStore) (this.owner));
            transport.EventDestination request = ((transport.EventDestination) (this.argument));
            android.database.sqlite.SQLiteDatabase database = ((android.database.sqlite.SQLiteDatabase) (objectParam));
            // The first load, at the request's own priority, may already fill the whole batch.
            java.util.List<eventstore.StoredEvent> list = repository.loadEvents(database, request, repository.config.loadBatchSize());
            delivery.DeliveryPriority[] priorities = delivery.DeliveryPriority.values();
            int count = priorities.length;
            for (int index = 0; index < count; index++) {
                delivery.DeliveryPriority priority = priorities[index];
                if (priority != request.getPriority()) {
                    // Remaining room is recomputed before each other priority; for example, batch
                    // size 100 with 70 loaded lets the next priority add at most 30, and once the
                    // list holds 100 the loop stops.
                    int limit = repository.config.loadBatchSize() - list.size();
                    if (limit <= 0) {
                        break;
                    }
                    list.addAll(repository.loadEvents(database, request.withPriority(priority), limit));
                }
            }
            java.util.HashMap result = new java.util.HashMap<>();
            // Builds a clause such as event_id IN (4,9,12) from the loaded ids, with commas only
            // between entries; an empty list yields event_id IN ().
            java.lang.StringBuilder pairs = new java.lang.StringBuilder("event_id IN (");
            for (int i = 0; i < list.size(); i++) {
                pairs.append(list.get(i).getId());
                if (i < (list.size() - 1)) {
                    pairs.append(',');
                }
            }
            pairs.append(')');
            android.database.Cursor cursor = database.query("event_metadata", new java.lang.String[]{ "event_id", "name", "value" }, pairs.toString(), null, null, null, null);
            // result is read below as a map from event id to a set of MetadataEntry.
            eventstore.EventStore.consumeCursor(cursor, new app.camera.CallbackAdapter(result, 5));


            // A ListIterator lets each event be replaced in place with set, keeping the list
            // order; events with no metadata rows stay unchanged.
            java.util.ListIterator<eventstore.StoredEvent> events = list.listIterator();
            while (events.hasNext()) {
                eventstore.StoredEvent persistentEvent = events.next();
                if (!result.containsKey(persistentEvent.getId())) {
                    continue;
                }
                transport.LoggedEvent.Builder encodedMetadata = persistentEvent.getEvent().toBuilder();
                for (eventstore.EventStore.MetadataEntry tuple : ((java.util.Set<eventstore.EventStore.MetadataEntry>) (result.get(persistentEvent.getId())))) {
                    encodedMetadata.addMetadata(tuple.name, tuple.value);

                }
                // The replacement keeps the same id and destination but carries the event rebuilt
                // with the added metadata.
                events.set(new eventstore.StoredEventRecord(persistentEvent.getId(), persistentEvent.getDestination(), encodedMetadata.build()));

            }
            return list;

        }

    }

    @Override
    public java.lang.Object attach(concurrent.CallbackFuture.ResultHolder callbackToFutureAdapterParam) {
        // Kind 0 handles a CompletableSurface; any other value takes the camera path.
        switch (this.kind) {
            case 0: {
                app.task2.CompletableSurface request = ((app.task2.CompletableSurface) (this.owner));
                android.util.Size imageSize = ((android.util.Size) (this.argument));
                // Storing the holder lets code holding the CompletableSurface complete the future
                // later; the returned string is built from the size and the request's hash code.
                request.completer = callbackToFutureAdapterParam;
                return "SettableFuture size: " + imageSize + " hashCode: " + request.hashCode();

            }
            default: {
                androidx.camera.lifecycle.d_2 cameraProvider = ((androidx.camera.lifecycle.d_2) (this.owner));
                app.camera.CameraSetupOptions config = ((app.camera.CameraSetupOptions) (this.argument));
                synchronized (cameraProvider.a) {
                    futures.ChainedFuture startFuture = futures.ChainedFuture.from(cameraProvider.c).thenAsync(new androidx.camera.lifecycle.b_2(config), app.compat.ExecutorSupply.direct());
                    // The holder goes to the c_2 callback attached to startFuture, so the returned
                    // future is completed through that listener, not here.
                    androidx.camera.lifecycle.c_2 startCallback = new androidx.camera.lifecycle.c_2(cameraProvider, callbackToFutureAdapterParam, config);
                    java.util.concurrent.Executor executor = app.compat.ExecutorSupply.direct();
                    futures.BatchCroppingAdapter.ListenerBridge listener = new futures.BatchCroppingAdapter.ListenerBridge<>(startFuture, startCallback);
                    startFuture.future.addListener(listener, executor);
                    return "ProcessCameraProvider-initializeCameraX";

                }

            }

        }
    }

    @Override
    public void e(java.lang.Object objectParam) {
        lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain galleryMain = ((lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain) (this.owner));
        lite.fast.scanner.pdf.reader.Gallery.GalleryScreen activity = ((lite.fast.scanner.pdf.reader.Gallery.GalleryScreen) (this.argument));
        util.CustomHashMap data = ((util.CustomHashMap) (objectParam));
        int i = lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain.START_POSITION;
        logging.AppLogger.logger.log(("Observer Gallery Album List " + data.size()));
        // The map, fragment and activity are passed to AlbumListUpdate, which is launched on the
        // background dispatcher.
        CoroutineLauncher.launch(galleryMain, app.eventloop.DispatcherPool.background, 0, new app.gallery3.AlbumListUpdate(data, galleryMain, activity, null), 2, null);

    }

}
