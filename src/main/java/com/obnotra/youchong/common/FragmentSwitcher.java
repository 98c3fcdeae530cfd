/*
 * Shows one fragment at a time in a container, using string keys registered through addFragment.
 * switchTo hides the current fragment and either adds the target on its first use or shows it
 * again later. Added fragments stay in the manager, so they keep their state between switches.
 * currentFragment records what is showing. Unknown keys and the fragment already shown are
 * ignored.
 */
package com.obnotra.youchong.common;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class FragmentSwitcher {
    private FragmentActivity activity;
    private FragmentManager fragmentManager;

    @IdRes
    private int containerId;

    /**
     * Registry only. A fragment enters the FragmentManager on its first switchTo.
     */
    Map<String, Fragment> fragments = new HashMap<>();
    private Fragment currentFragment = null;

    public FragmentSwitcher(@NonNull FragmentActivity host, @IdRes int containerId) {
        this.activity = host;
        this.fragmentManager = host.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public void addFragment(String key, Fragment fragment) {
        fragments.put(key, fragment);
    }

    public void switchTo(String key) {
        if (!fragments.containsKey(key)) return;

        Fragment fragment = fragments.get(key);
        // Switching to the fragment already showing does nothing, so no empty transaction is
        // committed.
        if (fragment == currentFragment) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            // Clears the menu and user-visible flags along with hiding, so the hidden fragment
            // stops contributing options and reporting itself as visible.
            currentFragment.setMenuVisibility(false);
            currentFragment.setUserVisibleHint(false);
            transaction.hide(currentFragment);
        }

        currentFragment = fragment;
        if (!fragment.isAdded()) {
            // The key doubles as the fragment tag, so each fragment is added at most once.
            transaction.add(containerId, fragment, key);
        } else {
            transaction.show(fragment);
        }

        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
        // Allowing state loss lets a switch made after the activity saved its state go through
        // instead of throwing.
        transaction.commitAllowingStateLoss();
        // Runs the transaction now, so the fragment is added or shown by the time switchTo
        // returns.
        fragmentManager.executePendingTransactions();
    }
}
