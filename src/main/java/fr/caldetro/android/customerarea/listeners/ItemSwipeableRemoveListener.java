/*
 * Handles swipe-to-remove in a RecyclerView: items can only be swiped toward the start edge and
 * never dragged. getSwipeDirs reads each holder's remove mode and blocks swiping when it is 0.
 * onChildDraw paints a colored strip with a trash icon and delete label behind the moving item.
 * onSwiped publishes the adapter position on a subject obtained through getSwipeSubject. The mode
 * read in getSwipeDirs is kept in a field and picks the strip color on the next draw.
 */
package fr.caldetro.android.customerarea.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.models.SwipeableRemove;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ItemSwipeableRemoveListener extends ItemTouchHelper.SimpleCallback {

    //region Members
    public static final Bitmap.Config BITMAP_CONFIG_DEFAULT = Bitmap.Config.ARGB_8888;

    /**
     * Emits the adapter position of each completed swipe; as a PublishSubject it only delivers to
     * current subscribers.
     */
    public Subject<Integer> mSwipeSubject;
    public Bitmap mRemoveBitmap;
    public int mNormalColor;
    public int mImportantColor;
    /**
     * Left limit of the strip: a long swipe never paints left of this x.
     */
    public float marginStart;
    public float marginEnd;
    /**
     * Gap between the icon's right edge and the item's right edge.
     */
    public float iconMarginEnd;
    /**
     * Remove mode of the holder last passed to getSwipeDirs; 1 selects the important color.
     */
    public int mSwipeableRemoveMode;
    //endregion

    //region Constructor
    public ItemSwipeableRemoveListener(Context context) {
        // No drag directions; swipes are allowed only toward START.
        super(0, ItemTouchHelper.START);
        init(context);
    }

    public ItemSwipeableRemoveListener(Context context, float marginStart, float marginEnd, float iconMarginEnd) {
        super(0, ItemTouchHelper.START);
        init(context, marginStart, marginEnd, iconMarginEnd);
    }
    //endregion

    public final void init(Context context) {
        // Each init call makes a new subject, so subscriptions taken from an earlier
        // getSwipeSubject stop receiving.
        mSwipeSubject = PublishSubject.create();
        marginStart = 0f;
        // The default constructor lets the strip reach x = 0 and uses the regular margin as the
        // icon gap.
        marginEnd = context.getResources().getDimensionPixelSize(R.dimen.lcl_margin_regular);
        mRemoveBitmap = getBitmapFromVectorResource(context, R.drawable.ic_new_trash);
        mNormalColor = ContextCompat.getColor(context, R.color.simba_link_blue_hover);
        mImportantColor = ContextCompat.getColor(context, R.color.newsfeed_orange);
        iconMarginEnd = marginEnd;
    }

    public final void init(Context context, float marginStart, float marginEnd, float iconMarginEnd) {
        mSwipeSubject = PublishSubject.create();
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        mRemoveBitmap = getBitmapFromVectorResource(context, R.drawable.ic_new_trash);
        mNormalColor = ContextCompat.getColor(context, R.color.simba_link_blue_hover);
        mImportantColor = ContextCompat.getColor(context, R.color.newsfeed_orange);
        this.iconMarginEnd = iconMarginEnd;
    }

    /**
     * Rasterizes the drawable at its intrinsic pixel size; a drawable without an intrinsic size
     * (-1) makes createBitmap throw.
     */
    public final Bitmap getBitmapFromVectorResource(Context context, @DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                BITMAP_CONFIG_DEFAULT);

        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw nothing into the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //Do nothing here, override function to override abstract method
        return false;
    }

    /**
     * Method called when the item is swipped
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be RecyclerView.NO_POSITION if the item left the adapter before this
        // call.
        mSwipeSubject.onNext(viewHolder.getBindingAdapterPosition());
    }

    /**
     * Method called when the View has loaded to tell on which side we want to display swipe support
     */
    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        try {
            // A holder that is not SwipeableRemove throws ClassCastException, which is logged and
            // returns 0, so that item cannot be swiped.
            final SwipeableRemove swipeableRemove = (SwipeableRemove) viewHolder;
            mSwipeableRemoveMode = swipeableRemove.getSwipeRemoveMode();
            return mSwipeableRemoveMode != 0 ?
                    super.getSwipeDirs(recyclerView, viewHolder) : 0;
        } catch (Exception e) {
            GlobalLogger.log(e);
            return 0;
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // Outside a swipe nothing is drawn, not even the default translation from super.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A negative dX means the item is moving left, so the backdrop is painted only then.
            if (dX < 0) {
                // remove mode 1 is drawn with the important color
                onChildDraw(c, viewHolder, dX, mSwipeableRemoveMode == 1);
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Call when the view is drawn to setup the revealed right part of it with the delete icon and label
     *
     * @param c           canvas to draw on
     * @param viewHolder  swiped item
     * @param dX          horizontal swipe offset
     * @param isImportant whether to use the important color
     */
    public void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, boolean isImportant) {
        View itemView = viewHolder.itemView;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        final float left = marginStart;
        final float top = itemView.getTop();
        final float right = itemView.getRight();
        final float bottom = itemView.getBottom();
        // Strip left edge example: right 1080, dX -300 gives 780; dX -1200 gives -120, clamped to
        // marginStart.
        final float cXRect = dX + right;
        final float cXRectLeft = cXRect < left ? left : cXRect;
        final float cXIcon;
        final float cYIcon;
        // Free vertical space around the icon, e.g. a 200 px tall item with a 48 px icon leaves
        // 152.
        final float deltaHeight = bottom - top - mRemoveBitmap.getHeight();

        //Set color for rectangle
        paint.setColor(isImportant ? mImportantColor : mNormalColor);
        c.drawRect(new RectF(cXRectLeft, top, right, bottom), paint);

        //Set color for text
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        p.setColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        p.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                itemView.getContext().getResources().getDisplayMetrics()));
        p.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = p.getFontMetrics();

        // Ascent is negative, so ascent -28.3 and descent 7.4 give ceil(35.7) = 36.
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        cXIcon = right - (mRemoveBitmap.getWidth() + iconMarginEnd);
        // The icon is centered vertically, then raised by half the text height so icon and label
        // sit together: top 200, delta 152 and height 36 give 258.
        cYIcon = top + deltaHeight / 2f - height / 2f;
        c.drawBitmap(mRemoveBitmap, cXIcon, cYIcon, paint);
        // With iconMarginEnd 32 and a 48 px icon, the icon starts at 1000 and the label is
        // centered at 1024.
        int centerText = (int) (cXIcon + mRemoveBitmap.getWidth() / 2f);

        // The baseline sits one text height below the icon's bottom, e.g. 258 + 48 + 36 = 342.
        c.drawText(itemView.getContext().getString(R.string.app_delete), centerText, cYIcon + mRemoveBitmap.getHeight() + height, p);
    }

    /**
     * Returns the subject created by the latest init call.
     */
    public Subject<Integer> getSwipeSubject() {
        return mSwipeSubject;
    }
}
