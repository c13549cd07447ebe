/*
 * Declares how to build an ObjectAnimator that moves a PointF property of a target along a Path.
 */
package androidx.transition;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface ObjectAnimatorUtilsImpl {

    <T> ObjectAnimator ofPointF(T target, Property<T, PointF> property, Path path);

}
