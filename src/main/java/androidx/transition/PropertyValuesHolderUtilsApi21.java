/*
 * Makes a PropertyValuesHolder whose PointF property follows a Path, handing the path to
 * PropertyValuesHolder.ofObject with a null converter.
 */
package androidx.transition;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PropertyValuesHolderUtilsApi21 implements PropertyValuesHolderUtilsImpl {

    @Override
    public PropertyValuesHolder ofPointF(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }

}
