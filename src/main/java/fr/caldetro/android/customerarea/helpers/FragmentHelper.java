/*
 * Swaps a fragment into a container by replacing whatever the container holds, optionally adding
 * the change to the back stack. The shorter overloads fall back to the shared frame container and
 * the activity's support fragment manager. They end in the FragmentManager overload, which tags
 * the fragment with its class's simple name.
 */
package fr.caldetro.android.customerarea.helpers;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fr.caldetro.android.customerarea.R;

public class FragmentHelper {
    public static void showFragment(AppCompatActivity activity, Fragment fragment, boolean addToBackstack) {
        showFragment(activity, fragment, R.id.container_frame_fragment, addToBackstack);
    }

    public static void showFragment(AppCompatActivity activity, Fragment fragment, int containerId, boolean addToBackstack) {
        showFragment(activity.getSupportFragmentManager(), fragment, containerId, addToBackstack);
    }

    /**
     * Same as the others, with the given tag as fragment tag and back-stack name.
     */
    public static void showFragment(AppCompatActivity activity, Fragment fragment, String tag, @IdRes int containerId, boolean addToBackstack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackstack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void showFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment, @IdRes int containerId, boolean addToBackstack) {
        FragmentTransaction transaction = manager.beginTransaction();

        // The simple name serves as both the tag and the back-stack name, so two fragments of one
        // class share a tag.
        String fragmentName = fragment.getClass().getSimpleName();

        transaction.replace(containerId, fragment, fragmentName);

        if (addToBackstack) {
            transaction.addToBackStack(fragmentName);
        }

        // commitAllowingStateLoss lets the swap run after the activity's state was saved, but the
        // change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

}
