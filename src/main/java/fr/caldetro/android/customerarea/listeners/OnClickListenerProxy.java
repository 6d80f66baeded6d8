package fr.caldetro.android.customerarea.listeners;

import android.view.View;
import android.widget.TextView;

/**
 * The type On click listener proxy.
 *
 * @param <T> the type parameter
 */
public class OnClickListenerProxy<T extends View> implements View.OnClickListener {

    //region Members
    public OnClickListener<T> mOnClickListener;
    public T mView;
    //endregion

    //region Utils methods to bind OnClickListener object
    public interface OnClickListener<T> {
        /**
         * On click.
         *
         * @param view the view
         */
        void onClick(T view);
    }
    //endregion

    //region Constructor
    public OnClickListenerProxy(OnClickListener<T> onClickListener, T view) {
        this.mOnClickListener = onClickListener;
        this.mView            = view;
        // Registers itself on the view, replacing any previous click listener. A null view throws
        // here. The view keeps the proxy reachable.
        this.mView.setOnClickListener(this);
    }
    //endregion

    //region OverrideClickListener override
    @Override
    public void onClick(View clickedView) {
        // Forwards only clicks from a view whose id equals mView's. Views without an id all share
        // View.NO_ID and would match each other.
        if (null != clickedView &&
                null != mView &&
                null != mOnClickListener &&
                clickedView.getId() == mView.getId()) {
            mOnClickListener.onClick(mView);
        }
    }
    //endregion

    /**
     * Bind label view on click listener override.
     *
     * @param onClickListener the on click listener
     * @param textView        the text view
     */
    public static void bindTextView(OnClickListener<TextView> onClickListener, TextView textView) {
        // The instance is not kept, because the TextView holds it as its click listener.
        new OnClickListenerProxy<>(onClickListener, textView);
    }
}
