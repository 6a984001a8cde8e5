package com.pelveno.bitmapencrypt.ui

import com.pelveno.bitmapencrypt.SignaturePad.CustomSignaturePad

/**
 * Undo/redo history of AddSignature's pad: each finished stroke stores a copy of the drawing after
 * the shown state (dropping the states that redo could have brought back), then the undo/redo
 * buttons are refreshed.
 */
class UndoRedoManager(
    private val signature: AddSignature,
    @JvmField val pad: CustomSignaturePad
) : CustomSignaturePad.OnSignedListener {


    override fun onSigned() {
        while (pad.bitmapCache.size > pad.cacheIndex + 1) {
            pad.bitmapCache.removeAt(pad.bitmapCache.size - 1)
        }
        pad.bitmapCache.add(pad.getSignatureBitmap())
        pad.cacheIndex = pad.bitmapCache.size - 1
        AddSignature.updateUndoRedoButtons(signature)
    }

    override fun onClear() {
        AddSignature.updateUndoRedoButtons(signature)
    }
}
