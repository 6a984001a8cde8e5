/*
 * Builds one PDF from a batch on a background thread and then shares it. Each batch item's label
 * becomes an image File, and all of them are written into a single PDF in outputDir named after
 * the batch folder. That PDF is appended to pdfFiles, and ShareCleanup is launched on the main
 * dispatcher to share it and close the dialog. pdfFiles is the caller's list, and ShareCleanup
 * gets the same list object.
 */
package app.batch.tasks;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.importer.FileKt;
import app.gallery.importer.FragmentExtendedKt;
import lite.fast.scanner.room.database.Entities.FileRecord;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;
import timber.log.Timber;
import kotlin.ResultKt;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.BatchScreen$shareBatchImagesAsPdf$2",
   f = "BatchScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SharePdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ArrayList<FileRecord> batchItems;
   public final BatchScreen screen;
   public final File outputDir;
   public final QualityType quality;
   // This step appends to the caller's list, so any files already in it are passed to ShareCleanup
   // as well.
   public final ArrayList<File> pdfFiles;

   public SharePdfTask(ArrayList<FileRecord> batchItems, BatchScreen screen, File outputDir, QualityType quality, ArrayList<File> pdfFiles,
         Continuation<? super SharePdfTask> completion) {
      super(2, (Continuation) completion);
      this.batchItems = batchItems;
      this.screen = screen;
      this.outputDir = outputDir;
      this.quality = quality;
      this.pdfFiles = pdfFiles;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SharePdfTask task = new SharePdfTask(this.batchItems, this.screen, this.outputDir, this.quality, this.pdfFiles, (Continuation) completion);
      task.scope = value;
      return (Continuation<Unit>) (Continuation) task;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      // invoke goes through create, so the new instance has its scope before its body runs.
      SharePdfTask task = (SharePdfTask) (Object) this.create(value, (Continuation) completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CoroutineScope receiver = (CoroutineScope) this.scope;
      ArrayList<File> imagesFiles = new ArrayList<>();

      // Each item's label is used as an image file path, and the order of batchItems is the page
      // order given to createPdf.
      for (FileRecord it : this.batchItems) {
         Timber.d(new StringBuilder("Path Batch File:").append(it.label).toString());
         imagesFiles.add(new File(it.label));
      }

      BatchScreen this$0 = this.screen;
      // The name is sanitizeFileName of the folder's mode with .pdf appended, so two batches whose
      // modes sanitize the same way write to the same file in outputDir.
      File output = new File(this.outputDir, FragmentExtendedKt.sanitizeFileName(this.screen.getFolder().mode) + ".pdf");
      // quality comes from the caller; the last argument is the view model's isRepositoryReady
      // flag, passed through unchanged.
      FileKt.createPdf(this$0, imagesFiles, output, this.quality, this.screen.getViewModel().isRepositoryReady());
      this.pdfFiles.add(output);
      // createPdf is called earlier in this same body, before the launch, so ShareCleanup is
      // started only after that call has returned.
      BuildersKt.launch(receiver, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShareCleanup(this.screen, this.pdfFiles, null));
      return Unit.INSTANCE;
   }
}
