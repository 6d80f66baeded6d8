/*
 * Keeps CloudCardData in an in-memory map that is lost with the instance, and the UUID is random
 * per instance.
 */
package fr.caldetro.android.customerarea.cloudcard

import java.util.UUID

class CloudCardProviderMock: CloudCardProvider {

    override val uuid: String = UUID.randomUUID().toString()

    override var serverUrl: String? = null

    private val dataMap = mutableMapOf<String, CloudCardData>()

    override fun setData(identifier: String, data: CloudCardData?) {
        if (data != null) {
            dataMap[identifier] = data
        } else {
            dataMap.remove(identifier)
        }
    }

    override val allData: Map<String, CloudCardData>
        get() {
            // Returns the live mutable map, so later setData calls show up in a map obtained
            // earlier.
            return dataMap
        }

    override fun getData(identifier: String?): CloudCardData? {
        if (identifier != null) {
            return dataMap[identifier]
        }
        return null
    }

}
