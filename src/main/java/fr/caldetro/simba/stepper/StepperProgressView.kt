package fr.caldetro.simba.stepper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import fr.caldetro.simba.R

/**
 * Ce composant est une [android.widget.ProgressBar] qui permet de simuler une stepper progression.
 * Il existe plusieurs méthodes qui permette de passer d'une étape à une autre en précisant son numéro.
 */
class StepperProgressView : ProgressBar, StepperProgression {

    /**
     * ProgressBar est-il en cours d'animation.
     */
    private var inProgress: Boolean = false

    /**
     * La valeur courante de la step.
     */
    var currentStep = 1
        set(value) {
            // Every write is clamped to [minStep, maxStep], so nextStep at maxStep or previousStep
            // at minStep leaves the step unchanged.
            field = value.verifyProgress(maxStep, minStep)
        }

    /**
     * Le numéro de la première step affichée pour la StepperProgress.
     */
    var startStep = 1

    /**
     * Le numéro de la dernière step affichée pour la StepperProgress.
     */
    var maxStep: Int = 4
        set(value) {
            field = value
            // Steps are scaled by MULTIPLIER_PERCENT, so the bar works in hundredths of a step.
            // For example, maxStep 4 gives max 400.
            max = value * MULTIPLIER_PERCENT
            // The secondary layer is kept full so it covers the whole track behind the progress.
            // setProgressBackgroundTint colors this layer.
            secondaryProgress = max
        }

    /**
     * Le numéro de la première step affichée pour la StepperProgress.
     */
    var minStep: Int = 0

    /**
     * utilise l'animation dans le changement de la progression.
     */
    var isAnimated: Boolean = true

    /**
     * utilise l'animation au lancement du composant.
     */
    var isAnimatedOnStart = false

    /**
     * La durée de l'animation laissée à l'utilisateur
     */
    var animationDuration = 500L

    /**
     * Kept so a running animation can be cancelled before the next one starts, and so its
     * listeners can be removed on detach.
     */
    private var progressAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Initialise le [StepperProgressView] et les attributs de styles souhaités par l'utilisateur.
     *
     * @param attrs Contient les attributs défini par l'utilisateur pour le style.
     * @param defStyleAttr Contient un style par défaut.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Load attributes
        progress = MIN_STEP_PERCENT

        // Attributes are read after progress is reset to 0, so the bar starts empty whatever the
        // step range. No step is applied here; initialiseProgression does that.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.StepperProgressView, defStyleAttr, 0
        )
        a.apply {
            val progressTint: ColorStateList? = getColorStateList(R.styleable.StepperProgressView_android_progressTint)
            progressTint?.let { setProgressTint(it) }

            val backgroundTint: ColorStateList? =
                getColorStateList(R.styleable.StepperProgressView_android_progressBackgroundTint)
            backgroundTint?.let { setProgressBackgroundTint(it) }


            // -1 marks an absent attribute and keeps the current default. A value of -1 written in
            // XML is ignored the same way.
            val durationAnimation = getInteger(R.styleable.StepperProgressView_android_animationDuration, -1)
            if (durationAnimation != -1) {
                animationDuration = durationAnimation.toLong()
            }

            val minProgressStep = getInteger(R.styleable.StepperProgressView_minStep, -1)
            if (minProgressStep != -1) {
                minStep = minProgressStep
            }
            // minStep is read before maxStep. maxStep goes through its setter, which also resizes
            // max and secondaryProgress.
            val maxProgressStep = getInteger(R.styleable.StepperProgressView_maxStep, -1)
            if (maxProgressStep != -1) {
                maxStep = maxProgressStep
            } else {
                maxStep = maxStep
            }

            // startStep is stored as read, without clamping to the range.
            val startProgressStep = getInteger(R.styleable.StepperProgressView_startStep, -1)
            if (startProgressStep != -1) {
                startStep = startProgressStep
            }
        }
        // The TypedArray must be recycled once every attribute has been read.
        a.recycle()
    }

    /**
     * Change le numéro de la step pour la suivante.
     *
     * @return la position de la step courante
     */
    override fun nextStep(): Int {
        // The setter clamps first, so the returned step never goes past maxStep.
        currentStep += 1
        return setProgression(currentStep * MULTIPLIER_PERCENT)
    }

    /**
     * Change le numéro de la step pour la précédente.
     *
     * @return la position de la step courante
     */
    override fun previousStep(): Int {
        currentStep -= 1
        return setProgression(currentStep * MULTIPLIER_PERCENT)
    }

    /**
     * Met à jour le numéro de la step avec le numéro passé en paramètre.
     * Si le numéro sort de la plage définie dans le composant [StepperProgressView], il vaut le
     * maximum, ou le minimum dans le cas contraire.
     *
     * @param step Nouveau numéro de la step.
     *
     * @return la position de la step courante
     */
    override fun setStep(step: Int): Int {
        // This clamping repeats the one in the setter, with the same range.
        currentStep = step.verifyProgress(maxStep, minStep)
        return setProgression(currentStep * MULTIPLIER_PERCENT)
    }

    /**
     * Permet d'initialiser la progression du composant en tenant compte de [isAnimatedOnStart] et
     * de la progression à effectueur. cette dernière sera une valeur de pourcentage et non une step.
     *
     * @param stepToProgress la step sur qui sera initialiser la progression.
     */
    fun initialiseProgression(stepToProgress: Int) {
        // Uses isAnimatedOnStart rather than isAnimated, and returns nothing. For example, step 3
        // gives progress 300.
        currentStep = stepToProgress.verifyProgress(maxStep, minStep)
        val progressTo = currentStep * MULTIPLIER_PERCENT
        if (isAnimatedOnStart) {
            setAnimationProgression(progressTo)
        } else {
            progress = progressTo
        }
    }

    /**
     * Met à jour la progression du composant en tenant compte de [isAnimated]
     *
     * @param progressTo la valeur courante du composant correspond au pourcentage.
     *
     * @return la position de la step courante
     */
    override fun setProgression(progressTo: Int): Int {
        // Clamped to [0, max], not to minStep * 100, so a raw percentage can go below minStep.
        // currentStep is not changed here, so nextStep and previousStep still count from the last
        // step set.
        val newProgress = progressTo.verifyProgress(max, 0)
        if (isAnimated) {
            setAnimationProgression(newProgress)
        } else {
            progress = newProgress
        }
        // The step is derived from the clamped value and truncated: 250 gives 2.
        return getCurrentStep(newProgress)
    }

    /**
     * Permet de retourner la position de la step courante en passant le pourcentage.
     *
     * @param progressTo la valeur courante du composant correspond au pourcentage.
     *
     * @return la position de la step courante
     */
    fun getCurrentStep(progressTo: Int): Int = progressTo / MULTIPLIER_PERCENT

    /**
     * Met à jour la valeur du composant en prenant la valeur souhaitée en précisant la durée.
     *
     * @param progress le pourcentage de valeur à appliquer dans le composant
     */
    private fun setAnimationProgression(progress: Int) {
        // Cancelling triggers the old animator's end callback, which resets inProgress before the
        // new one starts.
        if (inProgress || progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        // Starting from the current progress lets an interrupted animation hand over without a
        // jump. The "progress" property is driven through ProgressBar's setProgress.
        val animator = ObjectAnimator.ofInt(this, "progress", this.progress, progress).apply {
            duration = animationDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    inProgress = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    inProgress = false
                }
            })
        }
        animator.start()
        // Stored after start so the next call can cancel it.
        progressAnimator = animator
    }

    /**
     * Change la couleur de la progression.
     *
     * @param colorStateList la liste des couleurs
     */
    fun setProgressTint(colorStateList: ColorStateList) {
        // Only the color for the default state is used, and only when the progress drawable is a
        // LayerDrawable with a progress layer. Otherwise nothing changes.
        val drawable: Drawable? =
            (progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)
        drawable?.setTint(colorStateList.defaultColor)
    }

    /**
     * Change la couleur de fond de la progression.
     *
     * @param colorStateList la liste des couleurs
     */
    fun setProgressBackgroundTint(colorStateList: ColorStateList) {
        val drawable: Drawable? =
            (progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.secondaryProgress)
        drawable?.setTint(colorStateList.defaultColor)
    }

    /**
     * Supprime les écouteurs de l'animateur de progression.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the listeners are removed, so inProgress is no longer updated by this animator.
        progressAnimator?.removeAllListeners()
    }

    /**
     * MULTIPLIER_PERCENT converts steps to progress and back. MIN_STEP_PERCENT evaluates to 0.
     */
    companion object {
        /**
         * variable permettant de multiplier les numéros de step afin d'être sur une barre de progression en
         * pourcentage
         */
        private const val MULTIPLIER_PERCENT = 100

        /**
         * première valeur de la barre de progression on débute à 0% quelle que soit le minStep
         * ou le maxStep.
         */
        private const val MIN_STEP_PERCENT: Int = MULTIPLIER_PERCENT - MULTIPLIER_PERCENT
    }
}
