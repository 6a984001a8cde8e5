/*
 * Holds BatchViewModel.updateOrderFile's state between suspensions. The spilled fields keep its
 * locals, resumeLabel keeps its progress, and result holds the value it resumed with. r records
 * that value, marks resumeLabel, then calls updateOrderFile again with this object as the
 * continuation. That lets the method pick up from the saved fields.
 */
package app.batch;

// Suspended state of BatchViewModel.updateOrderFile.
@hb.e_2(c = "lite.fast.scanner.pdf.reader.Koin.viewmodel.BatchViewModel", f = "BatchViewModel.kt", l = {157, 162, 163, 179, 183, 197, 205, 209}, m = "updateOrderFile")
public final class UpdateOrderFileContinuation extends hb.c_2 {

   public Object result;
   public int resumeLabel;
   public final BatchViewModel batchViewModel;

   public Object spilledObject1;
   public Object spilledObject2;
   public Object spilledObject3;
   public Object spilledObject4;
   public Object spilledObject5;
   public Object spilledObject6;

   public Object spilledObject7;

   public long spilledLong1;
   public long spilledLong2;

   public UpdateOrderFileContinuation(BatchViewModel batchViewModel, fb.d_2<? super UpdateOrderFileContinuation> continuation) {
      super((fb.d_2) continuation);
      this.batchViewModel = batchViewModel;
   }

   @Override
   public final Object r(Object obj) {
     result = obj;
      // The OR sets only the top bit (0x80000000) and leaves the lower 31 bits unchanged.
      resumeLabel |= 0x80000000;
      return BatchViewModel.updateOrderFile(batchViewModel, 0L, 0L, null, null, this);
   }
}
