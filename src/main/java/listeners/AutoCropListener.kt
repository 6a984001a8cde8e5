package listeners

import android.widget.CompoundButton
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.ScanSetting

/**
 * Settings switch "auto-crop": stores the new state under "AUTO_CROP", which batch capture and the
 * gallery import read.
 */
class AutoCropListener(private val fragment: ScanSetting) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.repository.preferences.putBoolean("AUTO_CROP", isChecked)
    }
}
