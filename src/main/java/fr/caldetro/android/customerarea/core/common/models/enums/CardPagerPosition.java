/*
 * Gives each card type an index in a card pager. The PART_ and PRO_ groups each count from 0, so
 * an index such as 0 is shared by PART_CLEO and PRO_BUSINESS.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

public enum CardPagerPosition
{
    PART_CLEO(0),
    PART_PREMIER(1),
    PART_PLATINUM_PLUS(2),
    PART_INFINITE(3),
    PART_ISIC(4),
    PART_INVENTIVE(5),
    PART_UTILICARTE(6),
    PART_CADEAUX(7),
    PART_MACARTE(8),
    PRO_BUSINESS(0),
    PRO_BUSINESS_GOLD(1),
    PRO_EXCELLENCE(2),
    PRO_UTILICARTE(3),
    PRO_CLEO(4),
    PRO_PREMIER(5);

    private final int position;

    CardPagerPosition(int position)
    {
        this.position = position;
    }

    public int getPosition()
    {
        return position;
    }
}
