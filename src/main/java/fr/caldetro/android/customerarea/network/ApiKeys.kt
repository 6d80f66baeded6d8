/*
 * Builds a SparseArray of strings keyed by small integers, each value made by passing one of three
 * access and secret constant pairs to SecurityUtils.decrypt. The array is rebuilt from scratch on
 * every call to apiKeys().
 */
package fr.caldetro.android.customerarea.network

import android.util.SparseArray
import fr.caldetro.android.customerarea.core.utils.SecurityUtils

class ApiKeys {
    companion object {
        /**
         * IMPORTANT:
         * none of the key is ready to use in this file!
         *
         * in order to work properly, make sure to fill them in.
         */
        private const val ACCESS_KEY_TEST = ""
        private const val SECRET_KEY_TEST = ""
        private const val ACCESS_KEY_PREPROD = ""
        private const val SECRET_KEY_PREPROD = ""
        private const val ACCESS_KEY_PROD = ""
        private const val SECRET_KEY_PROD = ""

        @JvmStatic
        fun apiKeys(): SparseArray<String> {
            // Keys 0 and 1 both use the test pair and keys 2 and 4 both use the preprod pair, so
            // only key 3 reads the prod pair.
            val keysMap = SparseArray<String>()
            keysMap.put(
                0,
                SecurityUtils.decrypt(ACCESS_KEY_TEST, SECRET_KEY_TEST)
            )
            keysMap.put(
                1,
                SecurityUtils.decrypt(ACCESS_KEY_TEST, SECRET_KEY_TEST)
            )
            keysMap.put(2, SecurityUtils.decrypt(ACCESS_KEY_PREPROD, SECRET_KEY_PREPROD))
            keysMap.put(3, SecurityUtils.decrypt(ACCESS_KEY_PROD, SECRET_KEY_PROD))
            keysMap.put(
                4,
                SecurityUtils.decrypt(ACCESS_KEY_PREPROD, SECRET_KEY_PREPROD)
            )
            return keysMap
        }
    }
}
