package fr.caldetro.android.customerarea.fragments.authentication;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.fragments.PdfWebViewFragment;

/**
 * The general terms to accept at the first login, shown as a PDF.
 */
public class CGUValidationPdfFragment extends PdfWebViewFragment {

    @Override
    public String getPdfUrl() {
        return getString(R.string.entry_cgu_pdf_url);
    }
}
