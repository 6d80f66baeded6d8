/*
 * Shows a virtual card face inflated from a layout, with number, expiry, CVX, card type, owner and
 * type logo. Construction inflates the layout and binds the child views. setup fills the text, and
 * the copy button forwards clicks to the optional listener.
 */
package fr.caldetro.android.customerarea.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import java.util.Locale

class VirtualCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private lateinit var logoType: ImageView
    private lateinit var ownerTextView: TextView
    private lateinit var expirationDateTextView: TextView
    private lateinit var cardNumberTextView: TextView
    private lateinit var cardTypeName: TextView
    private lateinit var cvxTextView: TextView
    private lateinit var copyButton: TextView

    var listener: VirtualCardListener? = null

    init {
        initView(context)
    }

    /**
     * View.inflate attaches the layout to this view, so a second call would add another copy and
     * rebind the fields to it.
     */
    fun initView(context: Context) {
        View.inflate(context, R.layout.view_virtual_card_visual, this).apply {
            logoType = findViewById(R.id.card_virtual_type_logo)
            ownerTextView = findViewById(R.id.card_virtual_owner)
            expirationDateTextView = findViewById(R.id.card_virtual_expiration_date)
            cardNumberTextView = findViewById(R.id.card_virtual_numbers)
            cardTypeName = findViewById(R.id.card_virtual_type)
            cvxTextView = findViewById(R.id.card_virtual_cvx)
            copyButton = findViewById(R.id.card_virtual_copy_card_number)
            copyButton.setOnClickListener {
                listener?.copyButtonClick()
            }
        }
    }

    /**
     * Only the Visa logo is tinted, using SRC_ATOP so the colour follows the logo's shape. Other
     * logos are drawn unchanged, and a null drawable clears the image.
     */
    fun setCardTypeLogo(@DrawableRes logoRes: Int, @ColorRes colorRes: Int) {
        val drawable = ContextCompat.getDrawable(context, logoRes)
        drawable?.apply {
            if (logoRes == R.drawable.card_logo_visa) {
                val color = ContextCompat.getColor(context, colorRes)
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
            }
        }
        logoType.setImageDrawable(drawable)
    }

    fun setup(info: CardVisualView.Info, expirationDate: String, cardNumber: String, cvx: String) {
        cvxTextView.text = cvx
        // Groups digits by four, so "1234567812345678" becomes "1234 5678 1234 5678", and a
        // shorter last group is kept.
        cardNumberTextView.text = cardNumber.chunked(4).joinToString(" ")
        expirationDateTextView.text = expirationDate
        // With no card type, the type name, owner and logo keep whatever they showed before.
        info.type?.let { cardType ->
            cardTypeName.text = cardType.displayName.uppercase(Locale.getDefault())
            // An empty or null owner leaves the owner view's visibility as it was.
            info.owner?.takeIf { it.isNotEmpty() }?.let {
                ownerTextView.text = StringUtils.capitalizeFirstLetterOfEachWord(it.lowercase(Locale.getDefault()))
                ownerTextView.visibility = View.VISIBLE
            }
            val drawableRes = cardType.getTypeDrawable(info.isMasterCard)
            // 0 is not a valid resource id, so no logo is set in that case.
            if (drawableRes != 0)
                setCardTypeLogo(drawableRes, R.color.black)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface VirtualCardListener {
        fun copyButtonClick()
    }
}
