package androidx.transition;

import android.view.ViewGroup;

/*
 * Provides an implementation for methods in {@link ViewGroupUtils} depending on API version.
 */
interface ViewGroupUtilsImpl {

    /**
     * When suppress is true, layout passes on the group are held back until it is set false again.
     */
    void suppressLayout(ViewGroup viewGroup, boolean suppress);

    ViewGroupOverlayImpl getOverlay(ViewGroup viewGroup);

}
