/*
 * Wraps a SynthesisNewsView in a RecyclerView holder. Layout settings are fixed once when the
 * holder is created, and each bind only updates xitiTag.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis

import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.views.synthesis.SynthesisNewsView

class SynthesisNewsViewHolder(itemView: SynthesisNewsView, publicationArea: Int, bottomPixelSpace: Int) :
        RecyclerView.ViewHolder(itemView) {

    private val synthesisNewsView: SynthesisNewsView = itemView

    /**
     * This runs once per holder, so both values hold for every later bind.
     */
    init {
        itemView.bottomSpaceWhenEmpty = bottomPixelSpace
        synthesisNewsView.publicationArea = publicationArea
    }

    fun bindView(xitiTag: String?) {
        synthesisNewsView.xitiTag = xitiTag
    }
}
