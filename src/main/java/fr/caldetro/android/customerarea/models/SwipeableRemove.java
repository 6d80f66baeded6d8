/*
 * Lets an item report how, if at all, it may be removed by a swipe.
 */
package fr.caldetro.android.customerarea.models;

public interface SwipeableRemove {
    @SwipeableRemoveMode
    int getSwipeRemoveMode();
}
