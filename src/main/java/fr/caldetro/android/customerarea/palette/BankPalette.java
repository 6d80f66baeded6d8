/*
 * Maps each Palette slot to a resource ID: the *_bank colours for CM1 to CM8, plus the
 * private-bank corner and rectangle drawables for messaging.
 */
package fr.caldetro.android.customerarea.palette;

import fr.caldetro.android.customerarea.R;

public class BankPalette implements Palette {

	@Override
	public int getCM1() {
		return R.color.palette_cm1_bank;
	}

	@Override
	public int getCM2() {
		return R.color.palette_cm2_bank;
	}

	@Override
	public int getCM3() {
		return R.color.palette_cm3_bank;
	}

	@Override
	public int getCM4() {
		return R.color.palette_cm4_bank;
	}

	@Override
	public int getCM5() {
		return R.color.palette_cm5_bank;
	}

	@Override
	public int getCM6() {
		return R.color.palette_cm6_bank;
	}

	@Override
	public int getCM7() {
		return R.color.palette_cm7_bank;
	}

	@Override
	public int getCM8() {
		return R.color.palette_cm8_bank;
	}

	/**
	 * Returns the same colour as PartPalette and ProPalette, so external accounts look alike under
	 * every shown palette.
	 */
	@Override
	public int getExternalAccountColor() {
		return R.color.simba_border_blue;
	}

	@Override
	public int getMessagingBubbleCorner() {
		return R.drawable.angle_message_banqueprivee;
	}

	@Override
	public int getMessagingRectangleBackground() {
		return R.drawable.message_rectangle_private_bank;
	}
}
