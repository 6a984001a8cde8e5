package listeners

import android.widget.CompoundButton
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.ScanSetting

/**
 * Settings switch "auto-save to album": stores the new state under "AUTO_SAVE_ALBUM", which the
 * single-scan save reads.
 */
class AutoAlbumSaveListener(private val fragment: ScanSetting) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.repository.preferences.putBoolean("AUTO_SAVE_ALBUM", isChecked)
    }
}
