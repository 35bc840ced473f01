/*
 * Requests several runtime permissions and turns the answer into a map from each permission name
 * to whether it was granted. getSynchronousResult lets a caller skip the request when nothing is
 * asked or everything is already granted.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class PermissionsContract : ResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ResultHolder<Map<String, @JvmSuppressWildcards Boolean>>? {
        if (input.isEmpty()) {
            return ResultHolder(emptyMap())
        }

        // Returning null means at least one permission is missing, so the request intent must be
        // launched.
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }
        val inputMap = input.associateWith { true }
        return ResultHolder(inputMap)
    }

    override fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled result or missing data gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // The arrays are paired by index, so [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives
        // CAMERA true and RECORD_AUDIO false; zip drops entries beyond the shorter array.
        val list = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        val pairList = permissions.toList().zip(list) // creating pair from permission and its permission grant status
        return pairList.toMap()
    }
}
