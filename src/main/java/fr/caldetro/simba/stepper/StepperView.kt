package fr.caldetro.simba.stepper

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import fr.caldetro.simba.R

/**
 * Ce composant est une vue composite créée à partir d'un [TextView] et
 * d'un [StepperProgressView].
 *
 * Le composant [StepperProgressView] se charge d'afficher une valeur de progression à partir de step.
 * Notre [TextView] se litre l'affichage de la step courante en précisant le numéro de la dernière step.
 */
class StepperView : FrameLayout, StepperProgression {

    /**
     * Vue principale du composant [StepperView]
     */
    private val view: View = inflate(context, R.layout.lcl_stepper_view, this)

    /**
     * [TextView] de l'application. Il est utilisé pour afficher la step courante a montré sur
     * l'affichage.
     */
    private lateinit var stepperTextView: TextView

    /**
     * [StepperProgressView] de l'application. Il est utiliser pour afficher la progressBar
     * correspondant à la step courante.
     */
    private lateinit var stepperView: StepperProgressView

    /**
     * Le numéro de la dernière step affichée pour la StepperProgress.
     */
    var maxStep = 4
        set(value) {
            // The child's range and the text follow the new maximum. The text shows the child's
            // current step, which is not re-clamped here.
            field = value
            stepperView.maxStep = value
            setTextProgression(stepperView.currentStep)
        }

    /**
     * Le numéro de la première step affichée pour la StepperProgress.
     */
    var minStep = 0
        set(value) {
            // Unlike maxStep, this does not refresh the text.
            field = value
            stepperView.minStep = value
        }

    /**
     * Le numéro de la première step affichée pour la StepperProgress.
     */
    var startStep = 1
        set(value) {
            // Clamped to this view's own range, so minStep and maxStep must be set first.
            field = value.verifyProgress(maxStep, minStep)
        }

    /**
     * l'animation du [StepperProgressView] est-elle animée.
     */
    private var isAnimated = true

    /**
     * l'animation au lancement du [StepperProgressView] est-elle lancé.
     */
    private var isAnimatedOnStart = false

    /**
     * La durée de l'animation laissée à l'utilisateur
     */
    var animationDuration = 500L
        set(value) {
            field = value
            // Forwarded so the child's animations use the new duration.
            stepperView.animationDuration = value
        }

    constructor(context: Context) : super(context) {
        // Both child views must be found before init, because the maxStep setter writes to them
        // and an unset lateinit would throw. requireViewById throws if the layout lacks either id.
        stepperTextView = ViewCompat.requireViewById(view, R.id.stepper_text_view)
        stepperView = ViewCompat.requireViewById(view, R.id.stepper_progress_view)
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Looked up before init for the same reason as in the first constructor.
        stepperTextView = ViewCompat.requireViewById(view, R.id.stepper_text_view)
        stepperView = ViewCompat.requireViewById(view, R.id.stepper_progress_view)
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Looked up before init for the same reason as in the first constructor.
        stepperTextView = ViewCompat.requireViewById(view, R.id.stepper_text_view)
        stepperView = ViewCompat.requireViewById(view, R.id.stepper_progress_view)
        init(attrs, defStyleAttr)
    }

    /**
     * Permet d'animer le StepperProgressView
     *
     * @param  isAnimated booléen de l'état de l'animation
     */
    private fun setAnimated(isAnimated: Boolean) {
        this.isAnimated = isAnimated
        stepperView.isAnimated = isAnimated
    }

    /**
     * Permet de faire l'animation au lancement du StepperProgressView
     *
     * @param  isAnimatedOnStart booléen de l'état de l'animation au lancement de la vue
     */
    private fun setAnimatedOnStart(isAnimatedOnStart: Boolean) {
        this.isAnimatedOnStart = isAnimatedOnStart
        stepperView.isAnimatedOnStart = isAnimatedOnStart
    }

    /**
     * Initialise le [StepperView] et les attributs de styles souhaités par l'utilisateur.
     *
     * @param attrs Contient les attributs défini par l'utilisateur pour le style.
     * @param defStyleAttr Contient un style par défaut.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Each attribute defaults to the current field value, so omitted attributes keep the
        // defaults.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.StepperView, defStyleAttr, 0
        )
        a.apply {
            val isAnimated =
                getBoolean(R.styleable.StepperView_isAnimated, this@StepperView.isAnimated)
            // Both flags are forwarded to the child before initialiseProgression reads them.
            setAnimated(isAnimated)

            val isAnimatedOnStart =
                getBoolean(R.styleable.StepperView_isAnimatedOnStart, this@StepperView.isAnimatedOnStart)
            setAnimatedOnStart(isAnimatedOnStart)

            // The duration passes through Int and back to Long.
            animationDuration = getInteger(R.styleable.StepperView_android_animationDuration, animationDuration.toInt()).toLong()
            // Order matters: minStep and maxStep are set before startStep, so its clamping uses
            // the range from XML.
            minStep = getInteger(R.styleable.StepperView_minStep, minStep)
            maxStep = getInteger(R.styleable.StepperView_maxStep, maxStep)
            startStep = getInteger(R.styleable.StepperView_startStep, startStep)


            val progressTint: ColorStateList? = getColorStateList(R.styleable.StepperView_android_progressTint)
            progressTint?.let { stepperView.setProgressTint(it) }
            val backgroundTint: ColorStateList? = getColorStateList(R.styleable.StepperView_android_progressBackgroundTint)
            backgroundTint?.let { stepperView.setProgressBackgroundTint(it) }

            // 0 means no resource id, so the text keeps its current appearance.
            val textAppearance = getResourceId(R.styleable.StepperView_android_textAppearance, 0)
            if (textAppearance != 0) {
                TextViewCompat.setTextAppearance(stepperTextView, textAppearance)

            }
            // Applied after the appearance, so an explicit textColor overrides the color that the
            // appearance carries.
            val textColor: ColorStateList? = getColorStateList(R.styleable.StepperView_android_textColor)
            textColor?.let { stepperTextView.setTextColor(it) }
        }
        a.recycle()

        // Runs after all attributes are read, so the child already has its range, duration and
        // start-animation flag. startStep has already been clamped by its setter.
        stepperView.initialiseProgression(startStep)
        setTextProgression(startStep)
    }

    /**
     * Met à jour le numéro de la step avec le numéro passé en paramètre.
     * Si le numéro sort de la plage définie dans le composant, il vaut le maximum,
     * ou le minimum dans le cas contraire.
     *
     * @param step Nouveau numéro de la step.
     *
     * @return la position de la step courante
     */
    override fun setStep(step: Int): Int {
        val progress = stepperView.setStep(step)
        // The text shows the step the child settled on after clamping, not the requested one.
        setTextProgression(progress)
        return progress
    }

    /**
     * Change le numéro de la step pour la suivante.
     *
     * @return la position de la step courante
     */
    override fun nextStep(): Int {
        val nextStep = stepperView.nextStep()
        setTextProgression(nextStep)
        return nextStep
    }

    /**
     * Change le numéro de la step pour la précédente.
     *
     * @return la position de la step courante
     */
    override fun previousStep(): Int {
        val previousStep = stepperView.previousStep()
        setTextProgression(previousStep)
        return previousStep
    }

    /**
     * Met à jour la progression du [StepperProgressView] du composant en tenant compte de [isAnimated]
     *
     * @param progressTo la valeur courante du composant correspond au pourcentage.
     *
     * @return la position de la step courante
     */
    override fun setProgression(progressTo: Int): Int {
        // The step shown is truncated from the percentage: 250 with maxStep 4 shows "2/4".
        val progression = stepperView.setProgression(progressTo)
        setTextProgression(progression)
        return progression
    }

    /**
     * Permet d'afficher la progression dans le texte en affichant "progression/maxStep"
     *
     * @param step la step du [StepperProgressView]
     */
    private fun setTextProgression(step: Int) {
        // Uses this view's maxStep, so step 3 out of 4 shows "3/4".
        stepperTextView.text = "$step/$maxStep"
    }
}
