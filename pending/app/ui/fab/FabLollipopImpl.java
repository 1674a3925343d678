/*
 * Sets the elevation, translation-Z and shadow padding of q. f() sizes the padding, and
 * shouldDisableShadow() tests the same two conditions under which f() does not return zero
 * padding. On exactly API 21, i() sets elevation and translation-Z by hand from the pressed,
 * focused and hovered flags; on other versions j() installs a StateListAnimator built from d_2's
 * state sets and the helper createElevationAnimator(). shadowAnimator remembers the animator this
 * class installed, so j() rebuilds it only while q still uses that same instance.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class FabLollipopImpl extends d_2 {
    /**
     * Compared by identity in j(). It stays null until j() first builds an animator, and that null
     * matches a q that has no animator set yet.
     */
    public StateListAnimator shadowAnimator;

    public FabLollipopImpl(FloatingActionButton view, FloatingActionButton.b_2 animation) {
        super(view, animation);
    }

    @Override
    public final float e() {
        return q.getElevation();
    }

    @Override
    public final void f(@NonNull Rect rect) {
        // When this flag is set, the parent's padding applies. shouldDisableShadow() checks this
        // flag and the next condition in the same order.
        if (((FloatingActionButton.b_2) r).this$0.j) {
            super.f(rect);
        } else if (b && q.getSizeDimension() < 0) {
            // Example: a getSizeDimension() of -56 gives (0 - -56) / 2 = 28 on every side, and -57
            // also gives 28 because of integer division.
            int padding = (0 - q.getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void g() {

    }

    @Override
    public final void h() {
        n();
        throw null;
    }

    @Override
    public final void i(@NonNull int[] drawableState) {
        // Only exactly API 21 is handled here. On that version j() refreshes the drawable state
        // instead of installing an animator, so every other version does nothing in this method.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.q.isEnabled()) {
                this.q.setElevation(this.d);
                float translationZ;
                // Pressed takes precedence over focused or hovered, which take precedence over the
                // resting translation-Z of 0; elevation is d in all three enabled cases.
                if (this.q.isPressed()) {
                    translationZ = this.f;
                    this.q.setTranslationZ(translationZ);
                } else if (this.q.isFocused() || this.q.isHovered()) {
                    translationZ = this.e;
                    this.q.setTranslationZ(translationZ);
                } else {
                    translationZ = 0.0F;
                    this.q.setTranslationZ(translationZ);
                }
            } else {
                // A disabled q is flattened, with both elevation and translation-Z set to 0.
                this.q.setElevation(0.0F);
                this.q.setTranslationZ(0.0F);
            }
        }
    }

    @Override
    public final void j(float elevation, float translationZ, float firstStateTranslationZ) {
        int i = Build.VERSION.SDK_INT;
        AnimatorSet set;
        ArrayList<Animator> arrayList;
        if (i == Build.VERSION_CODES.LOLLIPOP) {
            this.q.refreshDrawableState();
        } else if (q.getStateListAnimator() == shadowAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator runs the first state set that matches, so the order of these
            // addState calls decides precedence. Only C gets firstStateTranslationZ; D, E and F
            // share translationZ.
            stateListAnimator.addState(d_2.C, createElevationAnimator(elevation, firstStateTranslationZ));
            stateListAnimator.addState(d_2.D, createElevationAnimator(elevation, translationZ));
            stateListAnimator.addState(d_2.E, createElevationAnimator(elevation, translationZ));
            stateListAnimator.addState(d_2.F, createElevationAnimator(elevation, translationZ));
            set = new AnimatorSet();
            arrayList = new ArrayList<>();
            // This set runs its steps one after another: elevation jumps at once, then
            // translation-Z eases to 0 over 100 ms.
            arrayList.add(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L));
            // On API 22 to 24, a 100 ms step to the translation-Z that q has when j() runs goes
            // first. The drop to 0 then ends 200 ms after the state change instead of 100 ms.
            if (i >= Build.VERSION_CODES.LOLLIPOP_MR1 && i <= Build.VERSION_CODES.N) {
                View view = this.q;
                arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, 0.0F).setDuration(100L));
            set.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            set.setInterpolator(d_2.x);
            stateListAnimator.addState(d_2.G, set);
            // The last state, H, gets zero elevation and zero translation-Z.
            stateListAnimator.addState(d_2.H, createElevationAnimator(0.0F, 0.0F));
            shadowAnimator = stateListAnimator;
            this.q.setStateListAnimator(stateListAnimator);
        }
        if (shouldDisableShadow()) {
            this.n();
            throw null;
        }
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    public final boolean shouldDisableShadow() {
        return ((FloatingActionButton.b_2) r).this$0.j || (b && q.getSizeDimension() < 0);
    }

    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        // Elevation is set by a 0 ms animator while translation-Z eases over 100 ms, and with()
        // starts both together.
        set.play(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, translationZ).setDuration(100L));
        set.setInterpolator(d_2.x);
        return set;
    }
}
