/*
 * Draws a bank card from an Info value inside a ConstraintLayout: each constructor inflates the
 * card layout and looks up its child views, then setup shows or hides the NFC, CB and type logos,
 * picks the virtual or the physical variant, fills owner, expiry and masked number, and hands the
 * expense texts to setAmount. setAmount tints one layer of the Lottie background and the text
 * colours by card type, then either sets the amount text at once or counts it up from zero before
 * a zoom-in, zoom-out pulse. Clicks on the virtual card button go to a CardVisualListener
 * registered through setVirtualCardListener. Info is the Parcelable card data, whose write and
 * read methods must keep the same field order.
 */
package fr.caldetro.android.customerarea.views.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CardVisualView extends ConstraintLayout {

    /**
     * Child views assigned once in initView; setup and the other setters call them with no null
     * checks, so every looked-up id must exist in the inflated layout.
     */
    public ImageView mBackground;
    public ImageView puce;
    public ImageView mNfcLogo;
    public ImageView mCbLogo;
    public ImageView mTypeLogo;
    public TextView mExpirationDate;
    public TextView mOwner;
    public TextView mEndCardNumber;
    public TextView mExpensesDescription1;
    public TextView mExpensesDescription2;
    public TextView mExpensesAmount;
    public TextView cardVisualName;
    public LottieAnimationView mLottieAnimationView;
    public LinearLayout virtualCardButton;
    public ConstraintLayout virtualCardContent;
    /**
     * May stay null; the click handler checks it on each click.
     */
    public CardVisualListener listener;

    /**
     * Can be called before or after setup, because the button's click lambda reads this field at
     * click time, not when the handler is attached.
     */
    public void setVirtualCardListener(CardVisualListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor calls super first and then initView, so the child views are ready as soon
     * as construction returns.
     */
    public CardVisualView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CardVisualView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardVisualView(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflating with this as parent attaches the layout to this view and returns it, so the
        // lookups below search this view's own children.
        View root = inflate(context, R.layout.view_card_visual, this);
        mBackground = root.findViewById(R.id.card_visual_background);
        virtualCardContent = root.findViewById(R.id.card_virtual_content);
        virtualCardButton = root.findViewById(R.id.card_visual_card_number_button);
        puce = root.findViewById(R.id.card_visual_puce);
        mNfcLogo = root.findViewById(R.id.card_visual_type_nfc);
        mTypeLogo = root.findViewById(R.id.card_visual_type_logo);
        mCbLogo = root.findViewById(R.id.card_visual_cb_logo);
        mOwner = root.findViewById(R.id.card_visual_owner);
        mExpirationDate = root.findViewById(R.id.card_visual_expiration_date);
        mExpensesDescription1 = root.findViewById(R.id.card_expenses_1);
        mExpensesDescription2 = root.findViewById(R.id.card_expenses_2);
        mExpensesAmount = root.findViewById(R.id.card_expenses_amount);
        mEndCardNumber = root.findViewById(R.id.card_visual_end_number);
        cardVisualName = root.findViewById(R.id.card_visual_name_2);
        mLottieAnimationView = root.findViewById(R.id.card_visual_background_lottie);
    }

    /**
     * Resolves the colour resource once and applies it to six text views; cardVisualName is left
     * out because setupVirtualCard or setupClassicCard sets its colour.
     */
    private void setTextColor(@ColorRes int textColor){
        int color = ContextCompat.getColor(getContext(), textColor);
        mExpensesDescription1.setTextColor(color);
        mExpensesDescription2.setTextColor(color);
        mExpensesAmount.setTextColor(color);
        mEndCardNumber.setTextColor(color);
        mExpirationDate.setTextColor(color);
        mOwner.setTextColor(color);
    }

    /**
     * With a null type, the background, the CB logo, the card name, the variant and the owner keep
     * whatever they showed before, but NFC visibility, expiry, number and amount are still
     * refreshed. hasToBeAnimated is passed on to setAmount, where it picks count-up or plain text.
     */
    public void setup(@NonNull Info card, boolean hasToBeAnimated) {
        CardType cardType = card.getType();
        if (card.getHasNFC()) {
            mNfcLogo.setVisibility(VISIBLE);
        } else {
            mNfcLogo.setVisibility(GONE);
        }
        if (cardType != null) {
            mBackground.setBackgroundResource(cardType.getDrawable());
            if(CardType.EXCELLENCE != cardType){
                mCbLogo.setImageResource(R.drawable.ic_cb);
                mCbLogo.setVisibility(VISIBLE);
            } else{
                mCbLogo.setVisibility(GONE);
            }
            // The display name is upper-cased with the device locale before it is shown.
            cardVisualName.setText(cardType.getDisplayName().toUpperCase(Locale.getDefault()));
            if (cardType == CardType.VIRTUAL) {
                setupVirtualCard(card, cardType);
            } else {
                setupClassicCard(card, cardType);
            }
            String owner = card.getOwner();
            // Null or empty owner hides the view; otherwise the owner is lower-cased first so that
            // the helper leaves one capital at the start of each word, whatever case the input
            // had.
            if (!TextUtils.isEmpty(owner)) {
                mOwner.setText(StringUtils.capitalizeFirstLetterOfEachWord(owner.toLowerCase(Locale.getDefault())));
                mOwner.setVisibility(VISIBLE);
            } else {
                mOwner.setVisibility(GONE);
            }
        }
        setExpirationDate(card.getExpirationDate());
        setNumber(card.getNumber());
        setAmount(card.mExpenseDescription1, card.mExpenseDescription2, card.mExpenseAmount, hasToBeAnimated, card.mType);
    }

    /**
     * Virtual variant: shows the static background and the virtual content, hides the Lottie view,
     * and sets the chip INVISIBLE, so it keeps its place in the layout.
     */
    public final void setupVirtualCard(@NonNull Info card, CardType cardType) {
        puce.setVisibility(INVISIBLE);
        mBackground.setVisibility(VISIBLE);
        virtualCardContent.setVisibility(VISIBLE);
        mLottieAnimationView.setVisibility(INVISIBLE);
        cardVisualName.setTextColor(ContextCompat.getColor(getContext(), R.color.simba_dark_blue));
        int typeDrawable = cardType.getTypeDrawable(card.getIsMasterCard());
        // A drawable id of 0 means there is no logo; in that case the logo view keeps its previous
        // image.
        if (typeDrawable != 0) {
            setCardTypeLogo(typeDrawable, R.color.black);
        }
        // Only INACTIVE hides the button; any other status, null included, shows it and attaches a
        // fresh click handler.
        if (card.getStatus() == BankCardModel.BankCardStatus.INACTIVE) {
            virtualCardButton.setVisibility(View.GONE);
        } else {
            virtualCardButton.setVisibility(View.VISIBLE);
            virtualCardButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.virtualCardClick();
                }
            });
        }
    }

    /**
     * Physical variant: the visibility choices are the reverse of setupVirtualCard, with the
     * Lottie view showing the animated card face.
     */
    public final void setupClassicCard(@NonNull Info card, CardType cardType) {
        puce.setVisibility(VISIBLE);
        mBackground.setVisibility(INVISIBLE);
        virtualCardContent.setVisibility(GONE);
        mLottieAnimationView.setVisibility(VISIBLE);
        cardVisualName.setTextColor(Color.BLACK);
        virtualCardButton.setVisibility(View.GONE);
        // Removing the handler means a view that earlier showed a virtual card no longer forwards
        // clicks after it is set up as a physical card.
        virtualCardButton.setOnClickListener(null);
        int typeDrawable = cardType.getTypeDrawable(card.getIsMasterCard());
        if (typeDrawable != 0) {
            setCardTypeLogo(typeDrawable, R.color.white);
        }
    }

    /**
     * Only the Visa logo gets the SRC_ATOP colour filter, so its shape takes the given colour;
     * other logos are shown as drawn. A null drawable clears the image.
     */
    public final void setCardTypeLogo(@DrawableRes int typeDrawable, @ColorRes int color) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), typeDrawable);
        if (drawable != null) {
            if (typeDrawable == R.drawable.card_logo_visa) {
                drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(getContext(), color),
                        BlendModeCompat.SRC_ATOP));
            }
        }
        mTypeLogo.setImageDrawable(drawable);
    }

    private void setExpirationDate(@Nullable String date) {
        String expirationDate;
        // Null and empty dates both end up as an empty text.
        if (TextUtils.isEmpty(date)) {
            expirationDate = "";
        } else {
            expirationDate = date;
        }
        mExpirationDate.setText(expirationDate);
    }

    /**
     * Resets to the placeholder first, so a number that is too short never leaves the previous
     * card's digits on screen. For example "4970xxxxxxxx1234" splits into four blocks, and
     * blocks[3] "1234" is shown; any text under 13 characters gives fewer than four blocks and
     * keeps the placeholder.
     */
    private void setNumber(@Nullable String number) {
        setNumberBlock(null);
        if (number != null && !number.isEmpty()) {
            String[] blocks = splitIntoBlocks(number);
            if (blocks.length >= 4) {
                String endNumber = dotify(blocks[3]);
                setNumberBlock(endNumber);
            }
        }
    }

    /**
     * Lower-casing first makes both "X" and "x" turn into bullet characters; digits pass through
     * unchanged.
     */
    @NonNull
    public final String dotify(@NonNull String text) {
        return text.toLowerCase(Locale.getDefault()).replace("x", "\u2022");
    }

    /**
     * Cuts text into blocks of four characters, and the last block takes what remains. For example
     * "12345" gives ceil(5 / 4) = 2 blocks, "1234" and "5". setNumber only calls it with non-empty
     * text.
     */
    public final String[] splitIntoBlocks(String text) {
        int length = 4;
        int blockCount = (int) Math.ceil((double) text.length() / (double) length);
        String[] blocks = new String[blockCount];
        int i;
        for (i = 0; i < blockCount - 1; ++i) {
            blocks[i] = text.substring(i * length, (i + 1) * length);
        }
        blocks[i] = text.substring(i * length);
        return blocks;
    }

    /**
     * A null text shows four bullets, from dotify("xxxx"); either way the text goes through the
     * hidden_card_number string resource.
     */
    private void setNumberBlock(@Nullable String text) {
        String none = dotify("xxxx");
        text = text == null ? none : text;
        mEndCardNumber.setText(getContext().getString(R.string.hidden_card_number, text));
    }

    public final void setAmount(String description1, String description2, String amount, boolean hasToBeAnimated, CardType type) {
        mExpensesDescription1.setText(description1);
        mExpensesDescription2.setText(description2);
        // The card colour is applied before the amount check, so text colours and tint are updated
        // even when amount is null; a null amount leaves the previous amount text in place.
        setCardColor(type, mLottieAnimationView);
        if (amount != null) {
            if (hasToBeAnimated) {
                try {
                    String parsedAmount = amount;
                    // Strips the euro sign, turns the decimal comma into a dot and removes
                    // whitespace, so "1 234,56 €" becomes "1234.56" and parses to 1234.56f. Text
                    // that still isn't a number is logged and shown as given, without animation.
                    float numericAmount = Float.parseFloat(parsedAmount
                            .replace("\u20ac", "")
                            .replace(",", ".")
                            .replaceAll("\\s", ""));
                    startCardAnimations(numericAmount, amount);
                } catch (NumberFormatException exception) {
                    GlobalLogger.log(exception);
                    mExpensesAmount.setText(amount);
                }
            } else {
                mExpensesAmount.setText(amount);
            }
        }
    }

    /**
     * Starts the count-up and the Lottie playback together; the zoom pulse only begins when the
     * count-up ends.
     */
    public final void startCardAnimations(float amount, @NonNull String amountString) {
        ValueAnimator animator = getExpenseAnimator(amount);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Replaces the last formatted frame with the caller's original string, so the
                // final text matches the source exactly and not the re-formatted value.
                mExpensesAmount.setText(amountString);

                startZoomAnimation();
            }
        });
        animator.start();
        mLottieAnimationView.playAnimation();
    }

    /**
     * A null type returns before anything changes, so the previous text colours and tint stay.
     * Each case picks a text colour resource for the six text views and a tint for the Lottie
     * layer; types not listed fall to the default branch.
     */
    public final void setCardColor(CardType cardType, LottieAnimationView animationView) {
        if (cardType == null) {
            return;
        }
        // Addresses one layer path inside the Lottie composition; these names must match the layer
        // names in the animation, or the tint below has nothing to apply to.
        KeyPath keyPath = new KeyPath(
                "Card/DarkText",
                "Background",
                "Background",
                "Fond 1");

        int colorTint;
        switch (cardType) {
            case UTILICARTE: {
                setTextColor(R.color.simba_deep_blue);
                colorTint = Color.parseColor("#BDBEBE");
                break;
            }
            case UTILICARTE_MASTERCARD:{
                setTextColor(R.color.simba_deep_blue);
                colorTint = Color.parseColor("#BDBEBE");
                break;
            }
            case MA_CARTE: {
                setTextColor(R.color.simba_deep_blue);
                colorTint = Color.parseColor("#BDBEBE");
                break;
            }
            case UTILIPRO_MASTERCARD: {
                setTextColor(R.color.simba_deep_blue);
                colorTint = Color.parseColor("#BDBEBE");
                break;
            }
            case PREMIER: {
                setTextColor(R.color.simba_deep_blue);
                colorTint = Color.parseColor("#E3C47A");
                break;
            }
            case INVENTIVE: {
                setTextColor(R.color.white);
                colorTint = Color.parseColor("#61646A");
                break;
            }
            case INFINITE: {
                setTextColor(R.color.white);
                colorTint = Color.parseColor("#393838");
                break;
            }
            case BUSINESS: {
                setTextColor(R.color.white);
                colorTint = Color.parseColor("#C91415");
                break;
            }
            case BUSINESS_GOLD: {
                setTextColor(R.color.simba_deep_blue);
                colorTint = Color.parseColor("#E3C47A");
                break;
            }
            case EXCELLENCE: {
                setTextColor(R.color.white);
                colorTint = Color.parseColor("#61646A");
                break;
            }
            case PLATINUM_PLUS: {
                setTextColor(R.color.white);
                colorTint = Color.parseColor("#B8B19F");
                break;
            }
            case VIRTUAL:{
                setTextColor(R.color.black);
                colorTint = Color.parseColor("#00FFFFFF");
                break;
            }
            default: {
                setTextColor(R.color.white);
                colorTint = Color.parseColor("#204777");
                break;
            }
        }
        // The callback gives the matched layer a SRC_ATOP colour filter in colorTint, which the
        // lambda captures from the switch above.
        animationView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER,
                info -> new PorterDuffColorFilter(colorTint, PorterDuff.Mode.SRC_ATOP));

    }

    @NotNull
    public final ValueAnimator getExpenseAnimator(float amount) {

        // Runs from 0 to amount over 1000 ms; a negative amount simply counts downward.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, amount);
        animator.setDuration(1000);

        animator.addUpdateListener(animation -> {
            // Each frame shows the current value with two decimals in the device locale, so 12.5
            // may show as "12,50" or "12.50", wrapped by the card_expense_euro_devise resource.
            String result = String.format(Locale.getDefault(), "%.2f", (float) animation.getAnimatedValue());

            mExpensesAmount.setText(getContext()
                    .getString(R.string.card_expense_euro_devise, result));
        });

        return animator;
    }

    /**
     * Chains two view animations on the whole card: the zoom-in's end listener starts the
     * zoom-out, giving a single pulse.
     */
    public final void startZoomAnimation() {
        Animation animationZoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out_card);
        Animation animationZoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_card);
        animationZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(animationZoomOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animationZoomIn);
    }

    /**
     * Card data handed to setup; it is Parcelable, so it can be passed through a Parcel.
     */
    public static class Info implements Parcelable {
        public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {
                return new Info(source);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        public String mName;
        public String mOwner;
        public String mExpirationDate;
        public String mNumber;
        public CardType mType;
        public String mExpenseDescription1;
        public String mExpenseDescription2;
        public String mExpenseAmount;
        /**
         * NFC defaults to false, so a card built without calling setHasNFC shows no NFC logo;
         * isMasterCard defaults to null and is passed as is to the type drawable lookup.
         */
        public Boolean mHasNFC = false;
        public Boolean isMasterCard = null;
        public BankCardModel.BankCardStatus status;

        public Info() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other shifts every later field.
         */
        private Info(Parcel in) {
            mName = in.readString();
            mOwner = in.readString();
            mExpirationDate = in.readString();
            mNumber = in.readString();

            int tmp = in.readInt();
            // The type travels as its enum ordinal, with -1 for null, so both sides need the same
            // CardType constant order.
            mType = tmp == -1 ? null : CardType.values()[tmp];
            mExpenseDescription1 = in.readString();
            mExpenseDescription2 = in.readString();
            mExpenseAmount = in.readString();
            // readValue returns the boxed value, so a null Boolean written by writeValue comes
            // back as null and not false.
            mHasNFC = (Boolean) in.readValue(Boolean.class.getClassLoader());
            isMasterCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
            status = (BankCardModel.BankCardStatus) in.readValue(BankCardModel.BankCardStatus.class.getClassLoader());
        }

        /**
         * Leaves every other field null, except mHasNFC, which stays false.
         */
        public Info(@Nullable CardType type, @Nullable String owner) {
            mType = type;
            mOwner = owner;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getOwner() {
            return mOwner;
        }

        public void setOwner(String owner) {
            mOwner = owner;
        }

        public String getExpirationDate() {
            return mExpirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            mExpirationDate = expirationDate;
        }

        public String getNumber() {
            return mNumber;
        }

        public void setNumber(String number) {
            mNumber = number;
        }

        public CardType getType() {
            return mType;
        }

        public void setType(CardType type) {
            mType = type;
        }

        public void setStatus(BankCardModel.BankCardStatus bankCardStatus) {
            this.status = bankCardStatus;
        }

        public BankCardModel.BankCardStatus getStatus() {
            return status;
        }

        public String getmExpenseDescription1() {
            return mExpenseDescription1;
        }

        public void setmExpenseDescription1(String mExpenseDescription1) {
            this.mExpenseDescription1 = mExpenseDescription1;
        }

        public String getmExpenseDescription2() {
            return mExpenseDescription2;
        }

        public void setmExpenseDescription2(String mExpenseDescription2) {
            this.mExpenseDescription2 = mExpenseDescription2;
        }

        public String getmExpenseAmount() {
            return mExpenseAmount;
        }

        public void setmExpenseAmount(String mExpenseAmount) {
            this.mExpenseAmount = mExpenseAmount;
        }

        public Boolean getHasNFC() {
            return mHasNFC;
        }

        public void setHasNFC(Boolean hasNFC) {
            mHasNFC = hasNFC;
        }

        public Boolean getIsMasterCard() {
            return isMasterCard;
        }

        public void setIsMasterCard(Boolean isMasterCard) {
            this.isMasterCard = isMasterCard;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(mName);
            dest.writeString(mOwner);
            dest.writeString(mExpirationDate);
            dest.writeString(mNumber);
            // Mirror of the read at the matching position in the Parcel constructor.
            dest.writeInt(mType == null ? -1 : mType.ordinal());
            dest.writeString(mExpenseDescription1);
            dest.writeString(mExpenseDescription2);
            dest.writeString(mExpenseAmount);
            dest.writeValue(mHasNFC);
            dest.writeValue(isMasterCard);
            dest.writeValue(status);
        }
    }

    /**
     * Single callback, fired when the virtual card button is clicked.
     */
    public interface CardVisualListener {
        void virtualCardClick();
    }
}
