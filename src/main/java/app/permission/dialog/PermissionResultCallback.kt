/*
 * Receives the request code once every permission in a request has been granted.
 */
package app.permission.dialog

interface PermissionResultCallback {
     fun onPermissionsGranted(requestCode: Int)
}
