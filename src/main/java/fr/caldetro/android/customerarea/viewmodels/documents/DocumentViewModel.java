/*
 * Turns one network Document or Contract into flat display data for a list row: a numeric type
 * code, an icon chosen from that code, a label, a display date, and either an account string or a
 * contract reference. For a Document, the type comes from the document's type and family codes
 * together with the current market choice. For a Contract, the type is fixed at 2. Both paths set
 * the type before calling buildIcon, which reads it. Equality and hashing look only at the id, so
 * two rows with the same id are equal whatever their other fields hold.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.documents.Contract;
import fr.caldetro.android.customerarea.core.network.models.documents.Document;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentAccount;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class DocumentViewModel {
    public String mId;
    public int mDocumentType;
    public int mIcon;
    public String mLabel;
    public String mReference;
    public String mDateLabel;
    public String mAccountNumber;

    /**
     * mDocumentType must be set before buildIcon reads it. On this path mReference stays null.
     */
    public static DocumentViewModel build(@NonNull Document document, MarketTypeEnum currentMarketChoice) {
        DocumentViewModel viewModel = new DocumentViewModel();
        viewModel.mDocumentType = buildDocumentType(document, currentMarketChoice);
        viewModel.mIcon = buildIcon(viewModel.mDocumentType);
        viewModel.mLabel = document.getTypeLabel();
        viewModel.mDateLabel = buildDate(document.getProductionDate());
        viewModel.mAccountNumber = buildAccountNumber(document.getAccount());
        viewModel.mId = document.getInternId();
        return viewModel;
    }

    /**
     * On this path mAccountNumber stays null and the contract reference is filled in instead.
     */
    public static DocumentViewModel build(@NonNull Contract contract) {
        DocumentViewModel viewModel = new DocumentViewModel();
        // 2 : contrat
        viewModel.mDocumentType = 2;
        // Type 2 maps to the contract icon in buildIcon.
        viewModel.mIcon = buildIcon(viewModel.mDocumentType);
        viewModel.mLabel = contract.getLabel();
        viewModel.mDateLabel = buildDate(contract.getProductionDate());
        viewModel.mId = contract.getId();
        viewModel.mReference = contract.getReference();
        return viewModel;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getDateLabel() {
        return mDateLabel;
    }

    public String getReference() {
        return mReference;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getId() {
        return mId;
    }

    public int getDocumentType() {
        return mDocumentType;
    }

    /**
     * Rewrites a year-month-day string as day/month/year. If parsing throws, the exception is
     * logged and the input string is returned unchanged, so a badly formatted date is shown as it
     * came.
     */
    public static String buildDate(String stringDate) {
        try {
            return LocalDate.parse(stringDate, DateTimeFormat.forPattern("yyyy-MM-dd")).toString("dd/MM/yyyy", Locale.FRANCE);
        } catch (Exception e) {
            GlobalLogger.log(e);
            return stringDate;
        }
    }

    // 1 : relevé, 0 : autre document
    public static int buildDocumentType(Document d, MarketTypeEnum currentMarketChoice) {
        // The statement type is checked first, so a document of that type is type 1 whatever its
        // family code.
        if ("RLV".equals(d.getTypeDocument())) {
            return 1;
        } else if ("D".equals(d.getFamilyCode())
                || "E".equals(d.getFamilyCode())
                || (MarketTypeEnum.CLA == currentMarketChoice && "C".equals(d.getFamilyCode()))) {
            // Families D and E give type 1 in any market. Family C gives type 1 only when the
            // market choice is CLA; for example, family C in another market falls through to 0.
            return 1;
        } else {
            return 0;
        }

    }

    public static String buildAccountNumber(@Nullable DocumentAccount account) {
        if (account != null) {
            // Puts a space after the agency, then the account and the key letter with nothing
            // between them. String.format writes a null part as the text "null".
            return String.format("%s %s%s", account.getAgency(), account.getAccount(), account.getKeyLetter());
        }
        // A missing account gives a null account number, the same as rows built from contracts.
        return null;
    }

    /**
     * Any code other than 1 or 2, including 0, gets the generic document icon.
     */
    public static int buildIcon(int documentType) {
        switch (documentType) {
            case 1:
                return R.drawable.ico_releve;
            case 2:
                return R.drawable.ico_contrat;
            default:
                return R.drawable.ico_document;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentViewModel that = (DocumentViewModel) o;

        // Two rows whose ids are both null count as equal.
        return mId != null ? mId.equals(that.mId) : that.mId == null;

    }

    @Override
    public int hashCode() {
        // This stays consistent with equals: a null id hashes to 0, the same as any other null-id
        // row.
        return mId != null ? mId.hashCode() : 0;
    }
}
