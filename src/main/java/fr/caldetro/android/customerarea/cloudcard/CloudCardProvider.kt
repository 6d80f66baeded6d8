/*
 * Declares storage for a device UUID, a server URL and CloudCardData entries keyed by identifier.
 */
package fr.caldetro.android.customerarea.cloudcard

interface CloudCardProvider {
    val uuid: String
    var serverUrl: String?
    fun setData(identifier: String, data: CloudCardData?)
    val allData: Map<String, CloudCardData>

    fun getData(identifier: String?): CloudCardData?
}
