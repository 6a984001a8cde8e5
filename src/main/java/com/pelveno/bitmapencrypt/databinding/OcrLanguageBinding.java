// View binding for layout ocr_language.xml, in the form the view binding compiler generates.
package com.pelveno.bitmapencrypt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds the CardView root of ocr_language with an image view, two text views, a spinner and a
 * button; bind checks each before construction, so every field is non-null.
 */
public final class OcrLanguageBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView headingOCR;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final Button processDocument;

  /**
   * Stores the views unchecked; the non-null guarantee holds only for instances made by bind.
   */
  public OcrLanguageBinding(@NonNull CardView root, @NonNull AppCompatImageView btnClose, @NonNull TextView headingOCR, @NonNull AppCompatSpinner languageSpinner, @NonNull TextView lblMessage, @NonNull Button processDocument) {
    this.root = root;
    this.btnClose = btnClose;
    this.headingOCR = headingOCR;
    this.languageSpinner = languageSpinner;
    this.lblMessage = lblMessage;
    this.processDocument = processDocument;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView bind cast from rootView, typed so callers need no cast.
    return root;
  }

  @NonNull
  public static OcrLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card root gets no layout params from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root for bind rather than parent; parent
    // only lends layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ocr_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view being looked up, so a break leaves it on the first missing one: with
    // btnClose and headingOCR found but languageSpinner absent, the error names languageSpinner
    // and the last two are never tried.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.headingOCR;
      TextView headingOCR = ViewBindings.findChildViewById(rootView, id);
      if (headingOCR == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.processDocument;
      Button processDocument = ViewBindings.findChildViewById(rootView, id);
      if (processDocument == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a CardView, so bind accepts only
      // this layout's root.
      return new OcrLanguageBinding((CardView) rootView, btnClose, headingOCR, languageSpinner, lblMessage, processDocument);
    }
    // getResourceName turns the id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
