package fr.caldetro.simba.stepper

/**
 * Permet de remettre l'étape dans la marge du minStep et de maxStep.
 *
 * @receiver l'étape à vérifier
 *
 * @return la nouvelle progression verifier
 */
internal  fun Int.verifyProgress(max: Int, min: Int) = when {
    // max is tested first, so when min exceeds max the result is max. With max 4 and min 0, 7
    // gives 4 and -2 gives 0.
    this >= max -> max
    this <= min -> min
    else -> this
}
