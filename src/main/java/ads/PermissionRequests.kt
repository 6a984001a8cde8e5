@file:JvmName("PermissionRequests")

package ads

import android.content.Context
import com.nabinbhandari.android.permissions.Permissions

/**
 * Asks for permissions. block first sets the holder's callbacks (setFinishCallback: all granted,
 * setAttachCallback: denied); then the request runs through NativeAdBinder.checkPermissions.
 */
fun Context.AskPermission(
    permissions: Array<String>,
    rationale: String? = null,
    options: Permissions.Options? = null,
    block: ListenerHolder.() -> Unit
) {
    NativeAdBinder.checkPermissions(this, permissions, rationale, options, block, 0)
}
