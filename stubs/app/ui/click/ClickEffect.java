// Stand-in for the library view effect that TaskRunnable3's library case starts (not served): only its animation.
package app.ui.click;

public class ClickEffect {

    public android.animation.Animator animation;
}
