/*
 * Copies every image that decodes as a bitmap into the cache, using the given QualityType, and
 * then hands the cached copies to ShareDialogDismissCoroutine on the main dispatcher. The decoding
 * and copying run on whatever dispatcher this coroutine is launched on. The follow-up is launched
 * from the scope stored in L$0, so that scope must be set by create or invoke before invokeSuspend
 * runs.
 */
package app.subfolders;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.graphics.BitmapFactory;

import app.gallery.importer.FileKt;
import java.io.File;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import utils.AppUtils;

@DebugMetadata(c="lite.fast.scanner.pdf.reader.Fragments.SubFolders$saveImagesInCacheAndShare$1", f="SubFolders.kt", l={}, m="invokeSuspend")
public final class SaveImagesShareCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ArrayList<File> $imageFiles;
  public final HomeScreen $this_handleDeleteFolder;
  public final QualityType $type;
  
  // Set by create and invoke to the scope argument; invokeSuspend casts it to CoroutineScope.
  public Object L$0;
  
  public final SubFolders this$0;
  
  public SaveImagesShareCoroutine(ArrayList<File> paramArrayList, HomeScreen paramHomeScreen, QualityType paramQualityType, SubFolders paramSubFolders, Continuation<? super SaveImagesShareCoroutine> paramContinuation) {
    super(2, (Continuation) paramContinuation);
    this.$imageFiles = paramArrayList;
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.$type = paramQualityType;
    this.this$0 = paramSubFolders;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation) {
    SaveImagesShareCoroutine saveImagesShareCoroutine = new SaveImagesShareCoroutine($imageFiles, $this_handleDeleteFolder, $type, this$0, (Continuation) paramContinuation);
    // Without this, invokeSuspend would launch the follow-up from a null scope.
    saveImagesShareCoroutine.L$0 = paramObject;
    return (Continuation<Unit>) (Continuation) saveImagesShareCoroutine;
  }
  
  @Override
  public Object invoke(Object paramObject, Object paramContinuation) {
    SaveImagesShareCoroutine saveImagesShareCoroutine = new SaveImagesShareCoroutine($imageFiles, $this_handleDeleteFolder, $type, this$0, (Continuation) paramContinuation);
    saveImagesShareCoroutine.L$0 = paramObject;
    Unit unit = Unit.INSTANCE;
    // Runs invokeSuspend synchronously on the new instance and returns Unit, not its result.
    saveImagesShareCoroutine.invokeSuspend(unit);
    return unit;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    // Rethrows the exception if a failed result was passed in.
    ResultKt.throwOnFailure(paramObject);
    // L$0 holds the scope handed to create() or invoke(); the follow-up step is started from it.
    CoroutineScope coroutineScope = (CoroutineScope) L$0;
    // Holds only the cached copies, so it can be shorter than $imageFiles: three inputs with one
    // unreadable file give two entries. An empty input still leads to a share call with an empty
    // list.
    ArrayList<File> arrayList = new ArrayList<>();
    ArrayList<File> arrayList1 = $imageFiles;
    HomeScreen homeScreen = $this_handleDeleteFolder;
    QualityType qualityType = $type;
    // n2 counts the files seen. It goes negative only if it wraps past Integer.MAX_VALUE, and then
    // AppUtils.throwIndexOverflow runs; if that returns, throw null raises NullPointerException.
    int n2 = 0;
    for (File file : arrayList1) {
      int n3 = n2 + 1;
      if (n2 < 0) {
        AppUtils.throwIndexOverflow();
        throw null;
      }
      // Only files that decode as bitmaps are copied into the cache.
      if (BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options()) != null)
        arrayList.add(FileKt.compressImageToCache(homeScreen, qualityType, file, String.valueOf(file.getName()))); 
      n2 = n3;
    } 
    // Dismissing the dialog and sharing happen in ShareDialogDismissCoroutine on Dispatchers.getMain(), after
    // every file has been processed.
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShareDialogDismissCoroutine($this_handleDeleteFolder, this$0, arrayList, null));
    return Unit.INSTANCE;
  }
}
