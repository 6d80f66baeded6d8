/*
 * Carries the mandate-list arguments as an Apollo input object; accessToken is always written,
 * while numCtrtBCT, count and page are written only when the caller supplied them.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetMandatesQuery(
    val accessToken: String,
    val numCtrtBCT: Input<String> = Input.absent(),
    val count: Input<Int> = Input.absent(),
    val page: Input<Int> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", this@GetMandatesQuery.accessToken)
    // A defined Input is written even when its value is null, which sends an explicit null, while
    // Input.absent() leaves the field out of the request entirely.
    if (this@GetMandatesQuery.numCtrtBCT.defined) {
      writer.writeString("numCtrtBCT", this@GetMandatesQuery.numCtrtBCT.value)
    }
    if (this@GetMandatesQuery.count.defined) {
      writer.writeInt("count", this@GetMandatesQuery.count.value)
    }
    if (this@GetMandatesQuery.page.defined) {
      writer.writeInt("page", this@GetMandatesQuery.page.value)
    }
  }
}
