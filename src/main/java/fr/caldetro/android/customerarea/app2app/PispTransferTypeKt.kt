/*
 * Complementary predicates: only MULTI_BENEFICIARY is multi-type, and every other type is
 * mono-type.
 */
@file:JvmName("PispTransferTypeKt")

package fr.caldetro.android.customerarea.app2app

fun PispTransferType.isMonoType() = this != PispTransferType.MULTI_BENEFICIARY

fun PispTransferType.isMultiType() = this == PispTransferType.MULTI_BENEFICIARY
