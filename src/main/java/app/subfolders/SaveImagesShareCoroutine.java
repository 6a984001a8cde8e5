package app.subfolders;

import android.graphics.BitmapFactory;

import app.compat.x0_2;
import app.gallery.importer.FileKt;
import java.io.File;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import utils.AppUtils;

@hb.e_2(c="lite.fast.scanner.pdf.reader.Fragments.SubFolders$saveImagesInCacheAndShare$1", f="SubFolders.kt", l={}, m="invokeSuspend")
public final class SaveImagesShareCoroutine extends hb.h_2 implements lb.p_2 {
  public final ArrayList<File> $imageFiles;
  public final HomeScreen $this_handleDeleteFolder;
  public final QualityType $type;
  
  public Object L$0;
  
  public final SubFolders this$0;
  
  public SaveImagesShareCoroutine(ArrayList<File> paramArrayList, HomeScreen paramHomeScreen, QualityType paramQualityType, SubFolders paramSubFolders, fb.d_2<? super SaveImagesShareCoroutine> paramContinuation) {
    super(2, (fb.d_2) paramContinuation);
    this.$imageFiles = paramArrayList;
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.$type = paramQualityType;
    this.this$0 = paramSubFolders;
  }
  
  @Override
  public final fb.d_2<db.i_2> a(Object paramObject, fb.d_2<?> paramContinuation) {
    SaveImagesShareCoroutine saveImagesShareCoroutine = new SaveImagesShareCoroutine($imageFiles, $this_handleDeleteFolder, $type, this$0, (fb.d_2) paramContinuation);
    saveImagesShareCoroutine.L$0 = paramObject;
    return (fb.d_2<db.i_2>) (fb.d_2) saveImagesShareCoroutine;
  }
  
  @Override
  public Object l(Object paramObject, Object paramContinuation) {
    SaveImagesShareCoroutine saveImagesShareCoroutine = new SaveImagesShareCoroutine($imageFiles, $this_handleDeleteFolder, $type, this$0, (fb.d_2) paramContinuation);
    saveImagesShareCoroutine.L$0 = paramObject;
    db.i_2 unit = db.i_2.a;
    saveImagesShareCoroutine.r(unit);
    return unit;
  }
  
  @Override
  public final Object r(Object paramObject) {
    a1.c_2.k(paramObject);
    // L$0 holds the scope handed to a() or l(); the follow-up step is started from it.
    vb.b0_2 coroutineScope = (vb.b0_2) L$0;
    // Collects only the cached copies. Files that fail to decode are left out, so this may be
    // shorter than $imageFiles or empty.
    ArrayList<File> arrayList = new ArrayList<>();
    ArrayList<File> arrayList1 = $imageFiles;
    HomeScreen homeScreen = $this_handleDeleteFolder;
    QualityType qualityType = $type;
    int n2 = 0;
    for (File file : arrayList1) {
      // This counter only feeds the overflow guard; it turns negative past Integer.MAX_VALUE
      // items.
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
    // Dismissing the dialog and sharing happen in ShareDialogDismissCoroutine on ac.m_2.a, after
    // every file has been processed.
    x0_2.f(coroutineScope, ac.m_2.a, 0, new ShareDialogDismissCoroutine($this_handleDeleteFolder, this$0, arrayList, null), 2, null);
    return db.i_2.a;
  }
}
