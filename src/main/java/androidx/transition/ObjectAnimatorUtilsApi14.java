/*
 * Builds an ObjectAnimator that moves a PointF property along a Path.
 */
package androidx.transition;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class ObjectAnimatorUtilsApi14 implements ObjectAnimatorUtilsImpl {

    @Override
    public <T> ObjectAnimator ofPointF(T target, Property<T, PointF> property, Path path) {
        // A float runs from 0 to 1 through a PathProperty that wraps the given property and path.
        return ObjectAnimator.ofFloat(target, new PathProperty<>(property, path), 0f, 1f);
    }

}
