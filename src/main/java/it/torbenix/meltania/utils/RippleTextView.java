/*
 * Draws a gray circle that grows from the touch-down point over the text and fades out. On each
 * ACTION_DOWN, onTouchEvent starts an ObjectAnimator on the "radius" property. Each animation
 * frame goes through setRadius, which rebuilds the shader and invalidates, so onDraw repaints the
 * circle. The animator listener callbacks lower and reset the paint alpha. On API 21 and later the
 * effect is forced off and the view behaves as a plain TextView.
 */
package it.torbenix.meltania.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

public class RippleTextView extends TextView implements
		ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

	public static final int LONG_DURATION = 360;
	public static final int SHORT_DURATION = 320;

	private float mDownX;
	private float mDownY;
	private float mRadius;
	private Paint mPaint;
	private Path mPath;
	private boolean enableRipple = true;
	private int ANIMATION_DURATION = LONG_DURATION;
	/**
	 * Alpha out of 255 that each ripple starts from; onAnimationStart restores it.
	 */
	private int ALPHA_STSRTINGPOINT = 80;


	private int currentMotionEvent;
	private ObjectAnimator animator;
	
	public RippleTextView(Context context) {
		super(context);
		init();
	}

	public RippleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RippleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setAlpha(ALPHA_STSRTINGPOINT);
		mPath = new Path();
		
		// From Lollipop on the ripple stays off, and enableRipple cannot turn it back on.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
			enableRipple = false;

	}

	public void enableRipple(boolean enable) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			enableRipple = false;
		} else
			enableRipple = enable;
	}

	public void setRippleDuration(int duration) {
		ANIMATION_DURATION = duration;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret;
		if (!enableRipple || !isEnabled()) {
			ret = super.onTouchEvent(event);
			return ret;
		} else {
			// A new press while the ripple from the last release is still growing is passed on
			// without restarting the circle, so it finishes undisturbed.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN
					&& animator != null && currentMotionEvent == MotionEvent.ACTION_UP
					&& animator.isRunning()) {
				ret = super.onTouchEvent(event);
				return ret;
			} else {
				currentMotionEvent = event.getActionMasked();

				// isPaused and resume need API 19; a paused ripple is resumed when the finger
				// lifts, or moves while the view is not pressed or not focused.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
					if (animator != null && animator.isPaused()
							&& (event.getActionMasked() == MotionEvent.ACTION_UP || (event.getActionMasked() == MotionEvent.ACTION_MOVE && !this.isPressed()) || (event.getActionMasked() == MotionEvent.ACTION_MOVE && !this.isFocused()))) {
						animator.resume();
						ret = super.onTouchEvent(event);
						return ret;
					}

				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					mDownX = event.getX();
					mDownY = event.getY();

					float radius;
					// The end radius is 1.2 times the longer side, so the circle covers the view
					// from any touch point: a 200x100 view gives 240.
					if (this.getWidth() == this.getHeight()) {
						radius = this.getWidth() * 1.2f;
					} else if (this.getWidth() > this.getHeight()) {
						radius = this.getWidth() * 1.2f;
					} else {
						radius = this.getHeight() * 1.2f;
					}

					// The animator finds setRadius by the name "radius", so renaming that method
					// stops the circle from growing.
					animator = ObjectAnimator.ofFloat(this, "radius", 0f,
							radius);

					animator.setInterpolator(new AccelerateInterpolator());

					animator.setDuration(ANIMATION_DURATION);

					animator.addUpdateListener(this);

					animator.addListener(this);

					animator.start();

				}

				ret = super.onTouchEvent(event);
				return ret;
			}
		}
	}

	public void setRadius(float mRadius) {
		if (enableRipple) {
			this.mRadius = mRadius;
			if (this.mRadius > 0) {
				// Both gradient colors are gray, so the fill is flat gray whose opacity comes from
				// the paint alpha.
				RadialGradient gradient = new RadialGradient(mDownX, mDownY,
						this.mRadius * 3, Color.GRAY, Color.GRAY, Shader.TileMode.MIRROR);
				mPaint.setShader(gradient);
			}
			invalidate();
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (enableRipple) {
			mPath.reset();
			mPath.addCircle(mDownX, mDownY, mRadius, Path.Direction.CW);
			canvas.drawPath(mPath, mPaint);
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Alpha drops by 1 per frame until play time passes two thirds of the duration (240 ms of
		// 360), then by 9 per frame, clamped at 0.
		if (mPaint.getAlpha() > 0) {
			if (animation.getCurrentPlayTime() > animation.getDuration() / 1.5) {
				if (mPaint.getAlpha() - 9 > 0)
					mPaint.setAlpha(mPaint.getAlpha() - 9);
				else
					mPaint.setAlpha(0);
			} else
				mPaint.setAlpha(mPaint.getAlpha() - 1);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The circle stays drawn at full radius after the animation, so zero alpha is what hides
		// it.
		mPaint.setAlpha(0);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {
		mPaint.setAlpha(ALPHA_STSRTINGPOINT);
	}
}
