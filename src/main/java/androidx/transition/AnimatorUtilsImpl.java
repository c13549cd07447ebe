/*
 * Declares how to add a pause listener to an Animator and how to pause and resume it.
 */
package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/*
 * Compatibility utilities for Animators.
 */
interface AnimatorUtilsImpl {

    void addPauseListener(Animator animator, AnimatorListenerAdapter listener);

    void pause(Animator animator);

    void resume(Animator animator);

}
