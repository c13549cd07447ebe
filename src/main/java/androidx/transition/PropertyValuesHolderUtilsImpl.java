/*
 * Declares how to build a PropertyValuesHolder that moves a PointF property along a Path, with no
 * target bound yet.
 */
package androidx.transition;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface PropertyValuesHolderUtilsImpl {

    PropertyValuesHolder ofPointF(Property<?, PointF> property, Path path);

}
