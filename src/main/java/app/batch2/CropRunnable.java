package app.batch2;

import app.compat.CommonUtils;
import app.compat.CoroutineLauncher;

import app.eventloop.CoroutineScope;
import app.eventloop.Dispatchers;

import checks.Intrinsics;

import continuations.Continuation;

import lite.fast.scanner.room.database.Entities.ImageController;

/**
 * Posted to an item's root view by CropAdapter. It carries the position from bind time, which can
 * be stale by the time it runs.
 */
public final class CropRunnable implements Runnable {

    public CropRunnable(CropAdapter.CropHolder cropHolder, CropAdapter cropAdapter, ImageController imageController, int i) {
        holder = cropHolder;
        owner = cropAdapter;
        controller = imageController;
        position = i;
    }

    public final void run() {
        CropAdapter.CropHolder holder1 = this.holder;
        CropAdapter cropAdapter = this.owner;
        ImageController imageController = this.controller;
        int i = this.position;

        Intrinsics.i(holder1, "$this_run");
        Intrinsics.i(cropAdapter, "this$0");
        Intrinsics.i(imageController, "$information");
        // Starts BindCropItemJob in a scope built on Dispatchers.Default. The returned job is
        // neither kept nor cancelled here.
        CoroutineLauncher.launch((CoroutineScope)CommonUtils.withDefaultJob(Dispatchers.Default), null, 0, new BindCropItemJob(holder1, cropAdapter, imageController, i, (Continuation)null), 3, null);
    }

    public final CropAdapter.CropHolder holder;

    public final CropAdapter owner;
    public final ImageController controller;
    public final int position;
}
