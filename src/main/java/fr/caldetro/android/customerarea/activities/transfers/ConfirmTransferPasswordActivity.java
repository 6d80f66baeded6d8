/*
 * Asks for the personal code before a transfer, using the base password activity. On success it
 * stamps the transfer with the current time and opens AddTransferConfirmationActivity with the
 * returned reference and next operation date, and a wrong code also sends an error page tag.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.ConfirmTransferPasswordPresenter;

import java.util.Date;
import java.util.Objects;

/**
 * Cette activité permet de valider son mot de passe avant de valider un Virement
 */
public class ConfirmTransferPasswordActivity extends AbstractTransferPasswordActivity<ConfirmTransferPasswordPresenter>
{
	public static void startActivity(@NonNull Context context,
									 @NonNull TempTransferInfo tempTransferInfo)
	{
		Intent intent = new Intent(context, ConfirmTransferPasswordActivity.class);
		// Read back in onCheckOK, which requires this extra to be present.
		intent.putExtra("newTransfer", tempTransferInfo);
		context.startActivity(intent);
	}

	@NonNull
	@Override
	protected ConfirmTransferPasswordPresenter instantiatePresenter()
	{
		return new ConfirmTransferPasswordPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sendStats();
	}

	private void sendStats()
	{
		getXitiManager().sendPage(this, "Operations::Virement::Saisie_Code_Perso");
	}

	@Override
	public void onCheckOK(@Nullable String reference, @Nullable String nextOpDate)
	{
		//noinspection ConstantConditions
		TempTransferInfo tempTransferInfo = Objects.requireNonNull(getIntent().getParcelableExtra("newTransfer"));
		// This time becomes the share time on the confirmation screen, for example 14:05 shown as
		// 14h05.
		tempTransferInfo.dateOperationTransfer = new Date();
		startActivity(AddTransferConfirmationActivity.newIntent(this, tempTransferInfo, reference, nextOpDate));
	}

	@Override
	public void onIncorrectCode(@NonNull WSException exception)
	{
		super.onIncorrectCode(exception);
		// The base handling runs first, then the error page is tagged.
		getXitiManager().sendPage(this, "Operations::Virement::Erreur_Saisie_Code_Perso");
	}
}
