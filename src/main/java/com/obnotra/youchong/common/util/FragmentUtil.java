/*
 * Creates fragments by reflection and places them into an activity's container through support
 * fragment manager transactions. The show variants add a fragment only when it is not yet added,
 * hide any previous one, and switch menu visibility and the user-visible hint so that only the
 * shown fragment reports as visible. They commit allowing state loss and then run pending
 * transactions, so the change has taken effect on return. push also records a back-stack entry,
 * while add and replace use a plain asynchronous commit.
 */
package com.obnotra.youchong.common.util;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {
    /**
     * Needs a public no-argument constructor; throws a RuntimeException carrying the cause if
     * instantiation fails.
     */
    public static <T extends Fragment> T newInstance(Class<T> cls, Bundle args) {
        try {
            T fragment = cls.newInstance();
            // Arguments are set before the fragment is added anywhere; a null bundle leaves it
            // without arguments.
            fragment.setArguments(args);
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate fragment " + cls.getName(), e);
        }
    }

    public static Fragment show(@NonNull FragmentActivity activity, @IdRes int container, Fragment fragment, @Nullable String tag) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Skipping the add for an already added fragment avoids adding the same instance twice,
        // which the fragment manager rejects; the transaction then only shows it.
        if (!fragment.isAdded())
            ft.add(container, fragment, tag);
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
        ft.show(fragment);
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // price of the change being lost if that state is restored; executePendingTransactions
        // then applies it at once.
        ft.commitAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    public static Fragment show(@NonNull FragmentActivity activity, @IdRes int container, Fragment oldFragment, Fragment fragment) {
        return show(activity, container, oldFragment, fragment, null);
    }

    public static Fragment show(@NonNull FragmentActivity activity, @IdRes int container, Fragment oldFragment, Fragment newFragment, @Nullable String tag) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // A null old fragment means nothing is hidden, so this also serves for the first fragment
        // shown in a container.
        if (oldFragment != null) {
            oldFragment.setMenuVisibility(false);
            oldFragment.setUserVisibleHint(false);
            ft.hide(oldFragment);
        }
        if (!newFragment.isAdded())
            ft.add(container, newFragment, tag);
        newFragment.setMenuVisibility(true);
        newFragment.setUserVisibleHint(true);
        ft.show(newFragment);
        ft.commitAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
        return newFragment;
    }

    /**
     * Each push adds rather than replaces, so earlier fragments stay in the container beneath; the
     * back-stack entry lets a back press undo the add.
     */
    public static void push(@NonNull FragmentActivity activity, @IdRes int container, Fragment fragment, @Nullable String tag) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(container, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    public static void push(@NonNull FragmentActivity activity, @IdRes int container, Fragment fragment) {
        push(activity, container, fragment, null);
    }

    public static void push(@NonNull FragmentActivity activity, @IdRes int container, Class<? extends Fragment> cls, Bundle args) {
        push(activity, container, newInstance(cls, args));
    }

    public static void push(@NonNull FragmentActivity activity, @IdRes int container, Class<? extends Fragment> cls) {
        push(activity, container, newInstance(cls, null));
    }

    /**
     * Plain commit() is scheduled rather than run at once, and throws IllegalStateException if
     * called after the activity saved its state.
     */
    public static void add(@NonNull FragmentActivity activity, @IdRes int container, Fragment fragment) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(container, fragment);
        ft.commit();
    }

    public static void add(@NonNull FragmentActivity activity, @IdRes int container, Class<? extends Fragment> cls, Bundle args) {
        add(activity, container, newInstance(cls, args));
    }

    public static void add(@NonNull FragmentActivity activity, @IdRes int container, Class<? extends Fragment> cls) {
        add(activity, container, newInstance(cls, null));
    }

    /**
     * Replace removes every fragment currently in the container before adding this one; no
     * back-stack entry is made, so back does not restore them.
     */
    public static void replace(@NonNull FragmentActivity activity, @IdRes int container, Fragment fragment) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(container, fragment);
        ft.commit();
    }

    public static void replace(@NonNull FragmentActivity activity, @IdRes int container, Class<? extends Fragment> cls, Bundle args) {
        replace(activity, container, newInstance(cls, args));
    }

    public static void replace(@NonNull FragmentActivity activity, @IdRes int container, Class<? extends Fragment> cls) {
        replace(activity, container, newInstance(cls, null));
    }

    /**
     * The cast is unchecked; if the fragment found has another type, a ClassCastException surfaces
     * where the caller assigns the result. A tag with no match gives null.
     */
    public static <T extends Fragment> T find(@NonNull FragmentActivity activity, @Nullable String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static <T extends Fragment> T find(@NonNull FragmentActivity activity, @IdRes int container) {
        return (T) activity.getSupportFragmentManager().findFragmentById(container);
    }
}
