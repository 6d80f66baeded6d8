/*
 * Lists chart legend entries as text rows, each led by a round coloured marker taken from its view
 * model. Tapping a row calls onItemClick with that entry. onCreateViewHolder gives each new row
 * its own oval drawable, which onBindViewHolder recolours on every bind.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel

class SynthesisChartLegendAdapter(
  context: Context,
  val list: List<SynthesisBankViewModel>,
  private val onItemClick: (SynthesisBankViewModel) -> Unit
) :
  RecyclerView.Adapter<SynthesisChartLegendAdapter.ViewHolder>() {

  class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

  /**
   * Width and height of the marker, in pixels.
   */
  private val shapeSize = context.resources.getDimensionPixelSize(R.dimen.chart_legend_picto_circle_size)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(
      R.layout.item_aggregation_legend,
      parent, false
    )
    return ViewHolder(v).apply {
      (itemView as TextView)
        .setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null)
    }
  }

  /**
   * The getter builds a new oval on each read, so rows never share one drawable and recolouring
   * one row leaves the others alone.
   */
  private val newDrawable: Drawable
    get() = GradientDrawable().apply {
      shape = GradientDrawable.OVAL
      bounds = Rect(0, 0, shapeSize, shapeSize)
      setSize(shapeSize, shapeSize)
    }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val model = list[position]
    holder.itemView.let { v ->
      v as TextView
      v.text = model.label
      (v.compoundDrawables[0] as GradientDrawable).apply {
        // A null color becomes 0, which is fully transparent, so the marker disappears.
        setColor(model.color ?: 0)
        v.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
      }
      v.setOnClickListener {
        onItemClick(model)
      }
    }
  }
}
