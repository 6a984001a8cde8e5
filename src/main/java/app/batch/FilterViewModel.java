/*
 * Supplies the filter choices for a scan screen and reads and writes scan preferences through
 * Repository. getFilterLabels and getFilters list the same seventeen names in the same order, so a
 * position in one matches the same position in the other. Preference reads go to the raw
 * SharedPreferences in repository.getPreferences().prefs and supply a default for an absent key.
 * Writes use Prefs.putInt or Prefs.putBoolean, or an editor directly. Quality is stored as an
 * index and mapped to QualityType: 0 Low, 1 Medium, 2 Regular, any other value Max.
 */
package app.batch;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import app.repository.Repository;
import app.util.Prefs;

import lite.fast.scanner.pdf.reader.Model.Filter;
import lite.fast.scanner.pdf.reader.Utils.QualityType;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class FilterViewModel extends ViewModel {


   public final Repository repository;

   public  FilterViewModel(Repository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   /**
    * Keep this order in step with getFilters, because callers can pair entries by index.
    */
   public final ArrayList<String> getFilterLabels(Context context) {
      ArrayList<String> list = new ArrayList<>();
      list.add(context.getString(R.string.auto1));
      list.add(context.getString(R.string.Original1));
      list.add(context.getString(R.string.Lighten1));
      list.add(context.getString(R.string.Magic1));
      list.add(context.getString(R.string.Polish5));
      list.add(context.getString(R.string.Polish1));
      list.add(context.getString(R.string.Polish2));
      list.add(context.getString(R.string.Polish3));
      list.add(context.getString(R.string.Polish4));
      list.add(context.getString(R.string.Grey5));
      list.add(context.getString(R.string.Grey1));
      list.add(context.getString(R.string.Grey2));
      list.add(context.getString(R.string.Grey3));
      list.add(context.getString(R.string.Grey4));
      list.add(context.getString(R.string.blackandwhite5));
      list.add(context.getString(R.string.blackandwhite1));
      list.add(context.getString(R.string.blackandwhite2));
      return list;
   }

   public final int getBatchScanSetting() {
      return this.repository.getBatchScanSetting();
   }



   /**
    * Every Filter starts with a null second argument and three false flags, so only the name
    * differs between entries.
    */
   public final ArrayList<Filter> getFilters(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList<Filter> list = new ArrayList<>();
      list.add(new Filter(context.getString(R.string.auto1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Original1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Lighten1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Magic1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Polish5), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Polish1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Polish2), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Polish3), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Polish4), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Grey5), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Grey1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Grey2), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Grey3), null, false, false, false));
      list.add(new Filter(context.getString(R.string.Grey4), null, false, false, false));
      list.add(new Filter(context.getString(R.string.blackandwhite5), null, false, false, false));
      list.add(new Filter(context.getString(R.string.blackandwhite1), null, false, false, false));
      list.add(new Filter(context.getString(R.string.blackandwhite2), null, false, false, false));
      return list;
   }

   public final int getSingleScanSetting()
   {
      // Returns 1 when nothing is stored. setSingleScanSetting writes the same key.
      return repository.getPreferences().prefs.getInt("SCAN_SINGLE_SETTINGS_Int", 1);
   }

   public final boolean isFilterApplied() {
      // Reads the flag written by setFilterApplied and returns false until it is first set.
      return repository.getPreferences().prefs.getBoolean("apply", false);
   }



   public final boolean isRatingSubmitted() {
      // Returns false when the "isUserRate" key has never been written.
      return repository.getPreferences().prefs.getBoolean("isUserRate", false);
   }

   public final void setSingleScanSetting(int value)
   {
     // Logs the value at debug level through Timber before storing it.
     Timber.d("name " + value);
      repository.getPreferences().putInt("SCAN_SINGLE_SETTINGS_Int", value);

   }

   public final void setFilterApplied(boolean enabled) {
      repository.getPreferences().putBoolean("apply", enabled);
   }

   public final void setRating(float rating) {
      Prefs prefs = repository.getPreferences();
      // apply() updates the in-memory preferences at once and writes to disk asynchronously.
      prefs.prefs.edit().putFloat("rating", rating).apply();
   }

   /**
    * isSingle chooses the key. getPdfQuality reads back the PDF key.
    */
   public final void setSelectedQuality(int position,boolean isSingle) {
      Prefs prefs = repository.getPreferences();
      String key;
      if (isSingle) {
         key = "SELECTED_QUALITY_SCAN";
      } else {
         key = "SELECTED_QUALITY_PDF";
      }
      prefs.putInt(key, position);
   }

   // Stored index: 0 Low, 1 Medium, 2 Regular, anything else Max.
   public final QualityType getQualityType() {
      int quality = repository.getSelectedQuality();
      return quality != 0 ? quality != 1 ? quality != 2 ? QualityType.Max : QualityType.Regular : QualityType.Medium : QualityType.Low;
   }

   public final QualityType getPdfQuality() {
      Repository repository = this.repository;
      Prefs prefs = repository.getPreferences();
      // This default applies only when no PDF quality is stored: 3 (Max) for subscribers, 2
      // (Regular) otherwise. For example, an unsubscribed user with nothing saved gets Regular,
      // and a stored 7 gets Max.
      int defaultQuality = repository.isSubscribed() ? 3 : 2;
      int quality = prefs.prefs.getInt("SELECTED_QUALITY_PDF", defaultQuality);
      return quality != 0 ? quality != 1 ? quality != 2 ? QualityType.Max : QualityType.Regular : QualityType.Medium
              : QualityType.Low;
   }
}
