/*
 * Shows a non-cancelable progress dialog while a folder is deleted, running on the dispatcher it
 * is launched on; FolderDeleteAction starts it on the main dispatcher. The inflated
 * ProgressItemBinding is written into a Ref.ObjectRef that the launcher creates and owns. The
 * dialog is stored in SubFolders.dialog, the same field that ShareDialogDismissCoroutine reads and
 * dismisses. invoke does not suspend: it builds a fresh instance and runs invokeSuspend straight
 * away.
 */
package app.subfolders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.ProgressItemBinding;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import utils.AppUtils;

@DebugMetadata(c="lite.fast.scanner.pdf.reader.Fragments.SubFolders$deleteFullFolder$1", f="SubFolders.kt", l={}, m="invokeSuspend")
public final class DeleteFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Ref.ObjectRef<ProgressItemBinding> $binding;
  public final SubFolders this$0;
  
  public DeleteFolderCoroutine(Ref.ObjectRef<ProgressItemBinding> objectRef, SubFolders subFolders, Continuation<? super DeleteFolderCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.$binding = objectRef;
    this.this$0 = subFolders;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation) {
    // Copies only the captured ref and fragment into the new instance; paramObject is not stored.
    return (Continuation<Unit>) (Continuation) new DeleteFolderCoroutine(this.$binding, this.this$0, (Continuation) paramContinuation);
  }
  
  @Override
  public Object invoke(Object paramObject, Object paramContinuation) {
    // A new instance runs synchronously, and invoke returns Unit whatever invokeSuspend does.
    DeleteFolderCoroutine coroutine = new DeleteFolderCoroutine(this.$binding, this.this$0, (Continuation) paramContinuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    // Rethrows the exception if a failed result was passed in, so nothing is shown on failure.
    ResultKt.throwOnFailure(paramObject);
    Ref.ObjectRef<ProgressItemBinding> binding = this.$binding;
    Fragment fragment = this.this$0;
    LayoutInflater inflater = fragment.getLayoutInflater();
    TextView message = null;
    // The binding is inflated before the context check, so the shared ref is filled even when the
    // fragment has no context.
    binding.element = ProgressItemBinding.inflate(inflater);
    SubFolders subFolders = this.this$0;
    Context context = subFolders.getContext();
    ProgressItemBinding element;
    AlertDialog alertDialog;
    // A dialog is built only while the fragment has a context and the binding is non-null;
    // otherwise the field below gets null.
    if (context != null && (element = this.$binding.element) != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setView(element.root);
      alertDialog = builder.create();
      // Cancelable is switched off before show(), so back presses and outside taps can't close it.
      alertDialog.setCancelable(false);
      alertDialog.show();
      AppUtils.setDialogSize(alertDialog, 0.9D, 0.0D);
    } else {
      alertDialog = null;
    } 
    // This is assigned on both branches, so a detached fragment replaces any earlier dialog
    // reference with null.
    subFolders.dialog = alertDialog;
    ProgressItemBinding element1 = this.$binding.element;
    if (element1 != null) {
      message = element1.message;
    }
    // The message is set after show() and also when no dialog was built, as long as a binding
    // exists.
    if (message != null)
      message.setText("Deleting Folder.."); 
    return Unit.INSTANCE;
  }
}
