// View binding for layout fragment_settings.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout openSettingPDF;

  @NonNull
  public final LinearLayout openSettingScreen;

  @NonNull
  public final View scanSetting;

  public FragmentSettingsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout openSettingPDF, @NonNull LinearLayout openSettingScreen, @NonNull View scanSetting) {
    this.root = root;
    this.openSettingPDF = openSettingPDF;
    this.openSettingScreen = openSettingScreen;
    this.scanSetting = scanSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.openSettingPDF;
      LinearLayout openSettingPDF = ViewBindings.findChildViewById(rootView, id);
      if (openSettingPDF == null) {
        break missingId;
      }

      id = R.id.openSettingScreen;
      LinearLayout openSettingScreen = ViewBindings.findChildViewById(rootView, id);
      if (openSettingScreen == null) {
        break missingId;
      }

      id = R.id.scanSetting;
      View scanSetting = ViewBindings.findChildViewById(rootView, id);
      if (scanSetting == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, openSettingPDF, openSettingScreen, scanSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
