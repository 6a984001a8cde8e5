package com.pelveno.bitmapencrypt.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.clicks.ClickHandler
import app.clicks.ScreenClickListener as ClicksScreenListener
import app.clipart.ClipartView
import app.clipart.PositionCallback
import app.compat.FileUtils
import app.locale.LocaleActivity
import app.ocr.ScreenClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import databinding.ActivitySignatureEditingBinding
import lite.fast.scanner.room.database.Entities.FileRecord
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.io.File
import util.setupToolbar

/**
 * Places the user's signature on a page (job T3). Opened from the page screen with the page as
 * "FileInformation" and its pager index as "Position". "Add Signature" opens the signature pad
 * (AddSignature); each signature it saves is added as a movable, resizable ClipartView over the
 * page. Save (app.ocr.ScreenClickListener kind 2) draws rootImageLayout over the page file and
 * returns RESULT_OK with "Position".
 */
class SignatureEditing : LocaleActivity(), PositionCallback {

    companion object {
        const val DEFAULT_POSITION = 0
        const val INITIAL_STATE = 0
    }

    val binding: ActivitySignatureEditingBinding by lazy { ActivitySignatureEditingBinding.inflate(layoutInflater) }

    /** The cliparts (signatures) on the page, in the order they were added. */
    val clipartViews = ArrayList<ClipartView>()

    /** The last signature loaded from the pad; null until one is added. */
    var signature: Bitmap? = null

    /** The page being signed. */
    var scanOptions: FileRecord? = null

    private var signatureLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(getString(R.string.signature_title))
        scanOptions = intent.getSerializableExtra("FileInformation") as FileRecord?
        // A new signature from the pad is placed on the page at once.
        signatureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) addSignature()
        }
        scanOptions?.let {
            Glide.with(binding.imgPage).load(File(it.label))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgPage)
        }
        binding.layoutAddSignature.setOnClickListener(ClicksScreenListener(this, 2))
        binding.lblSave.setOnClickListener(ScreenClickListener(this, 2))
        // A tap on the page outside the cliparts hides their handles.
        binding.rootImageLayout.setOnClickListener(ClickHandler(2, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** "Add Signature": opens the signature pad. */
    fun onActionClick() {
        if (!isFinishing) signatureLauncher?.launch(Intent(this, AddSignature::class.java))
    }

    /** Loads the saved signature and adds it to the page as a new clipart. */
    fun addSignature() {
        val bitmap = FileUtils.loadSignature(this) ?: return
        signature = bitmap
        val clipart = ClipartView(this, bitmap, clipartViews.size)
        binding.rootImageLayout.addView(clipart)
        clipartViews.add(clipart)
        clipart.selectClipart(this)
    }

    /** A clipart removed itself (its delete handle): it leaves the list too. */
    override fun onPositionChanged(position: Int) {
        clipartViews.removeAll { it.parent == null }
    }
}
