/*
 * Flattens a credit's info rows and its transactions into one list of typed rows for an adapter,
 * marking each row kind with the int passed to ItemWrapper. Info rows come first, then a
 * transactions header. After the header, transactions are grouped into month sections, with a year
 * section each time the year changes. The adapter reads rows by position and count from
 * mWrapperList. setItems only appends and never clears, so each call adds its rows after any rows
 * already present.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditDetailsAdapterContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class CreditDetailsAdapterPresenter implements CreditDetailsAdapterContract.Presenter {

    public static final String PATTERN_MONTH_ONLY = "MMMM";

    /**
     * Holds the flattened rows in display order. getItemWrapper indexes straight into it, so a
     * position outside 0 to size minus one throws.
     */
    public List<ItemWrapper> mWrapperList = new ArrayList<>();

    @Override
    public void setItems(@Nullable List<TitleLabel> infoItems, @Nullable List<OperationViewModel> transactions) {
        // Order matters here: info rows must come before the whole transaction block.
        addInfoList(infoItems);
        addTransactionsHeaderAndItems(transactions);
    }

    @Override
    public ItemWrapper getItemWrapper(int position) {
        return mWrapperList.get(position);
    }

    @Override
    public int getItemWrappersSize() {
        return mWrapperList.size();
    }

    public final void addInfoList(@Nullable List<TitleLabel> infoItems) {
        if (infoItems != null) {
            for (TitleLabel infoItem : infoItems) {
                // 1: info row
                mWrapperList.add(new ItemWrapper(1, infoItem));
            }
        }
    }

    public final void addTransactionsHeaderAndItems(@Nullable List<OperationViewModel> transactions) {
        // A null list adds nothing, not even the header. An empty list adds the header and an
        // empty-state row.
        if (transactions != null) {
            // 2: transactions header, 3: empty transactions row
            if (transactions.isEmpty()) {
                mWrapperList.add(new ItemWrapper(2, null));
                mWrapperList.add(new ItemWrapper(3, null));
            } else {
                // The header carries the first transaction's year, which is null when that
                // transaction has no date. Because the header shows that year, no year section is
                // added for the first group.
                mWrapperList.add(new ItemWrapper(2, getYear(transactions.get(0))));
                addTransactionItems(transactions);
            }
        }
    }

    public final void addTransactionItems(@NonNull List<OperationViewModel> transactions) {

        for (int i = 0; i < transactions.size(); i++) {
            final OperationViewModel transaction = transactions.get(i);
            final String year = getYear(transaction);
            final DateTime next = transaction.getDate();
            final DateTime previous = i != 0 ? transactions.get(i - 1).getDate() : null;

            // && binds tighter than ||. A month section opens for the first transaction if it is
            // dated, or when a dated transaction differs in month or year from a dated
            // predecessor. An undated transaction opens none, and neither does one that follows an
            // undated transaction. Trace: March 2023, March 2023, January 2023, December 2022
            // gives header 2023, March, row, row, January, row, year 2022, December, row.
            if ((next != null) && (i == 0) ||
                    (next != null && previous != null) && (!inSameMonth(next, previous) || !inSameYear(next, previous))) {

                String monthName = getFormattedMonth(next);

                // 5: year section, 6: month section
                if ((year != null) && (i > 0 && !inSameYear(next, previous))) {
                    mWrapperList.add(new ItemWrapper(5, year));
                }
                mWrapperList.add(new ItemWrapper(6, monthName));
            }

            // 4: transaction row
            mWrapperList.add(new ItemWrapper(4, transaction));
        }
    }

    public final String getFormattedMonth(@NonNull DateTime dateTime) {
        // Month names follow the device's default locale, with the first letter capitalized.
        return StringUtils.capitalizeOnlyFirstLetter(new SimpleDateFormat(PATTERN_MONTH_ONLY, Locale.getDefault()).format(dateTime.toDate()));
    }

    @Nullable
    public final String getYear(@NonNull OperationViewModel transaction) {
        final AbstractDateTime transactionDate = transaction.getDate();
        if (transactionDate != null) {
            // The year is formatted with the default locale, so digit shapes follow the device
            // settings.
            return String.format(Locale.getDefault(), "%d", transactionDate.getYear());
        }
        return null;
    }

    public final boolean inSameYear(DateTime first, DateTime second) {
        return first != null && second != null && first.getYear() == second.getYear();
    }

    public final boolean inSameMonth(DateTime first, DateTime second) {
        // Only month numbers are compared, so callers pair this with inSameYear.
        return first != null && second != null && first.getMonthOfYear() == second.getMonthOfYear();
    }
}
