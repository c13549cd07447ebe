package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Swaps the view to matrix scaling for an animation and restores the prior state when the animator
 * ends.
 */
class ImageViewUtilsApi14 implements ImageViewUtilsImpl {

    @Override
    public void startAnimateTransform(ImageView view) {
        ImageView.ScaleType scaleType = view.getScaleType();
        // Saved so the end listener can put the original scale type back.
        view.setTag(R.id.save_scale_type, scaleType);
        // A custom matrix is saved only when the view already uses MATRIX. Other scale types
        // compute their own matrix once restored. It is saved as a copy, because the view changes
        // the matrix that getImageMatrix gives as the animation sets new ones.
        if (scaleType == ImageView.ScaleType.MATRIX) {
            view.setTag(R.id.save_image_matrix, new Matrix(view.getImageMatrix()));
        } else {
            // setImageMatrix has no visible effect unless the scale type is MATRIX.
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        view.setImageMatrix(MatrixUtils.IDENTITY_MATRIX);
    }

    @Override
    public void animateTransform(ImageView view, Matrix matrix) {
        view.setImageMatrix(matrix);
    }

    @Override
    public void reserveEndAnimateTransform(ImageView view, Animator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Relies on startAnimateTransform having run first on this view. Otherwise the tag
                // is null.
                ImageView.ScaleType scaleType = (ImageView.ScaleType) view.getTag(R.id.save_scale_type);
                view.setScaleType(scaleType);
                view.setTag(R.id.save_scale_type, null);
                if (scaleType == ImageView.ScaleType.MATRIX) {
                    view.setImageMatrix((Matrix) view.getTag(R.id.save_image_matrix));
                    view.setTag(R.id.save_image_matrix, null);
                }
                // Removed after one run so reusing the animator does not restore twice.
                animation.removeListener(this);
            }
        });
    }

}
