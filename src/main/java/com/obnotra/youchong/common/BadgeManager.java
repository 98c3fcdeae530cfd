/*
 * Keeps a process-wide badge count per string id and pushes each count to every attached view
 * bound to that id. bindBadge only tags a view with its id and handler and registers one shared
 * attach listener. The view joins badgeViews when attached to a window, receiving the stored count
 * if one exists, and leaves when detached. setBadgeCount stores the count before pushing it, so a
 * count set before a view appears still reaches that view when it attaches. Views are held through
 * weak references.
 */
package com.obnotra.youchong.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.view.BadgeButton;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BadgeManager {
    public interface BadgeHandler {
        void onBadgeChanged(View view, int count);
    }

    public static final BadgeHandler defaultHandler = new DefaultBadgeHandler();

    /**
     * Last count set for each id. Entries are never removed, so an id keeps its count after all
     * its views are gone.
     */
    static HashMap<String, Integer> badgeCounts = new HashMap<>();
    /**
     * Per id, weak references to views currently attached to a window. Entries are added on attach
     * and pruned on detach.
     */
    static HashMap<String, Set<WeakReference<View>>> badgeViews = new HashMap<>();


    public static void setBadgeCount(String badgeId, int count) {
        // Stored first so views that attach later are initialized from this map.
        badgeCounts.put(badgeId, count);
        if (badgeViews.containsKey(badgeId)) {
            for (WeakReference<View> ref : badgeViews.get(badgeId)) {
                View v = ref.get();
                if (v != null) {
                    applyBadge(v, count);
                }
            }
        }
    }

    public static void bindBadge(TextView view, String badgeId, BadgeHandler handler) {
        view.setTag(R.id.tag_badge_id, badgeId);
        view.setTag(R.id.tag_badge_handler, handler);
        // Removing before adding keeps the shared listener from being registered twice when the
        // same view is bound again.
        view.removeOnAttachStateChangeListener(BadgeAttachListener.instance);
        view.addOnAttachStateChangeListener(BadgeAttachListener.instance);
    }

    static void applyBadge(View v, int count) {
        // A view bound with a null handler is tracked but never updated, and it is not
        // invalidated.
        BadgeHandler handler = (BadgeHandler) v.getTag(R.id.tag_badge_handler);
        if (handler != null) {
            handler.onBadgeChanged(v, count);
            v.invalidate();
        }
    }

    static class BadgeAttachListener implements View.OnAttachStateChangeListener {
        public static final BadgeAttachListener instance = new BadgeAttachListener();

        @Override
        public void onViewAttachedToWindow(View view) {
            String badgeId = (String) view.getTag(R.id.tag_badge_id);
            // Views without an id tag, or with an empty one, never enter the registry.
            if (TextUtils.isEmpty(badgeId)) return;

            if (!badgeViews.containsKey(badgeId)) {
                badgeViews.put(badgeId, new HashSet<WeakReference<View>>());
            }
            // WeakReference uses identity equality, so every attach adds a new entry. The detach
            // loop removes all entries for the view.
            badgeViews.get(badgeId).add(new WeakReference<>(view));
            if (badgeCounts.containsKey(badgeId)) {
                applyBadge(view, badgeCounts.get(badgeId));
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            String badgeId = (String) view.getTag(R.id.tag_badge_id);
            if (TextUtils.isEmpty(badgeId)) return;

            if (badgeViews.containsKey(badgeId)) {
                for (Iterator<WeakReference<View>> it = badgeViews.get(badgeId).iterator(); it.hasNext(); ) {
                    WeakReference<View> ref = it.next();
                    // Removes this view's entries and also any references whose view has already
                    // been collected.
                    if (ref.get() == null || ref.get() == view) {
                        it.remove();
                    }
                }
            }
        }
    }

    static class DefaultBadgeHandler implements BadgeHandler {
        @Override
        public void onBadgeChanged(View view, int count) {
            // Views that are not BadgeButton are left unchanged.
            if (view instanceof BadgeButton) {
                BadgeButton b = (BadgeButton) view;
                // Examples: 0 hides the badge and keeps its old text, -3 shows it with empty text,
                // 150 shows "99+", and 7 shows "7".
                if (count != 0) {
                    if (count < 0) {
                        b.setBadgeText("");
                    } else if (count > 99) {
                        b.setBadgeText("99+");
                    } else {
                        b.setBadgeText(count + "");
                    }
                }
                b.setBadgeVisible(count != 0);
            }
        }
    }
}
