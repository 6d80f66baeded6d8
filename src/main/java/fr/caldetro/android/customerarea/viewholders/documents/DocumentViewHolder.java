/*
 * Shows one document row and routes taps in one of two modes fixed at bind time. When bindView is
 * told the category is from EDITION, the row shows a checkbox in place of the arrow, and a tap on
 * the row toggles that checkbox, whose listener reports the change. Otherwise a tap reports the
 * bound document as a click. bindView must run before a tap can report a click, since the click
 * path needs the bound document.
 */
package fr.caldetro.android.customerarea.viewholders.documents;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentViewModel;

/**
 * ViewHolder of document item
 */
public class DocumentViewHolder extends RecyclerView.ViewHolder {

    public DocumentViewModel mDocument;
    public TextView mLabelTextView;
    public TextView mDateLabelTextView;
    public TextView mReferenceTextView;
    public ImageView mDocumentImageView;
    public CheckBox mCheckBox;
    public ImageView mArrowIcon;
    public OnItemListener mClickListener;
    /**
     * Set by bindView; chooses whether a row tap toggles the checkbox or opens the document.
     */
    public boolean mIsCheckboxVisible;

    public DocumentViewHolder(View itemView, final OnItemListener onItemListener) {
        super(itemView);
        mClickListener = onItemListener;

        mLabelTextView = itemView.findViewById(R.id.list_item_document_label);
        mDateLabelTextView = itemView.findViewById(R.id.list_item_document_label_date);
        mReferenceTextView = itemView.findViewById(R.id.list_item_document_label_reference);
        mDocumentImageView = itemView.findViewById(R.id.list_item_document_icon);
        mCheckBox = itemView.findViewById(R.id.list_item_document_checkbox);
        mArrowIcon = itemView.findViewById(R.id.list_item_document_arrow);

        itemView.setOnClickListener(view -> {
            // Toggling the checkbox here fires the change listener installed in bindView, so the
            // owner hears about it through onItemCheckedChange rather than onItemClick.
            if (mIsCheckboxVisible) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
            } else if (mClickListener != null && mDocument != null) {
                mClickListener.onItemClick(mDocument);
            }
        });
    }

    /**
     * Bind data to the view holder
     *
     * @param document document to show
     */
    public void bindView(DocumentViewModel document, boolean isCategoryFromEDITION, boolean isChecked, boolean shouldHideAccountNumber) {
        mDocument = document;
        mIsCheckboxVisible = isCategoryFromEDITION;
        String docLabel = document.getLabel();
        // The account number is appended after a space only when it is not hidden and not empty,
        // e.g. label "Statement" with number "123" shows "Statement 123".
        if (!shouldHideAccountNumber && !TextUtils.isEmpty(document.getAccountNumber())) {
            docLabel += " " + document.getAccountNumber();
        }
        mLabelTextView.setText(docLabel);

        // The reference and date lines are hidden with GONE when empty, so a recycled row never
        // keeps text from a previous document.
        if (TextUtils.isEmpty(mDocument.getReference())) {
            mReferenceTextView.setVisibility(View.GONE);
        } else {
            mReferenceTextView.setText(mDocument.getReference());
            mReferenceTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mDocument.getDateLabel())) {
            mDateLabelTextView.setVisibility(View.GONE);
        } else {
            mDateLabelTextView.setText(mDocument.getDateLabel());
            mDateLabelTextView.setVisibility(View.VISIBLE);
        }

        mCheckBox.setVisibility(isCategoryFromEDITION ? View.VISIBLE : View.GONE);
        // The listener is detached before the checked state is set; otherwise restoring the state
        // of a recycled row would report a change the user never made.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(isChecked);
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            mClickListener.onItemCheckedChange(mDocument, isChecked1);
        });

        mArrowIcon.setVisibility(isCategoryFromEDITION ? View.GONE : View.VISIBLE);
        mDocumentImageView.setImageResource(document.getIcon());
    }

    public interface OnItemListener {

        /**
         * Method called when user tap on a document item
         *
         * @param document document on which the user tapped
         */
        void onItemClick(@NonNull DocumentViewModel document);

        /**
         * Method called when user tap on item checkbox
         *
         * @param document  The checked/unchecked document
         * @param isChecked The new is checked state
         */
        void onItemCheckedChange(@NonNull DocumentViewModel document, boolean isChecked);
    }
}
