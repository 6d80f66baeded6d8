/*
 * Extends the edit text so that delete key presses and paste menu actions reach optional
 * listeners. Deletes are caught by wrapping the input connection that the keyboard talks to.
 * Delete key events, and single-character backward deletions sent as text commands, both call the
 * delete listener before the normal handling runs. Paste is reported after the context menu action
 * has already run.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText notifying delete and paste events
 */
public class CustomEditText extends AppCompatEditText{

    private OnDeleteListener mOnDeleteListener;

    private OnPasteListener mOnPasteListener;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setClickable(true);
    }

    public void setDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every new input connection is wrapped, so deletes from any keyboard session go through
        // ZanyInputConnection.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only ACTION_DOWN triggers, so a press and release pair calls the listener once,
            // before the wrapped connection acts, while the character is still in the text.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(getInstance());
                }
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single backward deletion is sent as a delete key press and release
            if (beforeLength == 1 && afterLength == 0) {
                // Rewritten as a DOWN then UP delete key so the listener fires through
                // sendKeyEvent; the && skips the UP when the DOWN is refused, and the result is
                // true only if both are accepted. Deletions of other sizes pass through without a
                // notification.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setPasteListener(OnPasteListener listener) {
        mOnPasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The paste runs first, so the listener sees the field with the pasted text; it is called
        // for the paste id whatever super returned.
        boolean isPasteAction = super.onTextContextMenuItem(id);

        if (id == android.R.id.paste) {
            if (mOnPasteListener != null) {
                mOnPasteListener.onPaste(getInstance());
            }
        }

        return isPasteAction;
    }

    /**
     * Interface to listen delete event
     */
    public interface OnDeleteListener {
        void onDelete(CustomEditText view);
    }

    /**
     * Interface to listen paste event
     */
    public interface OnPasteListener {
        void onPaste(CustomEditText view);
    }

    /**
     * Gives the inner connection class a reference to this view.
     */
    public CustomEditText getInstance() {
        return this;
    }
}
