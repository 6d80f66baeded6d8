/*
 * Declares the Paylib network operations, each returning an RxJava Single that emits the Apollo
 * data of one GraphQL query or mutation. Parameters typed as Input default to
 * Input.optional(null), so callers pass only the values they have.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

import android.util.Pair
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.core.paylib.DisablePaylibMutation
import io.reactivex.Single

/**
 * Interface for paylib requests definition
 */
interface PaylibRequest {

	fun getPaylibUserInformation(): Single<GetPaylibUserInformationQuery.Data>

	/**
	 * Every parameter has a default, so a caller can name just the fields it sets and leave the
	 * rest at Input.optional(null).
	 */
	fun updatePaylibUserInformation(
        iban: Input<String> = Input.optional(null),
		phoneNumber: Input<String> = Input.optional(null),
		userProfile: Input<String> = Input.optional(null),
		changeFavoriteBank: Input<Boolean> = Input.optional(null)
	): Single<UpdatePaylibUserInformationMutation.Data>

	fun getPaylibEligibleAccount(): Single<GetPaylibEligibleAccountQuery.Data>

	fun getPaylibCeiling(): Single<GetPaylibCeilingQuery.Data>

	fun disablePaylib(): Single<DisablePaylibMutation.Data>

	/**
	 * Only operationId is required; phone number and topEnrolment may be left at their defaults.
	 */
	fun initPaylibSCA(
		operationId: String,
		phoneNumber: Input<String> = Input.optional(null),
		topEnrolment: Input<String> = Input.optional(null)
	): Single<InitPaylibSCAMutation.Data>

	/**
	 * @param creditorName
	 *              Nom du bénéficiaire.
	 */
	fun initPaylibTransfer(
        amount: Double,
        phoneNumber: String,
        comment: String,
        iban: String,
        creditorName: String
	): Single<InitPaylibTransferMutation.Data>

	/**
	 * The code is optional, while the reference id and the pair of metadata strings must always be
	 * given.
	 */
	fun executePaylibTransfer(
		paylibReferenceId: String,
		code: Input<String> = Input.optional(null),
		talratiaMetadata: Pair<String, String>
	): Single<ExecutePaylibTransferMutation.Data>

	fun activatePaylib(
		iban: String,
		phoneNumber: String
	): Single<ActivatePaylibMutation.Data>
}
