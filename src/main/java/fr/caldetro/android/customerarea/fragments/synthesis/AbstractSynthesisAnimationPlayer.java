/*
 * Single-method contract for an object that starts its animation on demand.
 */
package fr.caldetro.android.customerarea.fragments.synthesis;

public interface AbstractSynthesisAnimationPlayer {

    void playAnimation();

}
