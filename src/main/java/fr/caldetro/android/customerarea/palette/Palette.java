/*
 * Resource IDs per palette: eight colour slots, an external-account colour, and two messaging
 * drawables.
 */
package fr.caldetro.android.customerarea.palette;

public interface Palette {
	int getCM1();

	int getCM2();

	int getCM3();

	int getCM4();

	int getCM5();

	int getCM6();

	int getCM7();

	int getCM8();

	int getExternalAccountColor();

	int getMessagingBubbleCorner();

	int getMessagingRectangleBackground();
}
