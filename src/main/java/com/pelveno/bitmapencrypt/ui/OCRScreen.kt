/*
 * Shows the text recognized in an image whose file path arrives in the launching intent. It uses
 * Firebase ML Kit's cloud recognizer when the selected language's status is "online" and the
 * on-device recognizer otherwise. onCreate reads the language extra, sets the layout and toolbar,
 * starts recognizeText on the lazily decoded bitmap, and then attaches click listeners to three
 * views. recognizeText shows a progress dialog, processes the image asynchronously, writes the
 * result into binding.resultText and closes the dialog when the task completes. selectedLanguage
 * must be assigned before recognizeText runs, because it picks both the recognizer and the
 * language hint.
 */
package com.pelveno.bitmapencrypt.ui

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ActionClickListener
import app.compat.CommonUtils
import app.compat.FileUtils
import app.ocr.EditorClickListener
import app.ocr.ScreenClickListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions
import com.google.firebase.ml.vision.text.FirebaseVisionText
import lite.fast.scanner.pdf.reader.languagePopup.Languages
import app.ui.binding.InfoPanelBinding as ActivityOcrscreenBinding
import databinding.ProgressLayoutBinding
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class OCRScreen : AppCompatActivity() {
    /**
     * A default Languages() holds until onCreate replaces it; recognizeText reads its status and
     * code.
     */
    var selectedLanguage: Languages = Languages()

    /**
     * Inflation is lazy, so it happens on first access in setContentView, once layoutInflater is
     * available.
     */
    val binding: ActivityOcrscreenBinding by lazy {
        ActivityOcrscreenBinding.inflate(layoutInflater)
    }

    /**
     * The file is decoded on first access, which is the recognizeText call in onCreate, using the
     * "imagePathOcr" extra as the path.
     */
    val bitmap: Bitmap by lazy {
        BitmapFactory.decodeFile(intent.getStringExtra("imagePathOcr"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to a default Languages, so the cast applies to either value.
        selectedLanguage =
            (intent.getSerializableExtra("Selected_Language") ?: Languages()) as Languages
        setContentView(binding.root)
        val screenTitle = getString(R.string.OCR)
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = screenTitle
        if ("" != "") {
            actionBar?.subtitle = ""
        }
        actionBar?.setDisplayShowHomeEnabled(true)
        // The returned Task is not kept here; its listeners inside recognizeText do all the work.
        recognizeText(bitmap)
        binding.actionBar.setOnClickListener(ScreenClickListener(this, 1))
        binding.bottomLayout.setOnClickListener(EditorClickListener(this, 1))
        binding.btnCopy.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The only item is the toolbar's up arrow.
        onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun recognizeText(bitmap: Bitmap): Task<FirebaseVisionText> {
        // The match ignores case, so "ONLINE" also selects cloud recognition; any other status,
        // including empty, uses on-device.
        val isOnlineProcessing = selectedLanguage.status.equals("online", true)
        if (isOnlineProcessing) {
            // Online languages need a network connection for cloud recognition
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val isConnected =
                (activeNetworkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                } ?: false)
            // A missing connection only produces a toast; recognition still starts with the cloud
            // recognizer.
            if (!isConnected) {
                val message = getString(R.string.internet_required_for_this_language)
                CommonUtils.showToast(this, message)
            }
        }
        // The hint list always holds just the selected code, but only the cloud recognizer
        // receives these options.
        val optionsBuilder =
            FirebaseVisionCloudTextRecognizerOptions.Builder().setLanguageHints(
                arrayListOf(
                    selectedLanguage.code
                )
            ).build()
        val textRecognizer = if (isOnlineProcessing) FirebaseVision.getInstance()
            .getCloudTextRecognizer(optionsBuilder) else FirebaseVision.getInstance().onDeviceTextRecognizer
        val resultText = StringBuilder("")
        val image = FirebaseVisionImage.fromBitmap(bitmap)
        val bindingProgress =
            ProgressLayoutBinding.inflate(
                layoutInflater,
                null,
                false
            )
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(bindingProgress.root)
        val dialog = dialogBuilder.create()
        // Back presses and outside taps cannot close the dialog; only the completion listener
        // dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px, and wraps its
        // content vertically.
        val width = (dialog.context.resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = dialog.context.resources.displayMetrics.heightPixels
        val window = dialog.window
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the inflated progress layout visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bindingProgress.lblText.text = getString(R.string.extracting1)
        // The text goes in line by line, a blank line between blocks. A failure, or a page with no
        // text, offers the error sheet (other language / cancel); the dialog closes either way.
        return textRecognizer.processImage(image).addOnSuccessListener { visionText ->
            for (block in visionText.textBlocks) {
                // For example, blocks ["A","B"] and ["C"] build "A\nB\n\nC\n\n", which trim turns
                // into "A\nB\n\nC".
                for (line in block.lines) resultText.append(line.text).append("\n")
                resultText.append("\n")
            }
            binding.resultText.setText(resultText.toString().trim())
            // The isBlank test runs on the untrimmed builder, so output made only of whitespace
            // also counts as empty.
            if (resultText.isBlank() && !isFinishing) FileUtils.showErrorOcr(this)
        }.addOnFailureListener {
            it.printStackTrace()
            if (!isFinishing) FileUtils.showErrorOcr(this)
        }.addOnCompleteListener {
            // The isShowing check skips dismissing a dialog that is no longer on screen.
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}
