package listeners

import android.view.View
import app.ui.binding.PdfScanSettingBinding
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.PdfScanSetting

/*
 * The four steps of the quality picker (PdfScanSetting). Each stores its quality index (0 Low,
 * 1 Medium, 2 Regular, 3 Max, as FilterViewModel reads it back) for the scan or the PDF setting the
 * screen shows, then redraws the picker. The step views are named out of order: low is Low,
 * qualityLow is Medium, qualityMax is Regular and medium is Max.
 */

private fun PdfScanSetting.saveQuality(isScan: Boolean, binding: PdfScanSettingBinding, index: Int) {
    viewModel.setSelectedQuality(index, isScan)
    updateQualityLabel(binding, isScan)
}

class LowQualityClickListener(
    private val fragment: PdfScanSetting,
    private val isScan: Boolean,
    private val binding: PdfScanSettingBinding,
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.saveQuality(isScan, binding, 0)
}

class QualityLowClickListener(
    private val fragment: PdfScanSetting,
    private val isScan: Boolean,
    private val binding: PdfScanSettingBinding,
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.saveQuality(isScan, binding, 1)
}

class QualityMaxClickListener(
    private val fragment: PdfScanSetting,
    private val isScan: Boolean,
    private val binding: PdfScanSettingBinding,
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.saveQuality(isScan, binding, 2)
}

class MediumQualityClickListener(
    private val fragment: PdfScanSetting,
    private val isScan: Boolean,
    private val binding: PdfScanSettingBinding,
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.saveQuality(isScan, binding, 3)
}
