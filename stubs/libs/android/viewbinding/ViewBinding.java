/*
 * Stand-in for com.android.databinding:viewbinding (android.viewbinding.ViewBinding), which no
 * registry serves: the interface the served data binding runtime's ViewDataBinding implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
