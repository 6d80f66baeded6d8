/*
 * Shows a PDF from a URL inside a WebView by loading it through an online document viewer, under a
 * toolbar titled from a string resource. startActivity packs the URL and the title resource id
 * into extras. onCreate builds the toolbar, then initWebView starts the load under a progress
 * dialog.
 */
package fr.caldetro.android.customerarea.activities.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.webkit.BaseWebViewClient;

public class PdfActivity extends BaseActivityNoPresenter
{
	private static final String EXTRA_PDF_URL = "EXTRA_PDF_URL";
	private static final String EXTRA_PDF_TITLE = "EXTRA_PDF_TITLE";

	/**
	 * pdfName is a string resource id used as the toolbar title, not a file name; onCreate reads
	 * it with a default of 0.
	 */
	public static void startActivity(Context context, int pdfName, String pdfUrl)
	{
		Intent intent = new Intent(context, PdfActivity.class);
		intent.putExtra(EXTRA_PDF_URL, pdfUrl);
		intent.putExtra(EXTRA_PDF_TITLE, pdfName);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_legal_pdf);

		// The close button goes through the back-press dispatcher, so it behaves the same as the
		// system back action.
		initToolbar(R.id.legal_pdf_toolbar, 7, getIntent().getIntExtra(EXTRA_PDF_TITLE, 0))
				.setCloseButtonListener(v -> getOnBackPressedDispatcher().onBackPressed());

		initWebView();
	}

	public final void initWebView()
	{
		WebView webViewLegalPdf = findViewById(R.id.webview_legal_pdf);
		webViewLegalPdf.setWebViewClient(new BaseWebViewClient()
		{
			@Override
			public void onPageFinished(@NonNull WebView view, @NonNull String url)
			{
				super.onPageFinished(view, url);
				hideProgressDialog();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				getTopSnackbarsDelegate().displayErrorTopSnackbar(R.string.error_msg_pdf);
			}
		});
		// The dialog is shown before loadUrl so that it covers the whole load; onPageFinished
		// hides it.
		showProgressDialog(R.string.basic_loader_message, true);
		// pdfUrl is encoded so its own query stays inside the viewer's url parameter.
		webViewLegalPdf.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(getIntent().getStringExtra(EXTRA_PDF_URL)));
	}
}
