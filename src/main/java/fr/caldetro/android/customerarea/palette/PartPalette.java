/*
 * Maps each Palette slot to a resource ID: the *_part colours for CM1 to CM8, plus the particulier
 * corner and part_bank rectangle drawables for messaging.
 */
package fr.caldetro.android.customerarea.palette;

import fr.caldetro.android.customerarea.R;

public class PartPalette implements Palette {

	@Override
	public int getCM1() {
		return R.color.palette_cm1_part;
	}

	@Override
	public int getCM2() {
		return R.color.palette_cm2_part;
	}

	@Override
	public int getCM3() {
		return R.color.palette_cm3_part;
	}

	@Override
	public int getCM4() {
		return R.color.palette_cm4_part;
	}

	@Override
	public int getCM5() {
		return R.color.palette_cm5_part;
	}

	@Override
	public int getCM6() {
		return R.color.palette_cm6_part;
	}

	@Override
	public int getCM7() {
		return R.color.palette_cm7_part;
	}

	@Override
	public int getCM8() {
		return R.color.palette_cm8_part;
	}

	/**
	 * Returns the same colour as BankPalette and ProPalette, so only the CM slots and messaging
	 * drawables differ between these palettes.
	 */
	@Override
	public int getExternalAccountColor() {
		return R.color.simba_border_blue;
	}

	@Override
	public int getMessagingBubbleCorner() {
		return R.drawable.angle_message_particulier;
	}

	@Override
	public int getMessagingRectangleBackground() {
		return R.drawable.message_rectangle_part_bank;
	}
}
