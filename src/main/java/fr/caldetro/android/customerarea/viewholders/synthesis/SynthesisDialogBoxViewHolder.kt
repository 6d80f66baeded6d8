/*
 * Wraps a DialogBoxView so it can appear as a row in a RecyclerView.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis

import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView

class SynthesisDialogBoxViewHolder(dialogBox: DialogBoxView) : RecyclerView.ViewHolder(dialogBox)
