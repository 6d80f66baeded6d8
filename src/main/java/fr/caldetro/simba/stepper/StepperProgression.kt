package fr.caldetro.simba.stepper

/**
 * Every method returns the current step number. StepperProgressView derives it from the resulting
 * progress divided by 100, truncated.
 */
interface StepperProgression {
    /**
     * Change le numéro de la step pour la suivante.
     *
     * @return la position de la step courante
     */
    fun nextStep(): Int

    /**
     * Change le numéro de la step pour la précédente.
     *
     * @return la position de la step courante
     */
    fun previousStep(): Int

    /**
     * Met à jour le numéro de la step avec le numéro passé en paramètre.
     * Si le numéro sort de la plage définie dans le composant, il vaut le maximum,
     * ou le minimum dans le cas contraire.
     *
     * @param step Nouveau numéro de la step.
     *
     * @return la position de la step courante
     */
    fun setStep(step: Int): Int

    /**
     * Met à jour la progression du composant.
     *
     * @param progressTo la valeur courante du composant correspond au pourcentage.
     *
     * @return la position de la step courante
     */
    fun setProgression(progressTo: Int): Int
}
