/*
 * Maps each Palette slot to a resource ID: the *_pro colours for CM1 to CM8, plus the pro corner
 * and pro_bank rectangle drawables for messaging.
 */
package fr.caldetro.android.customerarea.palette;

import fr.caldetro.android.customerarea.R;

public class ProPalette implements Palette {

	@Override
	public int getCM1() {
		return R.color.palette_cm1_pro;
	}

	@Override
	public int getCM2() {
		return R.color.palette_cm2_pro;
	}

	@Override
	public int getCM3() {
		return R.color.palette_cm3_pro;
	}

	@Override
	public int getCM4() {
		return R.color.palette_cm4_pro;
	}

	@Override
	public int getCM5() {
		return R.color.palette_cm5_pro;
	}

	@Override
	public int getCM6() {
		return R.color.palette_cm6_pro;
	}

	@Override
	public int getCM7() {
		return R.color.palette_cm7_pro;
	}

	@Override
	public int getCM8() {
		return R.color.palette_cm8_pro;
	}

	/**
	 * Returns the same colour as BankPalette and PartPalette; changing it here alone would make
	 * external accounts look different only under this palette.
	 */
	@Override
	public int getExternalAccountColor() {
		return R.color.simba_border_blue;
	}

	@Override
	public int getMessagingBubbleCorner() {
		return R.drawable.angle_message_pro;
	}

	@Override
	public int getMessagingRectangleBackground() {
		return R.drawable.message_rectangle_pro_bank;
	}
}
