/*
 * Tells DiffUtil how two lists of ItemWrapper differ. Two text items are the same item when their
 * strings are equal, and two beneficiaries are the same item when both have a non-empty, equal
 * IBAN. A text item and a beneficiary never match. Contents are compared with equals, so a matched
 * beneficiary row is rebound only when equals returns false.
 */
package fr.caldetro.android.customerarea.adapters.transfers.beneficiaries;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

import java.util.List;

public class BeneficiariesDiffCallBack extends DiffUtil.Callback {

  /**
   * Both lists are kept as passed in; the sizes and items read during the diff come straight from
   * them.
   */
  public List<ItemWrapper> mOldBeneficiaries;
  public List<ItemWrapper> mNewBeneficiaries;

  public BeneficiariesDiffCallBack(@NonNull List<ItemWrapper> oldAccounts, @NonNull List<ItemWrapper> newAccounts) {
    mOldBeneficiaries = oldAccounts;
    mNewBeneficiaries = newAccounts;
  }

  @Override
  public int getOldListSize() {
    return mOldBeneficiaries.size();
  }

  @Override
  public int getNewListSize() {
    return mNewBeneficiaries.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Starts at false, so a null wrapper or a mix of a String and a beneficiary counts as a
    // different item, which DiffUtil handles as a removal plus an insertion.
    boolean itemsAreTheSame = false;
    final ItemWrapper oldItemWrapper = mOldBeneficiaries.get(oldItemPosition);
    final ItemWrapper newItemWrapper = mNewBeneficiaries.get(newItemPosition);
    if (oldItemWrapper != null && newItemWrapper != null) {
      if (oldItemWrapper.getItem() instanceof String && newItemWrapper.getItem() instanceof String) {
        final String oldItem = (String) oldItemWrapper.getItem();
        final String newItem = (String) newItemWrapper.getItem();
        itemsAreTheSame = oldItem.equals(newItem);
      } else if (oldItemWrapper.getItem() instanceof BeneficiaryViewModel && newItemWrapper.getItem() instanceof BeneficiaryViewModel) {
        final BeneficiaryViewModel oldItem = (BeneficiaryViewModel) oldItemWrapper.getItem();
        final BeneficiaryViewModel newItem = (BeneficiaryViewModel) newItemWrapper.getItem();
        // A null or empty IBAN never matches, even against another empty one; two beneficiaries
        // that both have "" are therefore treated as a removal and an insertion rather than a
        // change.
        itemsAreTheSame = !TextUtils.isEmpty(oldItem.getIban()) && !TextUtils.isEmpty(newItem.getIban()) && oldItem.getIban().equals(newItem.getIban());
      }
    }
    return itemsAreTheSame;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // No null check is needed here, because DiffUtil calls this only for pairs that
    // areItemsTheSame accepted, and that requires both wrappers to be non-null.
    boolean contentsAreTheSame = false;
    final ItemWrapper oldItemWrapper = mOldBeneficiaries.get(oldItemPosition);
    final ItemWrapper newItemWrapper = mNewBeneficiaries.get(newItemPosition);
    if (oldItemWrapper.getItem() instanceof String && newItemWrapper.getItem() instanceof String) {
      final String oldItem = (String) oldItemWrapper.getItem();
      final String newItem = (String) newItemWrapper.getItem();
      contentsAreTheSame =  oldItem.equals(newItem);
    } else if (oldItemWrapper.getItem() instanceof BeneficiaryViewModel && newItemWrapper.getItem() instanceof BeneficiaryViewModel) {
      final BeneficiaryViewModel oldItem = (BeneficiaryViewModel) oldItemWrapper.getItem();
      final BeneficiaryViewModel newItem = (BeneficiaryViewModel) newItemWrapper.getItem();
      // Relies on BeneficiaryViewModel.equals; when it returns false, DiffUtil reports a change
      // and the row is bound again.
      contentsAreTheSame =  oldItem.equals(newItem);
    }
    return contentsAreTheSame;
  }
}
