package app.compat

import android.view.Menu
import androidx.appcompat.view.ActionMode

/** The action mode that util.startMultiSelectMode started last, or null before any. */
var actionMode: ActionMode? = null

/** The menu of that action mode, to inflate the selection items into. */
var actionMenu: Menu? = null
