/*
 * Mutable holder for the form's two enum choices and its date and time strings, kept Serializable.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form

import java.io.Serializable

class CardOppositionFormModel(
    var lostOrStoleType: CardOppositionLostOrStoleType,
    var lostOrStoleCodeType: CardOppositionCodeLostOrStoleType,
    var date: String,
    var time: String,
) : Serializable
