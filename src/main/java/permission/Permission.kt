/*
 * Groups Android runtime permissions into named sets that PermissionRequester merges into one
 * request. Entries may be null: the media sets include the storage write permission only below
 * Android Q, and null entries are filtered out before the request is launched.
 */
package permission

import android.Manifest
import android.os.Build

sealed class Permission(vararg val permissions: String?) {
    object NotificationPermission: Permission(Manifest.permission.POST_NOTIFICATIONS)

    object MediaPermission: Permission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q },
        Manifest.permission.CAMERA
    )

    object MediaCapturePermission: Permission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q },
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    )

    object WriteStoragePermission: Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    object ReadStoragePermission: Permission(Manifest.permission.READ_EXTERNAL_STORAGE)
}
