/*
 * Draws a growing, fading circle from the touch point on a Button when ripple is enabled, which
 * enableRipple allows only below Android Lollipop. A touch down starts an ObjectAnimator that
 * drives setRadius from 0 to 1.2 times the longer side. Each setRadius stores the radius and
 * invalidates, and onDraw paints the circle over the button. onAnimationUpdate lowers the paint
 * alpha each frame and, on KitKat and later, pauses growth while the finger stays down;
 * onTouchEvent resumes it when the finger lifts or slides off. Every path ends in
 * super.onTouchEvent, so normal click handling still runs.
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
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;

/**
 * This class implements the ripple effect on a Button
 */
public class RippleButton extends Button implements RippleView, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
	
	/**
	 * Durations in milliseconds for setRippleDuration; SHORT_DURATION is the default.
	 */
	public static final int SHORT_DURATION = 320;

	public static final int LONG_DURATION = 360;
	
	private boolean enableRipple = false;
	
	private int ANIMATION_DURATION = SHORT_DURATION;
	
	private int RIPPLE_COLOR = Color.GRAY;
	
	private Paint mPaint;

	private float mRadius;

	private float mDownX, mDownY;

	private Path mPath;

	private ObjectAnimator animator;
	
	/**
	 * Masked action of the last touch event that reached the ripple logic; onAnimationUpdate reads
	 * it to decide whether to pause.
	 */
	private int currentMotionEvent = 0;
	
	
	public RippleButton(Context context) {
		super(context);
		init();
	}


	public RippleButton( Context context , AttributeSet attrs ) {
		super( context , attrs );
		init();
	}


	public RippleButton( Context context , AttributeSet attrs , int defStyle ) {
		super(context, attrs, defStyle);
		init();
	}


	private void init() {
		mPaint = new Paint();
		mPaint.setAlpha( 80 );
		mPath = new Path();
		
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		    enableRipple = false;
		}
		
	}
	
	
	@Override
	public void setRippleColor( int color ) {
		RIPPLE_COLOR = color;
	}


	@Override
	public void enableRipple( boolean enableRipple ) {
		
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			//RippleDrawable is available
		    this.enableRipple = false;
		} else {
			this.enableRipple = enableRipple;
		}

	}
	

	@Override
	public void setRippleDuration( int duration ) {
		ANIMATION_DURATION = duration;
	}
	

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		
		if ( !enableRipple || !isEnabled() ) {
			return super.onTouchEvent( event );
		} else {
			
			// A new touch down while the previous ripple is still finishing after a lift does not
			// restart it, though the touch still reaches the button.
			if ( event.getActionMasked() == MotionEvent.ACTION_DOWN && animator != null && currentMotionEvent == MotionEvent.ACTION_UP && animator.isRunning() ) {
				return super.onTouchEvent( event );
			}

			currentMotionEvent = event.getActionMasked();

			if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ) {
				if ( animator != null && animator.isPaused() ) {

					// A paused ripple resumes when the finger lifts, or when it moves while the
					// view is no longer pressed or not focused.
					if ( event.getActionMasked() == MotionEvent.ACTION_UP
							|| ( event.getActionMasked() == MotionEvent.ACTION_MOVE && !isPressed() )
							|| ( event.getActionMasked() == MotionEvent.ACTION_MOVE && !isFocused() ) ) {

						animator.resume();
						return super.onTouchEvent( event );
					}

				}
			}

			if ( event.getActionMasked() == MotionEvent.ACTION_DOWN ) {
				mDownX = event.getX();
				mDownY = event.getY();

				float radius;

	            // Radius is 1.2 times the longer side; for example, a 200x100 button gives 240 px.
	            // The equal case takes the width, which gives the same value.
	            if ( getWidth() == getHeight() ) {
	            	radius = getWidth() * 1.2f;
	            	
	            } else if ( getWidth() > getHeight() ) {
	            	radius = getWidth() * 1.2f;
	            	
	            } else {
	            	radius = getHeight() * 1.2f;
	            	
	            }
    
				// ObjectAnimator finds setRadius through the property name "radius", so that
				// method must stay public under that name.
				animator = ObjectAnimator.ofFloat( this, "radius", 0, radius );
				animator.setInterpolator( new AccelerateInterpolator() );
				animator.setDuration( ANIMATION_DURATION );
				animator.addUpdateListener( this );
				animator.addListener( this );
				animator.start();
			}

		}

		return super.onTouchEvent( event );
		
	}
	
	
	public void setRadius( float radius ) {
		
		if ( !enableRipple ) {
			return;
		}

		mRadius = radius;

		if ( mRadius > 0 ) {
			// Both gradient colors are RIPPLE_COLOR, so the fill is one color and its opacity
			// comes from mPaint's alpha. A zero radius skips this step because RadialGradient
			// rejects a radius that is not positive.
			RadialGradient radialGradient = new RadialGradient( mDownX , mDownY , mRadius * 3, RIPPLE_COLOR, RIPPLE_COLOR, Shader.TileMode.MIRROR );
			mPaint.setShader( radialGradient );
		}

		invalidate();
		
	}


	@Override
	protected void onDraw( Canvas canvas ) {
		super.onDraw( canvas );
		
		if ( !enableRipple ) {
			return;
		} else {

			mPath.reset();
			mPath.addCircle( mDownX, mDownY, mRadius, Path.Direction.CW );
			canvas.drawPath( mPath, mPaint );

		}

	}


	@Override
	public void onAnimationUpdate( ValueAnimator animation ) {
		
		if ( mPaint.getAlpha() > 0 ) {
			
			// Past two thirds of the duration (about 213 ms of 320), the fade speeds up from 1 to
			// 9 alpha steps per frame, clamped at 0. A ripple whose last event was a touch down is
			// paused there until onTouchEvent resumes it.
			if ( animation.getCurrentPlayTime() > animation.getDuration() / 1.5 ) {
				if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ) {
					
					if ( currentMotionEvent == MotionEvent.ACTION_DOWN ) {
						animation.pause();
					}
					
				}
				
				if ( mPaint.getAlpha() - 9 > 0 ) {
					mPaint.setAlpha( mPaint.getAlpha() - 9 );
					
				} else {
					mPaint.setAlpha( 0 );
					
				}

			} else {
				mPaint.setAlpha( mPaint.getAlpha() - 1 );
			
			}
			
		}
		
	}


	@Override
	public void onAnimationStart( Animator animation ) {
		// Each new ripple starts at alpha 80, undoing the fade of the previous one.
		mPaint.setAlpha( 80 );
		
	}


	@Override
	public void onAnimationEnd( Animator animation ) {
		// Hides the circle once growth ends; onDraw still paints the path, but at alpha 0.
		mPaint.setAlpha( 0 );
		
	}
	

	@Override
	public void onAnimationCancel( Animator animation ) {}


	@Override
	public void onAnimationRepeat( Animator animation ) {}

}
