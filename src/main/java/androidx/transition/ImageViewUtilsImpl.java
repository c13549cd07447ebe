package androidx.transition;

import android.animation.Animator;
import android.graphics.Matrix;
import android.widget.ImageView;

/*
 * Provides an implementation for methods in {@link ImageViewUtils} depending on API version.
 */
interface ImageViewUtilsImpl {

    /**
     * Call before animateTransform; it switches the view to matrix scaling.
     */
    void startAnimateTransform(ImageView view);

    void animateTransform(ImageView view, Matrix matrix);

    /**
     * Restores the saved scale type and matrix once the animator ends.
     */
    void reserveEndAnimateTransform(ImageView view, Animator animator);

}
