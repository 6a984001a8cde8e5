package app.subfolders;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.ProgressItemBinding;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import utils.AppUtils;

@hb.e_2(c="lite.fast.scanner.pdf.reader.Fragments.SubFolders$deleteFullFolder$1", f="SubFolders.kt", l={}, m="invokeSuspend")
public final class DeleteFolderCoroutine extends hb.h_2 implements lb.p_2 {
  public final mb.q_2<ProgressItemBinding> $binding;
  public final SubFolders this$0;
  
  public DeleteFolderCoroutine(mb.q_2<ProgressItemBinding> objectRef, SubFolders subFolders, fb.d_2<? super DeleteFolderCoroutine> continuation) {
    super(2, (fb.d_2) continuation);
    this.$binding = objectRef;
    this.this$0 = subFolders;
  }
  
  @Override
  public final fb.d_2<db.i_2> a(Object paramObject, fb.d_2<?> paramContinuation) {
    return (fb.d_2<db.i_2>) (fb.d_2) new DeleteFolderCoroutine(this.$binding, this.this$0, (fb.d_2) paramContinuation);
  }
  
  @Override
  public Object l(Object paramObject, Object paramContinuation) {
    DeleteFolderCoroutine coroutine = new DeleteFolderCoroutine(this.$binding, this.this$0, (fb.d_2) paramContinuation);
    db.i_2 unit = db.i_2.a;
    coroutine.r(unit);
    return unit;
  }
  
  @Override
  public final Object r(Object paramObject) {
    a1.c_2.k(paramObject);
    mb.q_2<ProgressItemBinding> binding = this.$binding;
    Fragment fragment = this.this$0;
    LayoutInflater inflater = fragment.Y;
    TextView message = null;
    binding.n = ProgressItemBinding.inflate(inflater == null ? fragment.l0(null) : inflater);
    SubFolders subFolders = this.this$0;
    Context context = subFolders.z();
    ProgressItemBinding element;
    AlertDialog alertDialog;
    // No dialog is built without a context or a binding. The field then gets null, so later
    // dismiss checks skip it.
    if (context != null && (element = this.$binding.n) != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setView(element.root);
      alertDialog = builder.create();
      // Not cancelable, so the user cannot close it while the delete runs; code must dismiss it.
      alertDialog.setCancelable(false);
      alertDialog.show();
      AppUtils.setDialogSize(alertDialog, 0.9D, 0.0D);
    } else {
      alertDialog = null;
    } 
    // Stored on the fragment so that ShareDialogDismissCoroutine can later dismiss this same
    // dialog.
    subFolders.dialog = alertDialog;
    ProgressItemBinding element1 = this.$binding.n;
    if (element1 != null) {
      message = element1.message;
    }
    // With no binding there is no message view, and setting the text is skipped.
    if (message != null)
      message.setText("Deleting Folder.."); 
    return db.i_2.a;
  }
}
