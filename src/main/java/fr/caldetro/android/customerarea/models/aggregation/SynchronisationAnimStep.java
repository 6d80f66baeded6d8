package fr.caldetro.android.customerarea.models.aggregation;

/**
 * Etapes de l'animation lors de la synchronisation, en frames (première et dernière frame de chaque étape)
 */
public enum SynchronisationAnimStep {
    /**
     * Frame ranges are inclusive and contiguous. Each step starts one frame after the previous one
     * ends, so START spans 100 frames and the whole animation runs from 0 to 494.
     */
    START(0, 99),
    LOAD_START(100, 296),
    LOAD_PROGRESS(297, 351),
    LOAD_END(352, 485),
    END(486, 494);

    private int mStartFrame;
    private int mEndFrame;

    SynchronisationAnimStep(int pStartFrame, int pEndFrame) {
        mStartFrame = pStartFrame;
        mEndFrame = pEndFrame;
    }

    public int getStartFrame() {
        return mStartFrame;
    }

    public int getEndFrame() {
        return mEndFrame;
    }

}
