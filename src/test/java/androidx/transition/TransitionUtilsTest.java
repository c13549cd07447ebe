/*
 * Exercises the transition helpers under Robolectric. An ImageView is switched to matrix mode for
 * an animation and gets its scale type and matrix back when the animator ends. Separately, three
 * PointF path animators are each checked at the midpoint of a straight path.
 */
package androidx.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Property;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionUtilsTest {

    /**
     * A property whose target is its own value: get returns the point and set copies into it. An
     * animator therefore writes straight into the PointF under test.
     */
    private static final Property<PointF, PointF> POINT = new Property<PointF, PointF>(PointF.class, "point") {
        @Override
        public PointF get(PointF target) {
            return target;
        }

        @Override
        public void set(PointF target, PointF value) {
            target.set(value);
        }
    };

    private static ImageView imageView(ImageView.ScaleType scaleType) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        view.setScaleType(scaleType);
        // Laid out at 100 x 100 so FIT_CENTER scales the 10 x 10 bitmap; the identity check in
        // animate then shows that starting replaced that matrix.
        view.layout(0, 0, 100, 100);
        return view;
    }

    private static void animate(ImageView view, Matrix matrix) {
        ImageViewUtilsApi14 utils = new ImageViewUtilsApi14();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        utils.startAnimateTransform(view);
        assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
        // Starting resets the image matrix to identity, even for a view that had a matrix of its
        // own.
        assertTrue(view.getImageMatrix().isIdentity());
        utils.animateTransform(view, matrix);
        assertEquals(matrix, view.getImageMatrix());
        // The saved state is put back when the animator ends, which end() forces at once.
        utils.reserveEndAnimateTransform(view, animator);
        animator.start();
        animator.end();
        // During the animation the old scale type and matrix are kept as view tags; both must be
        // cleared afterwards.
        assertNull(view.getTag(R.id.save_scale_type));
        assertNull(view.getTag(R.id.save_image_matrix));
    }

    @Test
    public void imageViewAnimatesInMatrixModeAndGetsItsStateBackAtTheEnd() {
        Matrix step = new Matrix();
        step.setScale(2f, 3f);

        ImageView fitted = imageView(ImageView.ScaleType.FIT_CENTER);
        // The same scale step is applied to both views, so only their restored state differs.
        animate(fitted, step);
        assertEquals(ImageView.ScaleType.FIT_CENTER, fitted.getScaleType());

        Matrix own = new Matrix();
        own.setTranslate(5f, 7f);
        ImageView matrixView = imageView(ImageView.ScaleType.MATRIX);
        matrixView.setImageMatrix(own);
        animate(matrixView, step);
        assertEquals(ImageView.ScaleType.MATRIX, matrixView.getScaleType());
        // The view's own translate matrix returns, not the 2 x 3 scale step.
        assertEquals(own, matrixView.getImageMatrix());
    }

    private static void assertMidway(PointF point, ObjectAnimator animator) {
        // Fraction 0.5 on the line from (0, 0) to (100, 200) gives (50, 100); half a pixel either
        // way is accepted.
        animator.setCurrentFraction(0.5f);
        assertEquals(50f, point.x, 0.5f);
        assertEquals(100f, point.y, 0.5f);
    }

    @Test
    public void pointFollowsThePath() {
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.lineTo(100f, 200f);

        PointF point = new PointF();
        assertMidway(point, new ObjectAnimatorUtilsApi14().ofPointF(point, POINT, path));
        // A fresh point each time, so no value carries over from the previous animator.
        point = new PointF();
        assertMidway(point, new ObjectAnimatorUtilsApi21().ofPointF(point, POINT, path));
        point = new PointF();
        // The holder has no target, so it is bound to the point through ObjectAnimator here.
        assertMidway(point, ObjectAnimator.ofPropertyValuesHolder(point,
                new PropertyValuesHolderUtilsApi21().ofPointF(POINT, path)));
    }
}
